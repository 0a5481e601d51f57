package torlaZo;

import unnamed.bx;

/**
 * Command action that goes back from path selection to application menu.
 */
final class BackToMenuCommand extends bx {
	// members
	private final ChooseSavePathListener savePathListener$;
	
	// constructor
	BackToMenuCommand(final ChooseSavePathListener cslo, final String label) {
		super(label);
		
		savePathListener$ = cslo;
	}
	
	/**
	 * Throws user back to application menu.
	 * @param c event source - not evaluated.
	 */
	public final void a(final unnamed.r c) {
		// The list entry is ignored, so the save path field and base path keep their values.
		ChooseSavePathListener.getMain(savePathListener$).mainForm.y();
	}
}
