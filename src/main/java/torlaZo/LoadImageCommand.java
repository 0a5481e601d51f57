package torlaZo;

import java.util.Vector;

import unnamed.bx;

/**
 * Command action that loads an invoice logo image and stores it into
 * the selected table.
 */
final class LoadImageCommand extends bx {
	// members
	private unnamed.am imageForm$;
	private final VI2Main main$;
	
	// constructor
	LoadImageCommand(final VI2Main vi2m, final String label) {
		super(label);
		main$ = vi2m;
	}
	
	/**
	 * Displays a file dialog
	 * @param c event source - not evaluated.
	 */
	public final synchronized void a(final unnamed.r c) {
		final String root = main$.loadPathField.d_6();
		// An empty load path stops here, before any files are listed.
		if (root.equals("") || root == null) {
			// sofortige Anzeige einer Fehlermeldung wenn kein Basispfad festgelegt wurde
			unnamed.ap.a("No base path", "Please first choose a base path from menu!", new bx[] {new bx("Dismiss")}, 4, null, 0L);
			return;
		}
		
		if (InvoiceTables.getCurrentTable() == null) {
			// no current table is selected
			unnamed.ap.a("Please select Table first", "Please select first a table if you want to load an image!", 
					new bx[] {new bx("Dismiss")}, 
					4, null, 0L);

			return;
		}
		
		// FileUtil is a shared instance, so its file list is replaced before collecting from root.
		FileUtil.getInstance().setFiles(new Vector());
		FileUtil.getInstance().collectFiles(root);
		unnamed.ai lst = new unnamed.ai(FileUtil.getInstance().getFiles());
		lst.a(lst.c_6() - 1, true);
		// The factory gets root so it can cut that prefix from each shown path.
		lst.a(new ImageListItemFactory(this, root));
		imageForm$ = new unnamed.am("Choose image");
		imageForm$.a_15(lst);
		
		imageForm$.f(new BackToImageListCommand(this, "Back"));
		// Choose gets the list itself so it can read the selected path later.
		imageForm$.f(new ChooseImageCommand(this, "Choose", lst));
		imageForm$.y();		
	}
	
	// outer types references
	static VI2Main getMain(final LoadImageCommand arg) {
		return arg.main$;
	}
}
