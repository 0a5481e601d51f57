/*
 * Stores the boolean taken from ev in showHistory. When it is true, adds historyLabel and
 * historyView to mainForm; when false, removes both. Calls g_4 afterwards in either case.
 */
package torlaZo;

import unnamed.ab;
import unnamed.bo;
import unnamed.r;

final class ShowHistoryListener implements ab {
    private final VI2Main main;

    ShowHistoryListener(VI2Main main) {
        this.main = main;
    }

    public final void a(r ev) {
        main.showHistory = ((bo) ev.a_2()).u();
        if (main.showHistory) {
            main.mainForm.a_15(main.historyLabel);
            main.mainForm.a_15(main.historyView);
            main.mainForm.g_4();
        } else {
            main.mainForm.b_10(main.historyLabel);
            main.mainForm.b_10(main.historyView);
            main.mainForm.g_4();
        }

    }
}
