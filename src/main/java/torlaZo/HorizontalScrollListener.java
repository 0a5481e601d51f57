/*
 * Stores the boolean taken from ev in horizontalScroll and passes it straight to mainForm.d, as
 * startApp does at launch.
 */
package torlaZo;

import unnamed.ab;
import unnamed.bo;
import unnamed.r;

final class HorizontalScrollListener implements ab {
    private final VI2Main main;

    HorizontalScrollListener(VI2Main main) {
        this.main = main;
    }

    public final void a(r ev) {
        VI2Main.horizontalScroll = ((bo) ev.a_2()).u();
        main.mainForm.d(VI2Main.horizontalScroll);
    }
}
