// Stand-in for the missing UI toolkit: text field, as an lcdui TextField.
package unnamed;

import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;

public class as extends q {
	private String text$;
	private int constraint$ = TextField.ANY;
	private ad focus$;
	private g change$;
	String mode$;
	int alignment$;
	boolean keyboard$;
	ao binding$;

	public as(String text) {
		text$ = text;
	}

	public void d(String text) {
		text$ = text;
		if (peer$ != null) {
			((TextField) peer$).setString(text);
		}
	}

	public String d_6() {
		return peer$ == null ? text$ : ((TextField) peer$).getString();
	}

	public void e(String mode) {
		mode$ = mode;
	}

	public void n(int alignment) {
		alignment$ = alignment;
	}

	public void c(int constraint) {
		constraint$ = constraint;
	}

	public void a(ad listener) {
		focus$ = listener;
	}

	public void a(g listener) {
		change$ = listener;
	}

	Item peer() {
		try {
			if (peer$ == null) {
				peer$ = new TextField(null, text$, 256, constraint$);
			} else if (!d_6().equals(text$)) {
				((TextField) peer$).setString(text$);
			}
		} catch (IllegalArgumentException x) {
			// a text that the constraint refuses, e.g. a time in a decimal column
			peer$ = new TextField(null, text$, 256, TextField.ANY);
		}
		return peer$;
	}

	// focus gained, then data changed
	void used() {
		text$ = d_6();
		if (focus$ != null) {
			focus$.a_(this);
		}
		if (change$ != null) {
			change$.a(0, 0);
		}
	}
}
