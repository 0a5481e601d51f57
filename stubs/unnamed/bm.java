// Stand-in for the missing UI toolkit: table, a container of cells made from its model
// through a_23 and a(value, row, column, editable).
package unnamed;

import java.util.Vector;

public class bm extends e {
	private t model$;
	private final bs layout$ = new bs();
	private q[][] cells$;
	private be[][] places$;
	private int selected$ = -1;
	// makes the cell of a changed value anew
	private final g listener$ = new g() {
		public void a(int row, int column) {
			if (cells$ != null && cells$.length == model$.a()) {
				make(row, column, cells$[row][column]);
			} else {
				cells$ = null;
			}
		}
	};

	public bm(t model) {
		a(model);
	}

	public t a() {
		return model$;
	}

	public void a(t model) {
		if (model$ != null) {
			model$.b(listener$);
		}
		model$ = model;
		model.a(listener$);
		cells$ = null;
	}

	protected be a_23(int row, int column) {
		return layout$.a_9(row, column);
	}

	protected q a(Object value, int row, int column, boolean editable) {
		return new as((String) value);
	}

	public boolean q_3() {
		return false;
	}

	public Object a_20() {
		return layout$;
	}

	public int s_3() {
		return selected$;
	}

	// height in pixels: one line a row
	public int i() {
		return model$.a() * super.i();
	}

	private void make(int row, int column, q old) {
		places$[row][column] = a_23(row, column);
		final q cell = a(model$.a(row, column), row, column, model$.a(row));
		cell.parent$ = this;
		cell.label$ = model$.a_2(column);
		// a cell of the same kind takes over the old one's peer: the host keeps its focus on it
		if (old != null && old != cell && old.getClass() == cell.getClass() && old.peer$ != null) {
			cell.peer$ = old.peer$;
			cell.peer();
		}
		cells$[row][column] = cell;
	}

	// shows the cells of the columns that are not hidden
	void collect(Vector out, boolean rebuild) {
		if (rebuild || cells$ == null) {
			final q[][] old = cells$ == null ? new q[0][] : cells$;
			cells$ = new q[model$.a()][model$.b()];
			places$ = new be[model$.a()][model$.b()];
			for (int row = 0; row < cells$.length; row++) {
				for (int column = 0; column < model$.b(); column++) {
					make(row, column, row < old.length ? old[row][column] : null);
				}
			}
		}
		for (int row = 0; row < cells$.length; row++) {
			for (int column = 0; column < model$.b(); column++) {
				if (places$[row][column].width$ != -1) {
					out.addElement(cells$[row][column]);
				}
			}
		}
	}

	// the user edited or pressed a cell: its row is selected, a text goes into the model
	void used(q cell) {
		for (int row = 0; row < cells$.length; row++) {
			for (int column = 0; column < model$.b(); column++) {
				if (cells$[row][column] == cell) {
					selected$ = row;
					if (cell instanceof as) {
						model$.a(row, column, ((as) cell).d_6());
					}
					return;
				}
			}
		}
	}
}
