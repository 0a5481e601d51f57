/*
 * Merges the rows of every table into the shared price list, then rewrites prices.csv from the
 * whole list in the line format LoadPricesCommand parses. Prices must be loaded first, so the
 * entries already in the file are in the list before the file is recreated and overwritten.
 */
package torlaZo;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.microedition.io.file.FileConnection;

import unnamed.bx;

/**
 * Command action that adds the prices of all tables to the price list and
 * writes the list to 'prices.csv' in the state base path.
 */
final class SavePricesCommand extends bx {
	// members
	private final VI2Main main$;
	
	// constructor
	SavePricesCommand(final VI2Main vi2m, final String label) {
		super(label);		
		main$ = vi2m;
	}
	
	/**
	 * Merges the table rows into the price list and saves it.
	 * @param c event source - not evaluated.
	 */
	public final void a(final unnamed.r c) {
		//adds the table cells to the price list (only if not already in there)	
		final String root = main$.savePathField.d_6();
		if (root.equals("")) {
			// no base path...
			unnamed.ap.a("Save Prices", "Please first configure base path for state saving.", new bx[] {new bx("Dismiss")}, 4, null, 0L);
			return;
		}
		
		if (!VI2Main.pricesLoaded) {
			unnamed.ap.a("Save Prices", "Please first load prices before saving.", new bx[] {new bx("Dismiss")}, 4, null, 0L);
			return;
		}

		for(int j=0; j<VI2Main.tables.size(); j++) {
			final unnamed.bm tbl = ((GridItem)VI2Main.tables.elementAt(j)).getGrid();
			// Row columns used are 0 product, 1 amount, 4 price and 5 location.
			final Vector data = ((RecordTableModel)tbl.a()).getRows();
			for (int i=0; i<data.size(); i++) {		
				Vector vec = (Vector)data.elementAt(i);
				boolean proceed = true;
				
				ProductInfo p = new ProductInfo();
				// Searches from newest to oldest and stops at the first entry with the same
				// product, amount and location. The row is skipped only when that newest entry
				// already has the same price, so a changed price is appended as a new dated entry
				// and the older entries stay.
				for (int k = VI2Main.priceList.size()-1; k>=0; k--) {
					ProductInfo sp = (ProductInfo)VI2Main.priceList.elementAt(k);
					if (((String)vec.elementAt(0)).equals(sp.product) && ((String)vec.elementAt(1)).equals(sp.amount) && ((String)vec.elementAt(5)).equals(sp.location)) {
						if (((String)vec.elementAt(4)).equals(sp.price)) proceed = false;
						break;
					}
				}
				
				if (proceed) {
					p.product = ((String)vec.elementAt(0));
					p.amount = ((String)vec.elementAt(1));
					p.price = ((String)vec.elementAt(4));
					p.location = ((String)vec.elementAt(5));
					// New entries are dated now, and a row with any of the four fields empty is
					// not added.
					p.date = new Date();
					
					if (!(p.product.equals("") || p.product == null) && !(p.amount.equals("") || p.amount == null) && !(p.price.equals("") || p.price == null) && !(p.location.equals("") || p.location == null)) {
						VI2Main.priceList.addElement(p);
					}
				}	
			}
		}
		
		final FileConnection file = FileUtil.getInstance().recreateFile(root + "prices.csv");
		if (file == null) {
			unnamed.ap.a("Save Prices", "Could not create the file.", new bx[] {new bx("Dismiss")}, 4, null, 0L);
			return;
		}
		final OutputStream os = FileUtil.getInstance().openOutputStream(file);
		
		String text = "";
				
		for (int i=0; i<VI2Main.priceList.size(); i++) {
			ProductInfo p = (ProductInfo)VI2Main.priceList.elementAt(i);
			text = text + p.product + ",";
			text = text + p.amount + ",";
			text = text + p.price + ",";
			text = text + p.location + ",";
			
			Calendar cal = Calendar.getInstance();
			cal.setTime(p.date);
			// Day and month are zero padded, and the month gets plus one because Calendar months
			// are zero-based: 5 March 2011 gives "05.03.2011".
			text = text + (cal.get(Calendar.DATE) < 10?"0":"") + cal.get(Calendar.DATE) + ".";
			text = text + ((cal.get(Calendar.MONTH) + 1) < 10?"0":"") + (cal.get(Calendar.MONTH) + 1) + ".";
			text = text + cal.get(Calendar.YEAR);
			text = text + "\n";	
		}
		
		try {
			byte[] data = text.getBytes();
			os.write(data);
			os.flush();
			os.close();
			file.close();
		} catch (IOException x) {
			InvoiceTables.getInstance().showError(x);
			return;
		}
			
		// Shown only after the write and both closes succeed.
		unnamed.ap.a("Save Prices", "Prices successfully saved.", new bx[] {new bx("Dismiss")}, 4, null, 0L);
		InvoiceTables.getInstance().refreshSortedColumns();
	}
}
