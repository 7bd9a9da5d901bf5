package com.selsatia.escapefromrikonv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

import com.selsatia.escapefromrikonv2.items.Coin;
import com.selsatia.escapefromrikonv2.items.Diamond;
import com.selsatia.escapefromrikonv2.items.Helicopter;
import com.selsatia.escapefromrikonv2.items.Magnet;
import com.selsatia.escapefromrikonv2.items.Missile;
import com.selsatia.escapefromrikonv2.items.Potion;
import com.selsatia.escapefromrikonv2.items.ShockItem;
import com.selsatia.escapefromrikonv2.items.Skull;
import com.selsatia.escapefromrikonv2.items.Trap;
import com.selsatia.escapefromrikonv2.managers.CoinManager;
import com.selsatia.escapefromrikonv2.managers.Managers;

/**
 * The rules of the run's world: score, continue price and speed in Dunya, the man's
 * jump, double jump and slide, landing on platforms, the helicopter's missile, the managers'
 * pick-ups, pass counts and coin values, and the coin patterns of Desenler as CoinManager and the
 * level builders lay them. Each case works on a fresh Dunya built on the render thread the way
 * OyunEkrani builds it, after LoadingScreen(2) has loaded the in-game assets.
 */
public class WorldRulesTest {

	/**
	 * One frame at 60 per second. The jump and speed numbers below assume it.
	 */
	private static final float FRAME = 1 / 60f;

	private static GameHarness harness;
	private static EscapeFromRikon game;

	@BeforeClass
	public static void loadTheRun() throws Exception {
		harness = GameHarness.startWithTheRunsAssets();
		game = harness.game;
	}

	/**
	 * A fresh world as OyunEkrani builds it, with store ids 1, 7 and 8 at the given levels, set up
	 * for a run as its show() does: the man on the ground at 105 and both chunk sets emptied.
	 */
	private static Dunya newRun(boolean multiplayer, int doubleJump, int doubleCoins, int valuableCoins) {
		// Dunya reads these store levels when it is built. They go back to 0 at once, so only this
		// world sees them and later worlds start at level 0.
		game.storeDatabaseInterface.updateProgress(1, doubleJump);
		game.storeDatabaseInterface.updateProgress(7, doubleCoins);
		game.storeDatabaseInterface.updateProgress(8, valuableCoins);
		Dunya dunya = new Dunya(game, false, multiplayer);
		game.storeDatabaseInterface.updateProgress(1, 0);
		game.storeDatabaseInterface.updateProgress(7, 0);
		game.storeDatabaseInterface.updateProgress(8, 0);
		dunya.myMan.set(Assets.convertWidth(105), Man.BASE_HEIGHT);
		dunya.myMan.setState(Man.STATE_RUN);
		// Both chunk sets start empty, so the only items in play are the ones each case adds.
		dunya.gameLevels.managers1.removeAll();
		dunya.gameLevels.managers2.removeAll();
		return dunya;
	}

	private static Dunya newRun() {
		return newRun(false, 0, 0, 0);
	}

	/**
	 * Game state is touched only on the render thread. This returns what the code returns there.
	 */
	private static <T> T onRenderThread(Callable<T> code) throws Exception {
		return harness.get(code);
	}

	// Dunya

	@Test
	public void scoreIsCoinsTimesDistanceStepPlusDistanceAndFourfoldInMultiplayer() throws Exception {
		int[] scores = onRenderThread(() -> {
			// No mission is done in the fresh mission store, so no mission multiplier applies.
			Dunya single = newRun();
			single.altinSayisi = 30;
			single.myMan.position.x = 12000;
			single.update(FRAME);
			Dunya multi = newRun(true, 0, 0, 0);
			multi.altinSayisi = 30;
			multi.myMan.position.x = 12000;
			multi.update(FRAME);
			return new int[] { single.puan, multi.puan };
		});
		// 30 coins at x 12000 give 30 × 2 + 12000 = 12060. Multiplayer takes both parts four
		// times: 240 + 48000 = 48240.
		assertEquals(30 * 2 + 12000, scores[0]);
		assertEquals(30 * 4 * 2 + 12000 * 4, scores[1]);
	}

