/*
 * Restores the whole application state from a file. RecordCodec.decodeRecords splits the bytes
 * into records: every record but the last two is a product table, the second-to-last is the buddy
 * table and the last holds the settings. The product tables replace VI2Main.tables, and each is
 * placed on a new panel inside the content panel. The buddy table becomes the history view, and
 * the loaded settings decide which orientation's column flags become active and what the
 * configuration check boxes show. The file name comes from the field given to the constructor, and
 * the window reference is used to reach VI2Main.
 */
package torlaZo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.file.FileConnection;

import unnamed.bx;

final class LoadStateCommand2 extends bx {
	
	private final unnamed.ai fileNameField;
	private final LoadStateCommand window;
	
	LoadStateCommand2(LoadStateCommand window, String name, unnamed.ai fileNameField) {
		super(name);
		this.window = window;
		this.fileNameField = fileNameField;
	}
	
	/**
	 * Synchronized, so two triggers on the same command instance cannot run a load at the same
	 * time.
	 */
	public synchronized final void a(final unnamed.r c) {
		String fileName = (String) this.fileNameField.a_13();
		// An IOException from opening or reading shows the error dialog and returns before the
		// final y() call; other exception types are not caught here.
		try {
			FileUtil fileUtil = FileUtil.getInstance();
			FileConnection fconn = fileUtil.openExisting(fileName);
			InputStream inputStream = fileUtil.openInputStream(fconn);
			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			int bytes;
			// The stream is copied one byte at a time into memory before decoding.
			while ((bytes = inputStream.read()) != -1)
				bout.write(bytes);
			inputStream.close();
			fconn.close();
			byte[] serializedData = bout.toByteArray();
			Vector vect = RecordCodec.decodeRecords(serializedData);
			// Existing tables and panel contents are cleared before the records are applied, so a
			// failure inside the loop leaves only the tables restored so far.
			VI2Main.tables.removeAllElements();
			VI2Main.getContentPanel(LoadStateCommand.getMain(this.window)).a__3();
			// Example: five records give product tables at indices 0 to 2, the buddy table at 3
			// and the settings at 4. The decoded data needs at least two records, or the elementAt
			// calls after the loop throw.
			for (int i = 0; i < vect.size() - 2; i++) {
				GridItem pair = new GridItem(
						LoadStateCommand.getMain(window),
						InvoiceTables.getInstance().createProductTable(),
						null);
				
				pair.deserialize((byte[]) vect.elementAt(i));
				VI2Main.tables.addElement(pair);
				// Each table gets a new e panel, given an unnamed.an and holding the grid under
				// "Center". The shared table-panel field is overwritten each time, so afterwards
				// it refers to the last table's panel.
				VI2Main.setTablePanel(LoadStateCommand.getMain(window), new unnamed.e());
				VI2Main.getTablePanel(LoadStateCommand.getMain(window)).a(new unnamed.an());
				VI2Main.getTablePanel(LoadStateCommand.getMain(window)).a("Center", pair.getGrid());
				
				unnamed.al image = new unnamed.al();
				image.a(pair.getImage());
				
				// The image is placed under "West" only when a_13() on it returns non-null.
				if (image.a_13() != null)
					VI2Main.getTablePanel(LoadStateCommand.getMain(window)).a(
							"West", image);
				
				VI2Main.getContentPanel(LoadStateCommand.getMain(window)).a_15(VI2Main.getTablePanel(LoadStateCommand.getMain(window)));
			}
			// recreate the buddy table
			unnamed.bm currentTable = InvoiceTables.getInstance().createBuddyTable();
			((RecordTableModel)currentTable.a()).deserialize((byte[]) vect.elementAt(vect.size() - 2));
			// apply settings from recovered store
			PrefsStore.applySettings((byte[]) vect.elementAt(vect.size() - 1));
			LoadStateCommand.getMain(this.window).mainForm.y();
			// When c_2() exceeds b_4(), the portrait flags become the active column flags;
			// otherwise the landscape ones do. b_4() is the value the table views use as screen
			// width.
			if (unnamed.m.a().c_2() > unnamed.m.a().b_4()) {
				VI2Main.isLandscape = false;
				VI2Main.weighting = VI2Main.weightingPortrait;
				VI2Main.price = VI2Main.pricePortrait;
				VI2Main.amount = VI2Main.amountPortrait;
				VI2Main.location = VI2Main.locationPortrait;
				VI2Main.last = VI2Main.lastPortrait;
				VI2Main.multiplier = VI2Main.multiplierPortrait;
			} else {
				VI2Main.isLandscape = true;
				VI2Main.weighting = VI2Main.weightingLandscape;
				VI2Main.price = VI2Main.priceLandscape;
				VI2Main.amount = VI2Main.amountLandscape;
				VI2Main.location = VI2Main.locationLandscape;
				VI2Main.last = VI2Main.lastLandscape;
				VI2Main.multiplier = VI2Main.multiplierLandscape;
			}
			// Every check box is set from the stored flag values, so the configuration form shows
			// the loaded state.
			LoadStateCommand.getMain(this.window).weightingLandscapeCheck.a(VI2Main.weightingLandscape);
			LoadStateCommand.getMain(this.window).priceLandscapeCheck.a(VI2Main.priceLandscape);
			LoadStateCommand.getMain(this.window).amountLandscapeCheck.a(VI2Main.amountLandscape);
			LoadStateCommand.getMain(this.window).multiplierLandscapeCheck.a(VI2Main.multiplierLandscape);
			LoadStateCommand.getMain(this.window).locationLandscapeCheck.a(VI2Main.locationLandscape);
			LoadStateCommand.getMain(this.window).lastLandscapeCheck.a(VI2Main.lastLandscape);
			
			LoadStateCommand.getMain(this.window).weightingPortraitCheck.a(VI2Main.weightingPortrait);
			LoadStateCommand.getMain(this.window).pricePortraitCheck.a(VI2Main.pricePortrait);
			LoadStateCommand.getMain(this.window).amountPortraitCheck.a(VI2Main.amountPortrait);
			LoadStateCommand.getMain(this.window).locationPortraitCheck.a(VI2Main.locationPortrait);
			LoadStateCommand.getMain(this.window).lastPortraitCheck.a(VI2Main.lastPortrait);
			LoadStateCommand.getMain(this.window).multiplierPortraitCheck.a(VI2Main.multiplierPortrait);
			
			LoadStateCommand.getMain(this.window).horizontalScrollCheck.a(VI2Main.horizontalScroll);
			LoadStateCommand.getMain(this.window).factorCellCheck.a(VI2Main.factorCellAsIncButton);
			LoadStateCommand.getMain(this.window).showHistoryCheck.a(VI2Main.showHistory);
			// activate buddy table
			int histElemNo = LoadStateCommand.getMain(this.window).mainForm.a_22(LoadStateCommand.getMain(this.window).historyView);
			if (histElemNo >= 0) {
				LoadStateCommand.getMain(this.window).mainForm.b_10(LoadStateCommand.getMain(this.window).historyLabel);
				LoadStateCommand.getMain(this.window).mainForm.b_10(LoadStateCommand.getMain(this.window).historyView);
			}
			// The history view is replaced by the new buddy table and given its model; it is added
			// to the form again only when showHistory is set.
			LoadStateCommand.getMain(this.window).historyView = currentTable;
			LoadStateCommand.getMain(this.window).historyView.a(currentTable.a());
			if (VI2Main.showHistory) {
				LoadStateCommand.getMain(this.window).mainForm.a_15(LoadStateCommand.getMain(this.window).historyLabel);
				LoadStateCommand.getMain(this.window).mainForm.a_15(LoadStateCommand.getMain(this.window).historyView);
			}
		} catch (IOException e) {
			InvoiceTables.showError(e);
			return;
		}
		// Reached only when no IOException occurred.
		LoadStateCommand.getMain(this.window).mainForm.y();
	}
}
