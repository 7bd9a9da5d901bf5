package com.selsatia.escapefromrikonv2.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.lwjgl3.audio.Ogg;
import com.badlogic.gdx.backends.lwjgl3.audio.OpenALLwjgl3Audio;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.Dunya;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.GameHarness;
import com.selsatia.escapefromrikonv2.GameLevels;
import com.selsatia.escapefromrikonv2.Man;
import com.selsatia.escapefromrikonv2.items.ElectricFence;
import com.selsatia.escapefromrikonv2.items.Missile;
import com.selsatia.escapefromrikonv2.items.ParachuteBox;
import com.selsatia.escapefromrikonv2.items.Potion;
import com.selsatia.escapefromrikonv2.managers.Managers;

/**
 * Single-player runs from the menu's PLAY, Single Player, driven
 * through OyunEkrani's own input handlers, with results read from the game's stores, preferences
 * and the screen's fields.
 */
public class SinglePlayerTest {

	/**
	 * Matches FileHandle.path(), the key under which CountedSound counts its plays.
	 */
	private static final String GRASS_STEP = "data/sounds/grass_step4.ogg";

	private static GameHarness harness;
	private static EscapeFromRikon game;

	@BeforeClass
	public static void startGame() throws Exception {
		// The tutorial was passed, and the Facebook login and invite prompts were closed four times
		// before, so the menu shows no popup over PLAY. No shirt was ever chosen.
		harness = GameHarness.start("dil", "2", "tutorialPassed", "1", "facebookKapatmaSayisi", "4",
				"facebookInviteKapatmaSayisi", "4");
		game = harness.game;
		// The run's sounds, loaded later, count their plays.
		harness.run(() -> ((OpenALLwjgl3Audio) Gdx.audio).registerSound("ogg", CountedSound.class));
	}

	/** An ogg sound that counts how often the game plays it, by its file. */
	public static class CountedSound extends Ogg.Sound {
		/**
		 * Shared by all sounds; plays are counted on the render thread and read from the test
		 * thread.
		 */
		static final Map<String, Integer> plays = new ConcurrentHashMap<String, Integer>();
		private final String file;

		public CountedSound(OpenALLwjgl3Audio audio, FileHandle file) {
			super(audio, file);
			this.file = file.path();
		}

		static int plays(String file) {
			return plays.getOrDefault(file, 0);
		}

		@Override
		public long play(float volume) {
			// The first play of a file stores 1, and each later one adds 1.
			plays.merge(file, 1, Integer::sum);
			return super.play(volume);
		}
	}

	@Test
	public void aRunJumpsSlidesCountsCoinsPassesTheSectionsAndScores() throws Exception {
		// Held in an array so the lambda can write it; it is read in the store setup, before the
		// run starts, to serve as the baseline.
		final int[] steps = new int[1];
		final OyunEkrani run = newRun(() -> steps[0] = CountedSound.plays(GRASS_STEP));
		final Man man = run.dunya.myMan;
		// The first step sounds as he sets off, not a step's length (351 ms) later.
		harness.frames(2);
		// Exactly one step sound within two frames of the start.
		assertEquals(steps[0] + 1, CountedSound.plays(GRASS_STEP));
		// With no shirt ever chosen the run wears the red one, as the store marks it.
		assertEquals(Man.RED_TSHIRT, (int) harness.get(() -> Man.tshirtState));
		// Collisions off, so that he survives the rest of the method.
		collisions(run, false);

		// Left half: a jump.
		harness.tap(200, 240);
		// The height check proves he is in the air, not just in the jump state.
		harness.waitFor("the jump", () -> man.getState() == Man.STATE_JUMP && man.position.y > Man.BASE_HEIGHT + 30);
		harness.waitFor("the landing", () -> man.getState() == Man.STATE_RUN);

		// Right half: a slide while held; the release ends it.
		harness.touchDown(600, 240);
		harness.waitFor("the slide", () -> man.getState() == Man.STATE_SLIDE_BEGIN || man.getState() == Man.STATE_SLIDE);
		harness.touchUp(600, 240);
		assertEquals(Man.TOUCH_STATE_RIGHT_ONE_UP, (int) harness.get(() -> man.touchState));
		harness.waitFor("the run after the slide", () -> man.getState() == Man.STATE_RUN);

		// Coins on the way are counted.
		harness.waitFor("a coin", () -> run.dunya.altinSayisi > 0);

		// Forest, bridge, forest and beach follow one another. The man and the camera are moved
		// forward through the world's fields, faster than he runs, to reach them.
		final List<Integer> sections = new ArrayList<Integer>();
		sections.add(GameLevels.gameLevelState);
		// Records each change of section until the beach is reached.
		advanceUntil(run, () -> {
			if (GameLevels.gameLevelState != sections.get(sections.size() - 1))
				sections.add(GameLevels.gameLevelState);
			return GameLevels.gameLevelState == GameLevels.LEVEL_BEACH;
		});
		assertEquals(List.of(GameLevels.LEVEL_FOREST, GameLevels.LEVEL_BRIDGE, GameLevels.LEVEL_FOREST, GameLevels.LEVEL_BEACH), sections);

		// The score, with no missions done yet: coins * (x / 5000) + x, kept while paused.
		tapPauseStone(run);
		harness.frames(2);
		assertTrue(harness.get(() -> {
			int x = (int) man.position.x;
			// Integer division: at x 12000 with 40 coins, 40 * (12000 / 5000) + 12000 = 40 * 2 +
			// 12000 = 12080; past 10000 the coin term is never multiplied by 0.
			return run.dunya.puan == run.dunya.altinSayisi * (x / 5000) + x && x > 10000;
		}));
	}

