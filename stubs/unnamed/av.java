// Stand-in for the missing UI toolkit: list cell renderer.
package unnamed;

public interface av {
	q a(ai list, Object value, int index, boolean selected);

	q a(ai list);
}
