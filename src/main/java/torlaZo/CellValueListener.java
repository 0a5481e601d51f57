/*
 * Pushes the d_6() value of the stored item into the cell object at its fixed position whenever
 * the callback fires. It also writes that value into the grid model when unnamed.m.a().b_2()
 * returns true.
 */
package torlaZo;

final class CellValueListener implements unnamed.g {
	private final unnamed.bm grid;
	private final int row;
	private final int column;
	private final unnamed.q item;

	CellValueListener(final ProductTableView owner, 
					  final unnamed.bm grid, 
					  final int row, 
					  final int column, 
					  final unnamed.q item) {
		this.grid = grid;
		this.row = row;
		this.column = column;
		this.item = item;

	}

	/**
	 * The row and column arguments are ignored, and the position fixed at construction is always
	 * used.
	 */
	public void a(final int row, final int column) {

		final unnamed.j cell = (unnamed.j) ((RecordTableModel) this.grid
				.a()).b(this.row, this.column);
		cell.a(((unnamed.as) this.item).d_6());

		if (unnamed.m.a().b_2())
			this.grid.a().a(this.row, this.column,
					((unnamed.as) this.item).d_6());

	}

}
