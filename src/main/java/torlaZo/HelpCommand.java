/*
 * Command that, when invoked, shows a Help dialog through ap.a with one Dismiss button. The text
 * explains the buddy tables' last row, decimal-point number entry, what Calculate sums and how
 * price tuples are kept. The main reference is not stored.
 */
package torlaZo;

import unnamed.bx;

final class HelpCommand extends bx {
    HelpCommand(final VI2Main main, final String label) {
        super(label);
    }
    
    public final void a(final unnamed.r c) {    	
        // The Calculate description matches InvoiceTables.calculateTotals, which writes the
        // multiplier-times-price sum into column 4 of the last row.
        unnamed.ap.a(
        		"Help", 		// title 
    			"The last row in each buddy table has special meaning. It's "
    					+ "first column contains the buddy name, which will be "
    					+ "used for the history table, the other columns are for "
    					+ "summaries like total amount and their descriptions. "
    					+ "Except the buddy cell in the first column the last row "
    					+ "is not intended for editing.\n"
    					+ "\nPlease enter numbers with decimal point like 1.23 "
    					+ "instead of comma 1,23 and without unit of measure.\n"
    					+ "\n\"Calculate\" sums the product of multiplier and "
    					+ "price in the price column.\n"
    					+ "\n" + "A price is described by a tupel of product, "
    					+ "amount, price and location. The tupels will " + "be "
    					+ "saved in the file prices.csv in the state save path.",
    			new bx[] { new bx("Dismiss") }, 
    			4, 
    			null, 
    			0L);
    }
}
