// Stand-in for the missing UI toolkit: check box, as a MULTIPLE ChoiceGroup of one element.
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Item;

public class bo extends q {
	private final String text$;
	private boolean on$;

	public bo(String text) {
		text$ = text;
	}

	public void a(boolean on) {
		on$ = on;
	}

	public boolean u() {
		return on$;
	}

	public void a(ab listener) {
		listen(listener);
	}

	Item peer() {
		if (peer$ == null) {
			peer$ = new ChoiceGroup(null, Choice.MULTIPLE, new String[] { text$ }, null);
		}
		((ChoiceGroup) peer$).setSelectedIndex(0, on$);
		return peer$;
	}

	void used() {
		on$ = ((ChoiceGroup) peer$).isSelected(0);
		fire();
	}
}
