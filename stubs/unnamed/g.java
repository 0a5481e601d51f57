// Stand-in for the missing UI toolkit: data-changed listener.
package unnamed;

public interface g {
	void a(int row, int column);
}