	@Test
	public void theSecondTapDoubleJumpsOnlyWithTheDoubleJumpTool() throws Exception {
		OyunEkrani run = newRun(() -> {
		});
		assertEquals(0, jumpTwice(run));

		// Once the Double Jump tool (store id 1) is bought, the next run double-jumps.
		final OyunEkrani withTool = newRun(() -> game.storeDatabaseInterface.updateProgress(1, 1));
		assertEquals(1, jumpTwice(withTool));
	}

	/** Jumps, taps again in the air, and returns the double jumps made. */
	private int jumpTwice(final OyunEkrani run) throws Exception {
		final Man man = run.dunya.myMan;
		collisions(run, false);
		harness.tap(200, 240);
		harness.waitFor("the jump", () -> man.getState() == Man.STATE_JUMP && man.position.y > Man.BASE_HEIGHT + 30);
		harness.tap(200, 240);
		harness.waitFor("the landing", () -> man.getState() == Man.STATE_RUN);
		// ciftZiplama holds the double jumps made in the run.
		return harness.get(() -> man.ciftZiplama);
	}

	@Test
	public void pickUpsLastThreeSecondsPerStoreLevel() throws Exception {
		// Store levels: magnet 2, immortality (skull) 1, red potion 3, green potion 4, no-power
		// (shock) 5.
		final OyunEkrani run = newRun(() -> {
			game.storeDatabaseInterface.updateProgress(2, 2);
			game.storeDatabaseInterface.updateProgress(3, 1);
			game.storeDatabaseInterface.updateProgress(4, 3);
			game.storeDatabaseInterface.updateProgress(6, 4);
			game.storeDatabaseInterface.updateProgress(11, 5);
		});
		final Dunya dunya = run.dunya;
		final Managers managers = dunya.gameLevels.managers1;

		// Each item is put just ahead of the man, where a level would put it, on a new run.
		pickUp(run, x -> managers.magnetManager.add(managers.magnetManager.obtain().set(x, 100)), 1);
		assertEquals(6f, (float) privateField(run, "toplamStoreItemSuresi"), 0);

		// Restarted between pick-ups, so that only one of them is active.
		restart(run);
		pickUp(run, x -> {
			Potion potion = managers.potionManager.obtain().set(x, 100);
			potion.setType(1);
			managers.potionManager.add(potion);
		}, 3);
		assertEquals(9f, (float) privateField(run, "toplamStoreItemSuresi"), 0);

		restart(run);
		pickUp(run, x -> {
			Potion potion = managers.potionManager.obtain().set(x, 100);
			potion.setType(2);
			managers.potionManager.add(potion);
		}, 5);
		assertEquals(12f, (float) privateField(run, "toplamStoreItemSuresi"), 0);
		// The green potion turns yesilCarpisma off.
		assertFalse(harness.get(() -> dunya.yesilCarpisma));

		restart(run);
		pickUp(run, x -> managers.shockItemManager.add(managers.shockItemManager.obtain().set(x, 100)), 7);
		assertEquals(15f, (float) privateField(run, "toplamStoreItemSuresi"), 0);

		// The skull's 3 s run out in full, and the collisions come back.
		restart(run);
		pickUp(run, x -> managers.skullManager.add(managers.skullManager.obtain().set(x, 100)), 2);
		assertEquals(3f, (float) privateField(run, "toplamStoreItemSuresi"), 0);
		assertFalse(harness.get(() -> dunya.carpisma));
		harness.waitFor("the skull's end", () -> Man.storeState == 0);
		float lasted = (float) privateField(run, "baslangicSuresi");
		// The skull's 3 s plus up to a few frames.
		assertTrue("lasted " + lasted, lasted > 3 && lasted < 3.2f);
		// Every collision flag is back on once the skull ends.
		assertTrue(harness.get(() -> dunya.carpisma && dunya.yesilCarpisma && ElectricFence.isWorking && Missile.carpisma));
	}

