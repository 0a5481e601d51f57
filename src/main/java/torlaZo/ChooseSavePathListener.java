/*
 * Builds and shows a new "Choose base path for state" am on each call. The form holds a
 * StatePathFormatter over a FileListing, plus BackToMenuCommand and ChoosePathCommand, which
 * receive this listener. The static getMain hands them the VI2Main.
 */
package torlaZo;

import unnamed.ab;
import unnamed.am;
import unnamed.r;

final class ChooseSavePathListener implements ab {
    private am statePathForm;
    private final VI2Main main;

    ChooseSavePathListener(VI2Main main) {
        this.main = main;
    }

    public final void a(r ev) {
        StatePathFormatter pathChooser = new StatePathFormatter (this, new FileListing());
        statePathForm = new am ( "Choose base path for state" );
        statePathForm.a_15 (pathChooser);
        statePathForm.f (new BackToMenuCommand(this, "Back"));
        statePathForm.f (new ChoosePathCommand(this, "Choose", pathChooser));
        statePathForm.y();
    }

    static VI2Main getMain(ChooseSavePathListener aThis) {
        return aThis.main;
    }
}
