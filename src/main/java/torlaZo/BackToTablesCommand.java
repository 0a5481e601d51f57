package torlaZo;

import unnamed.bx;

/**
 * Command action that goes back from path selection to application menu.
 */
final class BackToTablesCommand extends bx {
	// members
	private final ChooseLoadPathListener loadPathListener$;
	
	// constructor
	BackToTablesCommand(final ChooseLoadPathListener cpl, final String label) {
		super(label);
		
		loadPathListener$ = cpl;
	}
	
	/**
	 * Throws user back to application menu.
	 * @param c event source - not evaluated.
	 */
	public final void a(final unnamed.r c) {
		// The directory list choice is dropped, so the load base path and load path field keep
		// their values.
		ChooseLoadPathListener.getMain(loadPathListener$).mainForm.y();
	}
}