	private interface Placer {
		void place(float x);
	}

	private void pickUp(final OyunEkrani run, final Placer placer, final int storeState) throws Exception {
		// 150 ahead, so the man reaches it within a few frames.
		harness.run(() -> placer.place(run.dunya.myMan.position.x + 150));
		harness.waitFor("the pick-up", () -> Man.storeState == storeState);
	}

	@Test
	public void runItemsWorkOnlyWhenOwnedAndUseOneUpInTheStore() throws Exception {
		// Two 1000 m runs owned, no 500 m run: the 1000 m icon alone, in the middle.
		final OyunEkrani run = newRun(() -> game.storeDatabaseInterface.updateProgress(10, 2));
		Sprite meter500 = Assets.meter500GiftSprite;
		Sprite meter1000 = Assets.meter1000GiftSprite;
		// Where the 500 m icon would be: nothing happens.
		harness.tap(230 + meter500.getWidth() / 2, 201 + meter500.getHeight() / 2);
		assertEquals(0, (int) harness.get(() -> Man.storeState));
		assertEquals("0", harness.get(() -> game.storeDatabaseInterface.getProgress(9)));

		harness.tap(330 + meter1000.getWidth() / 2, 201 + meter1000.getHeight() / 2);
		assertEquals(4, (int) harness.get(() -> Man.storeState));
		assertEquals("1", harness.get(() -> game.storeDatabaseInterface.getProgress(10)));
		// Worked: the 1000 m run lasts 840 and the 500 m one 420, both 0.84 per metre.
		assertEquals(840f, (float) privateField(run, "toplamStoreItemSuresi"), 0);
		harness.waitFor("the run's speed", () -> Dunya.SABIT.x > 1000 && !run.dunya.carpisma);
		// Used once, the icons stop working for this run.
		harness.tap(330 + meter1000.getWidth() / 2, 201 + meter1000.getHeight() / 2);
		assertEquals("1", harness.get(() -> game.storeDatabaseInterface.getProgress(10)));

		// After a restart the icon fades out, and a late tap does nothing.
		restart(run);
		// Taps count only until the icons' fade ends.
		harness.waitFor("the icons' fade", () -> !run.isRunPowerupsWorks);
		harness.tap(330 + meter1000.getWidth() / 2, 201 + meter1000.getHeight() / 2);
		assertEquals(0, (int) harness.get(() -> Man.storeState));
		assertEquals("1", harness.get(() -> game.storeDatabaseInterface.getProgress(10)));

		// A 500 m and a 1000 m run owned: both icons, the 500 m one on the left.
		final OyunEkrani next = newRun(() -> {
			game.storeDatabaseInterface.updateProgress(9, 1);
			game.storeDatabaseInterface.updateProgress(10, 1);
		});
		harness.tap(230 + meter500.getWidth() / 2, 201 + meter500.getHeight() / 2);
		assertEquals(4, (int) harness.get(() -> Man.storeState));
		assertEquals("0", harness.get(() -> game.storeDatabaseInterface.getProgress(9)));
		assertEquals(420f, (float) privateField(next, "toplamStoreItemSuresi"), 0);
	}

