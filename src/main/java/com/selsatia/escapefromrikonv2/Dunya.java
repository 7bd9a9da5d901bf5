/*
 * Holds the state of one run: the player's man, score, coins, continue price and the two level
 * chunks that GameLevels builds ahead of him. Each frame update moves the man, recomputes the
 * score, runs the helicopter event, rebuilds a chunk once the man has passed its end, eases the
 * shared speed toward a target picked by distance band, and then updates every item manager of
 * both chunks. SABIT and rand are static, so all instances share them and each new Dunya replaces
 * them.
 */
package com.selsatia.escapefromrikonv2;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.selsatia.escapefromrikonv2.items.Helicopter;
import com.selsatia.escapefromrikonv2.items.LongPlatform;
import com.selsatia.escapefromrikonv2.multiplayer.Bar;

import java.util.Random;

public class Dunya {

	public final Man myMan;

	public int puan;
	public int[] storeItems;
	public int altinSayisi;
	public int boxCount;

	/**
	 * Its x is the speed that update eases toward a band target and hands to the helicopter;
	 * building a new Dunya resets it to convertWidth(450).
	 */
	public static Vector2 SABIT;
	public long baslangicSuresi;
	public boolean carpisma = false;
	public boolean yesilCarpisma = false;
	/**
	 * End x of the two chunks; levelOlustur returns the value stored here, and each chunk is
	 * rebuilt past the other's end, so the two leapfrog forward.
	 */
	public float levelEnd1, levelEnd2;
	public boolean magnet;
	/**
	 * Starts at 1 and multiplies the band price; at x = 12000 with olumSayisi 2 the continue price
	 * is 2 * 50 = 100.
	 */
	public int olumSayisi = 1;
	public int devamEtmeFiyat = 0;

	public Array<Integer> boxGifts;
	public Array<Integer> powerUpGet;

	public GameLevels gameLevels;
	public Missions missions;
	LongPlatform longPlatform0;

	EscapeFromRikon game;
	boolean isMultiplayer;
	boolean[] sabitKontrolleri;
	public boolean isTutorial;

	public Helicopter helicopter;

	public boolean helicopterCome = false;
	/**
	 * Only read here; the helicopter event can start only once this is true.
	 */
	public boolean isHelicopterMustCome = false;

	public static Random rand;

	public Bar bar;

	public Dunya(EscapeFromRikon game, boolean tutorial, boolean isMultiplayer) {
		this.game = game;
		this.isMultiplayer = isMultiplayer;
		missions = new Missions(game);
		missions.setDunya(this);
		// The man starts at convertWidth(105), which is well behind the first chunk built below.
		myMan = new Man(Assets.convertWidth(105), Man.BASE_HEIGHT);
		boxGifts = new Array<Integer>();
		sabitKontrolleri = new boolean[12];
		isTutorial = tutorial;

		helicopter = new Helicopter(-1000, 200, isTutorial);

		gameLevels = new GameLevels(this, game, isTutorial);

		SABIT = new Vector2(Assets.convertWidth(450), 0);

		powerUpGet = new Array<Integer>();

		// The first chunk starts 1500 (converted) ahead of the man and the second 700 after the
		// first one's end; the tutorial builds neither.
		if (!isTutorial) {
			levelEnd1 = gameLevels.levelOlustur(myMan.position.x + Assets.convertWidth(1500),
					gameLevels.managers1);
			levelEnd2 = gameLevels.levelOlustur(levelEnd1 + Assets.convertWidth(700), gameLevels.managers2);
		}

		// canDoubleJump is static and follows store item 0; in the tutorial it keeps whatever
		// value it had.
		if (!isTutorial) {
			if (GameLevels.storeItemProgress[0] > 0) {
				Man.canDoubleJump = true;
			} else
				Man.canDoubleJump = false;
		}

		rand = new Random();
		bar = new Bar(22, 100);
	}

