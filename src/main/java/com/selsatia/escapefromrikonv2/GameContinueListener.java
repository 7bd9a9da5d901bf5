/*
 * Callback run when the player chooses to continue a game.
 */
package com.selsatia.escapefromrikonv2;

public interface GameContinueListener {
	public void continueGame();
}
