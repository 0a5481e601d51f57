/*
 * Handles an event by writing the text of the cell object given at construction into the grid
 * model at the stored row and column, without listener notification. It then records the grid as
 * the current table.
 */
package torlaZo;

final class CellTextRefresher implements unnamed.ab {

	private final unnamed.j cell;
	private final unnamed.bm grid;
	private final int row;
	private final int column;

	CellTextRefresher(final ProductTableView owner, 
					  final unnamed.bm grid, 
					  final int row, 
					  final int column,
				      final unnamed.j cell) {

		this.grid = grid;
		this.row = row;
		this.column = column;
		this.cell = cell;

	}

	public void a(final unnamed.r e) {
		unnamed.t data = this.grid.a();
		final String strVal = this.cell.a_13().toString();
		((RecordTableModel) data).b(this.row, this.column, strVal);
		InvoiceTables.setCurrentTable(this.grid);

	}

}
