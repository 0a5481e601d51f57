// Stand-in for the missing UI toolkit: list of data-changed listeners.
package unnamed;

import java.util.Vector;

public class ah {
	private final Vector listeners$ = new Vector();

	public void a(g listener) {
		listeners$.addElement(listener);
	}

	public void b(g listener) {
		listeners$.removeElement(listener);
	}

	// tells each listener (y, x)
	public void a(int x, int y) {
		for (int i = 0; i < listeners$.size(); i++) {
			((g) listeners$.elementAt(i)).a(y, x);
		}
	}
}
