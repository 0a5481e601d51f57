/*
 * Passes the grid of every GridItem in VI2Main.tables to InvoiceTables.calculateTotals, so all
 * tables are recomputed in one command.
 */
package torlaZo;

import unnamed.bm;
import unnamed.bx;
import unnamed.r;

final class CalculateCommand extends bx {
    CalculateCommand(VI2Main main, String label) {
        super(label);
    }

    public final void a(r ev) {
        for(int i=0; i<VI2Main.tables.size(); i++) {
            bm grid = ((GridItem)(VI2Main.tables.elementAt(i))).getGrid();
            InvoiceTables.getInstance().calculateTotals(grid);
        }

    }
}