	@Test
	public void pauseResumeRestartQuitAndAppPause() throws Exception {
		final OyunEkrani run = newRun(() -> game.staticsDatabaseInterface.updateCoins(100));
		final Man man = run.dunya.myMan;
		collisions(run, false);

		tapPauseStone(run);
		final float x = harness.get(() -> man.position.x);
		harness.frames(5);
		// Paused: the man does not move over five frames.
		assertEquals(x, harness.get(() -> man.position.x), 0);
		assertSame(run.render.stage, harness.get(() -> Gdx.input.getInputProcessor()));
		tapActor(() -> run.pauseStack.getResumeButton());
		assertRunning(run);

		// BACK toggles the pause; MENU and ESCAPE only pause.
		harness.key(Keys.BACK);
		assertPaused(run);
		harness.key(Keys.BACK);
		assertRunning(run);

		harness.key(Keys.MENU);
		assertPaused(run);
		tapActor(() -> run.pauseStack.getResumeButton());
		assertRunning(run);

		harness.key(Keys.ESCAPE);
		assertPaused(run);
		tapActor(() -> run.pauseStack.getResumeButton());
		assertRunning(run);

		// The app goes to the background and back, twice, with 20 coins collected (set in the
		// world): they are saved once, and the same run comes back, paused.
		harness.waitFor("the man on his way", () -> man.position.x > 500);
		harness.run(() -> run.dunya.altinSayisi = 20);
		// Paused once before the loop and again on its second pass; 100 plus 20 is saved as 120
		// once, not 140.
		harness.run(() -> game.pause());
		final float pausedAt = harness.get(() -> man.position.x);
		for (int i = 0; i < 2; i++) {
			if (i > 0)
				harness.run(() -> game.pause());
			harness.run(() -> game.resume());
			assertSame(run, harness.waitForScreen(OyunEkrani.class));
			assertPaused(run);
			assertTrue(harness.get(() -> man.position.x == pausedAt && run.dunya.altinSayisi == 20));
			assertEquals("120", harness.get(() -> game.staticsDatabaseInterface.getCoins()));
		}
		tapActor(() -> run.pauseStack.getResumeButton());
		assertRunning(run);
		harness.waitFor("the same run going on", () -> man.position.x > pausedAt);

		// Restart: the same screen starts a new run.
		tapPauseStone(run);
		tapActor(() -> run.pauseStack.getRestartButton());
		assertSame(run, harness.get(() -> game.getScreen()));
		assertRunning(run);
		// A restart resets the position and the run's coins.
		assertTrue(harness.get(() -> man.position.x < pausedAt && run.dunya.altinSayisi == 0));

		// Quit: the coins of the abandoned run (30, set in the world) are not saved.
		harness.run(() -> run.dunya.altinSayisi = 30);
		tapPauseStone(run);
		tapActor(() -> run.pauseStack.getBackButton());
		harness.waitForScreen(MenuEkrani.class);
		// Still 120: the 30 coins of the quit run are not added.
		assertEquals("120", harness.get(() -> game.staticsDatabaseInterface.getCoins()));
	}

	private void assertPaused(final OyunEkrani run) throws Exception {
		assertTrue(harness.get(() -> run.state == OyunEkrani.GAME_PAUSED && run.pauseStack.isVisible()
				&& Gdx.input.getInputProcessor() == run.render.stage));
	}

	private void assertRunning(final OyunEkrani run) throws Exception {
		assertTrue(harness.get(() -> run.state == OyunEkrani.GAME_RUNNING && !run.pauseStack.isVisible()
				&& Gdx.input.getInputProcessor() == run));
	}

	@Test
	public void continueAfterDeathWithCoinsOrTheVideo() throws Exception {
		final OyunEkrani run = newRun(() -> {
		});
		final Dunya dunya = run.dunya;
		waitForState(run, OyunEkrani.GAME_CONTINUE);
		final int price = harness.get(() -> dunya.devamEtmeFiyat);
		assertTrue(price > 0);

		// No coins: the heart does nothing.
		tapHeart();
		assertEquals(OyunEkrani.GAME_CONTINUE, (int) harness.get(() -> run.state));
		// The man is still dying.
		assertTrue(harness.get(() -> dunya.myMan.olumBaslangic));

		// Enough coins (five over the price, saved earlier): the heart revives and takes the price.
		harness.run(() -> game.staticsDatabaseInterface.updateCoins(price + 5));
		tapHeart();
		assertTrue(harness.get(() -> run.state == OyunEkrani.GAME_RUNNING && !dunya.myMan.olumBaslangic
				&& Man.storeState == 6 && dunya.olumSayisi == 2));
		assertEquals("5", harness.get(() -> game.staticsDatabaseInterface.getCoins()));

		// The next death: WATCH plays the video, which pauses and resumes the app; the revive lands
		// on the run when it is shown again, and counts as one more death.
		waitForState(run, OyunEkrani.GAME_CONTINUE);
		// WATCH's place on the continue panel.
		harness.tap(412, 95);
		harness.waitFor("the revive after the video", () -> game.getScreen() == run && run.state == OyunEkrani.GAME_RUNNING
				&& !dunya.myMan.olumBaslangic);
		assertEquals(3, (int) harness.get(() -> dunya.olumSayisi));

		// After many deaths (set in the world) the price is over 5000: WATCH does nothing.
		harness.run(() -> dunya.olumSayisi = 600);
		waitForState(run, OyunEkrani.GAME_CONTINUE);
		assertTrue(harness.get(() -> dunya.devamEtmeFiyat > 5000));
		harness.tap(412, 95);
		harness.frames(3);
		assertTrue(harness.get(() -> game.getScreen() == run && dunya.myMan.olumBaslangic));
		finishRun(run);
	}

