/*
 * Keeps the VI2Main it was built with and calls y() on that instance's mainForm when a runs.
 */
package torlaZo;

import unnamed.bx;
import unnamed.r;

final class BackCommand extends bx {
    private final VI2Main main;

    BackCommand(VI2Main main, String name) {
        super(name);
        this.main = main;
    }

    public final void a(r ev) {
        main.mainForm.y();
    }
}
