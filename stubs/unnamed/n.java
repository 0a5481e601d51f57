// Stand-in for the missing UI toolkit: UI manager; lcdui has no styling, it keeps the values.
package unnamed;

import java.util.Hashtable;

public class n {
	private static final n instance$ = new n();
	private final f lookAndFeel$ = new f();
	Hashtable theme$;

	public static n a() {
		return instance$;
	}

	public void a(Hashtable theme) {
		theme$ = theme;
	}

	public f a_2() {
		return lookAndFeel$;
	}
}
