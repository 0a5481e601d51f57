/*
 * Stores the boolean taken from ev as multiplierPortrait; the active multiplier flag follows it
 * only while isLandscape is unset.
 */
package torlaZo;

import unnamed.ab;
import unnamed.bo;
import unnamed.r;

final class MultiplierPortraitListener implements ab {
    MultiplierPortraitListener(VI2Main main) {
    }

    public final void a(r ev) {
        VI2Main.multiplierPortrait = ((bo) ev.a_2()).u();
        if(!VI2Main.isLandscape)
        VI2Main.multiplier = VI2Main.multiplierPortrait;
    }
}