	private void tapHeart() throws Exception {
		Sprite heart = Assets.heartGiftSprite;
		harness.tap(341 + heart.getWidth() / 2, 221 + heart.getHeight() / 2);
	}

	@Test
	public void collectedBoxesOpenAfterDeathAndCreditCoinsOrRuns() throws Exception {
		final OyunEkrani run = newRun(() -> {
		});
		final Dunya dunya = run.dunya;
		catchBox(run);
		catchBox(run);

		waitForState(run, OyunEkrani.GAME_GIFT);
		int coins = 0, runs500 = 0, runs1000 = 0;
		// Each gift is a 500 m run, a 1000 m run or coins: COINS_25 gives 25 and each value above
		// it 25 more, so COINS_25 + 2 gives 75.
		for (int gift : harness.get(() -> dunya.boxGifts.toArray(Integer.class))) {
			if (gift == ParachuteBox.RUN500)
				runs500++;
			else if (gift == ParachuteBox.RUN1000)
				runs1000++;
			else
				coins += 25 * (gift - ParachuteBox.COINS_25 + 1);
		}
		harness.frames(2);
		// Both halves of the box are drawn on the panel, which follows the camera on.
		assertTrue(harness.get(() -> {
			float x = run.render.guiCam.position.x - 400 + run.boxAnim.position.x;
			Sprite behind = (Sprite) Assets.boxAnimBehind.getKeyFrame(run.boxAnim.stateTime, false);
			Sprite front = (Sprite) Assets.boxAnimFront.getKeyFrame(run.boxAnim.stateTime2, false);
			return run.render.guiCam.position.x > 400 && behind.getX() == x && front.getX() == x;
		}));
		// The gifts are credited as the panel opens, before any box is opened.
		assertEquals(String.valueOf(coins), harness.get(() -> game.staticsDatabaseInterface.getCoins()));
		assertEquals(String.valueOf(runs500), harness.get(() -> game.storeDatabaseInterface.getProgress(9)));
		assertEquals(String.valueOf(runs1000), harness.get(() -> game.storeDatabaseInterface.getProgress(10)));
		// storeItemProgress is indexed by store id minus 1: 8 for id 9, 9 for id 10.
		assertEquals(runs500, (int) harness.get(() -> GameLevels.storeItemProgress[8]));
		assertEquals(runs1000, (int) harness.get(() -> GameLevels.storeItemProgress[9]));

		// CONTINUE before the box is opened does nothing; once it is open, the next box comes.
		final int caught = harness.get(() -> dunya.boxCount);
		assertTrue(caught >= 2);
		// CONTINUE's place; before the box is opened it changes nothing.
		harness.tap(401, 76);
		assertEquals(caught, (int) harness.get(() -> dunya.boxCount));
		for (int left = caught - 1; left >= 0; left--) {
			harness.tap(395, 244);
			harness.waitFor("the box to open", () -> Assets.boxAnimBehind.isAnimationFinished(run.boxAnim.stateTime));
			harness.tap(401, 76);
			assertEquals(left, (int) harness.get(() -> dunya.boxCount));
		}
		waitForState(run, OyunEkrani.GAME_OVER);
		// Credited once: the game over adds only the run's coins.
		final int expected = coins;
		// Game over adds only the run's coins; the gift coins are not credited a second time.
		assertEquals(String.valueOf(expected + harness.get(() -> dunya.altinSayisi)), harness.get(() -> game.staticsDatabaseInterface.getCoins()));
	}

	/** Puts the falling parachute box onto the man until he has caught it. */
	private void catchBox(final OyunEkrani run) throws Exception {
		final Dunya dunya = run.dunya;
		// The box count expected once one more box is caught.
		final int caught = harness.get(() -> dunya.boxCount) + 1;
		harness.waitFor("the box caught", () -> {
			if (dunya.boxCount < caught) {
				ParachuteBox box = run.parachuteBoxManager.parachuteBox;
				Rectangle drawn = Assets.parachuteBox.getBoundingRectangle();
				Rectangle man = dunya.myMan.bounds;
				// Moves the box so that its drawn rectangle starts 10 units inside the man's
				// bounds, undoing the sprite's offset from the box's position.
				box.reset(man.x + 10 - (drawn.x - box.position.x), man.y + 10 - (drawn.y - box.position.y));
			}
			return dunya.boxCount == caught;
		});
	}

