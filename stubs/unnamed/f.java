// Stand-in for the missing UI toolkit: look and feel; lcdui has no styling, it keeps the value.
package unnamed;

public class f {
	int value$;

	public void a(int value) {
		value$ = value;
	}
}
