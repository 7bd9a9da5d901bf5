package com.selsatia.escapefromrikonv2.screens;

import com.selsatia.escapefromrikonv2.EscapeFromRikon;

/**
 * The story shown before the first single-player run. After the last board, or on the Back key,
 * it loads the tutorial.
 */
public class StoryBeforeTutorialScreen extends StoryScreen {

	public StoryBeforeTutorialScreen(final EscapeFromRikon game) {
		super(game);
	}

	@Override
	void finish() {
		// Only the destination changes; stepping through boards and the Back key come from
		// StoryScreen.
		game.setScreen(new LoadingScreen(game, 1));
	}

}