	@Test
	public void everySectionDropsItsBoxAgainAfterARestart() throws Exception {
		final OyunEkrani run = newRun(() -> {
		});
		// Its fields are read by reflection, so it is held as a plain object.
		final Object boxes = run.parachuteBoxManager;
		collisions(run, false);
		// The man and the camera are moved forward through the world's fields to each section,
		// where the box manager rolls its one box after a few seconds.
		advanceUntil(run, () -> GameLevels.gameLevelState == GameLevels.LEVEL_BRIDGE);
		harness.waitFor("the bridge's box", () -> (boolean) read(boxes, "isBridge"));
		advanceUntil(run, () -> GameLevels.gameLevelState == GameLevels.LEVEL_BEACH);
		harness.waitFor("the beach's box", () -> (boolean) read(boxes, "isBeach"));

		// A restarted run on the same screen rolls the bridge's and the beach's boxes again:
		// on arriving there, neither is marked as done.
		restart(run);
		collisions(run, false);
		final List<Boolean> doneOnArrival = new ArrayList<Boolean>();
		advanceUntil(run, () -> GameLevels.gameLevelState == GameLevels.LEVEL_BRIDGE
				&& doneOnArrival.add((boolean) read(boxes, "isBridge")));
		advanceUntil(run, () -> GameLevels.gameLevelState == GameLevels.LEVEL_BEACH
				&& doneOnArrival.add((boolean) read(boxes, "isBeach")));
		assertEquals(List.of(false, false), doneOnArrival);
		harness.waitFor("the beach's box", () -> (boolean) read(boxes, "isBeach"));
	}

	@Test
	public void gameOverSavesCoinsBestAndTotalsAndListsTheMissionsDone() throws Exception {
		final OyunEkrani run = newRun(() -> game.staticsDatabaseInterface.updateDatabase(100, 0));
		final Dunya dunya = run.dunya;
		// The totals are stored as text in preferences and parsed as longs.
		final String[] totals = { "oyunsayisi", "totalCoins", "totalMeters", "toplamsure" };
		final long[] before = new long[totals.length];
		for (int i = 0; i < totals.length; i++) {
			final String key = totals[i];
			before[i] = Long.parseLong(harness.get(() -> EscapeFromRikon.preferences.getString(key, "0")));
		}

		// The app goes to the background with 30 coins (set in the world) and comes back.
		harness.run(() -> dunya.altinSayisi = 30);
		harness.run(() -> game.pause());
		harness.run(() -> game.resume());
		assertSame(run, harness.waitForScreen(OyunEkrani.class));
		tapActor(() -> run.pauseStack.getResumeButton());

		// Mission 1, a 250 m run: the man is moved past it through the world's fields.
		collisions(run, false);
		// 12600 / 50 = 252 m, past mission 1's 250 m.
		advanceUntil(run, () -> dunya.myMan.position.x > 12600);
		// Collisions back on so that the man can die.
		collisions(run, true);
		// The missions list is left open so it can be checked.
		finishRun(run, false);
		final int coins = harness.get(() -> dunya.altinSayisi) + giftCoins(run);
		final int score = harness.get(() -> dunya.puan);
		final int meters = harness.get(() -> (int) (dunya.myMan.position.x / 50));
		assertEquals(String.valueOf(100 + coins), harness.get(() -> game.staticsDatabaseInterface.getCoins()));
		assertEquals(String.valueOf(score), harness.get(() -> game.staticsDatabaseInterface.getBest()));
		assertEquals(score, (int) harness.get(() -> run.best));
		final long[] after = new long[totals.length];
		for (int i = 0; i < totals.length; i++) {
			final String key = totals[i];
			after[i] = Long.parseLong(harness.get(() -> EscapeFromRikon.preferences.getString(key, "0")));
		}
		assertEquals(before[0] + 1, after[0]);
		// totalCoins gains only the run's coins, not the gift coins.
		assertEquals(before[1] + harness.get(() -> dunya.altinSayisi), after[1]);
		assertEquals(before[2] + meters, after[2]);
		assertTrue(after[3] > before[3]);
		// The missions done in the run are listed, and the list takes the input.
		assertEquals("100", harness.get(() -> game.missionsDatabaseInterface.getProgress(1)));
		assertTrue(harness.get(() -> run.missionsListWindow.isVisible() && Gdx.input.getInputProcessor() == run.render.stage));

		// The app paused and resumed on the panel saves nothing twice, and the panel comes back.
		harness.run(() -> game.pause());
		harness.run(() -> game.resume());
		assertSame(run, harness.waitForScreen(OyunEkrani.class));
		assertEquals(OyunEkrani.GAME_OVER, (int) harness.get(() -> run.state));
		assertEquals(String.valueOf(100 + coins), harness.get(() -> game.staticsDatabaseInterface.getCoins()));
		tapActor(() -> run.missionsListWindow.getResumeButton());
		assertSame(run, harness.get(() -> Gdx.input.getInputProcessor()));

		// RUN AGAIN, and the next game over saves just that run's coins.
		harness.tap(584, 139);
		assertRunning(run);
		finishRun(run);
		final int more = harness.get(() -> dunya.altinSayisi) + giftCoins(run);
		assertEquals(String.valueOf(100 + coins + more), harness.get(() -> game.staticsDatabaseInterface.getCoins()));
	}

