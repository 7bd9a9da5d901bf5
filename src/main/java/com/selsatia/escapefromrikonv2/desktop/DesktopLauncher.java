package com.selsatia.escapefromrikonv2.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.standins.MemoryMissionsDatabase;
import com.selsatia.standins.MemoryStaticsDatabase;
import com.selsatia.standins.MemoryStoreDatabase;
import com.selsatia.standins.PlayServicesStandIn;
import com.selsatia.standins.SocialStandIn;

/**
 * Opens the game in an 800x480 window, with the phone's parts taken from stubs/: the three stores
 * in memory and the platform services' stand-ins.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		new Lwjgl3Application(createGame(), createConfiguration());
	}

	/**
	 * Kept apart from main so a test harness can build the same game and window settings and start
	 * them itself.
	 */
	public static EscapeFromRikon createGame() {
		MemoryStaticsDatabase staticsDatabase = new MemoryStaticsDatabase();
		return new EscapeFromRikon(staticsDatabase, new MemoryStoreDatabase(),
				new PlayServicesStandIn(staticsDatabase), new SocialStandIn(), new MemoryMissionsDatabase());
	}

	public static Lwjgl3ApplicationConfiguration createConfiguration() {
		Lwjgl3ApplicationConfiguration configuration = new Lwjgl3ApplicationConfiguration();
		configuration.setTitle("Escape From Rikon");
		// This matches the 800x480 design frame the screens' StretchViewport uses, so the window
		// shows it at one pixel per unit.
		configuration.setWindowedMode(800, 480);
		return configuration;
	}
}
