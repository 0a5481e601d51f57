/*
 * Command that inverts the shared VI2Main.suggestMode flag on each invocation; ProductTableView
 * reads this flag when building editors for columns 0, 1 and 5.
 */
package torlaZo;

import unnamed.bx;

final class ToggleEditModeCommand extends bx {
    ToggleEditModeCommand(final VI2Main main, final String label) {
        super(label);
    }

    public final void a(final unnamed.r r) {
        if (VI2Main.suggestMode) {
            VI2Main.suggestMode = false;
        }
        else {
            VI2Main.suggestMode = true;
        }
    }
}
