/*
 * Persists one preference key/value and the VI2Main display flags in the RMS record store
 * "prefsDB". savePreference deletes and recreates the store, then writes one record of three UTF
 * strings: key, value, and the 15 flag bytes in Base64. loadPreference reads the first record
 * back, applies the flags to VI2Main, and returns the key and value. Both methods open the store
 * into the shared store field and close it at the end; exceptions are swallowed, so missing data
 * yields empty strings and leaves the flags unchanged.
 */
package torlaZo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public final class PrefsStore {

	private RecordStore store;
	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static PrefsStore instance;

	public static PrefsStore getInstance() {

		if (instance == null)
			instance = new PrefsStore();
			
		return instance;
	}


	private PrefsStore() {
	}
	
	public static byte[] getSettingsBytes() {
		 // Layout: indexes 0 to 5 hold the portrait flags, 6 to 11 the landscape flags in the same
		 // order, and 12 to 14 three more switches; applySettings must read this exact order, one
		 // byte per flag, 1 for true and 0 for false.
		 byte[] settings = new byte[15];
		 settings[0] = (byte)(VI2Main.amountPortrait ? 1 : 0);
		 settings[1] = (byte)(VI2Main.weightingPortrait ? 1 : 0);
		 settings[2] = (byte)(VI2Main.multiplierPortrait ? 1 : 0);
		 settings[3] = (byte)(VI2Main.pricePortrait ? 1 : 0);
		 settings[4] = (byte)(VI2Main.locationPortrait ? 1 : 0);
		 settings[5] = (byte)(VI2Main.lastPortrait ? 1 : 0);
		  
		 settings[6] = (byte)(VI2Main.amountLandscape ? 1 : 0);
		 settings[7] = (byte)(VI2Main.weightingLandscape ? 1 : 0);
		 settings[8] = (byte)(VI2Main.multiplierLandscape ? 1 : 0);
		 settings[9] = (byte)(VI2Main.priceLandscape ? 1 : 0);
		 settings[10] = (byte)(VI2Main.locationLandscape ? 1 : 0);
		 settings[11] = (byte)(VI2Main.lastLandscape ? 1 : 0);
		 settings[12] = (byte)(VI2Main.factorCellAsIncButton ? 1 : 0);
		 settings[13] = (byte)(VI2Main.horizontalScroll ? 1 : 0);
		 settings[14] = (byte)(VI2Main.showHistory ? 1 : 0);
		  
		 return settings;
	}
	
	/**
	 * Any byte other than 1 sets its flag false, and an array shorter than 15 throws
	 * ArrayIndexOutOfBoundsException once a missing index is read.
	 */
	public static void applySettings(byte[] settings) {
		
		if(settings[0] == 1)
			VI2Main.amountPortrait = true;
		else
			VI2Main.amountPortrait = false;
		
		if(settings[1] == 1)
			VI2Main.weightingPortrait = true;
		else
			VI2Main.weightingPortrait = false;

		if(settings[2] == 1)
			VI2Main.multiplierPortrait = true;
		else
			VI2Main.multiplierPortrait = false;

		if(settings[3] == 1)
			VI2Main.pricePortrait = true;
		else
			VI2Main.pricePortrait = false;

		if(settings[4] == 1)
			VI2Main.locationPortrait = true;
		else
			VI2Main.locationPortrait = false;

		if(settings[5] == 1)
			VI2Main.lastPortrait = true;
		else
			VI2Main.lastPortrait = false;

		if(settings[6] == 1)
			VI2Main.amountLandscape = true;
		else
			VI2Main.amountLandscape = false;
		
		if(settings[7] == 1)
			VI2Main.weightingLandscape = true;
		else
			VI2Main.weightingLandscape = false;

		if(settings[8] == 1)
			VI2Main.multiplierLandscape = true;
		else
			VI2Main.multiplierLandscape = false;

		if(settings[9] == 1)
			VI2Main.priceLandscape = true;
		else
			VI2Main.priceLandscape = false;

		if(settings[10] == 1)
			VI2Main.locationLandscape = true;
		else
			VI2Main.locationLandscape = false;

		if(settings[11] == 1)
			VI2Main.lastLandscape = true;
		else
			VI2Main.lastLandscape = false;
		
		if(settings[12] == 1)
			VI2Main.factorCellAsIncButton = true;
		else
			VI2Main.factorCellAsIncButton = false;
		
		if(settings[13] == 1)
			VI2Main.horizontalScroll = true;
		else
			VI2Main.horizontalScroll = false;
		
		if(settings[14] == 1)
			VI2Main.showHistory = true;
		else
			VI2Main.showHistory = false;
		
		
	}

	private void openStore(String storeName) {

		try {
			// Creates the store if it is missing; on failure the store field keeps whatever it
			// held before.
			store = RecordStore.openRecordStore(storeName, true);
		} catch (RecordStoreException e) {

		}
	}

	private void closeStore() {

		try {
			store.closeRecordStore();
		} catch (RecordStoreException e) {
		}
	}

	public final void savePreference(String preference, String value) {
		
		RecordStore tempStore = null;
		String recordStoreName = "prefsDB";

		// Opening with create set to true ensures the store exists, and closing it first lets
		// deleteRecordStore remove it, since RMS will not delete an open store; the new store then
		// holds only the record added below.
		try {
			tempStore = RecordStore.openRecordStore(recordStoreName, true);
			tempStore.closeRecordStore();
			RecordStore.deleteRecordStore(recordStoreName);
			
		} catch (Exception e) {
		}
		
		openStore(recordStoreName);
		try {

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(baos);

			out.writeUTF(preference);
			out.writeUTF(value);
			
			byte[] settingsBA = getSettingsBytes();

			// (15 + 2) / 3 = 5 groups, so the 15 flag bytes become a 20-character string for
			// writeUTF.
			String setting = new String(Base64.encode(settingsBA));
			
			out.writeUTF(setting);

			out.flush();
			out.close();
			baos.close();

			// Reading the bytes after close works because ByteArrayOutputStream keeps its buffer.
			byte[] data = baos.toByteArray();
			store.addRecord(data, 0, data.length);

		} catch (Exception e) {

		}

		closeStore();
	}

	public final PrefPair loadPreference() {

		PrefPair prefPair = new PrefPair();
		String preference = "";
		String value = "";
		RecordEnumeration re = null;

		openStore("prefsDB");
		
		try {
			// A null filter and comparator enumerate every record, and after a successful save
			// there is only one.
			re = store.enumerateRecords(null, null, false);
		} catch (RecordStoreNotOpenException ex) {
		}

		if ((re != null) && re.hasNextElement()) {

			try {

				byte[] data = re.nextRecord();
				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				DataInputStream in = new DataInputStream(bais);

				preference = in.readUTF();
				value = in.readUTF();
				
				String setting = in.readUTF();
				
				byte[] settingsBA = Base64.decode(setting);
				
				// If reading fails after the key and value are read, those values are still
				// returned, and flags applied so far stay applied.
				applySettings(settingsBA);

				in.close();
				bais.close();

			} catch (Exception ex) {
			}
		}

		closeStore();

		prefPair.key = preference;
		prefPair.value = value;

		return prefPair;
	}


}
