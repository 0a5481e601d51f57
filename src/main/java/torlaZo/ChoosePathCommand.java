package torlaZo;

import unnamed.bx;

/**
 * Command action that takes the selected directory as base path for saving states.
 */
final class ChoosePathCommand extends bx {
	// members
	private final unnamed.c list$;
	private final ChooseSavePathListener savePathListener$;
	
	// constructor
	ChoosePathCommand(final ChooseSavePathListener cslo, final String label, final unnamed.c lst) {
		super(label);
		savePathListener$ = cslo;
		list$ = lst;
	}
	
	/**
	 * Takes the selected file path from list and configures save dialog to this.
	 * @param d event source - not evaluated.
	 */
	public final synchronized void a(final unnamed.r d) {
		// Process selection event and configure screen
		final String base = (String)list$.a();
		// The field and saveBasePath are set together, so afterwards both hold the chosen
		// directory.
		ChooseSavePathListener.getMain(savePathListener$).savePathField.d(base);
		ChooseSavePathListener.getMain(savePathListener$).saveBasePath = base;
		
		// The current load path field text is stored with the new save path, so the load
		// preference stays as it is now.
		PrefsStore.getInstance().savePreference(ChooseSavePathListener.getMain(savePathListener$).loadPathField.d_6(), ChooseSavePathListener.getMain(savePathListener$).saveBasePath);
		
		ChooseSavePathListener.getMain(savePathListener$).configForm.y();
	}
}
