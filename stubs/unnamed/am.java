// Stand-in for the missing UI toolkit: form, shown as an lcdui Form that holds the component
// tree flattened into items and the form's commands.
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

public class am extends e {
	// the form on screen
	static am shown$;
	private final String title$;
	private final Vector commands$ = new Vector();
	// the components whose peers the Form holds, in order
	private Vector items$ = new Vector();
	private Peer form$;
	boolean vertical$;
	boolean horizontal$;

	public am(String title) {
		title$ = title;
	}

	public void f(bx command) {
		commands$.addElement(command);
	}

	public void y() {
		shown$ = this;
		sync(true);
		// while an Alert is up, this form waits behind it
		if (ap.up$ == null) {
			m.a().show(form$);
		}
	}

	public void e(boolean on) {
		vertical$ = on;
	}

	public void d(boolean on) {
		horizontal$ = on;
	}

	// the screen size changed
	protected void e(int width, int height) {
	}

	static void resync(boolean rebuild) {
		if (shown$ != null) {
			shown$.sync(rebuild);
		}
	}

	static void run(bx command) {
		command.a(new r(command));
		resync(true);
	}

	// lays the items out anew from the tree, keeping those up to the first change
	private void sync(boolean rebuild) {
		if (form$ == null) {
			form$ = new Peer();
			for (int i = 0; i < commands$.size(); i++) {
				form$.addCommand(new Command(((bx) commands$.elementAt(i)).label$, Command.SCREEN, i));
			}
		}
		final Vector components = new Vector();
		collect(components, rebuild);
		final Item[] items = new Item[components.size()];
		for (int i = 0; i < items.length; i++) {
			final q component = (q) components.elementAt(i);
			items[i] = component.peer();
			items[i].setLabel(component.label$);
		}
		int same = 0;
		while (same < items.length && same < form$.size() && form$.get(same) == items[same]) {
			same++;
		}
		while (form$.size() > same) {
			form$.delete(form$.size() - 1);
		}
		for (int i = same; i < items.length; i++) {
			form$.append(items[i]);
		}
		items$ = components;
	}

	private final class Peer extends Form implements CommandListener, ItemStateListener {
		Peer() {
			super(title$);
			setCommandListener(this);
			setItemStateListener(this);
		}

		protected void sizeChanged(int width, int height) {
			am.this.e(width, height);
		}

		public void commandAction(Command command, Displayable screen) {
			am.run((bx) commands$.elementAt(command.getPriority()));
		}

		public void itemStateChanged(Item item) {
			for (int i = 0; i < items$.size(); i++) {
				final q component = (q) items$.elementAt(i);
				if (component.peer$ == item) {
					if (component.parent$ instanceof bm) {
						((bm) component.parent$).used(component);
					}
					component.used();
					resync(false);
					return;
				}
			}
		}
	}
}
