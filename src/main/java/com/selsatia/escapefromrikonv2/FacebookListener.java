/*
 * Callback that receives a Facebook leaderboard user list and output text.
 */
package com.selsatia.escapefromrikonv2;

import com.badlogic.gdx.utils.Array;

public interface FacebookListener {
	public void getFacebookLeaderboard(Array myUsers, String output);
}
