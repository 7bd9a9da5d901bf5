package com.selsatia.escapefromrikonfreev2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import android.content.pm.ActivityInfo;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.selsatia.escapefromrikonfreev2.interfaces.DoMissionsDatabase;
import com.selsatia.escapefromrikonfreev2.interfaces.DoStaticsDatabase;
import com.selsatia.escapefromrikonfreev2.interfaces.DoStoreDatabase;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.standins.PlayServicesStandIn;
import com.selsatia.standins.SocialStandIn;

/**
 * Starts the launcher activity as Android would, from the manifest that aapt built. EGL is native,
 * so the shadow below answers the GL 2.0 check; the GL thread then waits for a surface that never
 * comes, and the game's create() is not called.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidLauncherTest.ShadowAndroidGraphics.class,
		instrumentedPackages = { "com.badlogic.gdx.backends.android" })
public class AndroidLauncherTest {

	// Only checkGL20 is replaced. Robolectric shadows only instrumented classes, which is why the
	// backend package is listed in instrumentedPackages.
	@Implements(AndroidGraphics.class)
	public static class ShadowAndroidGraphics {
		@Implementation
		protected boolean checkGL20() {
			return true;
		}
	}

	@Test
	public void launcherHandsTheGameThePhoneStoresAndServices() throws Exception {
		// setup() runs create, start and resume, as when Android starts the activity.
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();

		// These are the values the built manifest declares for the activity, not the state of a
		// running window.
		ActivityInfo declared = launcher.getPackageManager().getActivityInfo(launcher.getComponentName(), 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, declared.screenOrientation);
		assertEquals(android.R.style.Theme_NoTitleBar_Fullscreen, declared.getThemeResource());
		// initialize makes the activity the global Gdx.app.
		assertSame(launcher, Gdx.app);
		EscapeFromRikon game = (EscapeFromRikon) ((AndroidApplication) Gdx.app).getApplicationListener();
		// The game must get the SQLite stores, not the in-memory ones the desktop uses.
		assertTrue(game.staticsDatabaseInterface instanceof DoStaticsDatabase);
		assertTrue(game.storeDatabaseInterface instanceof DoStoreDatabase);
		assertTrue(game.missionsDatabaseInterface instanceof DoMissionsDatabase);
		assertTrue(game.googleInterface instanceof PlayServicesStandIn);
		assertSame(game.googleInterface, game.inappPurchases);
		assertTrue(game.socialize instanceof SocialStandIn);

		// A fresh install starts with coins and best both "0".
		assertEquals("0", game.staticsDatabaseInterface.getCoins());
		assertEquals("0", game.staticsDatabaseInterface.getBest());
		// Opened read-only straight from the file, so the row count does not depend on the store
		// class.
		SQLiteDatabase store = SQLiteDatabase.openDatabase(launcher.getDatabasePath("storeDatabase").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		// Store ids 1 to 16, as PhoneStoresTest reads them.
		assertEquals(16, DatabaseUtils.queryNumEntries(store, "store"));
		store.close();
		// One row per mission, ids 1 to 63.
		assertEquals(63, game.missionsDatabaseInterface.getSize());
	}
}
