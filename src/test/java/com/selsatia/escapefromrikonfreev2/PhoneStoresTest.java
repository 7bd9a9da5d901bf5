package com.selsatia.escapefromrikonfreev2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selsatia.escapefromrikonfreev2.interfaces.DoAndroidPart;
import com.selsatia.escapefromrikonfreev2.interfaces.DoMissionsDatabase;
import com.selsatia.escapefromrikonfreev2.interfaces.DoStaticsDatabase;

@RunWith(RobolectricTestRunner.class)
public class PhoneStoresTest {

	/**
	 * Each test starts with empty app storage, so the first open creates the databases.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void freshStoresStartWithTheirRows() {
		// Opening the stores on empty storage creates their tables and default rows.
		DoAndroidPart part = new DoAndroidPart(context);
		DoMissionsDatabase missions = new DoMissionsDatabase(context);
		assertEquals("0", part.doStaticsDatabase.getCoins());
		assertEquals("0", part.doStaticsDatabase.getBest());
		// Every store row starts at "0".
		for (int id = 1; id <= 16; id++) {
			assertEquals("0", part.doStoreDatabase.getProgress(id));
		}
		assertEquals(63, missions.getSize());
		for (int id = 1; id <= 63; id++) {
			assertEquals("0", missions.getProgress(id));
		}
	}

	@Test
	public void updatesReadBackAfterReopening() {
		DoAndroidPart part = new DoAndroidPart(context);
		// updateCoins below overrides these coins, so coins read back 1200 while best stays 320.
		part.doStaticsDatabase.updateDatabase(1500, 320);
		part.doStaticsDatabase.updateCoins(1200);
		part.doStoreDatabase.updateProgress(9, 3);
		new DoMissionsDatabase(context).updateProgress(5, 100);

		// New objects over the same database files, so the values must come from the files.
		DoAndroidPart reopened = new DoAndroidPart(context);
		DoMissionsDatabase missions = new DoMissionsDatabase(context);
		assertEquals("1200", reopened.doStaticsDatabase.getCoins());
		assertEquals("320", reopened.doStaticsDatabase.getBest());
		assertEquals("3", reopened.doStoreDatabase.getProgress(9));
		// A neighbouring row stays at its default.
		assertEquals("0", reopened.doStoreDatabase.getProgress(10));
		assertEquals("100", missions.getProgress(5));
		assertEquals(63, missions.getSize());
	}

	@Test
	public void valuesAreStoredEncrypted() throws Exception {
		new DoAndroidPart(context).doStaticsDatabase.updateDatabase(777, 5);
		// Reads the raw column, bypassing the store class.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("staticsDatabase").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		Cursor cursor = db.rawQuery("SELECT coins FROM statics WHERE id = ?", new String[] { "1" });
		cursor.moveToFirst();
		String raw = cursor.getString(0);
		cursor.close();
		db.close();
		// The stored text is neither the plain nor the "#"-prefixed value. Decrypting shows the
		// store writes a leading "#".
		assertNotEquals("777", raw);
		assertNotEquals("#777", raw);
		// Compared after decrypting, because a random IV makes encrypting "#777" again give a
		// different string.
		assertEquals("#777", AESEncrypt.decrypt(DoStaticsDatabase.key, raw));
	}

	@Test
	public void decryptedTextWithoutDiezGivesNull() throws Exception {
		DoStaticsDatabase statics = new DoAndroidPart(context).doStaticsDatabase;
		// Without the leading "#" the result is null; with it, the "#" is stripped.
		assertNull(statics.decryptWithDiez(AESEncrypt.encrypt(DoStaticsDatabase.key, "12")));
		assertEquals("12", statics.decryptWithDiez(AESEncrypt.encrypt(DoStaticsDatabase.key, "#12")));
	}
}
