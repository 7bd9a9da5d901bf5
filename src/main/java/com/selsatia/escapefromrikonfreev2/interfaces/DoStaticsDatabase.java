/*
 * Keeps the coin total and the best score in a single row with id 1, each stored as AES-encrypted
 * text with a "#" prefix. The constructor seeds that row with encrypted "0" values when the table
 * is empty and caches it, but every getter re-reads row 1 before decrypting. updateCoins and
 * updateBest rewrite the whole row and read the other field back through its getter, so that field
 * keeps its current value.
 */
package com.selsatia.escapefromrikonfreev2.interfaces;

import android.content.Context;

import com.selsatia.escapefromrikonfreev2.AESEncrypt;
import com.selsatia.escapefromrikonfreev2.database.StaticsDatabaseHandler;
import com.selsatia.escapefromrikonfreev2.database.StaticsItem;
import com.selsatia.escapefromrikonv2.StaticsDatabaseInterface;

public class DoStaticsDatabase implements StaticsDatabaseInterface {

	StaticsDatabaseHandler staticsDatabaseHandler;
	StaticsItem staticsItem;
	public static String key = "YOUR_SECRET_KEY";

	public DoStaticsDatabase(Context context) {
		staticsDatabaseHandler = new StaticsDatabaseHandler(context);
		startDatabase();
		staticsItem = staticsDatabaseHandler.getContact(1);
	}

	@Override
	public void closeDb() {
		staticsDatabaseHandler.close();
	}

	@Override
	public String getCoins() {
		staticsItem = staticsDatabaseHandler.getContact(1);
		return decryptWithDiez(staticsItem.getCoins());
	}

	@Override
	public String getBest() {
		staticsItem = staticsDatabaseHandler.getContact(1);
		return decryptWithDiez(staticsItem.getBest());
	}

	@Override
	public void updateDatabase(int coins, int best) {
		staticsDatabaseHandler.updateContact(new StaticsItem(1, encryptWithDiez("" + coins), encryptWithDiez("" + best)));
	}
	
	@Override
	public void updateCoins(int coins) {
		// updateContact takes both columns at once, so the best value is decrypted and then
		// encrypted again unchanged.
		staticsDatabaseHandler.updateContact(new StaticsItem(1, encryptWithDiez("" + coins), encryptWithDiez("" + getBest())));
	}
	
	@Override
	public void updateBest(int best) {
		staticsDatabaseHandler.updateContact(new StaticsItem(1, encryptWithDiez("" + getCoins()), encryptWithDiez("" + best)));
	}
	
	@Override
	public void startDatabase() {
		// Only an empty table is seeded, so existing values survive each construction.
		if (staticsDatabaseHandler.getContactsCount() <= 0) {
			staticsDatabaseHandler.addContact(new StaticsItem(encryptWithDiez("0"), encryptWithDiez("0")));
		}
	}

	public String encryptWithDiez(String in) {
		String passwordEnc = null;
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
			// A decrypted value without "#" is rejected with null. Otherwise every "#" is
			// stripped, so "#42" yields "42".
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
