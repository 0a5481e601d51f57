// Stand-in for the missing UI toolkit: tree, as an EXCLUSIVE ChoiceGroup of the visible nodes,
// indented by depth; selecting a node that is not a leaf opens it.
package unnamed;

import java.util.Vector;

public class c extends ai {
	private final cc model$;
	// the depth of each visible node
	private final Vector depths$ = new Vector();
	private final Vector opened$ = new Vector();

	public c(cc model) {
		super(new Vector());
		model$ = model;
		open(null, 0, 0);
	}

	// the node's display text
	protected String a(Object node) {
		return String.valueOf(node);
	}

	public Object a() {
		return selected$;
	}

	String text(Object node, int index) {
		final StringBuffer text = new StringBuffer();
		for (int i = ((Integer) depths$.elementAt(index)).intValue(); i > 0; i--) {
			text.append("  ");
		}
		return text.append(a(node)).toString();
	}

	void used() {
		super.used();
		if (selected$ != null && !model$.a_2(selected$) && !opened$.contains(selected$)) {
			final int index = items$.indexOf(selected$);
			open(selected$, index + 1, ((Integer) depths$.elementAt(index)).intValue() + 1);
		}
	}

	private void open(Object parent, int at, int depth) {
		opened$.addElement(parent);
		try {
			final Vector children = model$.a(parent);
			for (int i = 0; i < children.size(); i++) {
				items$.insertElementAt(children.elementAt(i), at + i);
				depths$.insertElementAt(new Integer(depth), at + i);
			}
		} catch (Exception x) {
			// a folder that can't be read stays empty
		}
	}
}