	@Test
	public void continuePriceIsDeathsTimesTheDistanceBandAndFrozenByTheRunItem() throws Exception {
		int[] prices = onRenderThread(() -> {
			Dunya dunya = newRun();
			dunya.olumSayisi = 2;
			// Pairs across each band edge. The lower edge already belongs to the higher band, so
			// 5000 pays 25 a death, not 10.
			float[] xs = { 4999, 5000, 14999, 15000, 79999, 80000 };
			int[] result = new int[xs.length + 1];
			for (int i = 0; i < xs.length; i++) {
				dunya.myMan.position.x = xs[i];
				dunya.update(FRAME);
				result[i] = dunya.devamEtmeFiyat;
			}
			// The 500 m / 1000 m run (store state 4) holds the price where it was.
			Man.storeState = 4;
			dunya.myMan.position.x = 5000;
			dunya.update(FRAME);
			// Back at x 5000, the price stays in the 80000 band: 2 × 2500.
			result[xs.length] = dunya.devamEtmeFiyat;
			// storeState is static, so it is set back before the later cases run.
			Man.storeState = 0;
			return result;
		});
		assertEquals(2 * 10, prices[0]);
		assertEquals(2 * 25, prices[1]);
		assertEquals(2 * 50, prices[2]);
		assertEquals(2 * 100, prices[3]);
		assertEquals(2 * 1500, prices[4]);
		assertEquals(2 * 2500, prices[5]);
		assertEquals(2 * 2500, prices[6]);
	}

	@Test
	public void speedEasesTowardTheBandSpeedAndHoldsWhileTheManDies() throws Exception {
		float[] speeds = onRenderThread(() -> {
			Dunya dunya = newRun();
			// SABIT is static, and a fresh world starts it at 450.
			float start = Dunya.SABIT.x;
			dunya.myMan.position.x = 12000;
			dunya.update(FRAME);
			// At x 12000 the band speed is 500, and one frame covers a tenth of the gap: 450 + 0.1
			// × 50 = 455.
			float first = Dunya.SABIT.x;
			// 120 more frames bring it to within 0.01 of 500.
			for (int i = 0; i < 120; i++)
				dunya.update(FRAME);
			float settled = Dunya.SABIT.x;
			// Run into a trap (state 6): the speed of the next band is not taken up.
			dunya.myMan.setState(Man.STATE_TRAP_DEATH_RUNINTO);
			dunya.myMan.position.x = 20000;
			for (int i = 0; i < 10; i++)
				dunya.update(FRAME);
			return new float[] { start, first, settled, Dunya.SABIT.x };
		});
		assertEquals(450, speeds[0], 0.001f);
		assertEquals(450 + 0.1f * (500 - 450), speeds[1], 0.001f);
		assertEquals(500, speeds[2], 0.01f);
		assertEquals(speeds[2], speeds[3], 0.001f);
	}

	// Man

