/*
 * Receives leaderboard scores and requests as libGDX Arrays, separately for Facebook and Google
 * Play.
 */
package com.selsatia.escapefromrikonv2;

import com.badlogic.gdx.utils.Array;

public interface LeaderboardsListener {
	public void getFacebookLeaderboard(Array scores, String leaderboardName);

	public void getFacebookRequests(Array requests);

	public void getGooglePlayLeaderboard(Array scores);
}
