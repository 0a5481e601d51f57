// Stand-in for the missing UI toolkit: command; the app's subclasses override a(r).
package unnamed;

public class bx {
	final String label$;

	public bx(String label) {
		label$ = label;
	}

	public void a(r event) {
	}
}
