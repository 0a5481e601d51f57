package torlaZo;

import unnamed.bx;

/**
 * Command action that goes back from the state file list to the application menu.
 */
final class BackToStateListCommand extends bx {
	// members
	private final LoadStateCommand loadStateListener$;
	
	// constructor
	BackToStateListCommand(final LoadStateCommand lsc, final String label) {
		super(label);
		loadStateListener$ = lsc;
	}
	
	/**
	 * Throws user back to application menu.
	 * @param c event source - not evaluated.
	 */
	public final void a(final unnamed.r c) {
		// Leaves without reading the state list, so no state file is loaded.
		LoadStateCommand.getMain(loadStateListener$).mainForm.y();
	}
}
