package torlaZo;

import unnamed.bx;

final class RepaintCommand extends bx {
	
	private final VI2Main main;
	
    RepaintCommand(final VI2Main window, final String s) {
        super(s);
        this.main = window;
    }
    
    public final void a(final unnamed.r c) {
        this.main.configForm.y();
    }
}
