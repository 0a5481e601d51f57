// Stand-in for the missing UI toolkit: action listener.
package unnamed;

public interface ab {
	void a(r event);
}