	@Test
	public void aTapJumpsAndGravityLandsTheManBackOnTheGround() throws Exception {
		float[] jump = onRenderThread(() -> {
			Dunya dunya = newRun();
			Man man = dunya.myMan;
			// One frame first, so the man stands at ground height before the tap.
			dunya.update(FRAME);
			float groundY = man.position.y;
			// A tap on the left half while running counts one touch.
			man.dokunmaSayi++;
			dunya.update(FRAME);
			float state = man.getState(), velocity = man.velocity.y, jumps = man.ziplama;
			float top = man.position.y;
			int frames = 0;
			// Bounded at 600 frames, ten seconds, so a man who never lands fails the case instead
			// of hanging it.
			while (man.getState() != Man.STATE_RUN && frames < 600) {
				dunya.update(FRAME);
				top = Math.max(top, man.position.y);
				frames++;
			}
			return new float[] { groundY, state, velocity, jumps, top, man.position.y, man.getState(),
					man.dokunmaSayi, frames };
		});
		assertEquals(Man.BASE_HEIGHT, jump[0], 0);
		assertEquals(Man.STATE_JUMP, (int) jump[1]);
		assertEquals(Man.JUMP_VELOCITY, jump[2], 0);
		assertEquals(1, (int) jump[3]);
		// 600 up against 1200 down rises about 150 and lands after about a second.
		assertEquals(Man.BASE_HEIGHT + 150, jump[4], 10);
		assertEquals(Man.BASE_HEIGHT, jump[5], 0);
		assertEquals(Man.STATE_RUN, (int) jump[6]);
		// The jump uses the touch up.
		assertEquals(0, (int) jump[7]);
		assertEquals(60, jump[8], 5);
	}

	@Test
	public void aSecondTapDoubleJumpsOnlyWithTheDoubleJumpTool() throws Exception {
		float[] without = onRenderThread(() -> secondTap(0));
		float[] with = onRenderThread(() -> secondTap(1));
		// Store id 1 not bought: the fresh world leaves the double jump off, and the tap does
		// nothing.
		assertEquals(0, (int) without[0]);
		assertEquals(Man.STATE_JUMP, (int) without[1]);
		assertTrue(without[2] < Man.JUMP_VELOCITY);
		assertEquals(0, (int) without[3]);
		// Store id 1 bought: a second jump from the air, once.
		assertEquals(1, (int) with[0]);
		assertEquals(Man.STATE_DOUBLE_JUMP, (int) with[1]);
		assertEquals(Man.JUMP_VELOCITY, with[2], 0);
		assertEquals(1, (int) with[3]);
		// The second tap is used up too.
		assertEquals(0, (int) with[4]);
	}

	/** Jumps in a fresh world with store id 1 at the given level, and taps again in the air. */
	private static float[] secondTap(int doubleJumpTool) {
		Dunya dunya = newRun(false, doubleJumpTool, 0, 0);
		Man man = dunya.myMan;
		man.dokunmaSayi++;
		// After 20 frames gravity has already slowed the first jump below JUMP_VELOCITY.
		for (int i = 0; i < 20; i++)
			dunya.update(FRAME);
		// The second tap on the left half is counted while the man is in the air in state 1.
		man.dokunmaSayi++;
		dunya.update(FRAME);
		// canDoubleJump is static and follows store id 1 of the world just built.
		return new float[] { Man.canDoubleJump ? 1 : 0, man.getState(), man.velocity.y, man.ciftZiplama,
				man.dokunmaSayi };
	}

