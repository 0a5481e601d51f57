package torlaZo;

import java.util.Vector;

import unnamed.bx;

/**
 * Command action that lets the user choose a state file from the configured
 * state base path.
 */
final class LoadStateCommand extends bx {
	// members
	private final VI2Main main$;
	
	// constructor
	LoadStateCommand(final VI2Main vi2m, final String label) {
		super(label);
		
		main$ = vi2m;
	}
	
	/**
	 * Lets the user choose a state file to be imported.
	 * @param c event source - not evaluated.
	 */
	public final void a(final unnamed.r c) {
		final String root = main$.savePathField.d_6();
		// States are listed from the save path field, the same base path SaveStateCommand writes
		// to.
		if (root.equals("")) {
			// no base path...
			unnamed.ap.a("Load State", "Please first configure base path for states.", new bx[] {new bx("Dismiss")}, 4, null, 0L);
			return;
		}
		
		// Make new Form with a list of the files below the base path
		FileUtil.getInstance().setFiles(new Vector());
		FileUtil.getInstance().collectFiles(root);
		unnamed.ai lst = new unnamed.ai(FileUtil.getInstance().getFiles());
		lst.g(unnamed.m.a().b_4());
		lst.a(lst.c_6() - 1, true);
		// The renderer gets root to shorten shown paths; Choose gets the list to read the selected
		// file.
		lst.a(new PrefixLabelRenderer(this, root));
		unnamed.am statesForm = new unnamed.am("Choose state");
		statesForm.a_15(lst);
		
		statesForm.f(new BackToStateListCommand(this, "Back"));
		statesForm.f(new LoadStateCommand2(this, "Choose", lst));
		statesForm.y();		
	}

	// outer types references
	static VI2Main getMain(final LoadStateCommand arg) {
		return arg.main$;
	}
}
