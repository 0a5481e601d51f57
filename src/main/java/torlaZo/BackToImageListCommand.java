package torlaZo;

import unnamed.bx;

/**
 * Command action that lets us go back from file selection dialog to the
 * application menu.
 */
final class BackToImageListCommand extends bx {
	// members
	private final LoadImageCommand loadImageListener$;
	
	// constructor
	BackToImageListCommand(final LoadImageCommand lic, final String label) {
		super(label);
		
		loadImageListener$ = lic;
	}
	
	/**
	 * Method which brings us back to the application menu.
	 * @param c event source - not evaluated.
	 */
	public final void a(final unnamed.r c) {
		// Nothing from the image list is read here, so no image is loaded or changed.
		LoadImageCommand.getMain(loadImageListener$).mainForm.y();	
	}
}