	@Test
	public void holdingTheRightHalfSlidesLowUntilReleasedAndPullsTheManDownInTheAir() throws Exception {
		float[] slide = onRenderThread(() -> {
			Dunya dunya = newRun();
			Man man = dunya.myMan;
			float[] r = new float[9];
			// Press on the right half while running.
			man.touchState = Man.TOUCH_STATE_RIGHT_ONE_DOWN;
			dunya.update(FRAME);
			r[0] = man.getState();
			int frames = 0;
			while (man.getState() != Man.STATE_SLIDE && frames < 600) {
				dunya.update(FRAME);
				frames++;
			}
			dunya.update(FRAME);
			r[1] = man.getState();
			// Sliding, the man is 65 high. Running again, he is back at 104.
			r[2] = man.bounds.height;
			// Release: the touch-up handler ends a slide in state 5.
			if (man.getState() == Man.STATE_SLIDE)
				man.setState(Man.STATE_RUN);
			man.touchState = Man.TOUCH_STATE_RIGHT_ONE_UP;
			dunya.update(FRAME);
			r[3] = man.getState();
			r[4] = man.bounds.height;
			// Pressed and released again before the slide-in has played: the man runs on.
			man.touchState = Man.TOUCH_STATE_RIGHT_ONE_DOWN;
			dunya.update(FRAME);
			r[5] = man.getState();
			man.touchState = Man.TOUCH_STATE_RIGHT_ONE_UP;
			dunya.update(FRAME);
			r[6] = man.getState();
			// A jump with the right half pressed falls back in far fewer frames than a plain one,
			// and slides on landing.
			man.touchState = Man.TOUCH_STATE_DONT_TOUCH;
			// The tap starts the jump with no right press, and the right half is held only once he
			// is in the air.
			man.dokunmaSayi++;
			dunya.update(FRAME);
			man.touchState = Man.TOUCH_STATE_RIGHT_ONE_DOWN;
			frames = 0;
			// The do-while counts at least one airborne frame, and the 600 bound stops a man who
			// never comes down.
			do {
				dunya.update(FRAME);
				frames++;
			} while (man.position.y > Man.BASE_HEIGHT && frames < 600);
			r[7] = frames;
			r[8] = man.getState();
			return r;
		});
		assertEquals(Man.STATE_SLIDE_BEGIN, (int) slide[0]);
		assertEquals(Man.STATE_SLIDE, (int) slide[1]);
		assertEquals(65, slide[2], 0);
		assertEquals(Man.STATE_RUN, (int) slide[3]);
		assertEquals(104, slide[4], 0);
		assertEquals(Man.STATE_SLIDE_BEGIN, (int) slide[5]);
		assertEquals(Man.STATE_RUN, (int) slide[6]);
		// A plain jump takes about 60 frames, so fewer than 25 shows the pull down.
		assertTrue("frames in the air: " + slide[7], slide[7] < 25);
		assertEquals(Man.STATE_SLIDE_BEGIN, (int) slide[8]);
	}

	// Managers

	@Test
	public void aPickUpFillsTheEmptyStoreSlotAndIsCounted() throws Exception {
		int[] r = onRenderThread(() -> {
			Dunya dunya = newRun();
			Managers m = dunya.gameLevels.managers1;
			// 20 above the man's position, so each item overlaps him on the next frame.
			float x = dunya.myMan.position.x, y = dunya.myMan.position.y + 20;
			int[] out = new int[14];
			dunya.update(FRAME);

			// The Missions counters are static and shared by every case, so each one is read as a
			// change from its value before.
			int magnets = Missions.magnetItemTempCount;
			Magnet magnet = m.magnetManager.obtain().set(x, y);
			m.magnetManager.add(magnet);
			dunya.update(FRAME);
			// Man.storeState is the one power-up slot. A pick-up fills it only while it is 0.
			out[0] = Man.storeState;
			out[1] = Missions.magnetItemTempCount - magnets;
			out[2] = magnet.visible ? 1 : 0;

			// A skull in play while the slot is full is neither taken nor counted, frame after
			// frame; the magnet power-up ends (the screen empties the slot) and it is taken.
			int skullsTemp = Missions.immortalityItemTempCount, skulls = Missions.immortalityItemCount;
			Skull skull = m.skullManager.obtain().set(x, y);
			m.skullManager.add(skull);
			for (int i = 0; i < 30; i++)
				dunya.update(FRAME);
			out[3] = skull.visible ? 1 : 0;
			out[4] = Missions.immortalityItemTempCount - skullsTemp;
			out[5] = Man.storeState;
			Man.storeState = 0;
			dunya.update(FRAME);
			out[6] = Man.storeState;
			out[7] = skull.visible ? 1 : 0;
			out[8] = Missions.immortalityItemTempCount - skullsTemp;
			// Both the per-run and the total skull counters rise by one.
			out[9] = Missions.immortalityItemCount - skulls;

			// Each pick-up below starts from an empty slot.
			Man.storeState = 0;
			Potion red = m.potionManager.obtain().set(x, y);
			red.setType(Potion.RED);
			m.potionManager.add(red);
			dunya.update(FRAME);
			out[10] = Man.storeState;

			Man.storeState = 0;
			Potion green = m.potionManager.obtain().set(x, y);
			green.setType(Potion.GREEN);
			m.potionManager.add(green);
			dunya.update(FRAME);
			out[11] = Man.storeState;

			Man.storeState = 0;
			ShockItem shock = m.shockItemManager.obtain().set(x, y);
			m.shockItemManager.add(shock);
			dunya.update(FRAME);
			out[12] = Man.storeState;
			out[13] = shock.visible ? 1 : 0;
			// Left at 0 for the cases that follow.
			Man.storeState = 0;
			return out;
		});
		assertEquals(Man.STORE_STATE_MAGNET, r[0]);
		assertEquals(1, r[1]);
		assertEquals(0, r[2]);
		assertEquals(1, r[3]);
		assertEquals(0, r[4]);
		assertEquals(Man.STORE_STATE_MAGNET, r[5]);
		assertEquals(Man.STORE_STATE_IMMORTALITY, r[6]);
		assertEquals(0, r[7]);
		assertEquals(1, r[8]);
		assertEquals(1, r[9]);
		assertEquals(Man.STORE_STATE_REDPOTION, r[10]);
		assertEquals(Man.STORE_STATE_GREENPOTION, r[11]);
		assertEquals(Man.STORE_STATE_SHOCKITEM, r[12]);
		assertEquals(0, r[13]);
	}

