// Stand-in for the missing UI toolkit: event.
package unnamed;

public class r {
	private final Object source$;

	public r(Object source) {
		source$ = source;
	}

	public Object a_2() {
		return source$;
	}
}
