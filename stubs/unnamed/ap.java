// Stand-in for the missing UI toolkit: dialog, as an lcdui Alert with one command per bx.
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public class ap {
	// the Alert on screen, null when none
	static Alert up$;
	private static final AlertType[] TYPES = { null, AlertType.ALARM, AlertType.CONFIRMATION, AlertType.ERROR,
			AlertType.INFO, AlertType.WARNING };

	public static void a(String title, String text, final bx[] commands, int type, aq icon, long timeout) {
		final Alert alert = new Alert(title, text, icon == null ? null : icon.image$, TYPES[type]);
		alert.setTimeout(timeout == 0 ? Alert.FOREVER : (int) timeout);
		for (int i = 0; i < commands.length; i++) {
			alert.addCommand(new Command(commands[i].label$, Command.OK, i));
		}
		alert.setCommandListener(new CommandListener() {
			public void commandAction(Command command, Displayable screen) {
				// back to the screen behind, then the command
				up$ = null;
				am.shown$.y();
				am.run(commands[command.getPriority()]);
			}
		});
		up$ = alert;
		m.a().show(alert);
	}
}
