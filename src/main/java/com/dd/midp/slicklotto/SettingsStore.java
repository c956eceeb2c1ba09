package com.dd.midp.slicklotto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * Settings store used to save all appliction specific values 
 * in a persistent fashion.  This class is used to save under 
 * which language the user wants to run the application, as well 
 * as how many simulations he wants to use.
 */
public final class SettingsStore {
	/**
	 * The name of the database where all our settings will 
	 * be stored.
	 */
	private static String storeName = "settings";
	
	/**
	 * The number of simulations to run.
	 */
	static int tries;
	
	/**
	 * The language in which our application will be run.
	 */
	static String language;
	
	/**
	 * Load all the settings from the settings store.  If not yet 
	 * defined, the default values for these settings are: <UL>
	 * <LI>10000 is the default number of simulations we want to 
	 * use</LI>
	 * <LI>the default language is the one passed in.</LI></UL>
	 * @param defaultTries is not used; 10000 is always the default.
	 * @param defaultLanguage is the default language in which we 
	 * want to launch the application.
	 */
	public static void load(int defaultTries, String defaultLanguage) {
		RecordStore r = null;
		// Defaults are set before reading, so any failure below leaves 10000 and the given
		// language; defaultTries is ignored.
		tries = 10000;
		language = defaultLanguage;
		
		try {
			// With false, a missing store throws instead of being created, and the catch below
			// keeps the defaults.
			r = RecordStore.openRecordStore(storeName, false);
			
			if (r.getNumRecords() > 0) {
				// Record IDs start at 1, and only that first record is read.
				byte[] b = r.getRecord(1);
				ByteArrayInputStream bis = new ByteArrayInputStream(b);
				DataInputStream dis = new DataInputStream(bis);
				
				try {
					// Read order must match save: UTF language, then int. If the int is missing,
					// the language just read is kept with the default tries.
					language = dis.readUTF();
					tries = dis.readInt();
				} catch (Exception der) {
					// Skip exception at this point
				}
				
				dis.close();
			}
		} catch (Exception ex) {
			System.out.println("Error: " + ex.getMessage());
		} finally {
			if (r != null) {
				try {
					r.closeRecordStore();
				} catch (Exception cl) {}
			}
		}
	}
	
	/**
	 * Save all the settings into the settings store.
	 * @return <CODE>true</CODE> if the settings were saved 
	 * successfully, <CODE>false</CODE> otherwise.
	 */
	public static boolean save() {
		boolean result = false;
		byte[] serialized = null;
		
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// This field order defines the record layout that load reads back.
			dos.writeUTF(language);
			dos.writeInt(tries);
			serialized = bos.toByteArray();
			bos.close();
			dos.close();
		} catch (Exception xx) {}
		
		RecordStore r = null;
		
		try {
			r = RecordStore.openRecordStore(storeName, true);
			
			// Once record 1 exists it is overwritten in place, so saves never add a second record.
			if (r.getNumRecords() > 0) {
				r.setRecord(1, serialized, 0, serialized.length);
			} else {
				r.addRecord(serialized, 0, serialized.length);
			}
			
			result = true;
		} catch (Exception ex) {
			System.out.println("Error: " + ex.getMessage());
		} finally {
			try {
				if (r != null) {
					r.closeRecordStore();
				}
			} catch (Exception cl) {}
		}
		
		return result;
	}
}
