/*
 * Stores the boolean taken from ev as priceLandscape; the active price flag follows it only while
 * isLandscape is set.
 */
package torlaZo;

import unnamed.ab;
import unnamed.bo;
import unnamed.r;

final class PriceLandscapeListener implements ab {
    PriceLandscapeListener(VI2Main main) {
    }

    public final void a(r ev) {
        VI2Main.priceLandscape = ((bo) ev.a_2()).u();
        if(VI2Main.isLandscape)
        VI2Main.price= VI2Main.priceLandscape;
    }
}
