// Stand-in for the missing UI toolkit: button. lcdui's button, a StringItem, can't take the
// focus in MicroEmulator, so it is a choice of one element: the FIRE key on it presses it.
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Item;

public class bc extends q {
	private final String text$;

	public bc(String text) {
		text$ = text;
	}

	public void a(ab listener) {
		listen(listener);
	}

	Item peer() {
		if (peer$ == null) {
			peer$ = new ChoiceGroup(null, Choice.EXCLUSIVE, new String[] { text$ }, null);
		}
		((ChoiceGroup) peer$).set(0, text$, null);
		return peer$;
	}

	void used() {
		fire();
	}
}
