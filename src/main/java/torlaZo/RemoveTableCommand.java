package torlaZo;

import unnamed.bx;

/**
 * Command action that makes the app to remove the currently active table.
 */
final class RemoveTableCommand extends bx {
	// members
	private final VI2Main main$;
	
	// constructor
	RemoveTableCommand(final VI2Main vi2m, final String label) {
		super(label);
		
		main$ = vi2m;
	}
	
	/**
	 * Asks the user whether the currently active table shall be removed.
	 * @param c event source - not evaluated.
	 */
	public final void a(final unnamed.r c) {
		// Checked before asking, so the confirmation only appears when a table is current.
		if (InvoiceTables.getCurrentTable() == null) {
			// no current table is selected
			unnamed.ap.a("Please select Table first", "Please select first a table if you want to remove a table!", 
					new bx[] {new bx("Dismiss")}, 
					4, null, 0L);
			return;
		}
		// there is at least one table selected - start removing it
				
		unnamed.ap.a("Really remove table?", "Table content will be lost", 
				new bx[] {
					new DeleteRowButton(this, "Yes"),
					new bx("Cancel")}, 
				2, null, 0L);
	}

	// outer types references
	static VI2Main getMain(final RemoveTableCommand arg) {
		return arg.main$;
	}
}
