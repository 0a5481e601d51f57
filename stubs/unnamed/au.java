// Stand-in for the missing UI toolkit: box layout (2: one under another).
package unnamed;

public class au extends k {
	final int axis$;

	public au(int axis) {
		axis$ = axis;
	}
}
