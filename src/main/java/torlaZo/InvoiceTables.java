/*
 * Builds the product and buddy table views, keeps static references to the buddy table and the
 * table being edited, and derives data from the shared VI2Main.priceList. Price entries are used
 * in two ways. buildSortedValueLists turns them into sorted distinct choice lists, which
 * refreshSortedColumns and applySortedValues install into the product, amount and location cells.
 * fillPriceRow and calculateTotals copy the newest matching price into rows and total a table into
 * its last row. All state is static or reached through getInstance, so every caller shares it, and
 * fillPriceRow needs setCurrentTable to have been called first.
 */
package torlaZo;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import unnamed.bm;
import unnamed.bv;
import unnamed.bx;
import unnamed.t;

public final class InvoiceTables {
	
	// singleton instance
	private static InvoiceTables instance = null;
	
	/**
	 * Set by createBuddyTable and returned by getBuddyTable; each new buddy table replaces the
	 * previous one.
	 */
	private static bm buddyTable = null;
	
	/**
	 * Table that fillPriceRow writes into; it stays null until setCurrentTable is called.
	 */
	private static bm currentTable = null;
	
	/**
	 * @return the currentTable
	 */
	public static bm getCurrentTable() {
		return currentTable;
	}

	/**
	 * @param currentTable the currentTable to set
	 */
	public static void setCurrentTable(bm currentTable) {
		InvoiceTables.currentTable = currentTable;
	}

	/**
	 * private constructor for singleton
	 */
	private InvoiceTables() {
	}
	
	/**
	 * get singleton instance
	 * @return singleton instance
	 */
	public static InvoiceTables getInstance() {
		// Created lazily on the first call, with no synchronization.
		if (instance == null)
			instance = new InvoiceTables();
		return instance;
	}
	
	/**
	 * displays exception
	 */
    static void showError(Exception e) {
		// The dialog body is the exception's toString() followed by its message on a new line, so
		// the message can appear twice; a null message is appended as the text "null".
		unnamed.ap.a(
				"Exception caught",
                new StringBuffer().append(e.toString()).append("\n")
                        .append(e.getMessage()).toString(), 
                new bx[] { new bx("Dismiss") },
				4,
				null,
				0L);
	}
	
	// refreshes the selectable values of the columns 0, 1 and 5
	// of every row in all tables and keeps the current selections
	public final void refreshSortedColumns() {
		final Vector products = new Vector();
		final Vector amounts = new Vector();
		final Vector prices = new Vector();
		final Vector locations = new Vector();
		// Each list starts with an empty string. It sorts before every other value, so it stays
		// first and gives the insertion loop a stopping point.
		products.addElement("");
		amounts.addElement("");
		prices.addElement("");
		locations.addElement("");
		buildSortedValueLists(products, amounts, prices, locations);
		// The lists are built once per call, and the same Vector objects are shared by every row
		// of every table in VI2Main.tables.
		for (int i = 0; i < VI2Main.tables.size(); i++) {
		    final bm table = ((GridItem)VI2Main.tables.elementAt(i)).getGrid();
		    final RecordTableModel model = (RecordTableModel)table.a();
			for (int j = 0; j < model.getRowObjects().size(); j++) {
			    final Vector rowObjects = (Vector)model.getRowObjects().elementAt(j);
			    // Each row object is a Vector whose elements 0, 1 and 5 are unnamed.j cells for
			    // product, amount and location.
			    unnamed.j col = (unnamed.j)rowObjects.elementAt(0);
				// The current selection is read before bv replaces the choices, so it can be set
				// again afterwards.
				String oldValue = (String)col.a_13();
				// let col be changed by bv
				col.a(new bv(products));
				// reset old selection
				col.a(oldValue);
				
				col = (unnamed.j)rowObjects.elementAt(1);
				oldValue = (String)col.a_13();
				col.a(new bv(amounts));
				// reset old selection
				col.a(oldValue);
				
				col = (unnamed.j)rowObjects.elementAt(5);
				oldValue = (String)col.a_13();
				// let col be changed by bv
				col.a(new bv(locations));
				// reset old selection
				col.a(oldValue);
			}
		}
	}
	
