package torlaZo;

import unnamed.bx;

/**
 * Command action that lets the application remove the last selected row from 
 * currently active table.
 */
final class RemoveRowCommand extends bx {
	// members
	private final VI2Main main$;
	
	// constructor
	RemoveRowCommand(final VI2Main vi2m, final String label) {
		super(label);
		
		main$ = vi2m;
	}
	
	/**
	 * Removes last selected row from table, please note that the last row (part sum) of a
	 * product table can not be deleted.
	 * @param c event source - not evaluated.
	 */
	public final void a(final unnamed.r c) {
		// Some checks to see if there is a current table with at least two entries
		if (InvoiceTables.getCurrentTable() == null) {
			// no current table is selected
			unnamed.ap.a("Please select Table first", "Please select first a table if you want to remove a row!", 
					new bx[] {new bx("Dismiss")}, 
					4, null, 0L);			
			return;
		} else if (InvoiceTables.getCurrentTable().a().a() <= 2 && InvoiceTables.getCurrentTable() != main$.historyView) {
			// if delete row shall be applied at the last remaining row or zero rows then we just deny it
			unnamed.ap.a("Table too empty", "A table with zero rows does not make any sense.", 
					new bx[] {new bx("Dismiss")}, 
					4, null, 0L);			
			return;
		} else if (InvoiceTables.getCurrentTable().s_3() == InvoiceTables.getCurrentTable().a().a()-1 && InvoiceTables.getCurrentTable() != main$.historyView) {
			// if last row is selected for deletion then just deny it (return)
			unnamed.ap.a("Can't delete last row", "The last row is intended for summary infos an cannot be deleted.", 
					new bx[] {new bx("Dismiss")}, 
					4, null, 0L);			
			return;
		}

		// if we pass so far then delete the selected row from the current table
		if (InvoiceTables.getCurrentTable().s_3() >= 0) {
			((RecordTableModel) InvoiceTables.getCurrentTable().a()).removeRow(InvoiceTables.getCurrentTable().s_3());
		} else {
			// there is no row selected
			unnamed.ap.a("Please select row", "You have to select a row if you want to delete it.", 
					new bx[] {new bx("Dismiss")}, 
					4, null, 0L);
		}		
	}
}