	@Test
	public void anObstacleCountsOnceWhenTheManIsPastIt() throws Exception {
		int[][] counts = onRenderThread(() -> {
			Dunya dunya = newRun();
			Managers m = dunya.gameLevels.managers1;
			// Collisions off, as under the skull, so that the man runs through the obstacles.
			dunya.carpisma = false;
			dunya.yesilCarpisma = false;
			float x = dunya.myMan.position.x;
			// Each one just short of where it counts as passed: trap 30, plant 90, ivy 190, fence 20.
			Trap trap = m.trapManager.obtain().set(x - 29, 62);
			m.trapManager.add(trap);
			m.plantManager.add(m.plantManager.obtain().set(x - 89, 67));
			m.ivyManager.add(m.ivyManager.obtain().set(x - 189, 155));
			m.electricFenceManager.add(m.electricFenceManager.obtain().set(x - 19, 55));
			int[][] out = new int[4][];
			out[0] = passed();
			dunya.update(FRAME);
			out[1] = passed();
			// Two more units put the man past every mark. The second frame shows that a passed
			// obstacle is not counted again.
			dunya.myMan.position.x += 2;
			dunya.update(FRAME);
			dunya.update(FRAME);
			out[2] = passed();
			// The next chunk takes the trap from the pool again, and it counts again.
			m.trapManager.removeAll();
			m.trapManager.add(m.trapManager.obtain().set(x - 29, 62));
			dunya.update(FRAME);
			out[3] = passed();
			return out;
		});
		int[] start = counts[0];
		assertArrayDelta(new int[] { 0, 0, 0, 0 }, start, counts[1]);
		assertArrayDelta(new int[] { 1, 1, 1, 1 }, start, counts[2]);
		// Only the trap count rises, because the other three are still past and already counted.
		assertArrayDelta(new int[] { 2, 1, 1, 1 }, start, counts[3]);
	}

