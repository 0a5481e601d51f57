/*
 * Replaces the shared price list with the records in prices.csv under the state base path. Each
 * line holds comma-separated product, amount, price, location and a day.month.year date. After
 * parsing ends, or a caught error stops it, prices are marked as loaded, which SavePricesCommand
 * requires, and the sorted columns are refreshed.
 */
package torlaZo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;

import javax.microedition.io.file.FileConnection;

import unnamed.bx;

/**
 * Command action that loads the price list from 'prices.csv' in the state
 * base path.
 */
final class LoadPricesCommand extends bx {
	// members
	private final VI2Main main$;
	
	// constructor
	LoadPricesCommand(final VI2Main vi2m, final String label) {
		super(label);		
		main$ = vi2m;
	}
	
	/**
	 * Reads the price list file and replaces the current price list with its entries.
	 * @param c event source - not evaluated.
	 */
	public final void a(final unnamed.r c) {
		final String root = main$.savePathField.d_6();
		if (root.equals("")) {
			// no base path...
			unnamed.ap.a("Load Prices", "Please first configure base path for states.", new bx[] {new bx("Dismiss")}, 4, null, 0L);
			return;
		}
		
		final String filePath = root + "prices.csv";
		
		try {
			FileConnection file = FileUtil.getInstance().openExisting(filePath);
			if (file == null) return;
	
			final InputStream is = FileUtil.getInstance().openInputStream(file);
			
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
	
			byte b;
			while ((b = (byte)is.read()) != -1) bos.write(b);
			is.close();
			file.close();
	  
			byte[] data = bos.toByteArray();
			String text = new String(data);
			// Adds a newline to a last line that lacks one, so the newline branch below still
			// stores its record.
			if (text.length() > 0 && !text.endsWith("\n")) text = text + "\n";
			int col = 0;
			ProductInfo p = new ProductInfo();
			String dateText = "";
			
			// Clearing the list first makes the file content replace the list rather than extend
			// it.
			VI2Main.priceList.removeAllElements();
			for (int i=0; i<text.length(); i++) {	
				
				// A newline closes a record: its date is parsed, the record is appended, and a
				// fresh ProductInfo and column counter start the next line.
				if (text.charAt(i) == '\n') {
					Calendar cal = Calendar.getInstance();
							
					String number = "";
					int part = 0;
		
					// Each '.' closes a number: the first is the day and the second the month,
					// minus one because Calendar months start at zero. The digits after the last
					// dot are the year, so "05.03.2011" sets day 5, month 2 (March) and year 2011.
					// Time-of-day fields keep the current time.
					for (int k=0; k<dateText.length(); k++) {
						if (dateText.charAt(k) == '.') {
							switch (part) {
								case 0:
									cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(number));
									break;
								case 1:
									cal.set(Calendar.MONTH, (Integer.parseInt(number)-1));
									break;
							}
							number = ""; part++;
						} else {
							number = number + dateText.charAt(k);
						}
					}
					
					cal.set(Calendar.YEAR, Integer.parseInt(number.trim()));
					java.util.Date d = cal.getTime();
					
					p.date = new Date(d.getTime());	
					VI2Main.priceList.addElement(p);				
					p = new ProductInfo();
					dateText = "";
					col=0;
				} else if (text.charAt(i) != ',') {
					switch (col) {
						case 0:
							p.product = p.product + text.charAt(i);
							break;
						case 1:
							p.amount = p.amount + text.charAt(i);
							break;
						case 2:
							p.price = p.price + text.charAt(i);
							break;
						case 3:
							p.location = p.location + text.charAt(i);
							break;
						case 4:
							dateText = dateText + text.charAt(i);	
							break;
					}
					
				} else {
					col++;
				}				
			}
		} catch (Exception x) {
			InvoiceTables.getInstance().showError(x);
		}

		// Also reached after a caught error, keeping whatever records were appended before it.
		VI2Main.pricesLoaded = true;
		InvoiceTables.getInstance().refreshSortedColumns();
	}
}
