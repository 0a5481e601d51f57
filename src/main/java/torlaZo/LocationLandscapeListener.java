/*
 * Stores the boolean taken from ev as locationLandscape; the active location flag follows it only
 * while isLandscape is set.
 */
package torlaZo;

import unnamed.ab;
import unnamed.bo;
import unnamed.r;

final class LocationLandscapeListener implements ab {
    LocationLandscapeListener(VI2Main main) {
    }

    public final void a(r ev) {
        VI2Main.locationLandscape = ((bo) ev.a_2()).u();
        if(VI2Main.isLandscape)
            VI2Main.location = VI2Main.locationLandscape;
    }
}
