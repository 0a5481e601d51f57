/*
 * Table view for the seven-column product grid (product, amount, weighting, multiplier, price,
 * location, last). It sizes cells evenly over the visible columns and builds a configured editor
 * for each cell. Every column except product can be hidden through its VI2Main flag, which is read
 * on each call. In suggest mode, the product, amount and location cells of all rows but the last
 * use the model's stored j editors, with CellSaveAction, CellTextRefresher and CellTextUpdater
 * attached. With factorCellAsIncButton set, the multiplier cell becomes a bc button wired to
 * CellIncrementAction.
 */
package torlaZo;

import unnamed.ao;
import unnamed.as;
import unnamed.bc;
import unnamed.be;
import unnamed.bm;
import unnamed.bs;
import unnamed.j;
import unnamed.q;
import unnamed.t;

final class ProductTableView extends bm {

	/**
	 * Owner service
	 */
	private final InvoiceTables owner;
	
	ProductTableView(final InvoiceTables owner, final t model) {
		super(model);
		this.owner = owner;
	}
	
	/*
     * Creates the cell and sets its width percentage for the column;
	 * hidden columns get -1.
	 */
	protected final be a_23(int row, int col) {
		// When q_3() is true, the row index is shifted by one before the cell is fetched.
		if (this.q_3()) {
			++row;
		}
		be theCell = ((bs) this
				.a_20()).a_9(row, col);
		// Share per visible column, truncated by the int cast: with all six flags on, 100/7 =
		// 14.28 is set as 14; with amount and last hidden, it is 100/5 = 20. Product is always
		// counted, so the divisor is at least 1.
		final double currentWidth = 100.0 / (7-((VI2Main.amount) ? 0 : 1)-((VI2Main.weighting) ? 0 : 1)
				-((VI2Main.multiplier) ? 0 : 1)-((VI2Main.price) ? 0 : 1)-((VI2Main.location) ? 0 : 1)-((VI2Main.last) ? 0 : 1));
		switch (col) {
		case 0: {
			theCell.a((int) currentWidth);// product
			break;
		}
		case 1: {							// amount
			if (VI2Main.amount) { 
				theCell.a((int) currentWidth);
			} else {
				theCell.a(-1);
			}
			break;
		}
		case 2: {							// weighting
			if (VI2Main.weighting) {
				theCell.a((int) currentWidth);
			} else {
				theCell.a(-1);
			}
			break;
		}
		case 3: {
			if (VI2Main.multiplier) {
				theCell.a((int) currentWidth);
			} else {
				theCell.a(-1);
			}
			break;
		}
		case 4: {
			if (VI2Main.price) {
				theCell.a((int) currentWidth);
			} else {
				theCell.a(-1);
			}
			break;
		}
		case 5: {	
			if (VI2Main.location) {
				theCell.a((int) currentWidth);// location
			} else {
				theCell.a(-1);
			}
			break;
		}
		case 6: {
			if (VI2Main.last) {
				theCell.a((int) currentWidth);// last
			} else {
				theCell.a(-1);
			}
			break;
		}
		}
		return theCell;
	}
    
    // this creates an editable cell for a table
    protected final q a(final Object val, 
    		final int row, final int col, final boolean editable) {
        final bm table       = this;
        // The editable argument is ignored. originalEditor keeps the superclass editor for
        // CellValueListener even when a different editor replaces it below.
        q editor       = super.a(val, row, col, true);
        final q originalEditor = editor;
        final Object value   = val;
        
    	final int screenWidth = unnamed.m.a().b_4();
        switch (col) {
        case 0: {
            // Only rows 0 through size-2 qualify, so the last row keeps the default editor.
            if (VI2Main.suggestMode && row >= 0
                    && row < (((RecordTableModel)table.a()).getRows().size() - 1)) {
            	// only rows from the first up to the one before the last row:
            	// use the model's editor for the cell, read the cell value and
            	// hook in a listener for the product column
                final j productEditor = (j)(editor = 
                        (j)((RecordTableModel)
                                table.a()).b(row, col));
                ((RecordTableModel)table.a()).a(row, col);
                ((j)editor).a(
                        new CellSaveAction(this, table, 
                        		productEditor, row, col));
            }
            break;
        }
        case 1: {
            if (VI2Main.suggestMode && row >= 0
                    && row < (((RecordTableModel)table.a()).getRows().size() - 1)) {
            	// see above
                final j amountEditor = (j)(editor = 
                        (j)((RecordTableModel)
                                table.a()).b(row, col));
                ((RecordTableModel)table.a()).a(row, col);
                ((j)editor).a(
                        new CellTextRefresher(this, table, row, col, 
                        		amountEditor));
            }
            // Hidden columns still get an editor, with its width set to 0.
            if (!VI2Main.amount) {
                editor.g((int) (screenWidth * 0.0));
            }
            break;
        }
        case 2: {
            if (!VI2Main.weighting) {
                editor.g((int) (screenWidth * 0.0));
            }
            break;
        }
        case 3: {
            // The multiplier cell becomes a bc built from the cell text, so val must be a String;
            // CellIncrementAction receives the original value and the cell position.
            if (VI2Main.factorCellAsIncButton && row >= 0
                    && row < (((RecordTableModel)table.a()).getRows().size() - 1)) {
        	  	((bc)(editor = new bc((String) val))).a(new CellIncrementAction(this, table, row, value, col));
            }
            if (!VI2Main.multiplier) {
                editor.g((int) (screenWidth * 0.0));
            }
            break;
        }
        case 4: {
            if (!VI2Main.price) {
                editor.g((int) (screenWidth * 0.0));
            }
            break;
        }
        case 5: {
            if (VI2Main.suggestMode && row >= 0
                    && row < (((RecordTableModel)table.a()).getRows().size() - 1)) {
            	// see above
                final j locationEditor = (j)(editor = 
                        (j)((RecordTableModel)
                                table.a()).b(row, col));
                ((RecordTableModel)table.a()).a(row, col);
                ((j)editor).a(
                        new CellTextUpdater(this, table, row, col, 
                        		locationEditor));
            }
            if (!VI2Main.location) {
                editor.g((int) (screenWidth * 0.0));
            }
            break;
        }
        case 6:
            if (!VI2Main.last) {
                editor.g((int) (screenWidth * 0.0));         
            }
            break;
		default:
			break;
        }
        // Only as editors get input settings. The numeric columns 1, 2, 3, 4 and 6 get e("123"),
        // n(3), c(5) and an ao helper with ".,123". Every as editor is registered with ao and gets
        // a GridChangeListener and a CellValueListener.
        if (editor instanceof as) {
       	    final ao inputHelper = new ao();
            	if (col == 1 || col == 2
            		|| col == 3 || col == 4
            		|| col == 6) {
	            ((as)editor).e("123");
	            ((as)editor).n(3);
	            inputHelper.a(new String[] { ".,123" });
	            ((as)editor).c(5);
            	}
       	    ao.a(((as)editor), true);
       	    ao.a(((as)editor), inputHelper);
            ((as)editor).a(new GridChangeListener(this,this));

            // hook in listener for edits of the cell
            ((as)editor).a(
                    new CellValueListener(
                            this,
                            table, row, col, originalEditor));
        }
        return editor;
    }
    
	/**
	 * Static accessor for the owner field, taking the view as an argument.
	 */
	static InvoiceTables getOwner(final ProductTableView self) {
		return self.owner;
	}
}
