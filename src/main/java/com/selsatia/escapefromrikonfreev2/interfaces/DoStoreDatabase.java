/*
 * Stores per-item store progress as AES-encrypted text with a "#" prefix, one row for each item
 * numbered by the constants below. Construction calls startDatabase, which adds rows of encrypted
 * "0" until the table holds ITEMCOUNT rows. getProgress decrypts a row back to plain text and
 * returns null when the "#" marker is missing. updateProgress overwrites a row with the new value.
 */
package com.selsatia.escapefromrikonfreev2.interfaces;

import android.content.Context;

import com.selsatia.escapefromrikonfreev2.AESEncrypt;
import com.selsatia.escapefromrikonfreev2.database.StoreDatabaseHandler;
import com.selsatia.escapefromrikonfreev2.database.StoreItem;
import com.selsatia.escapefromrikonv2.StoreDatabaseInterface;

public class DoStoreDatabase implements StoreDatabaseInterface {

	StoreDatabaseHandler storeDatabaseHandler;
	public static String key = "YOUR_SECRET_KEY";

	/**
	 * This is the row count the table is filled to, and it matches the highest item number below,
	 * 16.
	 */
	public final int ITEMCOUNT = 16;
	public final int DOUBLE_JUMP = 1;
	public final int MAGNET = 2;
	public final int IMMORTALITY = 3;
	public final int RED_POTION = 4;
	public final int BLUE_POTION = 5;
	public final int GREEN_POTION = 6;
	public final int DOUBLE_COINS = 7;
	public final int HIGH_VALUE_COINS = 8;
	public final int DIRECT_RUN_500 = 9;
	public final int DIRECT_RUN_1000 = 10;
	public final int NOPOWER = 11;
	public final int HEART = 12;
	public final int REDTSHIRT = 13;
	public final int BLUETSHIRT = 14;
	public final int ORANGETSHIRT = 15;
	public final int YELLOWTSHIRT = 16;

	public DoStoreDatabase(Context context) {
		storeDatabaseHandler = new StoreDatabaseHandler(context);
		startDatabase();
	}

	@Override
	public void closeDb() {
		storeDatabaseHandler.close();
	}

	@Override
	public String getProgress(int number) {
		String encrypted = storeDatabaseHandler.getContact(number).getProgress();
		return decryptWithDiez(encrypted);
	}

	@Override
	public void startDatabase() {
		int count = storeDatabaseHandler.getContactsCount();
		// With 10 rows already present, 6 encrypted zeros are added; a full table gets none.
		int netCount = ITEMCOUNT - count;
		for (int i = 0; i < netCount; i++) {
			storeDatabaseHandler.addContact(new StoreItem(encryptWithDiez("0")));
		}
	}

	@Override
	public void updateProgress(int sayi, int progress) {
		storeDatabaseHandler.updateContact(new StoreItem(sayi, encryptWithDiez(progress + "")));
	}
	
	public String encryptWithDiez(String in) {
		String passwordEnc = null;
		// The "#" prefix lets decryptWithDiez tell a value written here from one that lacks the
		// marker; for example, "5" is stored as "#5".
		String ins = "#" + in;
		try {
			passwordEnc = AESEncrypt.encrypt(key, ins);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return passwordEnc;
	}

	public String decryptWithDiez(String in) {
		String passwordDec = null;
		try {
			passwordDec = AESEncrypt.decrypt(key, in);
			if (!passwordDec.contains("#")) {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		passwordDec = passwordDec.replace("#", "");
		return passwordDec;
	}
}
