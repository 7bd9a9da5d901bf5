package com.selsatia.escapefromrikonv2.multiplayer;

public interface RtmMenu {

	/**
	 * Takes an int selecting the game screen; no range is enforced here.
	 */
	public void goToGameScreen(int mGameScreenType);

}
