/*
 * Stores the boolean taken from ev as pricePortrait; the active price flag follows it only while
 * isLandscape is unset.
 */
package torlaZo;

import unnamed.ab;
import unnamed.bo;
import unnamed.r;

final class PricePortraitListener implements ab {
    PricePortraitListener(VI2Main main) {
    }

    public final void a(r ev) {
        VI2Main.pricePortrait = ((bo) ev.a_2()).u();
        if(!VI2Main.isLandscape)
        VI2Main.price = VI2Main.pricePortrait;
    }
}
