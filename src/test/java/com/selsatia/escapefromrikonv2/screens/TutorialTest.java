package com.selsatia.escapefromrikonv2.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.GameHarness;
import com.selsatia.escapefromrikonv2.GameLevels;
import com.selsatia.escapefromrikonv2.Man;

/**
 * The first Single Player goes through the story and the tutorial to a run; Settings shows the
 * story. Methods run in name order because the last one passes the tutorial, after which Single
 * Player no longer opens it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TutorialTest {

	/**
	 * One game for all tests. The tutorial's pass in the last test changes what Single Player
	 * opens.
	 */
	private static GameHarness harness;

	@BeforeClass
	public static void startGame() throws Exception {
		// "facebookKapatmaSayisi" 4: the player has closed the menu's Facebook prompt often enough
		// that it is no longer offered.
		harness = GameHarness.start("dil", "2", "facebookKapatmaSayisi", "4");
		harness.waitForScreen(MenuEkrani.class);
	}

	@Test
	public void appPauseInTheTutorialKeepsTheRunAndItsPausePanel() throws Exception {
		TutorialScreen tutorial = openTutorial();
		harness.waitFor("some running", () -> tutorial.dunya.myMan.position.x > 1000);
		float x = harness.get(() -> tutorial.dunya.myMan.position.x);
		// The app goes to the background and comes back, as the backend reports it; no frame is
		// drawn in between.
		harness.run(() -> {
			// Pause and resume run in one task, so no frame is drawn between them.
			harness.game.pause();
			harness.game.resume();
		});
		harness.waitFor("the tutorial back", () -> harness.game.getScreen() == tutorial);
		harness.frames(3);
		// After resume the tutorial stays paused; it does not go back to running.
		assertEquals(TutorialScreen.GAME_PAUSED, (int) harness.get(() -> tutorial.state));
		// The man is not moved back by the pause.
		assertTrue(harness.get(() -> tutorial.dunya.myMan.position.x >= x));
		assertTrue(harness.get(() -> tutorial.pauseStack.isVisible()));
		// While paused, input goes to the stage, so the panel's buttons get taps. After resume it
		// goes to the screen itself.
		assertSame(tutorial.render.stage, harness.get(() -> Gdx.input.getInputProcessor()));

		harness.tapActor(harness.get(() -> tutorial.pauseStack.getResumeButton()));
		assertEquals(TutorialScreen.GAME_RUNNING, (int) harness.get(() -> tutorial.state));
		assertSame(tutorial, harness.get(() -> Gdx.input.getInputProcessor()));
		// Escape pauses, and its own release does not resume.
		harness.key(Input.Keys.ESCAPE);
		assertEquals(TutorialScreen.GAME_PAUSED, (int) harness.get(() -> tutorial.state));
		// No shirt was ever chosen: the tutorial wears the red one the store gives.
		assertEquals(13, Man.tshirtState);
		quitTutorial(tutorial);
	}

	@Test
	public void runItemBoxesThatTheTutorialDoesNotDrawTakeNoTaps() throws Exception {
		TutorialScreen tutorial = openTutorial();
		// A tap on the left half where OyunEkrani would show the 500 m box (230, 201), while it is
		// still on screen: the tutorial draws no box there, so the tap is a jump.
		boolean inTime = harness.get(() -> {
			// World x 240 as a screen x, with the camera centred at x and 400 wide on each side.
			// For example, a camera at 500 puts it at 140. Below 0, the place has scrolled off.
			float screenX = 240 - (tutorial.render.guiCam.position.x - 400);
			if (screenX < 0)
				return false;
			// Touch y counts from the top of the screen, so the height is subtracted.
			Gdx.input.getInputProcessor().touchDown((int) screenX, GameHarness.HEIGHT - 210, 0, 0);
			Gdx.input.getInputProcessor().touchUp((int) screenX, GameHarness.HEIGHT - 210, 0, 0);
			return true;
		});
		assertTrue("tapped before the box's place left the screen", inTime);
		harness.waitFor("the jump", () -> tutorial.dunya.myMan.ziplama == 1);
		// The 500 m Dash count stays 0, both in memory and in store slot 9.
		assertEquals(0, GameLevels.storeItemProgress[8]);
		assertEquals("0", harness.get(() -> harness.game.storeDatabaseInterface.getProgress(9)));
		quitTutorial(tutorial);
	}

	@Test
	public void storyFromSettingsShowsTheBoardsAndReturnsToSettings() throws Exception {
		MenuEkrani menu = harness.waitForScreen(MenuEkrani.class);
		tapStage(menu, 766, 452);
		SettingsEkrani settings = harness.waitForScreen(SettingsEkrani.class);
		harness.tapActor(harness.get(() -> GameHarness.findLabel(settings.stage.getRoot(), "STORY")));
		StoryScreen story = harness.waitForScreen(StoryScreen.class);
		Sprite[] boards = { Assets.storyBoard1Region, Assets.storyBoard2Region, Assets.storyBoard3Region,
				Assets.storyBoard4Region };
		for (Sprite board : boards) {
			// Each tap moves on one board. After the fourth, the story returns to Settings.
			assertSame(board, harness.get(() -> ((SpriteDrawable) story.image.getDrawable()).getSprite()));
			harness.tap(400, 240);
		}
		SettingsEkrani back = harness.waitForScreen(SettingsEkrani.class);
		// Found by its localized text, unlike "STORY" above.
		harness.tapActor(harness.get(() -> GameHarness.findLabel(back.stage.getRoot(), EscapeFromRikon.languageManager.getString("back"))));
		harness.waitForScreen(MenuEkrani.class);
	}

	@Test
	public void theFirstSinglePlayerGoesThroughStoryAndTutorialToARun() throws Exception {
		TutorialScreen tutorial = openTutorial();
		// Each step is passed as a player would: a tap on the left half jumps, a hold on the right
		// half slides. The taps come at a distance from the obstacle, read on the render thread.
		act("the plant", tutorial, () -> tutorial.dunya.gameLevels.plantTut.bounds.x - 230, 200);
		// Releases the press act made, so the next press is a new one.
		harness.touchUp(200, 240);
		waitForStep(tutorial, TutorialScreen.TUTORIAL_IVY);
		// The ivy is slid under: the hold starts 180 before it and lasts until 200 past it.
		act("the ivy", tutorial, () -> tutorial.dunya.gameLevels.ivyTut.bounds.x - 180, 600);
		act("the end of the ivy", tutorial, () -> tutorial.dunya.gameLevels.ivyTut.bounds.x + 200, -1);
		harness.touchUp(600, 240);
		waitForStep(tutorial, TutorialScreen.TUTORIAL_THREE);
		// Two traps: the first at 9207, the second is trapTut; bounds start 90 past each.
		act("the first trap", tutorial, () -> 9207 + 90 - 230f, 200);
		harness.touchUp(200, 240);
		act("the second trap", tutorial, () -> tutorial.dunya.gameLevels.trapTut.bounds.x - 230, 200);
		harness.touchUp(200, 240);
		waitForStep(tutorial, TutorialScreen.TUTORIAL_ELECTRICFENCE);
		act("the fence", tutorial, () -> tutorial.dunya.gameLevels.electricFenceTut.bounds.x - 230, 200);
		harness.touchUp(200, 240);
		waitForStep(tutorial, TutorialScreen.TUTORIAL_HELICOPTER);
		// The missile flies left at about 610 a second; a jump made while it is still 450 from the
		// man's left edge carries him over it.
		harness.waitFor("the missile", () -> {
			alive(tutorial, "the missile");
			// Waits until the missile is fired and within 450, then presses in the same poll.
			if (!tutorial.dunya.helicopter.missile1.isFired() || tutorial.dunya.helicopter.missile1.position.x > 450)
				return false;
			Gdx.input.getInputProcessor().touchDown(200, 240, 0, 0);
			return true;
		});
		harness.touchUp(200, 240);
		waitForStep(tutorial, TutorialScreen.TUTORIAL_TEBRIKLER);
		harness.waitFor("the end panel", () -> tutorial.state == TutorialScreen.GAME_TEBRIKLER
				&& tutorial.tutorialEndStack.isVisible());

		// Passes the tutorial, saves "tutorialPassed", and loads a real run.
		harness.tapActor(harness.get(() -> tutorial.tutorialEndStack.getResumeButton()));
		assertEquals("1", harness.get(() -> EscapeFromRikon.preferences.getString("tutorialPassed")));
		harness.waitForScreen(LoadingScreen.class);
		OyunEkrani run = harness.waitForScreen(OyunEkrani.class);
		assertFalse(harness.get(() -> run.dunya.isTutorial));
	}

	/** From the menu: PLAY, Single Player, the four story boards, then the tutorial's loading. */
	private TutorialScreen openTutorial() throws Exception {
		MenuEkrani menu = harness.waitForScreen(MenuEkrani.class);
		harness.tapActor(menu.playButton);
		SelectGameScreen select = harness.waitForScreen(SelectGameScreen.class);
		harness.tapActor(select.singlePlayerButton);
		harness.waitForScreen(StoryBeforeTutorialScreen.class);
		// One tap per story board, four boards.
		for (int i = 0; i < 4; i++)
			harness.tap(400, 240);
		harness.waitForScreen(LoadingScreen.class);
		return harness.waitForScreen(TutorialScreen.class);
	}

	/** The pause stone, then the pause panel's quit button, back to the menu. */
	private void quitTutorial(TutorialScreen tutorial) throws Exception {
		harness.tap(40, 450);
		assertTrue(harness.get(() -> tutorial.pauseStack.isVisible()));
		harness.tapActor(harness.get(() -> tutorial.pauseStack.getBackButton()));
		harness.waitForScreen(MenuEkrani.class);
	}

	private void waitForStep(TutorialScreen tutorial, int step) throws Exception {
		harness.waitFor("tutorial step " + step, () -> {
			// Checked on each poll, so a death fails at once with its place instead of waiting out
			// the timeout.
			alive(tutorial, "step " + step);
			return tutorial.stateTutorial == step;
		});
	}

	/**
	 * Once the man reaches the given x, presses at (pressX, 240) in the same frame (no press for a
	 * negative pressX).
	 */
	private void act(String what, TutorialScreen tutorial, Callable<Float> x, int pressX) throws Exception {
		harness.waitFor(what, () -> {
			alive(tutorial, what);
			// x is called on each poll, so the obstacle's bounds are read as they are now.
			if (tutorial.dunya.myMan.position.x < x.call())
				return false;
			if (pressX >= 0)
				Gdx.input.getInputProcessor().touchDown(pressX, 240, 0, 0);
			return true;
		});
	}

	private static void alive(TutorialScreen tutorial, String what) {
		if (tutorial.dunya.myMan.olumBaslangic)
			throw new AssertionError("the man died before " + what + " at x " + tutorial.dunya.myMan.position.x);
	}



	/** Taps a menu point once a clickable actor has arrived there. */
	private static void tapStage(MenuEkrani menu, float x, float y) throws Exception {
		harness.waitFor("a button at " + x + "," + y, () -> {
			Actor hit = menu.stage.hit(x, y, true);
			// Only a button with a listener and no running action counts, so the tap does not land
			// on one still moving into place.
			return hit != null && hit.getListeners().size > 0 && hit.getActions().size == 0;
		});
		harness.tap(x, y);
	}
}
