package torlaZo;

import unnamed.bx;

/**
 * Command action that lets the user add a product table to the screen.
 */
final class AddTableCommand extends bx {
	// members
	private final VI2Main main$;
	
	// constructor
	AddTableCommand(final VI2Main vi2m, final String label) {
		super(label);
		
		main$ = vi2m;
	}
	
	/**
	 * Creates a product table and adds it to internal datastructures, then display it at currently active
	 * screen.
	 * @param c event source - not evaluated.
	 */
	public final void a(final unnamed.r c) {
		final unnamed.bm grid = InvoiceTables.getInstance().createProductTable();
		 
		// The grid is added to the shared table list before it is shown, so commands that scan
		// VI2Main.tables can find it.
		VI2Main.tables.addElement(new GridItem(main$, grid, null));
		
		// Each call stores a new table panel with the grid in its centre.
		VI2Main.setTablePanel(main$, new unnamed.e());
		VI2Main.getTablePanel(main$).a(new unnamed.an());
		VI2Main.getTablePanel(main$).a("Center", grid);  // table in the center
		VI2Main.getContentPanel(main$).a_15(VI2Main.getTablePanel(main$));	
	}
}
