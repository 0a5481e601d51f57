// Stand-in for the missing UI toolkit: combo box, as a POPUP ChoiceGroup. The selection is kept
// even when it is not among the choices; the peer then shows it too.
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Choice;

public class j extends ai {
	public j() {
		super(new Vector());
	}

	public void a(bv choices) {
		items$ = choices.items$;
	}

	public void a(Object item) {
		selected$ = item;
	}

	public void a(ab listener) {
		listen(listener);
	}

	int type() {
		return Choice.POPUP;
	}

	Vector shown() {
		if (selected$ == null || items$.contains(selected$)) {
			return items$;
		}
		final Vector shown = new Vector();
		for (int i = 0; i < items$.size(); i++) {
			shown.addElement(items$.elementAt(i));
		}
		shown.addElement(selected$);
		return shown;
	}

	void used() {
		super.used();
		fire();
	}
}
