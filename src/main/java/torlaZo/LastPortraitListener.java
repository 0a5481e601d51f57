/*
 * Stores the boolean taken from ev as lastPortrait; the active last flag follows it only while
 * isLandscape is unset.
 */
package torlaZo;

import unnamed.ab;
import unnamed.bo;
import unnamed.r;

final class LastPortraitListener implements ab {
    LastPortraitListener(VI2Main main) {
    }

    public final void a(r ev) {
        VI2Main.lastPortrait = ((bo) ev.a_2()).u();
        if(!VI2Main.isLandscape)
        VI2Main.last = VI2Main.lastPortrait;
    }
}
