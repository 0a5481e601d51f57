// Stand-in for the missing UI toolkit: a component's style; lcdui has no styling, it keeps the value.
package unnamed;

public class d {
	int transparency$;

	public void e(int transparency) {
		transparency$ = transparency;
	}
}
