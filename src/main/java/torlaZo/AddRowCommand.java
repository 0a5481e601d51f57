package torlaZo;

import unnamed.bx;

/**
 * Add an empty row to currently active table.
 */
final class AddRowCommand extends bx {
	
	// constructor
	AddRowCommand(final VI2Main vi2m, final String label) {
		super(label);		
	}
	
	/**
	 * Adds a new row at current selected table
	 */
	public final void a(final unnamed.r c) {
		if (InvoiceTables.getCurrentTable() == null) {
			// no current table is selected
			unnamed.ap.a("Please select Table first", "Please select first a table if you want add a row!", 
					new bx[] {new bx("Dismiss")}, 
					4, null, 0L);
			
			return;
		} else {
			// Every table is visited; only the current one gets a row, but each grid gets the
			// b_3().g_4() call.
			for (int i = 0; i < VI2Main.tables.size(); i++) {
				unnamed.bm tbl = ((GridItem)VI2Main.tables.elementAt(i)).getGrid();
				if (InvoiceTables.getCurrentTable() != null) {
					// Matched by identity, so only the grid that is the current table changes.
					if (tbl == InvoiceTables.getCurrentTable()) {
						((RecordTableModel)tbl.a()).addRowBeforeTotal();
					}
				}
				tbl.b_3().g_4();
			}
		}
	}		
}
