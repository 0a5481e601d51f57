package torlaZo;

import unnamed.bx;

final class ToggleEditModeCommand extends bx {
    ToggleEditModeCommand(final VI2Main window, final String s) {
        super(s);
    }

    public final void a(final unnamed.r r) {
        if (VI2Main.spareFlag) {
            VI2Main.spareFlag = false;
        }
        else {
            VI2Main.spareFlag = true;
        }
    }
}
