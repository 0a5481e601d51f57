/*
 * Command that, when invoked, calls y() on the configForm of the VI2Main it was built with,
 * ignoring its argument.
 */
package torlaZo;

import unnamed.bx;

final class RepaintCommand extends bx {
	
	private final VI2Main main;
	
    RepaintCommand(final VI2Main main, final String label) {
        super(label);
        this.main = main;
    }
    
    public final void a(final unnamed.r c) {
        this.main.configForm.y();
    }
}
