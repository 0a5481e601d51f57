/*
 * Handles an event for one product-table cell by adding one to the value captured at construction,
 * stamping the current time into column 6 and logging the change as a new buddy-table row. It
 * stops with a hint dialog unless both the model's last row and the target row have text in column
 * 0. After that it recomputes the totals through InvoiceTables and refreshes the buddy grid.
 */
package torlaZo;

import java.util.Calendar;
import java.util.Date;

final class CellIncrementAction implements unnamed.ab {
	private final int row;
	private final int column;
	private final Object value;
	private final unnamed.bm grid;

	CellIncrementAction(final ProductTableView owner, final unnamed.bm grid, final int row, final Object value,
			final int column) {

		this.grid = grid;
		this.row = row;
		this.value = value;
		this.column = column;

	}

	public void a(final unnamed.r e) {
		// update cell value
		final unnamed.t model = grid.a();

		// For a RecordTableModel, model.a() is the row count, so model.a() - 1 is the last row,
		// whose column 0 must hold the buddy name.
		if (model.a(model.a() - 1, 0).equals("")
				|| model.a(this.row, 0).equals("")) {

			unnamed.ap.a("Hint",
					"Please enter a buddy name in the last row of the product column and fill out product and optional amount column",

					new unnamed.bx[] { new unnamed.bx("Dismiss") },
					4, null,
					0L);
			return;
		}
		// The value stored at construction is used, not the cell's current text: "" becomes "1.0",
		// "2" becomes "3.0", and a non-numeric string is written back unchanged.
		Object val = this.value;
		try {
			// increment
			if (((String) val).equals(""))
				val = "0";
			double v = Double.parseDouble((String) val);
			v++;
			val = Double.toString(v);

		} catch (final NumberFormatException ex) {
		}

		// This setter also notifies the model's listeners, unlike the b(...) writes below.
		model.a(this.row, this.column, val);

		// insert now time value into the correct row
		final Date date = new Date();
		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		final int hour = calendar.get(Calendar.HOUR_OF_DAY);
		String minute = Integer.toString(calendar.get(Calendar.MINUTE));

		// Pads single-digit minutes, so 9 hours and 5 minutes becomes "9:05" and not "9:5".
		if (minute.length() == 1) {
			minute = "0" + minute;
		}

		model.a(this.row, 6, hour + ":" + minute);

		// now look up the coordinates and set the values in the buddy table
		final RecordTableModel buddyModel = (RecordTableModel) InvoiceTables
				.getBuddyTable().a();

		buddyModel.addRowAtEnd();

		// Each write fills the row just appended: the buddy name from the product table's last
		// row, then columns 0, 1 and 3 of the changed row, then the time.
		buddyModel.b(buddyModel.a() - 1, 0, model.a(
				model.a() - 1, 0));
		buddyModel.b(buddyModel.a() - 1, 1, model.a(this.row,
				0));
		buddyModel.b(buddyModel.a() - 1, 2, model.a(this.row,
				1));
		buddyModel.b(buddyModel.a() - 1, 3, model.a(this.row,
				3));
		buddyModel.b(buddyModel.a() - 1, 4, hour + ":" + minute);

		// calculate the sums and the per buddy values
		InvoiceTables.getInstance().calculateTotals(this.grid);

		// fire based on the actual model size
		InvoiceTables.getBuddyTable().a(
				InvoiceTables.getBuddyTable().a());
	}
}