	@Test
	public void aLandingOnAPlatformHoldsWhateverPlatformsComeAfterIt() throws Exception {
		boolean[] landed = onRenderThread(() -> {
			boolean[] out = new boolean[3];
			// The man falls onto a platform at y 100 while another lies further on: a short one
			// after a short one, a long one after a long one, and a long one in the other chunk.
			for (int i = 0; i < 3; i++) {
				Dunya dunya = newRun();
				Managers m = dunya.gameLevels.managers1;
				float x = dunya.myMan.position.x;
				if (i == 0) {
					m.platformManager.add(m.platformManager.obtain().set(x, 100));
					m.platformManager.add(m.platformManager.obtain().set(x + 1000, 100));
				} else if (i == 1) {
					m.longPlatformManager.add(m.longPlatformManager.obtain().set(x, 100));
					m.longPlatformManager.add(m.longPlatformManager.obtain().set(x + 1000, 100));
				} else {
					m.platformManager.add(m.platformManager.obtain().set(x, 100));
					Managers next = dunya.gameLevels.managers2;
					next.longPlatformManager.add(next.longPlatformManager.obtain().set(x + 1000, 100));
				}
				// Starting 43 above the top at 100, two frames are enough to come down onto the
				// platform.
				dunya.myMan.position.y = 100 + 43;
				dunya.update(FRAME);
				dunya.update(FRAME);
				// Landed means the platform flag is up and he stands above its top rather than
				// having fallen through.
				out[i] = dunya.myMan.platformCarpisma && dunya.myMan.position.y > 100;
			}
			return out;
		});
		assertEquals("[true, true, true]", Arrays.toString(landed));
	}

	private static int[] passed() {
		return new int[] { Missions.trapsPassed, Missions.plantsPassed, Missions.ivysPassed,
				Missions.electricFencesPassed };
	}

	private static void assertArrayDelta(int[] expected, int[] from, int[] to) {
		for (int i = 0; i < expected.length; i++)
			assertEquals("count " + i, expected[i], to[i] - from[i]);
	}

	@Test
	public void aFiredMissileFliesAtTheMansFeet() throws Exception {
		float y = onRenderThread(() -> {
			Dunya dunya = newRun();
			Man man = dunya.myMan;
			// The missile's x is compared with fixedPosition below, so fixedPosition is set to the
			// start point.
			man.fixedPosition.set(Assets.convertWidth(105), Man.BASE_HEIGHT);
			// The helicopter comes in from the right, as Dunya.update sends it on the bridge, and
			// its missile flies through the man, as under the skull.
			dunya.helicopter.set(2000, 200);
			dunya.helicopterCome = true;
			dunya.helicopter.helicopterState = Helicopter.HELICOPTER_ACTIVE;
			// Missile.carpisma is static and is switched back on before returning.
			Missile.carpisma = false;
			Missile missile = dunya.helicopter.missile1;
			// Up to 3000 frames, until the missile is fired and has come as far left as the man.
			for (int i = 0; i < 3000 && (!missile.isFired() || missile.position.x > man.fixedPosition.x); i++)
				dunya.update(FRAME);
			Missile.carpisma = true;
			return missile.position.y;
		});
		// Where it reaches the man: his feet, give or take the missile's own 14 and one frame.
		assertEquals(Man.BASE_HEIGHT, y, 14 + 6);
	}

