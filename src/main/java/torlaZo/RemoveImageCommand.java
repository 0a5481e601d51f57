package torlaZo;

import unnamed.bx;

/**
 * Command action that makes the app to remove the invoice logo image from current table.
 * If there is no current table we can not delete an image...
 */
final class RemoveImageCommand extends bx {  
	// members
	private final VI2Main main$;
	
	// constructor
	RemoveImageCommand(final VI2Main vi2m, final String label) {
		super(label);
		main$ = vi2m;
	}
	
	/**
	 * Removes the invoice logo image from current table.
	 * @param c event source - not evaluated.
	 */  
	public final void a(final unnamed.r c) {
		if (InvoiceTables.getCurrentTable() == null) {
			// no current table is selected
			unnamed.ap.a("Please select Table first", "Please select first a table if you want to remove an image!", 
					new bx[] {new bx("Dismiss")}, 
					4, null, 0L);			
			return;
		} else {
			// there is at least one table selected
			for (int i = 0; i < VI2Main.tables.size(); i++) {
				unnamed.bm tbl = ((GridItem)VI2Main.tables.elementAt(i)).getGrid();
				if (InvoiceTables.getCurrentTable() != null) {
					if (tbl == InvoiceTables.getCurrentTable()) {						
						((GridItem)VI2Main.tables.elementAt(i)).setImage(null);
						((GridItem)VI2Main.tables.elementAt(i)).setImagePath("");   // Bild auch aus String mit Bildpfad löschen
					
						// A panel with at most one child has no image; the image is expected at
						// child index 1.
						if (((unnamed.e)VI2Main.getContentPanel(main$).a(i)).c_8() <= 1) {
							unnamed.ap.a("There is no image", "You cannot remove an image without an image.",  new bx[] {new bx("Dismiss")},  4, null, 0L);
							return;
						}
						
						((unnamed.e)VI2Main.getContentPanel(main$).a(i)).b_10(((unnamed.e)VI2Main.getContentPanel(main$).a(i)).a(1));
					}
				}
			}
		} 
	}
}
