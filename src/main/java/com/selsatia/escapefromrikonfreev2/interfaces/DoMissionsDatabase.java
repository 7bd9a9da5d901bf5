/*
 * Keeps mission progress as AES-encrypted strings through MissionsDatabaseHandler, one row per
 * mission. The constructor calls startDatabase, which tops the table up to ITEMCOUNT rows holding
 * an encrypted "0" so that reads by number find a row. updateProgress replaces a row with the
 * encrypted decimal text of the new value, and getProgress decrypts it back to text.
 */
package com.selsatia.escapefromrikonfreev2.interfaces;

import android.content.Context;

import com.selsatia.escapefromrikonfreev2.AESEncrypt;
import com.selsatia.escapefromrikonfreev2.database.MissionItem;
import com.selsatia.escapefromrikonfreev2.database.MissionsDatabaseHandler;
import com.selsatia.escapefromrikonv2.MissionsDatabaseInterface;

public class DoMissionsDatabase implements MissionsDatabaseInterface {

	MissionsDatabaseHandler missionsDatabaseHandler;
	public static String key = "YOUR_SECRET_KEY";
	/**
	 * This is the target row count: startDatabase adds rows only while the table holds fewer than
	 * this.
	 */
	public final int ITEMCOUNT = 63;

	public DoMissionsDatabase(Context context) {
		missionsDatabaseHandler = new MissionsDatabaseHandler(context);
		startDatabase();
	}

	@Override
	public void closeDb() {
		missionsDatabaseHandler.close();
	}

	@Override
	public int getSize() {
		return missionsDatabaseHandler.getContactsCount();
	}

	@Override
	public String getProgress(int number) {
		String encrypted = missionsDatabaseHandler.getContact(number).getProgress();
		return decrypt(encrypted);
	}

	@Override
	public void startDatabase() {
		int count = missionsDatabaseHandler.getContactsCount();
		// With 60 stored rows, 3 are added. With 63 or more, netCount is zero or negative and the
		// loop adds nothing.
		int netCount = ITEMCOUNT - count;
		for (int i = 0; i < netCount; i++) {
			missionsDatabaseHandler.addContact(new MissionItem(encrypt("0")));
		}
	}

	@Override
	public void updateProgress(int sayi, int progress) {
		missionsDatabaseHandler.updateContact(new MissionItem(sayi, encrypt(progress + "")));
	}

	public String encrypt(String in) {
		String passwordEnc = null;
		try {
			passwordEnc = AESEncrypt.encrypt(key, in);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return passwordEnc;
	}

	public String decrypt(String in) {
		String passwordDec = null;
		try {
			passwordDec = AESEncrypt.decrypt(key, in);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return passwordDec;
	}
}