	// refreshes the selectable values of the given row's cells
	public final void applySortedValues(Vector cells) {
		final Vector products = new Vector();
		final Vector amounts = new Vector();
		final Vector prices = new Vector();
		final Vector locations = new Vector();
		products.addElement("");
		amounts.addElement("");
		prices.addElement("");
		locations.addElement("");
		// Same steps as refreshSortedColumns, applied only to the given row; cells must hold
		// unnamed.j elements at positions 0, 1 and 5.
		buildSortedValueLists(products, amounts, prices, locations);
		// 0: product, 1: amount, 5: location
		String oldValue = (String)((unnamed.j)(cells.elementAt(0))).a_13();
		((unnamed.j)(cells.elementAt(0))).a(new bv(products));
		// reset old selection
		((unnamed.j)(cells.elementAt(0))).a(oldValue);
		
		oldValue = (String)((unnamed.j)(cells.elementAt(1))).a_13();
		((unnamed.j)(cells.elementAt(1))).a(new bv(amounts));
		// reset old selection
		((unnamed.j)(cells.elementAt(1))).a(oldValue);
		
		oldValue = (String)((unnamed.j)(cells.elementAt(5))).a_13();
		((unnamed.j)(cells.elementAt(5))).a(new bv(locations));
		// reset old selection
		((unnamed.j)(cells.elementAt(5))).a(oldValue);
	}

	/**
	 * Fills the four seeded vectors with the distinct product, amount, price and location strings
	 * of VI2Main.priceList, each in ascending String.compareTo order. Every field must be a
	 * non-null String, since Hashtable rejects null keys and the keys are cast to String.
	 */
	private static void buildSortedValueLists(final Vector products,
			final Vector amounts, 
			final Vector prices,
			final Vector locations) {
		// first add all elements into a hash table
		// in order to get rid of duplicates
		final Hashtable hashProduct = new Hashtable();
		final Hashtable hashAmount = new Hashtable();
		final Hashtable hashPrice = new Hashtable();
		final Hashtable hashLocation = new Hashtable();
		// Only the keys matter; the Integer values are placeholders, and repeated values collapse
		// into one key.
		for (int i = 0; i < VI2Main.priceList.size(); i++) {
			hashProduct.put(((ProductInfo) VI2Main.priceList.elementAt(i)).product,
					new Integer(1));
			hashAmount.put(((ProductInfo) VI2Main.priceList.elementAt(i))
					.amount,
					new Integer(1));
			hashPrice.put(((ProductInfo) VI2Main.priceList.elementAt(i)).price, 
					new Integer(1));
			hashLocation.put(((ProductInfo) VI2Main.priceList.elementAt(i))
					.location, new Integer(1));
		}
		// now insert the distinct values into the vectors
		// in ascending order
	    for (Enumeration e = hashProduct.keys(); e.hasMoreElements();) {
        String targetElement = (String) e.nextElement();
        int startIndex = products.size();
        for (int i = startIndex - 1; i >= 0; i--) {
	        if (targetElement.compareTo((String) products.elementAt(i)) > 0) {
	            products.insertElementAt(targetElement, i + 1);
	            break;
	        }
	    }
	}
	// Same insertion sort for amounts; they are compared as strings, not numbers, so "10" sorts
	// before "9".
	for (Enumeration e = hashAmount.keys(); e.hasMoreElements();) {
	    String targetElement = (String) e.nextElement();
	    int startIndex = amounts.size();
	    for (int i = startIndex - 1; i >= 0; i--) {
	        if (targetElement.compareTo((String) amounts.elementAt(i)) > 0) {
	            amounts.insertElementAt(targetElement, i + 1);
	            break;
	        }
	    }
	}
    for (Enumeration e = hashPrice.keys(); e.hasMoreElements();) {
        String targetElement = (String) e.nextElement();
        int startIndex = prices.size();
        for (int i = startIndex - 1; i >= 0; i--) {
	        if (targetElement.compareTo((String) prices.elementAt(i)) > 0) {
	            prices.insertElementAt(targetElement, i + 1);
	            break;
	        }
	    }
	}
	for (Enumeration e = hashLocation.keys(); e.hasMoreElements();) {
	    String targetElement = (String) e.nextElement();
	    int startIndex = locations.size();
	    for (int i = startIndex - 1; i >= 0; i--) {
	        if (targetElement.compareTo((String) locations.elementAt(i)) > 0) {
	            locations.insertElementAt(targetElement, i + 1);
	            break;
	        }
	    }
	}
	}
	
	// creates a product table
    final bm createProductTable() {
        // Seven columns. Each call returns a fresh view, which is not remembered here.
        final String[] productLabels = { "Product", "Amount", "Weighting", "Multiplier", "Price", "Location", "Last"};
        final t dtm = new RecordTableModel(productLabels, 2);
        return new ProductTableView(this, dtm);
    }

    // creates the buddy table and remembers it
    final bm createBuddyTable() {
        // Five columns, matching BuddyTableView's width logic; the view is stored in buddyTable
        // before being returned.
        final String[] buddyLabels = { "Buddy", "Product", "Amount", "Multiplier", "Time" };
        final t dtm = new RecordTableModel(buddyLabels, 0);
        return (buddyTable = new BuddyTableView(this,dtm));
    }
    