	/**
	 * The man moves first, so the score, the chunk checks and the speed band all use this frame's
	 * position.
	 */
	public void update(float deltaTime) {
		updateMan(deltaTime);

		// Score grows with distance and collected coins; multiplier depends on the mode
		if (!isMultiplayer) {
			if (Missions.missionsDoneSize <= 5) {
				// Coins count once per full 5000 of distance: 30 coins at x = 12000 give 30 * 2 +
				// 12000 = 12060, and before x 5000 coins add nothing.
				puan = altinSayisi * (int) (myMan.position.x / 5000) + (int) myMan.position.x;
			} else {
				// Both terms scale by missionsDoneSize / 5 in integer division, so 6 to 9 missions
				// give factor 1, the same as the branch above, and 10 give 2.
				puan = altinSayisi * (Missions.missionsDoneSize / 5) * (int) (myMan.position.x / 5000)
						+ (int) myMan.position.x * (Missions.missionsDoneSize / 5);
			}
		} else {
			// Multiplayer uses a fixed factor of 4 on both coins and distance.
			puan = altinSayisi * 4 * (int) (myMan.position.x / 5000) + (int) myMan.position.x * 4;
		}

		// Once the helicopter has passed, both chunks are rebuilt ahead of the man as in the
		// constructor; clearing helicopterCome makes this happen once.
		if (helicopter.isPassed && helicopterCome && !isTutorial) {
			helicopterCome = false;
			levelEnd1 = gameLevels.levelOlustur(myMan.position.x + Assets.convertWidth(1500),
					gameLevels.managers1);
			levelEnd2 = gameLevels.levelOlustur(levelEnd1 + Assets.convertWidth(700), gameLevels.managers2);
		}

		if (helicopterCome)
			helicopter.update(deltaTime, SABIT.x * deltaTime, myMan);

		if (!helicopterCome && GameLevels.gameLevelState == GameLevels.LEVEL_BRIDGE
				&& !helicopter.isPassed && isHelicopterMustCome) {
			// rand.nextInt(10) is 0 to 9, so the helicopter is placed at an x from 2000 to 3800 in
			// steps of 200.
			helicopter.set(rand.nextInt(10) * 200 + 2000, 200);

			helicopterCome = true;
			helicopter.helicopterState = 1;
		}

		// While helicopterState is 1 no chunk is rebuilt. Chunk 1 is rebuilt 250 past its end and
		// restarts 700 past chunk 2's end: with levelEnd2 = 8000 it starts at 8000 +
		// convertWidth(700).
		if (!isTutorial && helicopter.helicopterState != 1)
			if (myMan.position.x > levelEnd1 + Assets.convertWidth(250)) {
				gameLevels.managers1.removeAll();
				levelEnd1 = gameLevels.levelOlustur(levelEnd2 + Assets.convertWidth(700), gameLevels.managers1);
			}

		if (!isTutorial && helicopter.helicopterState != 1)
			if (myMan.position.x > levelEnd2 + Assets.convertWidth(250)) {
				gameLevels.managers2.removeAll();
				levelEnd2 = gameLevels.levelOlustur(levelEnd1 + Assets.convertWidth(700), gameLevels.managers2);
			}

		// With the blue potion active, neither the speed nor the continue price changes.
		if (Man.storeState != Man.STORE_STATE_BLUEPOTION) {

			// This first test is separate from the chain below. Targets rise by 25 per band from
			// 450 to 700, bands being 5000 wide up to 20000 and 10000 after. Linear apply with 0.1
			// closes a tenth of the gap per frame: 450 toward 475 gives 452.5. During plant, shock
			// or trap death the speed is held, but the price still updates.
			if (myMan.position.x < 5000) {
				if (myMan.getState() != Man.STATE_PLANT_AUC && myMan.getState() != Man.STATE_PLANT_DEATH
						&& myMan.getState() != Man.STATE_SHOCKED && myMan.getState() != Man.STATE_TRAP_DEATH_RUNINTO)
					SABIT.x = Interpolation.linear.apply(SABIT.x, Assets.convertSpeed(450),
							0.1f);
				devamEtmeFiyat = olumSayisi * 10;
			}
			if (myMan.position.x >= 5000 && myMan.position.x < 10000) {
				if (myMan.getState() != Man.STATE_PLANT_AUC && myMan.getState() != Man.STATE_PLANT_DEATH
						&& myMan.getState() != Man.STATE_SHOCKED && myMan.getState() != Man.STATE_TRAP_DEATH_RUNINTO)
					SABIT.x = Interpolation.linear
							.apply(SABIT.x, Assets.convertSpeed(475), 0.1f);
				devamEtmeFiyat = olumSayisi * 25;
			} else if (myMan.position.x >= 10000 && myMan.position.x < 15000) {
				if (myMan.getState() != Man.STATE_PLANT_AUC && myMan.getState() != Man.STATE_PLANT_DEATH
						&& myMan.getState() != Man.STATE_SHOCKED && myMan.getState() != Man.STATE_TRAP_DEATH_RUNINTO)
					SABIT.x = Interpolation.linear.apply(SABIT.x, Assets.convertSpeed(500), 0.1f);
				devamEtmeFiyat = olumSayisi * 50;
			} else if (myMan.position.x >= 15000 && myMan.position.x < 20000) {
				if (myMan.getState() != Man.STATE_PLANT_AUC && myMan.getState() != Man.STATE_PLANT_DEATH
						&& myMan.getState() != Man.STATE_SHOCKED && myMan.getState() != Man.STATE_TRAP_DEATH_RUNINTO)
					SABIT.x = Interpolation.linear
							.apply(SABIT.x, Assets.convertSpeed(525), 0.1f);
				devamEtmeFiyat = olumSayisi * 100;
			} else if (myMan.position.x >= 20000 && myMan.position.x < 30000) {
				if (myMan.getState() != Man.STATE_PLANT_AUC && myMan.getState() != Man.STATE_PLANT_DEATH
						&& myMan.getState() != Man.STATE_SHOCKED && myMan.getState() != Man.STATE_TRAP_DEATH_RUNINTO)
					SABIT.x = Interpolation.linear.apply(SABIT.x, Assets.convertSpeed(550), 0.1f);
				devamEtmeFiyat = olumSayisi * 150;
			} else if (myMan.position.x >= 30000 && myMan.position.x < 40000) {
				if (myMan.getState() != Man.STATE_PLANT_AUC && myMan.getState() != Man.STATE_PLANT_DEATH
						&& myMan.getState() != Man.STATE_SHOCKED && myMan.getState() != Man.STATE_TRAP_DEATH_RUNINTO)
					SABIT.x = Interpolation.linear
							.apply(SABIT.x, Assets.convertSpeed(575), 0.1f);
				devamEtmeFiyat = olumSayisi * 250;
			} else if (myMan.position.x >= 40000 && myMan.position.x < 50000) {
				if (myMan.getState() != Man.STATE_PLANT_AUC && myMan.getState() != Man.STATE_PLANT_DEATH
						&& myMan.getState() != Man.STATE_SHOCKED && myMan.getState() != Man.STATE_TRAP_DEATH_RUNINTO)
					SABIT.x = Interpolation.linear.apply(SABIT.x, Assets.convertSpeed(600), 0.1f);
				devamEtmeFiyat = olumSayisi * 300;
			} else if (myMan.position.x >= 50000 && myMan.position.x < 60000) {
				if (myMan.getState() != Man.STATE_PLANT_AUC && myMan.getState() != Man.STATE_PLANT_DEATH
						&& myMan.getState() != Man.STATE_SHOCKED && myMan.getState() != Man.STATE_TRAP_DEATH_RUNINTO)
					SABIT.x = Interpolation.linear
							.apply(SABIT.x, Assets.convertSpeed(625), 0.1f);
				devamEtmeFiyat = olumSayisi * 500;
			} else if (myMan.position.x >= 60000 && myMan.position.x < 70000) {
				if (myMan.getState() != Man.STATE_PLANT_AUC && myMan.getState() != Man.STATE_PLANT_DEATH
						&& myMan.getState() != Man.STATE_SHOCKED && myMan.getState() != Man.STATE_TRAP_DEATH_RUNINTO)
					SABIT.x = Interpolation.linear.apply(SABIT.x, Assets.convertSpeed(650), 0.1f);
				devamEtmeFiyat = olumSayisi * 1000;
			} else if (myMan.position.x >= 70000 && myMan.position.x < 80000) {
				if (myMan.getState() != Man.STATE_PLANT_AUC && myMan.getState() != Man.STATE_PLANT_DEATH
						&& myMan.getState() != Man.STATE_SHOCKED && myMan.getState() != Man.STATE_TRAP_DEATH_RUNINTO)
					SABIT.x = Interpolation.linear.apply(SABIT.x, Assets.convertSpeed(675),
							0.1f);
				devamEtmeFiyat = olumSayisi * 1500;
			} else if (myMan.position.x >= 80000) {
				if (myMan.getState() != Man.STATE_PLANT_AUC && myMan.getState() != Man.STATE_PLANT_DEATH
						&& myMan.getState() != Man.STATE_SHOCKED && myMan.getState() != Man.STATE_TRAP_DEATH_RUNINTO)
					SABIT.x = Interpolation.linear.apply(SABIT.x, Assets.convertSpeed(700),
							0.1f);
				devamEtmeFiyat = olumSayisi * 2500;
			}
		}

		// Every manager of both chunks updates each frame. Ivy and plant take yesilCarpisma, the
		// rest carpisma. A platform the man stands on, in either chunk, sets platformCarpisma again.
		myMan.platformCarpisma = false;
		gameLevels.managers1.coinManager.guncelle(deltaTime, carpisma);
		gameLevels.managers1.ivyManager.guncelle(deltaTime, yesilCarpisma);
		gameLevels.managers1.plantManager.guncelle(deltaTime, yesilCarpisma);
		gameLevels.managers1.platformManager.guncelle(deltaTime, carpisma);
		gameLevels.managers1.trapManager.guncelle(deltaTime, carpisma);
		gameLevels.managers1.longPlatformManager.guncelle(deltaTime, carpisma);
		gameLevels.managers1.skullManager.guncelle(deltaTime, carpisma);
		gameLevels.managers1.diamondManager.guncelle(deltaTime, carpisma);
		gameLevels.managers1.potionManager.guncelle(deltaTime, carpisma);
		gameLevels.managers1.magnetManager.guncelle(deltaTime, carpisma);
		gameLevels.managers1.electricFenceManager.guncelle(deltaTime, carpisma);
		gameLevels.managers1.shockItemManager.guncelle(deltaTime, carpisma);

		gameLevels.managers2.coinManager.guncelle(deltaTime, carpisma);
		gameLevels.managers2.ivyManager.guncelle(deltaTime, yesilCarpisma);
		gameLevels.managers2.plantManager.guncelle(deltaTime, yesilCarpisma);
		gameLevels.managers2.platformManager.guncelle(deltaTime, carpisma);
		gameLevels.managers2.trapManager.guncelle(deltaTime, carpisma);
		gameLevels.managers2.longPlatformManager.guncelle(deltaTime, carpisma);
		gameLevels.managers2.skullManager.guncelle(deltaTime, carpisma);
		gameLevels.managers2.diamondManager.guncelle(deltaTime, carpisma);
		gameLevels.managers2.potionManager.guncelle(deltaTime, carpisma);
		gameLevels.managers2.magnetManager.guncelle(deltaTime, carpisma);
		gameLevels.managers2.electricFenceManager.guncelle(deltaTime, carpisma);
		gameLevels.managers2.shockItemManager.guncelle(deltaTime, carpisma);

	}

	public void updateMan(float deltaTime) {
		// Only delegates to Man.update; scoring and level handling stay in update.
		myMan.update(deltaTime);

	}

}
