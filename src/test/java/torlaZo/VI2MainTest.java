/*
 * Drives the MIDlet end to end through the shared headless host and checks its helpers directly.
 * The tests run in name order, so the check tests come before the job tests, and job20Exit runs
 * last because quitting ends the one MIDlet instance that Host.start keeps for the whole run. The
 * helpers below find screens by title, find items by label, and send commands, typing, picks and
 * presses through the host's event thread. Static state of VI2Main lives as long as the MIDlet, so
 * each test first puts back the fields it depends on.
 */
package torlaZo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static torlaZo.Host.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;
import java.util.stream.Stream;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import unnamed.bm;
import unnamed.e;
import unnamed.t;

/**
 * The jobs of the MIDlet as MicroEmulator runs it (job01 ... job20, Exit last), after the rules
 * that they rest on (check...).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class VI2MainTest {
	static final String MAIN = "Virtual Invoice 2";

	/**
	 * Runs before every test. start() launches the MIDlet only on the first call; after that it
	 * returns the same instance. The static price list, flags and both path fields are set back to
	 * known values here. The path fields get "", which job10 and job12 rely on to see the "Please
	 * first configure base path" dialogs. Showing the main form on the host thread brings the test
	 * back to the main screen, even if the previous test left a dialog or a chooser open.
	 */
	@Before
	public void reset() throws Exception {
		start();
		VI2Main.priceList.removeAllElements();
		VI2Main.suggestMode = false;
		VI2Main.pricesLoaded = false;
		VI2Main.factorCellAsIncButton = true;
		VI2Main.multiplier = true;
		VI2Main.price = true;
		main.savePathField.d("");
		main.loadPathField.d("");
		onHost(() -> main.mainForm.y());
		await(MAIN);
	}

	static bm grid(int table) {
		return ((GridItem) VI2Main.tables.elementAt(table)).getGrid();
	}

	static t model(int table) {
		return grid(table).a();
	}

	// the item of that column and row of the table on the main form
	static Item cell(int table, String column, int row) throws Exception {
		// item() counts matching items across the whole form in order. The row index is therefore
		// offset by a() of each earlier table's model, so that the same column label in an earlier
		// table does not count toward the match.
		for (int i = 0; i < table; i++) {
			row += model(i).a();
		}
		return item(column, row);
	}

	// a new table through "Create table"; its index
	static int newTable() throws Exception {
		// The new table is appended, so its index is the last one. Awaiting the main title makes
		// sure the form has been rebuilt before the caller looks for its cells.
		choose(MAIN, "Create table");
		await(MAIN);
		return VI2Main.tables.size() - 1;
	}

	// the dialog's text; leaves it through that command
	static String dialog(String title, String command) throws Exception {
		// The Alert's text is read before the command is chosen, because choosing it leaves the
		// dialog. The helper then waits for the main screen, so it only fits dialogs that return
		// there.
		final String text = ((Alert) await(title)).getString();
		choose(title, command);
		await(MAIN);
		return text;
	}

	/**
	 * For commands that stay on the main screen. A command that opens a dialog should go through
	 * choose and dialog instead.
	 */
	static void menu(String command) throws Exception {
		choose(MAIN, command);
		await(MAIN);
	}

	static void loadPrices(String text) throws Exception {
		// Load prices reads prices.csv from the state path held in savePathField, as job10 shows,
		// so the file and that path must agree.
		write("state/prices.csv", text.getBytes());
		main.savePathField.d("file:///c/state/");
		menu("Load prices");
	}

	// a folder under file:///c/ without files
	static String empty(String folder) {
		final File dir = new File(ROOT, folder);
		dir.mkdirs();
		for (File file : dir.listFiles()) {
			file.delete();
		}
		return folder + "/";
	}

	static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(ROOT, path).toPath()));
	}

	// the files under file:///c/ that this process holds open
	static long openFiles() throws Exception {
		// Counts the descriptors in /proc/self/fd whose link target lies under ROOT, so it needs a
		// Linux-style /proc. A descriptor that closes while it is being read throws, and the
		// filter counts it as not open.
		try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
			return fds.filter(fd -> {
				try {
					return Files.readSymbolicLink(fd).startsWith(ROOT.toPath());
				} catch (Exception x) {
					return false;
				}
			}).count();
		}
	}

	/**
	 * The date is given in milliseconds since the epoch; tests compare only the order of these
	 * values, for example 1000 against 5000.
	 */
	static ProductInfo price(String product, String amount, String price, String location, long date) {
		final ProductInfo info = new ProductInfo();
		info.product = product;
		info.amount = amount;
		info.price = price;
		info.location = location;
		info.date = new Date(date);
		return info;
	}

	/**
	 * Columns 0, 1, 3 and 5 match Product, Amount, Multiplier and Location in the label order used
	 * in checkRecordTableModelRows. Weighting (2) and Price (4) are left as they are.
	 */
	static void fill(t model, int row, String product, String amount, String multiplier, String location) {
		model.a(row, 0, product);
		model.a(row, 1, amount);
		model.a(row, 3, multiplier);
		model.a(row, 5, location);
	}

	static GridItem loadImage(int table, String file) throws Exception {
		// A 40 by 20 all-black PNG is encoded with ImageIO next to a bad.png that holds plain
		// text. This lets a test pick either a decodable file or one that fails. The caller awaits
		// the next screen itself, because a failing file opens an error alert instead of the main
		// screen.
		final BufferedImage image = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
		final ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		write("img/logo.png", png.toByteArray());
		write("img/bad.png", "no image".getBytes());
		main.loadPathField.d("file:///c/img/");
		// Typing into row 0 makes this table the current one, which Load image acts on.
		type(cell(table, "Product", 0), "Logo");
		choose(MAIN, "Load image");
		pick(((Form) await("Choose image")).get(0), file);
		choose("Choose image", "Choose");
		return (GridItem) VI2Main.tables.elementAt(table);
	}

	@Test
	public void checkBase64AndRecordCodecRoundTrip() {
		// Records of lengths 0 to 4, including an empty one. Byte i is 250 - 60*i cast to byte,
		// giving 250, 190, 130 and 70, so the first three are negative as Java bytes.
		final Vector records = new Vector();
		for (int n = 0; n < 5; n++) {
			final byte[] record = new byte[n];
			for (int i = 0; i < n; i++) {
				record[i] = (byte) (250 - 60 * i);
			}
			records.addElement(record);
		}
		final Vector decoded = RecordCodec.decodeRecords(RecordCodec.encodeRecords(records));
		assertEquals(5, decoded.size());
		for (int n = 0; n < 5; n++) {
			assertArrayEquals((byte[]) records.elementAt(n), (byte[]) decoded.elementAt(n));
		}
		// 0xfb 0xf0 splits into the six-bit groups 62, 63 and 0, which are '+', '/' and 'A'. The
		// one '=' pads the two input bytes to three.
		assertEquals("+/A=", new String(Base64.encode(new byte[] { (byte) 0xfb, (byte) 0xf0 })));
	}

	@Test
	public void checkRecordTableModelRows() {
		final String[] labels = { "Product", "Amount", "Weighting", "Multiplier", "Price", "Location", "Last" };
		final RecordTableModel model = new RecordTableModel(labels, 2);
		// In a two-row model, row 1 is the last row. After addRowBeforeTotal, "Bob" moves down to
		// row 2 and a blank row takes index 1.
		model.a(1, 0, "Bob");
		model.addRowBeforeTotal();
		model.a(0, 4, "1.5");
		assertEquals("", model.a(1, 0));
		assertEquals("Bob", model.a(2, 0));
		final RecordTableModel copy = new RecordTableModel(labels, 0);
		// The copy starts with zero rows, so the three rows and their cells can only come from the
		// serialized data.
		copy.deserialize(model.serialize());
		assertEquals(3, copy.a());
		assertEquals("1.5", copy.a(0, 4));
		assertEquals("", copy.a(0, 0));
		assertEquals("Bob", copy.a(2, 0));
	}

	@Test
	public void checkSettingsBytes() {
		// Flips three flags away from their defaults, checks that the bytes follow the change,
		// then applies the earlier bytes and expects both the flags and the byte array to be back
		// as they were.
		final byte[] before = PrefsStore.getSettingsBytes();
		VI2Main.lastLandscape = false;
		VI2Main.weightingPortrait = true;
		VI2Main.showHistory = false;
		final byte[] changed = PrefsStore.getSettingsBytes();
		assertEquals(0, changed[11]);
		assertEquals(1, changed[1]);
		assertEquals(0, changed[14]);
		PrefsStore.applySettings(before);
		assertTrue(VI2Main.lastLandscape);
		assertFalse(VI2Main.weightingPortrait);
		assertTrue(VI2Main.showHistory);
		assertArrayEquals(before, PrefsStore.getSettingsBytes());
	}

	@Test
	public void checkTotalsRoundingAndHiddenColumns() {
		// The table is built off screen, so calculateTotals is called directly and does not need
		// the host thread. After addRowBeforeTotal it has three rows, with the total at row 2.
		final bm table = InvoiceTables.getInstance().createProductTable();
		final t model = table.a();
		((RecordTableModel) model).addRowBeforeTotal();
		fill(model, 0, "Tea", "Box", "3", "Shop");
		fill(model, 1, "Cake", "", "1", "");
		model.a(1, 4, "2.5");
		VI2Main.priceList.addElement(price("Tea", "Box", "0.5", "Shop", 1000L));
		VI2Main.priceList.addElement(price("Tea", "Box", "0.333", "Shop", 5000L));
		VI2Main.priceList.addElement(price("Tea", "Box", "0.9", "Shop", 3000L));
		InvoiceTables.getInstance().calculateTotals(table);
		// the newest entry's price; 3 * 0.333 + 2.5 rounded, two decimals
		assertEquals("0.333", model.a(0, 4));
		assertEquals("3.50", model.a(2, 4));

		// 3 * 0.333 = 0.999 plus 0.001 gives exactly 1.000, shown as "1.00".
		model.a(1, 4, "0.001");
		InvoiceTables.getInstance().calculateTotals(table);
		assertEquals("1.00", model.a(2, 4));

		// With the multiplier column switched off, the total cell is left empty rather than
		// computed.
		VI2Main.multiplier = false;
		InvoiceTables.getInstance().calculateTotals(table);
		assertEquals("", model.a(2, 4));
	}

	@Test
	public void job01Start() throws Exception {
		// The app starts with 16 commands and one table of two rows; row 1 is the total row that
		// holds a Product cell. The History heading appears among the items, and the load base
		// path comes from the stored preference pair's key.
		final Form form = (Form) await(MAIN);
		assertEquals(16, access().getCurrentUI().getCommandsUI().size());
		assertEquals(1, VI2Main.tables.size());
		assertEquals(2, model(0).a());
		assertNotNull(item("Product", 1));
		boolean history = false;
		for (int i = 0; i < form.size(); i++) {
			history |= form.get(i) instanceof StringItem && "History:".equals(((StringItem) form.get(i)).getText());
		}
		assertTrue(history);
		assertEquals(PrefsStore.getInstance().loadPreference().key, main.loadBasePath);
	}

	@Test
	public void job02EditCells() throws Exception {
		// Clearing the current table first shows that typing into a cell is what makes its grid
		// current.
		InvoiceTables.setCurrentTable(null);
		type(cell(0, "Product", 0), "Milk");
		type(cell(0, "Location", 0), "Shop");
		assertEquals("Milk", model(0).a(0, 0));
		assertEquals("Shop", model(0).a(0, 5));
		assertEquals(grid(0), InvoiceTables.getCurrentTable());
		assertEquals("Milk", ((TextField) cell(0, "Product", 0)).getString());
	}

	@Test
	public void job03AddRow() throws Exception {
		InvoiceTables.setCurrentTable(null);
		choose(MAIN, "Add row");
		// With no current table, Add row only shows this dialog.
		assertEquals("Please select first a table if you want add a row!", dialog("Please select Table first", "Dismiss"));

		final int table = newTable();
		// Row 1 is the last row here; Add row inserts a blank row before it, so the typed "Bob"
		// moves to row 2 in the model and in the form.
		type(cell(table, "Product", 1), "Bob");
		menu("Add row");
		assertEquals(3, model(table).a());
		assertEquals("", model(table).a(1, 0));
		assertEquals("Bob", model(table).a(2, 0));
		assertEquals("Bob", ((TextField) cell(table, "Product", 2)).getString());
	}

	@Test
	public void job04RemoveRow() throws Exception {
		final int table = newTable();
		type(cell(table, "Product", 0), "A");
		// A table with just two rows refuses any removal.
		choose(MAIN, "Remove row");
		dialog("Table too empty", "Dismiss");

		menu("Add row");
		type(cell(table, "Product", 1), "B");
		type(cell(table, "Product", 2), "Bob");
		// The row typed into last, row 2, is the last row, which cannot be removed.
		choose(MAIN, "Remove row");
		dialog("Can't delete last row", "Dismiss");

		// Typing into row 1 again makes it the row that Remove row acts on; "Bob" then moves back
		// up to row 1.
		type(cell(table, "Product", 1), "B");
		menu("Remove row");
		assertEquals(2, model(table).a());
		assertEquals("A", model(table).a(0, 0));
		assertEquals("Bob", ((TextField) cell(table, "Product", 1)).getString());

		final int other = newTable();
		// The table is made current without touching any of its cells, so no row is chosen and the
		// row count stays at 2 + 1 = 3.
		InvoiceTables.setCurrentTable(grid(other));
		menu("Add row");
		choose(MAIN, "Remove row");
		dialog("Please select row", "Dismiss");
		assertEquals(3, model(other).a());
	}

	@Test
	public void job05CreateTable() throws Exception {
		final int tables = VI2Main.tables.size();
		final int table = newTable();
		assertEquals(tables + 1, VI2Main.tables.size());
		assertEquals(tables + 1, VI2Main.getContentPanel(main).c_8());
		type(cell(table, "Product", 1), "Ann");
		assertEquals("Ann", model(table).a(1, 0));
	}

	@Test
	public void job06RemoveTable() throws Exception {
		final int table = newTable();
		type(cell(table, "Product", 0), "Gone");
		choose(MAIN, "Remove table");
		// Cancel keeps the table; only Yes removes it, and then no table is current.
		dialog("Really remove table?", "Cancel");
		assertEquals(table + 1, VI2Main.tables.size());
		choose(MAIN, "Remove table");
		dialog("Really remove table?", "Yes");
		assertEquals(table, VI2Main.tables.size());
		assertEquals(table, VI2Main.getContentPanel(main).c_8());
		assertNull(InvoiceTables.getCurrentTable());
	}

	@Test
	public void job07Calculate() throws Exception {
		final int table = newTable();
		// Cells are filled on the host thread so the form sees the change like a user edit. The
		// one Milk entry gives a price of 0.99, and the multiplier 2 gives a total of 2 * 0.99 =
		// 1.98.
		onHost(() -> fill(model(table), 0, "Milk", "1", "2", "Shop"));
		VI2Main.priceList.addElement(price("Milk", "1", "0.99", "Shop", 1000L));
		menu("Calculate");
		assertEquals("0.99", model(table).a(0, 4));
		assertEquals("1.98", model(table).a(1, 4));
		assertEquals("1.98", ((TextField) cell(table, "Price", 1)).getString());
	}

	@Test
	public void job08IncrementButton() throws Exception {
		final int table = newTable();
		// Pressing the Multiplier cell of a row with no product only shows a hint.
		press(cell(table, "Multiplier", 0));
		dialog("Hint", "Dismiss");

		type(cell(table, "Product", 1), "Bob");
		type(cell(table, "Product", 0), "Milk");
		type(cell(table, "Amount", 0), "1");
		// The first press turns the empty multiplier into 1.0 and writes a time like 9:05 into
		// column 6. It also adds a history row that starts with the last row's Product text,
		// "Bob". Because row is the index of that new history row, the second press makes the
		// count row + 2.
		press(cell(table, "Multiplier", 0));
		await(MAIN);
		assertEquals("1.0", model(table).a(0, 3));
		assertTrue(((String) model(table).a(0, 6)).matches("\\d+:\\d\\d"));
		final t history = main.historyView.a();
		final int row = history.a() - 1;
		assertEquals("Bob Milk 1 1.0 " + model(table).a(0, 6),
				history.a(row, 0) + " " + history.a(row, 1) + " " + history.a(row, 2) + " " + history.a(row, 3)
						+ " " + history.a(row, 4));
		press(cell(table, "Multiplier", 0));
		assertEquals("2.0", model(table).a(0, 3));
		assertEquals(row + 2, history.a());
	}

	@Test
	public void job09Suggest() throws Exception {
		// Two Milk lines with different amounts, prices and places; picking Milk takes its amount,
		// price and location from the later-dated line.
		loadPrices("Milk,2,1.89,Market,01.02.2024\nMilk,1,0.99,Shop,03.04.2025\n");
		final int table = newTable();
		menu("Suggest on / off");
		assertTrue(VI2Main.suggestMode);
		pick(cell(table, "Product", 0), "Milk");
		await(MAIN);
		assertEquals("Milk", model(table).a(0, 0));
		assertEquals("1", model(table).a(0, 1));
		assertEquals("0.99", model(table).a(0, 4));
		assertEquals("Shop", model(table).a(0, 5));
		// In suggest mode the Location cell is a choice whose selected element follows the pick.
		assertEquals("Shop", ((ChoiceGroup) cell(table, "Location", 0)).getString(((ChoiceGroup) cell(table, "Location", 0)).getSelectedIndex()));
		menu("Suggest on / off");
		assertFalse(VI2Main.suggestMode);
		assertTrue(cell(table, "Product", 0) instanceof TextField);
	}

	@Test
	public void job10LoadPrices() throws Exception {
		choose(MAIN, "Load prices");
		assertEquals("Please first configure base path for states.", dialog("Load Prices", "Dismiss"));
		new File(ROOT, "state/prices.csv").delete();
		main.savePathField.d("file:///c/state/");
		choose(MAIN, "Load prices");
		assertEquals("file:///c/state/prices.csv", dialog("File does not exist:", "Dismiss"));
		main.savePathField.d("c:/state/");
		choose(MAIN, "Load prices");
		assertTrue(dialog("Exception caught", "Dismiss").startsWith("javax.microedition.io.ConnectionNotFoundException"));

		// Windows line ends, the last line without one; the file is closed again
		final long open = openFiles();
		// Both line ends must be handled: the price list gets exactly two entries, and the last
		// field of the last line still parses as a full date.
		loadPrices("Ann,Tea,2.5,Shop,05.03.2024\r\nBob,Cake,1.2,Bakery,31.12.2025");
		assertEquals(open, openFiles());
		assertEquals(2, VI2Main.priceList.size());
		final ProductInfo info = (ProductInfo) VI2Main.priceList.elementAt(1);
		assertEquals("Bob Cake 1.2 Bakery", info.product + " " + info.amount + " " + info.price + " " + info.location);
		final Calendar date = Calendar.getInstance();
		date.setTime(info.date);
		assertEquals(31, date.get(Calendar.DAY_OF_MONTH));
		assertEquals(Calendar.DECEMBER, date.get(Calendar.MONTH));
		assertEquals(2025, date.get(Calendar.YEAR));
	}

	@Test
	public void job11SavePrices() throws Exception {
		main.savePathField.d("file:///c/state/");
		choose(MAIN, "Save prices");
		// Saving needs a loaded price list first.
		assertEquals("Please first load prices before saving.", dialog("Save Prices", "Dismiss"));

		loadPrices("Ann,Tea,2.5,Shop,05.03.2024\n");
		final int table = newTable();
		onHost(() -> {
			fill(model(table), 0, "Cid", "Jam", "1", "Market");
			model(table).a(0, 4, "3.1");
		});
		choose(MAIN, "Save prices");
		assertEquals("Prices successfully saved.", dialog("Save Prices", "Dismiss"));
		final Calendar today = Calendar.getInstance();
		final String lines = read("state/prices.csv");
		assertTrue(lines, lines.startsWith("Ann,Tea,2.5,Shop,05.03.2024\n"));
		// The table's row is appended with today's day, zero-padded to two digits, followed by a
		// dot; the rest of the date is not checked.
		assertTrue(lines, lines.contains("Cid,Jam,3.1,Market," + (today.get(Calendar.DATE) < 10 ? "0" : "")
				+ today.get(Calendar.DATE) + "."));
		// Loading the saved text again leaves the file unchanged, and the row appended last stays
		// last in the price list.
		loadPrices(lines);
		assertEquals(lines, read("state/prices.csv"));
		assertEquals(((ProductInfo) VI2Main.priceList.lastElement()).product, "Cid");
		main.savePathField.d("c:/state/");
		choose(MAIN, "Save prices");
		assertEquals("Could not create the file.", dialog("Save Prices", "Dismiss"));
	}

	@Test
	public void job12SaveState() throws Exception {
		choose(MAIN, "Save state");
		assertEquals("Please first configure base path for state saving.", dialog("Save State", "Dismiss"));
		// A folder that does not exist makes file creation fail.
		main.savePathField.d("file:///c/nofolder/");
		choose(MAIN, "Save state");
		assertEquals("Could not create the file.", dialog("Save State", "Dismiss"));
		main.savePathField.d("file:///c/" + empty("saved"));
		choose(MAIN, "Save state");
		assertEquals("State successfully saved.", dialog("Save State", "Dismiss"));
		final String[] files = new File(ROOT, "saved").list();
		assertEquals(1, files.length);
		// One file per save, named VI- followed by a four-digit group and then five two-digit
		// groups, ending in .bin.
		assertTrue(files[0], files[0].matches("VI-\\d{4}(-\\d\\d){5}\\.bin"));
	}

	@Test
	public void job13LoadState() throws Exception {
		main.savePathField.d("file:///c/" + empty("states"));
		final int tables = VI2Main.tables.size();
		type(cell(0, "Product", 0), "Saved");
		choose(MAIN, "Save state");
		dialog("Save State", "Dismiss");
		type(cell(0, "Product", 0), "Changed");
		// Changing the text and adding a table after the save shows that loading replaces both.
		newTable();
		choose(MAIN, "Load state");
		choose("Choose state", "Choose");
		await(MAIN);
		assertEquals(tables, VI2Main.tables.size());
		assertEquals("Saved", model(0).a(0, 0));
		assertEquals("Saved", ((TextField) cell(0, "Product", 0)).getString());

		// a table with an image: the files are closed again; without the image file the table comes back without it
		empty("states");
		loadImage(0, "logo.png");
		await(MAIN);
		choose(MAIN, "Save state");
		dialog("Save State", "Dismiss");
		final long open = openFiles();
		choose(MAIN, "Load state");
		choose("Choose state", "Choose");
		await(MAIN);
		// The image is read from its path again on load, and the count of open files is unchanged
		// afterwards.
		assertNotNull(((GridItem) VI2Main.tables.elementAt(0)).getImage());
		assertEquals(open, openFiles());
		new File(ROOT, "img/logo.png").delete();
		choose(MAIN, "Load state");
		choose("Choose state", "Choose");
		// Without the image file the load reports the missing path, yet it still brings back the
		// tables and their text, only without the image.
		assertEquals("file:///c/img/logo.png", dialog("File does not exist:", "Dismiss"));
		assertEquals(tables, VI2Main.tables.size());
		assertEquals("Logo", model(0).a(0, 0));
		assertNull(((GridItem) VI2Main.tables.elementAt(0)).getImage());
	}

	@Test
	public void job14LoadImage() throws Exception {
		final long open = openFiles();
		final GridItem item = loadImage(0, "logo.png");
		await(MAIN);
		assertEquals(open, openFiles());
		assertNotNull(item.getImage());
		final e panel = (e) VI2Main.getContentPanel(main).a(0);
		assertEquals(2, panel.c_8());
		final Form form = (Form) access().getCurrent();
		for (int i = 0; i < form.size(); i++) {
			if (form.get(i) instanceof ImageItem) {
				// The shown image keeps the 2:1 shape of the 40 by 20 source, scaled to
				// grid(0).i() in height.
				assertEquals(grid(0).i(), ((ImageItem) form.get(i)).getImage().getHeight());
				assertEquals(2 * grid(0).i(), ((ImageItem) form.get(i)).getImage().getWidth());
			}
		}
		// A file that does not decode leads to "Exception caught", and dismissing it returns to
		// the chooser, where another file can be picked.
		loadImage(0, "bad.png");
		await("Exception caught");
		choose("Exception caught", "Dismiss");
		pick(((Form) await("Choose image")).get(0), "logo.png");
		// The file is deleted after it is picked but before it is chosen, so the chooser still
		// lists it and opening it fails.
		new File(ROOT, "img/logo.png").delete();
		choose("Choose image", "Choose");
		assertEquals("file:///c/img/logo.png", ((Alert) await("File does not exist:")).getString());
		choose("File does not exist:", "Dismiss");
		choose("Choose image", "Back");
	}

	@Test
	public void job15RemoveImage() throws Exception {
		final GridItem item = loadImage(0, "logo.png");
		await(MAIN);
		menu("Remove image");
		assertNull(item.getImage());
		assertEquals(1, ((e) VI2Main.getContentPanel(main).a(0)).c_8());
		// A second removal finds no image and only says so.
		choose(MAIN, "Remove image");
		dialog("There is no image", "Dismiss");
	}

	@Test
	public void job16Config() throws Exception {
		// Which price check box exists depends on the orientation at test time.
		final String price = VI2Main.isLandscape ? "Price column landscape" : "Price column portrait";
		choose(MAIN, "Config");
		await("Configuration");
		// pick toggles check boxes, so the second round below switches both settings back for the
		// later tests; reset does not restore them.
		pick(item("Show History", 0), "Show History");
		pick(item(price, 0), price);
		assertEquals(-1, main.mainForm.a_22(main.historyView));
		choose("Configuration", "Back");
		await(MAIN);
		assertNull(item("Price", 0));
		assertNull(item("History:", 0));

		choose(MAIN, "Config");
		await("Configuration");
		pick(item("Show History", 0), "Show History");
		pick(item(price, 0), price);
		choose("Configuration", "Back");
		await(MAIN);
		assertNotNull(item("Price", 0));
		assertNotNull(item("History:", 0));
	}

	@Test
	public void job17ChooseBasePaths() throws Exception {
		new File(ROOT, "img").mkdirs();
		new File(ROOT, "state").mkdirs();
		choose(MAIN, "Config");
		await("Configuration");
		press(item("Choose", 0));
		final Form tree = (Form) await("Choose base path");
		// Each pick moves one level down the folder tree, first into /c/ and then into /img/.
		pick(tree.get(0), "/c/");
		pick(tree.get(0), "/img/");
		choose("Choose base path", "Choose");
		await("Configuration");
		press(item("Choose", 1));
		final Form stateTree = (Form) await("Choose base path for state");
		pick(stateTree.get(0), "/c/");
		pick(stateTree.get(0), "/state/");
		choose("Choose base path for state", "Choose");
		await("Configuration");
		assertEquals("file:///c/img/", main.loadPathField.d_6());
		assertEquals("file:///c/state/", main.savePathField.d_6());
		final PrefPair prefs = PrefsStore.getInstance().loadPreference();
		// The chosen paths are also written as the stored preference pair: load path as key, save
		// path as value.
		assertEquals("file:///c/img/ file:///c/state/", prefs.key + " " + prefs.value);
	}

	@Test
	public void job18Orientation() throws Exception {
		// Calls the form's size hook directly, with height greater than width for portrait and
		// width greater than height for landscape. The Last column appears only in landscape.
		onHost(() -> ((MainForm) main.mainForm).e(240, 320));
		assertFalse(VI2Main.isLandscape);
		assertFalse(VI2Main.last);
		assertNull(item("Last", 0));
		onHost(() -> ((MainForm) main.mainForm).e(320, 240));
		assertTrue(VI2Main.isLandscape);
		assertTrue(VI2Main.last);
		assertNotNull(item("Last", 0));
	}

	@Test
	public void job19AboutAndHelp() throws Exception {
		choose(MAIN, "About");
		assertTrue(dialog("About", "Dismiss").startsWith("Virtual Invoice 2.12"));
		choose(MAIN, "Help");
		assertTrue(dialog("Help", "Dismiss").contains("prices.csv"));
	}

	@Test
	public void job20Exit() throws Exception {
		// These paths are set right before exiting so the test can see what the exit writes to the
		// stored preferences.
		main.loadBasePath = "file:///c/img/";
		main.saveBasePath = "file:///c/saved/";
		choose(MAIN, "Exit");
		dialog("Really quit?", "No");
		// This flag is set false before quitting and true afterwards. Reading it back as false
		// after loadPreference shows that the exit stored it and that loading applied it again.
		VI2Main.showHistory = false;
		choose(MAIN, "Exit");
		choose("Really quit?", "Yes");
		// Waits up to 100 * 50 ms for the host to drop this MIDlet after Yes.
		for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == main; i++) {
			Thread.sleep(50);
		}
		assertTrue(MIDletBridge.getCurrentMIDlet() != main);
		VI2Main.showHistory = true;
		final PrefPair prefs = PrefsStore.getInstance().loadPreference();
		assertEquals("file:///c/img/ file:///c/saved/", prefs.key + " " + prefs.value);
		assertFalse(VI2Main.showHistory);
	}
}
