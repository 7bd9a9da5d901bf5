package com.selsatia.escapefromrikonv2.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.IntPredicate;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.GameHarness;
import com.selsatia.escapefromrikonv2.Man;
import com.selsatia.escapefromrikonv2.Missions;
import com.selsatia.escapefromrikonv2.items.Skull;
import com.selsatia.escapefromrikonv2.managers.SkullManager;

/**
 * Missions during single-player runs. Each method sets which missions are done in the
 * missions store (so the one it needs is among the three active), plays a run from the menu to
 * game over and goes back to the menu.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MissionsRunTest {

	/**
	 * Shared by every method; each one starts from the menu and leaves the game on the menu.
	 */
	private static GameHarness harness;

	/**
	 * Starts the game once for the whole class, with the stored settings given as key, value
	 * pairs.
	 */
	@BeforeClass
	public static void startGame() throws Exception {
		// "facebookKapatmaSayisi" 4: the player has closed the menu's Facebook prompt often enough
		// that it is no longer offered.
		harness = GameHarness.start("dil", "2", "tutorialPassed", "1", "facebookKapatmaSayisi", "4");
		harness.waitForScreen(MenuEkrani.class);
	}

	/** A method that failed mid-run leaves the run; the next one starts from the menu. */
	@Before
	public void fromTheMenu() throws Exception {
		// A run still on screen is ended through its game-over panel so that startRun finds the
		// menu.
		if (harness.game.getScreen() instanceof OyunEkrani) {
			OyunEkrani run = (OyunEkrani) harness.game.getScreen();
			toGameOver(run);
			toMenu(run);
		}
	}

	@Test
	public void aCompletedMissionShowsItsBannerIsSavedUnlocksItsAchievementAndRaisesTheMultiplier() throws Exception {
		// Missions 3 to 11 are done, so 1, 2 and 12 are the active goals; a tenth done mission
		// steps the score multiplier from 1 to 2. This method runs first (name order), before any
		// menu has passed the achievements of done missions to the Play services.
		storeMissions(id -> id >= 3 && id <= 11);
		// Read before the run, so the unlocked list can be checked against the same text before
		// and after mission 2.
		String achievement = EscapeFromRikon.languageManager.getString("ac2");
		assertFalse(unlockedAchievements().contains(achievement));
		OyunEkrani run = startRun();
		// The active missions are the three lowest open ids, in order: with 3 to 11 done, that is
		// 1, 2 and 12.
		assertEquals(Arrays.asList(1, 2, 12), harness.get(() -> new ArrayList<>(run.dunya.missions.activeMissions)));
		harness.waitFor("some running", () -> run.dunya.myMan.position.x > 300);
		// With nine missions done the multiplier is 1, so the score does not pass the distance
		// run.
		assertTrue("score without multiplier", harness.get(() -> run.dunya.puan <= run.dunya.myMan.position.x));
		toGameOver(run);
		// Nothing was completed: no missions list, the game-over panel keeps the input.
		assertFalse(harness.get(() -> run.missionsListWindow.isVisible()));
		assertSame(run, harness.get(() -> Gdx.input.getInputProcessor()));
		toMenu(run);

		OyunEkrani second = startRun();
		harness.waitFor("some running", () -> second.dunya.myMan.position.x > 300);
		// Mission 2, 100 coins in one run, needs long play: the run's coin count is set to it.
		harness.run(() -> second.dunya.altinSayisi = 100);
		String text = EscapeFromRikon.languageManager.getString("g2");
		// The banner is found by its row's class name, its height on the stage and mission 2's
		// text.
		harness.waitFor("the banner up", () -> {
			for (Actor actor : second.render.stage.getActors())
				if (actor.getClass().getSimpleName().equals("MissionRow") && actor.getY() >= 102
						&& GameHarness.findLabel((Group) actor, text) != null)
					return true;
			return false;
		});
		// Mission 2 leaves the active set, and the next open id, 13, takes its place.
		assertEquals(Arrays.asList(1, 12, 13), harness.get(() -> new ArrayList<>(second.dunya.missions.activeMissions)));
		// The achievement is unlocked during the run, before any game over.
		assertTrue(unlockedAchievements().contains(achievement));

		toGameOver(second);
		// Progress is stored as text, written at this game over.
		assertEquals("100", harness.get(() -> harness.game.missionsDatabaseInterface.getProgress(2)));
		assertTrue(harness.get(() -> second.missionsListWindow.isVisible()));
		// The missions list takes the input through the stage while it is shown.
		assertSame(second.render.stage, harness.get(() -> Gdx.input.getInputProcessor()));
		for (int id : new int[] { 1, 12, 13 })
			assertNotNull("mission " + id + " listed", harness.get(() -> GameHarness.findLabel(second.missionsListWindow,
					EscapeFromRikon.languageManager.getString("g" + id))));
		// Resume closes the list and gives the input back to the screen.
		harness.tapActor(harness.get(() -> second.missionsListWindow.getResumeButton()));
		assertFalse(harness.get(() -> second.missionsListWindow.isVisible()));
		assertSame(second, harness.get(() -> Gdx.input.getInputProcessor()));
		toMenu(second);

		OyunEkrani third = startRun();
		// Nine preset missions plus mission 2 make ten done at the start of this run.
		assertEquals(10, Missions.missionsDoneSize);
		// A longer run, so that a multiplier of 2 stands clear of 1; 1.8 leaves room for the score
		// lagging the position.
		harness.waitFor("some running", () -> third.dunya.myMan.position.x > 1000);
		assertTrue("score with multiplier 2", harness.get(() -> third.dunya.puan > 1.8f * third.dunya.myMan.position.x));
		toGameOver(third);
		toMenu(third);
	}

	@Test
	public void aContinueAfterDyingCountsTowardMission45() throws Exception {
		// Only 45, 46 and 47 are open, so these three are the active missions.
		storeMissions(id -> id < 45 || id > 47);
		harness.run(() -> {
			// Four continues since mission 45 became active (its baseline 0): one more reaches 5.
			EscapeFromRikon.preferences.putInteger("devamEt", 4);
			EscapeFromRikon.preferences.putInteger("devamEt5", 0);
			EscapeFromRikon.preferences.putBoolean("devamEt5isSet", true);
			EscapeFromRikon.preferences.flush();
			// Coins so that the heart can pay for the continue on the first death.
			harness.game.staticsDatabaseInterface.updateCoins(1000);
		});
		OyunEkrani run = startRun();
		// The heart on the continue offer, tapped in the frame the offer opens.
		harness.waitFor("the continue offer", () -> {
			if (run.state != OyunEkrani.GAME_CONTINUE)
				return false;
			// The heart sprite sits at 341, 221 with y upward; touch y grows downward, so it is
			// flipped against the screen height.
			int x = (int) (341 + Assets.heartGiftSprite.getWidth() / 2);
			int y = GameHarness.HEIGHT - (int) (221 + Assets.heartGiftSprite.getHeight() / 2);
			Gdx.input.getInputProcessor().touchDown(x, y, 0, 0);
			Gdx.input.getInputProcessor().touchUp(x, y, 0, 0);
			return true;
		});
		assertEquals(OyunEkrani.GAME_RUNNING, (int) harness.get(() -> run.state));
		toGameOver(run);
		// Game over's bookkeeping runs in the frames after the state changes.
		harness.frames(2);
		assertEquals(5, (int) harness.get(() -> EscapeFromRikon.preferences.getInteger("devamEt")));
		// allMissions is indexed by mission id minus 1.
		assertEquals(100, (int) harness.get(() -> run.dunya.missions.allMissions.get(45 - 1)));
		runAgain(run);
		// The store holds the progress only after runAgain has hidden the screen.
		assertEquals("100", harness.get(() -> harness.game.missionsDatabaseInterface.getProgress(45)));
		toGameOver(run);
		toMenu(run);
	}

	@Test
	public void redAndBlueCoinTotalsCompleteMissions55And62() throws Exception {
		// Only 55, 62 and 63 are open, so they are the active missions.
		storeMissions(id -> id != 55 && id != 62 && id != 63);
		OyunEkrani run = startRun();
		harness.waitFor("some running", () -> run.dunya.myMan.position.x > 300);
		// 5000 red and 5000 blue coins in total need long play: this run's counts are raised by
		// that much, and game over adds them to the stored totals.
		harness.run(() -> {
			Missions.redCoinsTemp += 5000;
			Missions.blueCoinsTemp += 5000;
		});
		toGameOver(run);
		harness.frames(2);
		assertEquals(100, (int) harness.get(() -> run.dunya.missions.allMissions.get(55 - 1)));
		assertEquals(100, (int) harness.get(() -> run.dunya.missions.allMissions.get(62 - 1)));
		runAgain(run);
		assertEquals("100", harness.get(() -> harness.game.missionsDatabaseInterface.getProgress(55)));
		assertEquals("100", harness.get(() -> harness.game.missionsDatabaseInterface.getProgress(62)));
		toGameOver(run);
		toMenu(run);
	}

	@Test
	public void onlyATakenSkullCountsTowardMission42() throws Exception {
		// Only 42, 43 and 44 are open, so they are the active missions.
		storeMissions(id -> id < 42 || id > 44);
		int before = harness.get(() -> EscapeFromRikon.preferences.getInteger("immortality", 0));
		OyunEkrani run = startRun();
		// One skull on the man's way, laid the way a level does for a player with the
		// immortality upgrade.
		Skull skull = harness.get(() -> {
			SkullManager skulls = run.dunya.gameLevels.managers1.skullManager;
			// Put 400 ahead at running height, so the man runs into it within a few frames.
			Skull laid = skulls.obtain().set(run.dunya.myMan.position.x + 400, Man.BASE_HEIGHT);
			skulls.add(laid);
			return laid;
		});
		// The skull turns invisible once taken.
		harness.waitFor("the skull taken", () -> !skull.visible);
		toGameOver(run);
		runAgain(run);
		harness.frames(5);
		// One taken skull raises the counter by exactly one, while mission 42's progress stays at
		// 0.
		assertEquals(before + 1, (int) harness.get(() -> EscapeFromRikon.preferences.getInteger("immortality", 0)));
		assertEquals(0, (int) harness.get(() -> run.dunya.missions.allMissions.get(42 - 1)));
		toGameOver(run);
		toMenu(run);
	}

	/** Sets every mission in the missions store to done (100) or open (0). */
	private static void storeMissions(IntPredicate done) throws Exception {
		// After the menu's own passes from the Play services to the store.
		harness.frames(2);
		harness.run(() -> {
			// Every id up to the store's size is written, so none keeps a value from an earlier
			// method.
			for (int id = 1; id <= harness.game.missionsDatabaseInterface.getSize(); id++)
				harness.game.missionsDatabaseInterface.updateProgress(id, done.test(id) ? 100 : 0);
		});
	}

	/** From the menu: PLAY, Single Player, the loading screen, the run. */
	private static OyunEkrani startRun() throws Exception {
		MenuEkrani menu = harness.waitForScreen(MenuEkrani.class);
		// Each screen is waited for, so each tap lands on the screen it is meant for.
		harness.tapActor(menu.playButton);
		SelectGameScreen select = harness.waitForScreen(SelectGameScreen.class);
		harness.tapActor(select.singlePlayerButton);
		harness.waitForScreen(LoadingScreen.class);
		OyunEkrani run = harness.waitForScreen(OyunEkrani.class);
		// The run is returned only once it is in the running state.
		harness.waitFor("the run", () -> run.state == OyunEkrani.GAME_RUNNING);
		return run;
	}

	/** The man runs into an obstacle; gift boxes picked up on the way are opened. */
	private static void toGameOver(OyunEkrani run) throws Exception {
		harness.waitFor("game over", () -> {
			if (run.state == OyunEkrani.GAME_GIFT) {
				// The box rectangles are in world x; subtracting the view's left edge (the camera
				// centre minus 400) gives screen x.
				float left = run.render.guiCam.position.x - 400;
				// Both the box and its CONTINUE are tapped every frame until game over, so any
				// number of boxes is opened.
				for (com.badlogic.gdx.math.Rectangle r : new com.badlogic.gdx.math.Rectangle[] { run.tapOpenBox, run.openBoxContinue }) {
					int x = (int) (r.x - left + r.width / 2);
					int y = GameHarness.HEIGHT - (int) (r.y + r.height / 2);
					Gdx.input.getInputProcessor().touchDown(x, y, 0, 0);
					Gdx.input.getInputProcessor().touchUp(x, y, 0, 0);
				}
			}
			return run.state == OyunEkrani.GAME_OVER;
		});
	}

	/** RUN AGAIN on the game-over panel: hide() saves the missions done, show() starts anew. */
	private static void runAgain(OyunEkrani run) throws Exception {
		// RUN AGAIN's place on the game-over panel.
		harness.tap(584, 139);
		harness.waitFor("the next run", () -> run.state == OyunEkrani.GAME_RUNNING);
	}

	/** Closes the missions list if it is open, then MENU on the game-over panel. */
	private static void toMenu(OyunEkrani run) throws Exception {
		if (harness.get(() -> run.missionsListWindow.isVisible()))
			harness.tapActor(harness.get(() -> run.missionsListWindow.getResumeButton()));
		// MENU's place on the game-over panel.
		harness.tap(196, 139);
		harness.waitForScreen(MenuEkrani.class);
	}

	/** The achievements the Play services stand-in has recorded, through the game's interface. */
	private static List<String> unlockedAchievements() throws Exception {
		List<String> unlocked = new ArrayList<>();
		AtomicBoolean answered = new AtomicBoolean();
		harness.run(() -> {
			// The listener is registered before the sync, so its answer is not missed.
			harness.game.googleInterface.registerAchievementsListener(list -> {
				unlocked.addAll(list);
				answered.set(true);
			});
			harness.game.googleInterface.syncAchievements();
		});
		// The list is filled on the render thread; it is returned only after the listener has
		// answered.
		harness.waitFor("the achievements", answered::get);
		return unlocked;
	}
}