    // calculate column sums
    public final void calculateTotals(final bm table) {
        double priceSum      = 0;
        double weightingSum  = 0;
        // Each row j first gets its price looked up and then adds to the sums; the last row, which
        // receives the totals, is visited as well.
        for (int j = 0; j < table.a().a(); ++j) {
            String listPrice = "";
            final t model = table.a();
            long lastTime = 0;
            // Scans the whole price list for entries matching this row's product (column 0),
            // amount (column 1) and location (column 5), and keeps the price with the newest date.
            // When dates are equal, the earlier entry is kept because the test is strictly
            // greater.
            for (int i = 0; i < VI2Main.priceList.size(); i++) {
                final ProductInfo cached = (ProductInfo) VI2Main.priceList.elementAt(i);
                if (model.a(j, 0).equals(cached.product) 
                        && model.a(j,1).equals(cached.amount) 
                        && model.a(j,5).equals(cached.location)) {
                    if (cached.date.getTime() > lastTime) {
                        listPrice = cached.price;
                        lastTime = cached.date.getTime();
                    }
                }
            }
            // A found price is written to column 4 only when that cell is empty, so prices already
            // entered are kept.
            if (!listPrice.equals("") 
                && model.a(j,4).equals("")) {
                model.a(j,4,listPrice);
            }
            // sum multiplier times price
            try {
                // Adds multiplier (column 3) times price (column 4). A cell that is empty or not a
                // number throws NumberFormatException, and the row is left out of the sum.
                if (VI2Main.price) {
                    priceSum += Double.parseDouble(table.a().a(j,3).toString())
                        *Double.parseDouble(table.a().a(j,4).toString());            
                }
            } catch (NumberFormatException e) {
                
            }
            try {
                // Adds amount times weighting times multiplier (columns 1, 2 and 3), skipping rows
                // that fail to parse in the same way.
                if (VI2Main.weighting) {
                weightingSum += Double.parseDouble(table.a().a(j,1).toString()) 
                        *Double.parseDouble(table.a().a(j,2).toString())
                        *Double.parseDouble(table.a().a(j,3).toString());
                }
            } catch (NumberFormatException e) {
                
            }           
        }
        // round the price sum to two decimals
        final Double dblPriceSum = new Double(((int)(priceSum * 100.0 + 0.5)/100.0));
        String sumString = dblPriceSum.toString();
        // the below code pads or cuts the text to two decimals
        if (sumString.lastIndexOf('.') == (sumString.length() - 2)) {
            sumString = new StringBuffer().append(sumString).append("0")
                    .toString();
        }
        if (sumString.lastIndexOf('.') < (sumString.length() - 3)) {
            sumString = sumString.substring(0, sumString.lastIndexOf('.') + 3);
        }
        
        int rowNumber = 0;
        // Totals are written to the last row, and only when the table has at least two rows.
        // Column 2 gets the weighting sum divided by 100 when both the price and amount flags are
        // set. Column 4 gets the price sum when the multiplier flag is set. Otherwise each is
        // cleared.
        if ((rowNumber = table.a().a() - 1) > 0) {
            if (VI2Main.price && VI2Main.amount) {
                table.a().a(rowNumber,2,
                    Double.toString(weightingSum/100.0));
            } else {
                table.a().a(rowNumber,2,"");
            }
            if (VI2Main.multiplier) {
                table.a().a(rowNumber,4, sumString);
            } else {
                table.a().a(rowNumber,4, "");
            }
        }
    }
    
    // fills the row of the current table from the last stored entry
    // with the given name
    static void fillPriceRow(final InvoiceTables invoices, final 
    		String productName,final int row) {
        
		// Searches from the end, so the most recently appended entry with this product name wins.
		ProductInfo pinfo = null;
		boolean found = false;
		for (int i = VI2Main.priceList.size() - 1; i >= 0; i--) {
			pinfo = (ProductInfo) VI2Main.priceList.elementAt(i);
			if (pinfo.product.equals(productName)) {
				found = true;
				break;
			}
		}
		if (found == true) { 					
            // set the editor first and then the model
		    final bm table = InvoiceTables.currentTable; 
            // Requires currentTable to be set and the row's cells in columns 1 and 5 to be
            // unnamed.j editors; column 4 gets the price through the model only.
            final RecordTableModel rModel = (RecordTableModel)table.a();
            
            final unnamed.j col = (unnamed.j)rModel.b(row,1);
            col.a(pinfo.amount);
            rModel.b(row,1,pinfo.amount);
            rModel.a(row,4, pinfo.price);
            final unnamed.j locCol = (unnamed.j)rModel.b(row, 5);
            locCol.a(pinfo.location);
            rModel.b(row, 5, pinfo.location);
		}
	}

    static unnamed.bm getBuddyTable() {
		return buddyTable;
	}
}
