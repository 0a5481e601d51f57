// Stand-in for the missing UI toolkit: table cell constraint.
package unnamed;

public class be {
	// width percent; -1: hidden column
	int width$;

	public void a(int width) {
		width$ = width;
	}
}
