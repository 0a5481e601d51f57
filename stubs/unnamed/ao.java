// Stand-in for the missing UI toolkit: on-screen keyboard binding. MIDP text fields use the
// phone's own input, so this keeps the values only.
package unnamed;

public class ao {
	static Object first$;
	static Object second$;
	String[] modes$;

	public static void c(Object value) {
		first$ = value;
	}

	public static void d(Object value) {
		second$ = value;
	}

	public void a(String[] modes) {
		modes$ = modes;
	}

	public static void a(as field, boolean on) {
		field.keyboard$ = on;
	}

	public static void a(as field, ao binding) {
		field.binding$ = binding;
	}
}
