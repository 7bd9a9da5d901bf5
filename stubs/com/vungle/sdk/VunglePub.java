// Stand-in for the Vungle video-ad SDK (com.vungle.sdk.VunglePub): only the listener interface
// the game's VungleListener implements.
package com.vungle.sdk;

public class VunglePub {

	/**
	 * Told when a video ad starts, ends, and how much of it was watched.
	 */
	public interface EventListener {
		void onVungleAdStart();

		void onVungleAdEnd();

		void onVungleView(double watchedSeconds, double totalAdSeconds);
	}
}
