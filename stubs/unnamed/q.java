// Stand-in for the missing UI toolkit: component. It keeps its state in plain Java and makes
// its lcdui peer only when its form is shown.
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Item;

public class q {
	e parent$;
	// the item's label; a table sets its column name
	String label$;
	Item peer$;
	private final Vector actions$ = new Vector();
	int width$;
	boolean focused$;
	private final d style$ = new d();

	public void g(int width) {
		width$ = width;
	}

	// height in pixels: one line of the default font
	public int i() {
		return Font.getDefaultFont().getHeight();
	}

	public void m(boolean focused) {
		focused$ = focused;
	}

	public d a_3() {
		return style$;
	}

	public e b_3() {
		return parent$;
	}

	public void o_2() {
		am.resync(true);
	}

	// adds what this component shows to out
	void collect(Vector out, boolean rebuild) {
		out.addElement(this);
	}

	// makes or updates the lcdui peer from the state
	Item peer() {
		return peer$;
	}

	// the user changed or pressed the peer
	void used() {
	}

	// a cell made anew adds its listeners again: of each kind the newest is kept
	void listen(ab listener) {
		for (int i = actions$.size() - 1; i >= 0; i--) {
			if (actions$.elementAt(i).getClass() == listener.getClass()) {
				actions$.removeElementAt(i);
			}
		}
		actions$.addElement(listener);
	}

	void fire() {
		for (int i = 0; i < actions$.size(); i++) {
			((ab) actions$.elementAt(i)).a(new r(this));
		}
	}
}
