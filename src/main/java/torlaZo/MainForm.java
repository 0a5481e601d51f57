/*
 * On e(appW, appH), copies either the portrait or the landscape set of column flags into the
 * active VI2Main flags and records the choice in isLandscape. It then calls y(), calls a().a() on
 * the grid of every table in VI2Main.tables, and finally hands the size to am.e.
 */
package torlaZo;

import unnamed.am;
import unnamed.bm;

final class MainForm extends am {
    MainForm(VI2Main main, String title) {
        super(title);
    }

    protected final void e(int appW, int appH) {
        // Only a height strictly greater than the width selects portrait, so 240 by 320 is
        // portrait while a square size counts as landscape.
        if (appH > appW) {
            VI2Main.isLandscape = false;
            VI2Main.weighting = VI2Main.weightingPortrait;
            VI2Main.price = VI2Main.pricePortrait;
            VI2Main.multiplier = VI2Main.multiplierPortrait;
            VI2Main.amount = VI2Main.amountPortrait;
            VI2Main.location = VI2Main.locationPortrait;
            VI2Main.last = VI2Main.lastPortrait;
        } else
        {
            VI2Main.isLandscape = true;
            VI2Main.weighting = VI2Main.weightingLandscape;
            VI2Main.price = VI2Main.priceLandscape;
            VI2Main.amount = VI2Main.amountLandscape;
            VI2Main.multiplier = VI2Main.multiplierLandscape;
            VI2Main.location = VI2Main.locationLandscape;
            VI2Main.last = VI2Main.lastLandscape;
        }
        y();
        for(int i=0; i<VI2Main.tables.size(); i++) {
            bm grid = ((GridItem)(VI2Main.tables.elementAt(i))).getGrid();
            grid.a().a();
        }
        super.e(appW, appH);
    }
}