	private int giftCoins(final OyunEkrani run) throws Exception {
		int coins = 0;
		for (int gift : harness.get(() -> run.dunya.boxGifts.toArray(Integer.class)))
			if (gift >= ParachuteBox.COINS_25 && gift <= ParachuteBox.COINS_100)
				coins += 25 * (gift - ParachuteBox.COINS_25 + 1);
		return coins;
	}

	@Test
	public void sharesWorkOncePerRunAndCompleteTheShareMissions() throws Exception {
		// Missions 16, 28, 49, 58, 62 and 63 open, the others done: 16, 28 and 49 are active.
		final int[] open = { 16, 28, 49, 58, 62, 63 };
		final OyunEkrani run = newRun(() -> {
			for (int id = 1; id <= 63; id++)
				game.missionsDatabaseInterface.updateProgress(id, 100);
			for (int id : open)
				game.missionsDatabaseInterface.updateProgress(id, 0);
		});
		finishRun(run);

		// Tapped twice, tweeted once.
		harness.tap(186, 412);
		harness.tap(186, 412);
		assertEquals(1, logged("tweet:"));
		// Facebook: the first tap logs in, the second posts, a third does nothing.
		harness.tap(624, 417);
		assertEquals(0, logged("facebook screenshot post"));
		assertTrue(harness.get(() -> game.socialize.isFacebookLoggedIn()));
		harness.tap(624, 417);
		harness.tap(624, 417);
		assertEquals(1, logged("facebook screenshot post"));
		harness.frames(3);
		assertTrue(harness.get(() -> {
			List<Integer> done = run.dunya.missions.allMissions;
			// Indices are the mission id minus 1: 16, 28, 49 and 58 are done in the run.
			return done.get(15) == 100 && done.get(27) == 100 && done.get(48) == 100 && done.get(57) == 100;
		}));

		// RUN AGAIN saves them, and the next run may share again.
		harness.tap(584, 139);
		for (int id : new int[] { 16, 28, 49, 58 }) {
			final int mission = id;
			assertEquals("100", harness.get(() -> game.missionsDatabaseInterface.getProgress(mission)));
		}
		// Mission 62 is not completed by the shares.
		assertEquals("0", harness.get(() -> game.missionsDatabaseInterface.getProgress(62)));
		finishRun(run);
		harness.tap(186, 412);
		harness.tap(624, 417);
		assertEquals(2, logged("tweet:"));
		assertEquals(2, logged("facebook screenshot post"));
	}

	private static int logged(String text) {
		int count = 0;
		// The log is read under its own lock.
		synchronized (harness.log) {
			for (String line : harness.log)
				if (line.contains(text))
					count++;
		}
		return count;
	}

	// Helpers -------------------------------------------------------------------------------------

	/**
	 * Goes to the menu the way a player does, sets the stores up (on the render thread), then PLAY,
	 * Single Player, and waits for the new run.
	 */
	private OyunEkrani newRun(final Runnable stores) throws Exception {
		toMenu();
		harness.run(() -> {
			// Coins, store ids 1 to 16 and missions 1 to 63 are reset before the method's own
			// setup.
			game.staticsDatabaseInterface.updateDatabase(0, 0);
			for (int id = 1; id <= 16; id++)
				game.storeDatabaseInterface.updateProgress(id, 0);
			for (int id = 1; id <= 63; id++)
				game.missionsDatabaseInterface.updateProgress(id, 0);
			stores.run();
		});
		// The screen before, so that a new run is told apart from the one left behind.
		final OyunEkrani previous = harness.get(() -> game.oyunEkrani);
		tapActor(() -> harness.waitForScreen(MenuEkrani.class).playButton);
		tapActor(() -> harness.waitForScreen(SelectGameScreen.class).singlePlayerButton);
		harness.waitFor("a new run", () -> game.getScreen() instanceof OyunEkrani && game.getScreen() != previous);
		return (OyunEkrani) game.getScreen();
	}

