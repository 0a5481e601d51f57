package torlaZo;

import unnamed.bx;

/**
 * Command action that takes the selected directory as load base path.
 */
final class ChooseTablePathCommand extends bx {
	// members
	private final unnamed.c list$;
	private final ChooseLoadPathListener loadPathListener$;

	// constructor
	ChooseTablePathCommand(final ChooseLoadPathListener cpl, final String label, final unnamed.c lst) {
		super(label);
		
		loadPathListener$ = cpl;
		list$ = lst;
	}
	
	/**
	 * Takes the selected file path from list and configures load dialog to this.
	 * @param c event source - not evaluated.
	 */
	public final synchronized void a(final unnamed.r c) {
		// Process selection event and configure screen
		final String base = (String)list$.a();
		// The base path and the field are updated together, so both hold the chosen directory.
		ChooseLoadPathListener.getMain(loadPathListener$).loadBasePath = base;
		ChooseLoadPathListener.getMain(loadPathListener$).loadPathField.d(base);
		
		// The save path is read from its field, so storing the pair leaves the save preference
		// unchanged.
		PrefsStore.getInstance().savePreference(ChooseLoadPathListener.getMain(loadPathListener$).loadBasePath, ChooseLoadPathListener.getMain(loadPathListener$).savePathField.d_6());
		
		ChooseLoadPathListener.getMain(loadPathListener$).configForm.y();
	}
}
