/*
 * Stores the boolean taken from ev as weightingLandscape; the active weighting flag follows it
 * only while isLandscape is set.
 */
package torlaZo;

import unnamed.ab;
import unnamed.bo;
import unnamed.r;

final class WeightingLandscapeListener implements ab {
    WeightingLandscapeListener(VI2Main main) {
    }

    public final void a(r ev) {
        VI2Main.weightingLandscape = ((bo) ev.a_2()).u();
        if(VI2Main.isLandscape)
            VI2Main.weighting = VI2Main.weightingLandscape;
    }
}
