/*
 * Stores the boolean taken from ev as lastLandscape; the active last flag follows it only while
 * isLandscape is set.
 */
package torlaZo;

import unnamed.ab;
import unnamed.bo;
import unnamed.r;

final class LastLandscapeListener implements ab {
    LastLandscapeListener(VI2Main main) {
    }

    public final void a(r ev) {
        VI2Main.lastLandscape = ((bo) ev.a_2()).u();
        if(VI2Main.isLandscape)
        VI2Main.last = VI2Main.lastLandscape;
    }
}
