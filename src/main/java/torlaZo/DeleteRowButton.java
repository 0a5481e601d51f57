/*
 * Button action that removes the current table. It scans VI2Main.tables for the GridItem whose
 * grid is InvoiceTables' current table, removes it from the vector along with the content-panel
 * entry at the same index, and then clears the current table.
 */
package torlaZo;

final class DeleteRowButton extends unnamed.bx {

	private final RemoveTableCommand owner;

	DeleteRowButton(final RemoveTableCommand owner, final String text) {
		super(text);
		this.owner = owner;
	}

	public void a(final unnamed.r e) {
		for (int i = 0; i < VI2Main.tables.size(); i++) {
			final unnamed.bm tbl = ((GridItem) VI2Main.tables
					.elementAt(i)).getGrid();

			if ((InvoiceTables.getCurrentTable() 
					!= null) 
					&& (tbl == InvoiceTables.getCurrentTable())) {

				// first remove from container
				VI2Main.tables.removeElementAt(i);

				// then remove from display panel
				VI2Main.getContentPanel(RemoveTableCommand.getMain(this.owner)).b_10(
						VI2Main.getContentPanel(RemoveTableCommand.getMain(this.owner))
								.a(i));

				// purge the current table
				InvoiceTables.setCurrentTable(null);
			}
		}
		
	}
}
