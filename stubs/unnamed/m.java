// Stand-in for the missing UI toolkit: the display, on MIDP's Display.
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class m {
	private static m instance$;
	private final Display display$;
	// the screen last made current
	private Displayable asked$;
	// asked for the screen size while no screen is shown, and for the pointer
	private final Canvas screen$ = new Canvas() {
		protected void paint(Graphics graphics) {
		}
	};

	private m(Display display) {
		display$ = display;
	}

	public static void a(MIDlet midlet) {
		instance$ = new m(Display.getDisplay(midlet));
	}

	public static m a() {
		return instance$;
	}

	public int b_4() {
		return shown().getWidth();
	}

	public int c_2() {
		return shown().getHeight();
	}

	public boolean b_2() {
		return screen$.hasPointerEvents();
	}

	// makes the screen current unless it is already: MicroEmulator hides a screen set current twice
	void show(Displayable screen) {
		if (screen != asked$) {
			asked$ = screen;
			display$.setCurrent(screen);
		}
	}

	private Displayable shown() {
		final Displayable current = display$.getCurrent();
		return current == null ? screen$ : current;
	}
}
