/*
 * Copies the cell object's current text into the grid's RecordTableModel at the fixed row and
 * column, using the setter that skips listeners. It then marks the grid as InvoiceTables' current
 * table.
 */
package torlaZo;

final class CellTextUpdater implements unnamed.ab {
	private final unnamed.j cell;
	private final unnamed.bm grid;
	private final int row;
	private final int column;

	CellTextUpdater(final ProductTableView owner, final unnamed.bm grid, final int row, final int column,
			final unnamed.j cell) {

		this.grid = grid;
		this.row = row;
		this.column = column;
		this.cell = cell;

	}

	public void a(final unnamed.r e) {

		final unnamed.t data = this.grid.a();
		((RecordTableModel) data).b(this.row, this.column, this.cell.a_13().toString());
		InvoiceTables.setCurrentTable(this.grid);

	}

}
