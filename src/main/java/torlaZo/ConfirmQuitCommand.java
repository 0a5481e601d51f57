package torlaZo;

import unnamed.bx;

/**
 * Shows a warning dialog to the user that application state will be lost if
 * the user leaves the state without saving.
 */
final class ConfirmQuitCommand extends bx {
	// members
	private final VI2Main main$;
	
	// Constructor
	ConfirmQuitCommand(final VI2Main vi2m, final String label) {
		super(label);
		
		main$ = vi2m;
	}
	
	/**
	 * Displays warning dialog and quits application if user clicks 'yes'.
	 * @param c event source - not evaluated.
	 */
	public final void a(final unnamed.r c) {
		final bx cmdNo = new bx("No");
		// Only Yes carries an action; No is a plain button, so quitting happens only through
		// QuitConfirmCommand.
		final bx cmdYes = new QuitConfirmCommand(this, "Yes");
				
		unnamed.ap.a("Really quit?", "Virtual Invoice 2.12 for J2ME\n\n(c) 2010, 2011 Max Mustermann\n\nAll unsaved changes will be lost.\n\nPlease save state if you want to keep table contents.", 
								new bx[] { cmdYes, cmdNo}, 2, null, 0L);		
	}

	// outer types references
	static VI2Main getMain(final ConfirmQuitCommand arg) {
		return arg.main$;
	}
}