	@Test
	public void coinsPayByColourOnceAndDoubleWithDoubleCoins() throws Exception {
		int[] r = onRenderThread(() -> {
			int[] out = new int[9];
			int blue = Missions.blueCoinsTemp, red = Missions.redCoinsTemp, magnet = Missions.coinsWithMagnet;
			Dunya dunya = newRun();
			CoinManager coins = dunya.gameLevels.managers1.coinManager;
			float x = dunya.myMan.position.x;
			// A yellow, a blue and a red coin side by side where the man runs.
			coins.elemanlariEkle(new int[][] { { 1, 2, 3 } }, 100, x);
			dunya.update(FRAME);
			out[0] = dunya.altinSayisi;
			// A second frame pays nothing more, since each coin is taken once.
			dunya.update(FRAME);
			out[1] = dunya.altinSayisi;
			out[2] = Missions.blueCoinsTemp - blue;
			out[3] = Missions.redCoinsTemp - red;
			out[4] = Missions.coinsWithMagnet - magnet;
			// A diamond pays 10: 6 + 10 = 16.
			Diamond diamond = dunya.gameLevels.managers1.diamondManager.obtain().set(x, 100);
			dunya.gameLevels.managers1.diamondManager.add(diamond);
			dunya.update(FRAME);
			out[5] = dunya.altinSayisi;

			// Double Coins (store id 7) bought, and a magnet on.
			Dunya doubled = newRun(false, 0, 1, 0);
			coins = doubled.gameLevels.managers1.coinManager;
			// storeState is static and is reset to 0 before the diamond.
			Man.storeState = Man.STORE_STATE_MAGNET;
			magnet = Missions.coinsWithMagnet;
			coins.elemanlariEkle(new int[][] { { 1, 2, 3 } }, 100, x);
			// Doubled, the coins pay 2 + 4 + 6 = 12, and the diamond later adds 20, for 32.
			doubled.update(FRAME);
			out[6] = doubled.altinSayisi;
			out[7] = Missions.coinsWithMagnet - magnet;
			Man.storeState = 0;
			diamond = doubled.gameLevels.managers1.diamondManager.obtain().set(x, 100);
			doubled.gameLevels.managers1.diamondManager.add(diamond);
			doubled.update(FRAME);
			out[8] = doubled.altinSayisi;
			return out;
		});
		assertEquals(1 + 2 + 3, r[0]);
		assertEquals(1 + 2 + 3, r[1]);
		assertEquals(1, r[2]);
		assertEquals(1, r[3]);
		// There is no magnet in the first world, so the magnet count stays where it was.
		assertEquals(0, r[4]);
		assertEquals(6 + 10, r[5]);
		assertEquals(2 + 4 + 6, r[6]);
		// The magnet mission counts the coins' own values, undoubled.
		assertEquals(1 + 2 + 3, r[7]);
		assertEquals(12 + 20, r[8]);
	}

	// Desenler with CoinManager

	@Test
	public void aPatternIsLaidTopRowUpWithItsColours() throws Exception {
		List<Map<String, Integer>> laid = onRenderThread(() -> {
			Dunya dunya = newRun();
			CoinManager coins = dunya.gameLevels.managers1.coinManager;
			Desenler desenler = dunya.gameLevels.desenler;
			// 30: a jump arc with a red coin on top; 6: the same arc with a blue one.
			coins.elemanlariEkle(desenler.list.get(30), 200, 1000);
			Map<String, Integer> arcRed = coinsByPlace(coins);
			coins.removeAll();
			coins.elemanlariEkle(desenler.list.get(6), 200, 1000);
			return Arrays.asList(arcRed, coinsByPlace(coins));
		});
		Map<String, Integer> red = laid.get(0);
		assertEquals(9, red.size());
		// Row 0 is the top row, 3 rows of 34 above the bottom one; columns are 35 apart.
		assertEquals(Integer.valueOf(Coin.RED), red.get(place(1000 + 4 * 35, 200 + 3 * 34)));
		assertEquals(Integer.valueOf(Coin.YELLOW), red.get(place(1000 + 3 * 35, 200 + 3 * 34)));
		assertEquals(Integer.valueOf(Coin.YELLOW), red.get(place(1000 + 2 * 35, 200 + 2 * 34)));
		assertEquals(Integer.valueOf(Coin.YELLOW), red.get(place(1000, 200)));
		assertEquals(Integer.valueOf(Coin.YELLOW), red.get(place(1000 + 8 * 35, 200)));
		// The arc has no coin under its top.
		assertNull(red.get(place(1000 + 4 * 35, 200)));
		Map<String, Integer> blue = laid.get(1);
		assertEquals(9, blue.size());
		assertEquals(Integer.valueOf(Coin.BLUE), blue.get(place(1000 + 4 * 35, 200 + 3 * 34)));
	}

	/** The coins in play, as their place to their type. */
	private static Map<String, Integer> coinsByPlace(CoinManager coins) {
		Map<String, Integer> all = new HashMap<String, Integer>();
		// Keys are the exact float positions as text, so two coins at one place count once. Nine
		// keys mean nine distinct places.
		for (int i = 0; i < coins.getSize(); i++) {
			Coin coin = coins.get(i);
			all.put(place(coin.position.x, coin.position.y), coin.getType());
		}
		return all;
	}

