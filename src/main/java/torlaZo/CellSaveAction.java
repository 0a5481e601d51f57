/*
 * Handles an event for one cell by copying the cell object's current text into the grid's
 * RecordTableModel without notifying listeners. It then marks the grid as the current table and
 * asks InvoiceTables to fill the price row for that text.
 */
package torlaZo;

final class CellSaveAction implements unnamed.ab {
	private final ProductTableView owner;
	private final unnamed.j cell;
	private final unnamed.bm grid;
	private final int row;
	private final int column;

	CellSaveAction(final ProductTableView owner, final unnamed.bm grid, final unnamed.j cell, final int row,
			final int column) {

		this.owner = owner;
		this.grid = grid;
		this.cell = cell;
		this.row = row;
		this.column = column;

	}

	public void a(final unnamed.r e) {
		final unnamed.t data = this.grid.a();
		final String strVal = this.cell.a_13().toString();
		((RecordTableModel) data).b(this.row, this.column, strVal);
		InvoiceTables.setCurrentTable(this.grid);
		InvoiceTables.fillPriceRow(ProductTableView.getOwner(this.owner), strVal, this.row);
	}

}
