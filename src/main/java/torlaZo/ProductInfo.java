package torlaZo;

import java.util.Date;

public final class ProductInfo {
	String name="";
	String product="";
	String amount="";
	String comment="";
	Date date;
	
}