	private static String place(float x, float y) {
		// For example, column 4 of the top row is "1140.0,302.0".
		return x + "," + y;
	}

	@Test
	public void valuableCoinsUpgradeByTierWhereTheLevelBuildersUseThem() throws Exception {
		// Pattern 0 is a line of ten yellow coins; pattern 29 a line of three red ones.
		int[][] types = onRenderThread(() -> new int[][] {
				typesLaid(0, GameLevels.LEVEL_BEACH, 0),
				typesLaid(1, GameLevels.LEVEL_FOREST, 0),
				typesLaid(1, GameLevels.LEVEL_BEACH, 0),
				typesLaid(3, GameLevels.LEVEL_FOREST, 0),
				typesLaid(3, GameLevels.LEVEL_BRIDGE, 0),
				typesLaid(4, GameLevels.LEVEL_FOREST, 0),
				typesLaid(5, GameLevels.LEVEL_FOREST, 0),
				typesLaid(5, GameLevels.LEVEL_BRIDGE, 29) });
		int Y = Coin.YELLOW, B = Coin.BLUE, R = Coin.RED;
		// Tier 0 (store id 8 not bought): plain everywhere.
		assertArrayEquals(new int[] { Y, Y, Y, Y, Y, Y, Y, Y, Y, Y }, types[0]);
		// Tier 1: plain in the forest, every other coin blue on the beach.
		assertArrayEquals(new int[] { Y, Y, Y, Y, Y, Y, Y, Y, Y, Y }, types[1]);
		assertArrayEquals(new int[] { Y, B, Y, B, Y, B, Y, B, Y, B }, types[2]);
		// Tier 3: plain in the forest, every coin one step up on the bridge.
		assertArrayEquals(new int[] { Y, Y, Y, Y, Y, Y, Y, Y, Y, Y }, types[3]);
		assertArrayEquals(new int[] { B, B, B, B, B, B, B, B, B, B }, types[4]);
		// Tier 4: everywhere, one step and every other coin two.
		assertArrayEquals(new int[] { B, R, B, R, B, R, B, R, B, R }, types[5]);
		// Tier 5: everywhere two steps; red stays red.
		assertArrayEquals(new int[] { R, R, R, R, R, R, R, R, R, R }, types[6]);
		// Pattern 29 at tier 5: three red coins stay red.
		assertArrayEquals(new int[] { R, R, R }, types[7]);
	}

	/** The coin types, left to right, that the level's own builder lays for a pattern at a tier. */
	private static int[] typesLaid(int tier, int level, int pattern) {
		// The tier is the level of store id 8, read when the world is built.
		Dunya dunya = newRun(false, 0, 0, tier);
		GameLevels levels = dunya.gameLevels;
		Managers m = levels.managers1;
		// gameLevelState is static. It is set for the builder and put back to forest afterwards.
		GameLevels.gameLevelState = level;
		if (level == GameLevels.LEVEL_FOREST)
			levels.forestLevelNormal.addAppropriateCoins(500, 100, m, pattern);
		else if (level == GameLevels.LEVEL_BRIDGE)
			levels.bridgeLevelNormal.addAppropriateCoins(500, 100, m, pattern);
		else
			levels.beachLevelNormal.addAppropriateCoins(500, 100, m, pattern);
		GameLevels.gameLevelState = GameLevels.LEVEL_FOREST;
		// One row: left to right is the order of x.
		TreeMap<Float, Integer> byX = new TreeMap<Float, Integer>();
		for (int i = 0; i < m.coinManager.getSize(); i++)
			byX.put(m.coinManager.get(i).position.x, m.coinManager.get(i).getType());
		int[] types = new int[byX.size()];
		int i = 0;
		for (int type : byX.values())
			types[i++] = type;
		return types;
	}

	private static void assertArrayEquals(int[] expected, int[] actual) {
		assertEquals(Arrays.toString(expected), Arrays.toString(actual));
	}
}