	/**
	 * From a run: the pause panel's Quit, or, once a dying man is dead, the game-over panel's MENU.
	 * The collisions are turned off first, so that a running man stays alive until the pause.
	 */
	private void toMenu() throws Exception {
		if (harness.get(() -> game.getScreen() instanceof OyunEkrani)) {
			final OyunEkrani run = (OyunEkrani) game.getScreen();
			collisions(run, false);
			// Paused only while running and not dying; in the plant states he is dying.
			if (harness.get(() -> run.state == OyunEkrani.GAME_RUNNING && !run.dunya.myMan.olumBaslangic
					&& run.dunya.myMan.getState() != Man.STATE_PLANT_AUC && run.dunya.myMan.getState() != Man.STATE_PLANT_DEATH))
				tapPauseStone(run);
			if (harness.get(() -> run.state == OyunEkrani.GAME_PAUSED)) {
				tapActor(() -> run.pauseStack.getBackButton());
			} else {
				// Otherwise the man is dying or dead: the run is ended and the panel's MENU is
				// tapped.
				finishRun(run);
				harness.tap(196, 139);
			}
		}
		harness.waitForScreen(MenuEkrani.class);
	}

	/**
	 * Lets the man die, opens any boxes he caught, and waits for the game-over panel; a missions
	 * list the panel opens is closed.
	 */
	private void finishRun(final OyunEkrani run) throws Exception {
		finishRun(run, true);
	}

	private void finishRun(final OyunEkrani run, boolean closeMissionsList) throws Exception {
		harness.waitFor("the game over", () -> run.state == OyunEkrani.GAME_OVER || run.state == OyunEkrani.GAME_GIFT);
		// Repeated until every caught box is opened.
		while (harness.get(() -> run.state == OyunEkrani.GAME_GIFT)) {
			harness.tap(395, 244);
			harness.waitFor("the box to open", () -> Assets.boxAnimBehind.isAnimationFinished(run.boxAnim.stateTime));
			harness.tap(401, 76);
			harness.frames(1);
		}
		// The panel's first frame does the bookkeeping that may open the missions list.
		harness.frames(2);
		if (closeMissionsList && harness.get(() -> run.missionsListWindow.isVisible()))
			tapActor(() -> run.missionsListWindow.getResumeButton());
	}

	private void waitForState(final OyunEkrani run, final int state) throws Exception {
		harness.waitFor("state " + state, () -> run.state == state);
	}


	private void tapPauseStone(OyunEkrani run) throws Exception {
		// The pause stone's place, at the top left.
		harness.tap(5, 451);
		assertPaused(run);
	}

	private void restart(final OyunEkrani run) throws Exception {
		tapPauseStone(run);
		tapActor(() -> run.pauseStack.getRestartButton());
		assertRunning(run);
	}

	/** Turns the world's collisions off, as the skull does, or back on. */
	private void collisions(final OyunEkrani run, final boolean on) throws Exception {
		harness.run(() -> {
			run.dunya.carpisma = on;
			run.dunya.yesilCarpisma = on;
			ElectricFence.isWorking = on;
			Missile.carpisma = on;
		});
	}

	/** Moves the man and the camera 200 units a frame until the condition holds. */
	private void advanceUntil(final OyunEkrani run, final Callable<Boolean> condition) throws Exception {
		harness.waitFor("the man further on", () -> {
			if (condition.call())
				return true;
			// The camera moves with him and is updated, so the sections ahead come into view.
			run.dunya.myMan.position.x += 200;
			run.render.guiCam.position.x += 200;
			run.render.guiCam.update();
			return false;
		});
	}

	private void tapActor(final Callable<Actor> actor) throws Exception {
		harness.tapActor(actor.call());
	}

	private Object privateField(final Object owner, final String name) throws Exception {
		return harness.get(() -> read(owner, name));
	}

	/** A private field's value, read on the calling thread. */
	private static Object read(Object owner, String name) throws Exception {
		// The field must be declared on the object's own class; fields of superclasses are not
		// found.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}
