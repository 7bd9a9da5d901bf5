package com.selsatia.escapefromrikonv2.multiplayer;

public interface RtmMenu {

	/**
	 * Takes the shirt colour to play in (0 red, any other value blue); no range is enforced here.
	 */
	public void goToGameScreen(int shirtColor);

}
