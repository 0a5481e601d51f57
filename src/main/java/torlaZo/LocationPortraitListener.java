/*
 * Stores the boolean taken from ev as locationPortrait; the active location flag follows it only
 * while isLandscape is unset.
 */
package torlaZo;

import unnamed.ab;
import unnamed.bo;
import unnamed.r;

final class LocationPortraitListener implements ab {
    LocationPortraitListener(VI2Main main) {
    }

    public final void a(r ev) {
        VI2Main.locationPortrait = ((bo) ev.a_2()).u();
        if(!VI2Main.isLandscape)
        VI2Main.location = VI2Main.locationPortrait;
    }
}
