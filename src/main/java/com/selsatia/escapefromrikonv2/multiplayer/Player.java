package com.selsatia.escapefromrikonv2.multiplayer;

/**
 * The opponent in a real-time game: name, running score, final score and whether they left.
 */
public class Player {
	/**
	 * Starts as an empty string rather than null, so text use needs no null check.
	 */
	public String playerName = "";
	public int point;
	public int finalScore;
	public boolean isDisconnected;

	/**
	 * Readies the player for a rematch; the name stays.
	 */
	public void reset() {
		// The name is left alone, so it survives the reset.
		point = 0;
		finalScore = 0;
		isDisconnected = false;
	}
}
