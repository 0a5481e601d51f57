/*
 * Builds and shows a new "Choose base path" am on each call. The form holds an ImagePathFormatter
 * over a FileListing, plus Back and Choose commands that receive this listener. The static getMain
 * lets those commands reach the VI2Main.
 */
package torlaZo;

import unnamed.ab;
import unnamed.am;
import unnamed.r;

final class ChooseLoadPathListener implements ab {
    private am pathForm;
    private final VI2Main main;

    ChooseLoadPathListener(VI2Main main) {
        this.main = main;
    }

    public final void a(r ev) {
        ImagePathFormatter pathChooser = new ImagePathFormatter (this, new FileListing());
        pathForm = new am ( "Choose base path" );
        pathForm.a_15 ( pathChooser );
        pathForm.f ( new BackToTablesCommand (this, "Back") );
        pathForm.f ( new ChooseTablePathCommand (this, "Choose", pathChooser) );
        pathForm.y();
    }

    static VI2Main getMain(ChooseLoadPathListener aThis) {
        return aThis.main;
    }
}
