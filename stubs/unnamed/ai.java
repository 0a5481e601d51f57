// Stand-in for the missing UI toolkit: list, as an EXCLUSIVE ChoiceGroup whose element texts
// are the texts of the labels that the renderer returns.
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Item;

public class ai extends q {
	Vector items$;
	Object selected$;
	private av renderer$;
	// the items as the peer shows them
	private Vector shown$ = new Vector();

	public ai(Vector items) {
		items$ = items;
	}

	public int c_6() {
		return items$.size();
	}

	public void a(int index, boolean on) {
		if (index >= 0) {
			selected$ = on ? items$.elementAt(index) : null;
		}
	}

	public Object a_13() {
		return selected$;
	}

	public void a(av renderer) {
		renderer$ = renderer;
	}

	Vector shown() {
		return items$;
	}

	String text(Object item, int index) {
		final q cell = renderer$ == null ? null : renderer$.a(this, item, index, item == selected$);
		return cell instanceof al ? ((al) cell).text$ : String.valueOf(item);
	}

	int type() {
		return Choice.EXCLUSIVE;
	}

	Item peer() {
		if (peer$ == null) {
			peer$ = new ChoiceGroup(null, type());
		}
		final ChoiceGroup group = (ChoiceGroup) peer$;
		shown$ = shown();
		group.deleteAll();
		for (int i = 0; i < shown$.size(); i++) {
			group.append(text(shown$.elementAt(i), i), null);
		}
		final int index = shown$.indexOf(selected$);
		if (index >= 0) {
			group.setSelectedIndex(index, true);
		}
		return group;
	}

	void used() {
		final int index = ((ChoiceGroup) peer$).getSelectedIndex();
		selected$ = index >= 0 ? shown$.elementAt(index) : null;
	}
}
