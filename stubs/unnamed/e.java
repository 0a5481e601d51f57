// Stand-in for the missing UI toolkit: container; a border-layout container shows
// North, West, Center, East, South, other ones their children in order.
package unnamed;

import java.util.Vector;

public class e extends q {
	private final Vector children$ = new Vector();
	// the border-layout region of each child, "" for none
	private final Vector places$ = new Vector();
	private k layout$;

	public e() {
	}

	public e(k layout) {
		layout$ = layout;
	}

	public void a(k layout) {
		layout$ = layout;
	}

	public void a_15(q child) {
		a("", child);
	}

	// adds the child in the region, replacing the child that held it
	public void a(Object place, q child) {
		final int held = places$.indexOf(place);
		if (held >= 0 && !"".equals(place)) {
			children$.removeElementAt(held);
			places$.removeElementAt(held);
		}
		children$.addElement(child);
		places$.addElement(place);
		child.parent$ = this;
	}

	public q a(int index) {
		return (q) children$.elementAt(index);
	}

	public int c_8() {
		return children$.size();
	}

	public void b_10(q child) {
		final int index = a_22(child);
		if (index >= 0) {
			children$.removeElementAt(index);
			places$.removeElementAt(index);
		}
	}

	public void a__3() {
		children$.removeAllElements();
		places$.removeAllElements();
	}

	public int a_22(q child) {
		return children$.indexOf(child);
	}

	public void g_4() {
		am.resync(true);
	}

	void collect(Vector out, boolean rebuild) {
		if (layout$ instanceof an) {
			for (int p = 0; p < an.REGIONS.length; p++) {
				final int index = places$.indexOf(an.REGIONS[p]);
				if (index >= 0) {
					a(index).collect(out, rebuild);
				}
			}
		} else {
			for (int i = 0; i < children$.size(); i++) {
				a(i).collect(out, rebuild);
			}
		}
	}
}
