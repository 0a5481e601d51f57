/*
 * Copies the boolean taken from ev into the static factorCellAsIncButton flag.
 */
package torlaZo;

import unnamed.ab;
import unnamed.bo;
import unnamed.r;

final class FactorCellIncButtonListener implements ab {
    FactorCellIncButtonListener(VI2Main main) {
    }

    public final void a(r ev) {
        VI2Main.factorCellAsIncButton = ((bo) ev.a_2()).u();
    }
}
