package torlaZo;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Vector;

import javax.microedition.io.file.FileConnection;

import unnamed.bx;

/**
 * Command action that exports the whole application state into a time stamped
 * binary file within the directory entered in the save path field.
 */
final class SaveStateCommand extends bx {  
	// members
	private final VI2Main main$;
	
	// constructor
	SaveStateCommand(final VI2Main vi2m, final String label) {
		super(label);
		main$ = vi2m;
	}
	
	/**
	 * Method which saves the whole state into the configured directory.
	 * @param e event source - not evaluated.
	 */
	public final void a(final unnamed.r e) {
		// Create a file name and then create an output stream
		final String root = main$.savePathField.d_6();
		if (root.equals("")) {
			// no base path...
			unnamed.ap.a("Save State", "Please first configure base path for state saving.", new bx[] {new bx("Dismiss")}, 4, null, 0L);
			return;
		}
		
		final Calendar cal = Calendar.getInstance();
		// The name is built down to the second, with zero padding so month 3 gives "03"; two saves
		// within one second use the same name.
		final String fileName = "VI-" +
				cal.get(Calendar.YEAR) + "-" +
				((cal.get(Calendar.MONTH) + 1) < 10 ? "0" : "") + (cal.get(Calendar.MONTH) + 1) + "-" +
				(cal.get(Calendar.DATE) < 10 ? "0" : "") + cal.get(Calendar.DATE) + "-" +
				(cal.get(Calendar.HOUR_OF_DAY) < 10 ? "0" : "") + cal.get(Calendar.HOUR_OF_DAY) + "-" +
				(cal.get(Calendar.MINUTE) < 10 ? "0" : "") + cal.get(Calendar.MINUTE) + "-" +
				(cal.get(Calendar.SECOND) < 10 ? "0" : "") + cal.get(Calendar.SECOND) +
				".bin";
		
		// The name is appended directly, so root must end with a separator.
		final FileConnection file = FileUtil.getInstance().recreateFile(root + fileName);
		if (file == null) {
			unnamed.ap.a("Save State", "Could not create the file.", new bx[] {new bx("Dismiss")}, 4, null, 0L);
			return;
		}
		
		final OutputStream os = FileUtil.getInstance().openOutputStream(file);
				
		// Build the whole state vector - table data and settings
		final Vector data = new Vector();
		
		// Add each table
		for (int i = 0; i < VI2Main.tables.size(); i++) {
			data.addElement(((GridItem)VI2Main.tables.elementAt(i)).serialize());
		}
		// Add history
		data.addElement(((RecordTableModel)main$.historyView.a()).serialize());
		
		// Add settings
		data.addElement(PrefsStore.getInstance().getSettingsBytes());
		
		// Create binary state data
		final byte[] encodedData = RecordCodec.getInstance().encodeRecords(data);
		
		// Flush and close
		try {
			os.write(encodedData);
			os.flush();
			os.close();
			file.close();
		} catch (IOException x) {
			InvoiceTables.getInstance().showError(x);
			return;
		}
		
		unnamed.ap.a("Save State", "State successfully saved.", new bx[] {new bx("Dismiss")}, 4, null, 0L);
	}
}
