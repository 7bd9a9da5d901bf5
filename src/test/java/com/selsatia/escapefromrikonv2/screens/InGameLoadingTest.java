package com.selsatia.escapefromrikonv2.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selsatia.escapefromrikonv2.Dunya;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.GameHarness;
import com.selsatia.escapefromrikonv2.multiplayer.MultiplayerOyunEkrani;

/**
 * The three in-game loads of LoadingScreen (1 tutorial, 2 single player, 4 multiplayer)
 * each reach their screen with the placeholder assets, and the screen's world runs.
 */
public class InGameLoadingTest {

	@Test
	public void eachInGameLoadReachesItsScreenAndRuns() throws Exception {
		// Since tutorialPassed is "0", Single Player goes to the story and the tutorial first.
		GameHarness harness = GameHarness.start("dil", "2", "tutorialPassed", "0", "facebookKapatmaSayisi", "4");
		final EscapeFromRikon game = harness.game;

		// State 1: PLAY, Single Player before the tutorial is passed, the story, then the tutorial.
		tap(harness, () -> harness.waitForScreen(MenuEkrani.class).playButton);
		tap(harness, () -> harness.waitForScreen(SelectGameScreen.class).singlePlayerButton);
		harness.waitForScreen(StoryBeforeTutorialScreen.class);
		// One tap for each board of the story.
		for (int board = 0; board < 4; board++)
			harness.tap(400, 240);
		harness.waitForScreen(LoadingScreen.class);
		final TutorialScreen tutorial = harness.waitForScreen(TutorialScreen.class);
		assertRuns(harness, tutorial);

		// State 2: Back, the pause panel's Quit to the menu, then Single Player with the tutorial
		// marked passed in the preferences (as its end panel marks it).
		harness.key(Keys.BACK);
		tap(harness, () -> tutorial.pauseStack.getBackButton());
		harness.run(() -> EscapeFromRikon.preferences.putString("tutorialPassed", "1"));
		tap(harness, () -> harness.waitForScreen(MenuEkrani.class).playButton);
		tap(harness, () -> harness.waitForScreen(SelectGameScreen.class).singlePlayerButton);
		harness.waitForScreen(LoadingScreen.class);
		assertRuns(harness, harness.waitForScreen(OyunEkrani.class));

		// State 4: the platform opens a matched room, as RtmMenu.goToGameScreen does for red.
		harness.run(() -> game.rtmMenu.goToGameScreen(0));
		final LoadingScreen loading = harness.waitForScreen(LoadingScreen.class);
		assertRuns(harness, harness.waitForScreen(MultiplayerOyunEkrani.class));
		// The loading screen let go of its font's page once the match took its place.
		assertEquals(0, (int) harness.get(() -> loading.font32.getRegion().getTexture().getTextureObjectHandle()));
	}

	/** The screen stays current while its man moves forward over frames. */
	private static void assertRuns(GameHarness harness, final Screen screen) throws Exception {
		final float start = harness.get(() -> world(screen).myMan.position.x);
		// The start is read first; the screen passes only when its man has gone more than 100
		// units past it.
		harness.waitFor("the world to advance", () -> world(screen).myMan.position.x > start + 100);
		assertTrue(harness.get(() -> harness.game.getScreen() == screen));
	}

	private static Dunya world(Screen screen) throws Exception {
		// getDeclaredField looks only at the screen's own class, so each screen must declare dunya
		// itself.
		Field field = screen.getClass().getDeclaredField("dunya");
		field.setAccessible(true);
		return (Dunya) field.get(screen);
	}

	private static void tap(GameHarness harness, final Callable<Actor> actor) throws Exception {
		// The actor is fetched only when the tap is made, after the preceding waits.
		harness.tapActor(actor.call());
	}
}
