/*
 * Stores the boolean taken from ev as amountPortrait; the active amount flag follows it only while
 * isLandscape is unset.
 */
package torlaZo;

import unnamed.ab;
import unnamed.bo;
import unnamed.r;

final class AmountPortraitListener implements ab {
    AmountPortraitListener(VI2Main main) {
    }

    public final void a(r ev) {
        VI2Main.amountPortrait = ((bo) ev.a_2()).u();
        if(!VI2Main.isLandscape)
        VI2Main.amount = VI2Main.amountPortrait;
    }
}
