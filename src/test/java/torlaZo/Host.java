package torlaZo;

import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Starts the MIDlet once in MicroEmulator's headless host, as the start command does, and
 * acts as its user: commands, typing, choosing and pressing go through the host's event thread.
 */
final class Host {
	static final File HOME = new File("target/home").getAbsoluteFile();
	// the file root file:///c/
	static final File ROOT = new File(HOME, ".microemulator/filesystem/c");
	/**
	 * One MIDlet for the whole JVM: start() launches it once, and every test after that shares it
	 * and its static state.
	 */
	static VI2Main main;

	static synchronized VI2Main start() throws Exception {
		if (main == null) {
			ROOT.mkdirs();
			// Both properties are set before Headless.main reads them at startup; setting them
			// later would not move the file root.
			System.setProperty("user.home", HOME.getPath());
			System.setProperty("java.awt.headless", "true");
			Headless.main(new String[] { "--usesystemclassloader", "--impl", "org.microemu.cldc.file.FileSystem",
					"torlaZo.VI2Main" });
			// Polls for up to 200 * 50 ms = 10 s until the MIDlet is current and its configForm
			// has been built.
			for (int i = 0; i < 200 && (main == null || main.configForm == null); i++) {
				Thread.sleep(50);
				main = (VI2Main) MIDletBridge.getCurrentMIDlet();
			}
			await("Virtual Invoice 2");
		}
		return main;
	}

	static DisplayAccess access() {
		return MIDletBridge.getMIDletAccess(main).getDisplayAccess();
	}

	// runs the action on the host's event thread, as a user event
	static void onHost(final Runnable action) throws Exception {
		// An array, because the anonymous task can only capture final locals; it carries the
		// failure back to the test thread.
		final Throwable[] thrown = new Throwable[1];
		final Runnable task = new Runnable() {
			public void run() {
				try {
					action.run();
				} catch (Throwable x) {
					thrown[0] = x;
				}
				// Notifies even when the action threw, so the waiting test thread is released
				// either way.
				synchronized (this) {
					notifyAll();
				}
			}
		};
		// The lock is taken before callSerially, so the event thread cannot notify before wait()
		// has released the monitor.
		synchronized (task) {
			Display.getDisplay(main).callSerially(task);
			// After 5 s the test goes on, whether or not the task has run.
			task.wait(5000);
		}
		if (thrown[0] != null) {
			// Rethrown on the test thread, so JUnit reports a failure inside the event as this
			// test's failure.
			throw new AssertionError(thrown[0]);
		}
	}

	// waits until the screen with that title is current
	static Displayable await(String title) throws Exception {
		// Up to 100 * 50 ms = 5 s.
		for (int i = 0; i < 100; i++) {
			final Displayable current = access().getCurrent();
			if (current != null && title.equals(current.getTitle())) {
				return current;
			}
			Thread.sleep(50);
		}
		fail("no screen \"" + title + "\", but \"" + access().getCurrent().getTitle() + "\"");
		return null;
	}

	// chooses the command of that label on the screen with that title
	static void choose(String title, String label) throws Exception {
		final Displayable screen = await(title);
		// The first command with that label wins.
		final Vector commands = access().getCurrentUI().getCommandsUI();
		for (int i = 0; i < commands.size(); i++) {
			final Command command = ((CommandUI) commands.elementAt(i)).getCommand();
			if (command.getLabel().equals(label)) {
				onHost(() -> access().commandAction(command, screen));
				return;
			}
		}
		fail("no command " + label + " on " + title);
	}

	// the n-th item of that label, or of that text, on the current form
	static Item item(String label, int n) throws Exception {
		final Form form = (Form) access().getCurrent();
		for (int i = 0; i < form.size(); i++) {
			final Item item = form.get(i);
			final String text = item instanceof StringItem ? ((StringItem) item).getText()
					: item instanceof ChoiceGroup && ((ChoiceGroup) item).size() > 0 ? ((ChoiceGroup) item).getString(0) : null;
			// n counts down only for matching items, so n = 0 gives the first match and n = 1 the
			// second. A ChoiceGroup also matches by its first element's text.
			if ((label.equals(item.getLabel()) || label.equals(text)) && n-- == 0) {
				return item;
			}
		}
		return null;
	}

	static void type(final Item field, final String text) throws Exception {
		onHost(() -> {
			((TextField) field).setString(text);
			// lcdui does not call itemStateChanged for changes the application makes, so the
			// listener is told here as if the user had typed.
			field.notifyStateChanged();
		});
	}

	// the user's choice of the element of that text: selects it, or toggles a check box
	static void pick(final Item item, final String text) throws Exception {
		final ChoiceGroup group = (ChoiceGroup) item;
		for (int i = 0; i < group.size(); i++) {
			final int index = i;
			// Element texts are trimmed, so padded texts match the plain name.
			if (group.getString(i).trim().equals(text)) {
				onHost(() -> {
					// Selects the element when it is off. On an EXCLUSIVE group, lcdui ignores a
					// deselect of the selected element, so the choice stays.
					group.setSelectedIndex(index, !group.isSelected(index));
					item.notifyStateChanged();
				});
				return;
			}
		}
		fail("no element " + text);
	}

	// the host's press of a button: its FIRE key
	static void press(final Item button) throws Exception {
		onHost(() -> button.notifyStateChanged());
	}

	static File write(String path, byte[] data) throws IOException {
		final File file = new File(ROOT, path);
		// Creates missing folders; an existing file is overwritten.
		file.getParentFile().mkdirs();
		final FileOutputStream out = new FileOutputStream(file);
		out.write(data);
		out.close();
		return file;
	}
}
