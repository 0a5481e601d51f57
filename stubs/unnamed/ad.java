// Stand-in for the missing UI toolkit: focus listener.
package unnamed;

public interface ad {
	// focus gained
	void a_(q component);

	// focus lost
	void b(q component);
}
