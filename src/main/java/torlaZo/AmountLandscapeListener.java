/*
 * Stores the boolean taken from ev as amountLandscape; the active amount flag follows it only
 * while isLandscape is set.
 */
package torlaZo;

import unnamed.ab;
import unnamed.bo;
import unnamed.r;

final class AmountLandscapeListener implements ab {
    AmountLandscapeListener(VI2Main main) {
    }

    public final void a(r ev) {
        VI2Main.amountLandscape = ((bo) ev.a_2()).u();
        if(VI2Main.isLandscape)
        VI2Main.amount = VI2Main.amountLandscape;
    }
}
