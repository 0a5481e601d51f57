/*
 * Holds one product entry, with text fields that default to empty strings and a date that defaults
 * to null.
 */
package torlaZo;

import java.util.Date;

public final class ProductInfo {
	String product="";
	String amount="";
	String price="";
	String location="";
	Date date;
	
}
