/*
 * Makes its grid the InvoiceTables current table whenever a_ is called; b does nothing.
 */
package torlaZo;

final class GridUpdateListener implements unnamed.ad {

	private final unnamed.bm grid;

	GridUpdateListener(final BuddyTableView owner, 
					   final unnamed.bm grid) { 

		this.grid = grid;
	}

	public void a_(final unnamed.q gridItem) {
		InvoiceTables.setCurrentTable(this.grid);
	}

	public void b(final unnamed.q gridItem) {
	}

}
