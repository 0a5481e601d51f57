package torlaZo;

import unnamed.bx;

/**
 * After ensuring by user's confirmation that he really wants to leave this application
 * instance we can save settings ans shut down application main class.
 */
final class QuitConfirmCommand extends bx {
	// members
	private final ConfirmQuitCommand owner$;
	
	// constructor
	QuitConfirmCommand(final ConfirmQuitCommand cqc, final String label) {
		super(label);
		owner$ = cqc;
	}
	
	/**
	 * Stores application settings and close/destroy application instance.
	 * @param c event source - not evaluated.
	 */
	public final void a(final unnamed.r c) {
		// Preferences are written first, because notifyDestroyed ends the application and nothing
		// after it would be saved.
		PrefsStore.getInstance().savePreference(ConfirmQuitCommand.getMain(owner$).loadBasePath, ConfirmQuitCommand.getMain(owner$).saveBasePath);
		ConfirmQuitCommand.getMain(owner$).notifyDestroyed();
	}
}
