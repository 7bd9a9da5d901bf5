package com.selsatia.escapefromrikonfreev2;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.selsatia.escapefromrikonfreev2.interfaces.DoAndroidPart;
import com.selsatia.escapefromrikonfreev2.interfaces.DoMissionsDatabase;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.standins.PlayServicesStandIn;
import com.selsatia.standins.SocialStandIn;

/**
 * The phone's start: opens the three stores and hands them to the game with the platform services'
 * stand-ins from stubs/.
 */
public class AndroidLauncher extends AndroidApplication {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// DoAndroidPart opens the statics and store databases; the missions database is opened on
		// its own line below.
		DoAndroidPart doAndroidPart = new DoAndroidPart(this);
		DoMissionsDatabase doMissionsDatabase = new DoMissionsDatabase(this);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// Both sensors are left off, so the backend does not poll them.
		config.useAccelerometer = false;
		config.useCompass = false;
		initialize(new EscapeFromRikon(doAndroidPart.doStaticsDatabase, doAndroidPart.doStoreDatabase,
				new PlayServicesStandIn(doAndroidPart.doStaticsDatabase), new SocialStandIn(), doMissionsDatabase),
				config);
	}
}
