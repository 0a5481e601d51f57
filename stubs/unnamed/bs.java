// Stand-in for the missing UI toolkit: table layout.
package unnamed;

public class bs {
	public be a_9(int row, int column) {
		return new be();
	}
}
