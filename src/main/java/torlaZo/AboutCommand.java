/*
 * Command that, when invoked, shows an About dialog through ap.a with a fixed title and text and
 * one Dismiss button; the main reference is not stored.
 */
package torlaZo;

import unnamed.bx;

final class AboutCommand extends bx {

	AboutCommand(VI2Main main, String label) {
		super(label);
	}
	
    public final void a(final unnamed.r c) {
        unnamed.ap.a(
				"About", 		// title 
				"Virtual Invoice 2.12\n"
				+ "\n(c) 2010, 2011 Alex Sample\n"
				+ "\nA multi user financial tracking tool for J2ME.",
				new bx[] { new bx("Dismiss") },
				2,
				null,
				0L);
	}
}
