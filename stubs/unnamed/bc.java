// Stand-in for the missing UI toolkit: button, as a StringItem of appearance BUTTON.
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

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
			peer$ = new StringItem(null, text$, Item.BUTTON);
			peer$.setDefaultCommand(new Command(text$, Command.ITEM, 1));
		}
		return peer$;
	}

	void used() {
		fire();
	}
}
