// Stand-in for the missing UI toolkit: tree model.
package unnamed;

import java.util.Vector;

public interface cc {
	// the children of parent; null: the roots
	Vector a(Object parent) throws Exception;

	boolean a_2(Object node);
}
