// Stand-in for the missing UI toolkit: list model.
package unnamed;

import java.util.Vector;

public class bv {
	final Vector items$;

	public bv(Vector items) {
		items$ = items;
	}
}
