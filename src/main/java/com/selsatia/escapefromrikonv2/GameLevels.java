/*
 * Chooses which level generator builds each stretch of the endless run, and places coins, pickups
 * and tutorial obstacles into two Managers sets. The constructor reads sixteen store progress
 * values and turns the valuable-coin entry into a tier. It hands the loaded Desenler patterns,
 * that tier and both Managers to four level builders. levelOlustur then passes each segment to one
 * builder, chosen by the static gameLevelState and the player's distance. addAppropriateCoins
 * picks plain or valuable coin patterns by tier and level, and storeElementEkle rolls a random
 * pickup, spawning a power-up only while neither Managers has its havePowerUp flag set.
 */
package com.selsatia.escapefromrikonv2;

import com.badlogic.gdx.Game;
import com.selsatia.escapefromrikonv2.items.Diamond;
import com.selsatia.escapefromrikonv2.items.ElectricFence;
import com.selsatia.escapefromrikonv2.items.Ivy;
import com.selsatia.escapefromrikonv2.items.Magnet;
import com.selsatia.escapefromrikonv2.items.Plant;
import com.selsatia.escapefromrikonv2.items.Potion;
import com.selsatia.escapefromrikonv2.items.ShockItem;
import com.selsatia.escapefromrikonv2.items.Skull;
import com.selsatia.escapefromrikonv2.items.Trap;
import com.selsatia.escapefromrikonv2.managers.Managers;

import java.util.Random;

public class GameLevels {

	/**
	 * Level ids and store-item ids are separate groups whose values overlap (LEVEL_BRIDGE and
	 * DOUBLE_JUMP are both 1), so gameLevelState should only be compared with the LEVEL_
	 * constants.
	 */
	public static final int LEVEL_FOREST = 0, LEVEL_BRIDGE = 1, LEVEL_BEACH = 2, NOPOWER = 11, DOUBLE_JUMP = 1,
			MAGNET = 2, IMMORTALITY = 3, RED_POTION = 4, BLUE_POTION = 5, GREEN_POTION = 6, DOUBLE_COINS = 7,
			HIGH_VALUE_COINS = 8, DIRECT_RUN_500 = 9, DIRECT_RUN_1000 = 10, HEART = 12, BLUETSHIRT = 14, REDTSHIRT = 13,
			ORANGETSHIRT = 15, YELLOWTSHIRT = 16;

	/**
	 * Static, so every instance shares it and each constructor resets it; addAppropriateCoins,
	 * storeElementEkle and levelOlustur all branch on it.
	 */
	public static int gameLevelState = LEVEL_FOREST;

	Dunya dunya;

	/**
	 * Source of the 0 to 99 roll in storeElementEkle.
	 */
	Random nesne = new Random();

	Desenler desenler;

	public Managers managers1, managers2;

	public Plant plantTut;

	public Ivy ivyTut;

	public Trap trapTut;

	public ElectricFence electricFenceTut;

	ForestLevelsEasy forestLevelsEasy;

	ForestLevelNormal forestLevelNormal;

	BridgeLevelNormal bridgeLevelNormal;

	BeachLevelNormal beachLevelNormal;

	/**
	 * Static and rebuilt by each constructor; entry i holds the store progress for item i + 1, so
	 * entry 7 is item 8, the valuable-coin level, and storeElementEkle checks entries 1, 2, 3, 5
	 * and 10.
	 */
	public static int[] storeItemProgress;

	public float tempTut1, tempTut2;

	public GameLevels(Dunya dunya, Game game, boolean isTutorial) {
		this.dunya = dunya;
		desenler = new Desenler();
		// Patterns must be loaded before processValuableCoins and before the level builders
		// receive desenler.
		desenler.load();
		storeItemProgress = new int[16];
		// The game is cast to EscapeFromRikon to reach its store database, and each value goes
		// through Integer.parseInt, so a non-numeric progress string throws NumberFormatException
		// and stops construction.
		for (int i = 0; i < storeItemProgress.length; i++)
			storeItemProgress[i] = Integer.parseInt(
					((EscapeFromRikon) game).storeDatabaseInterface.getProgress(i + 1));

		
		
		// A progress value outside 0 to 5 matches no branch and leaves valuableState at its
		// default of 0, so only plain coins are used.
		if (storeItemProgress[7] == 0) {// no valuable coins
			valuableState = 0;
		} else if (storeItemProgress[7] == 1) {// valuable coin level 1.
			valuableState = 1;
		} else if (storeItemProgress[7] == 2) {// valuable coin level 2.
			valuableState = 2;
		} else if (storeItemProgress[7] == 3) {// valuable coin level 3.
			valuableState = 3;
		} else if (storeItemProgress[7] == 4) {// valuable coin level 4.
			valuableState = 4;
		} else if (storeItemProgress[7] == 5) {// valuable coin level 5.
			valuableState = 5;
		}

		desenler.processValuableCoins(valuableState);
		managers1 = new Managers(dunya);
		managers2 = new Managers(dunya);
		// Reset because the field is static and an earlier game may have left it at bridge or
		// beach.
		gameLevelState = LEVEL_FOREST;
		forestLevelsEasy = new ForestLevelsEasy(desenler, valuableState, managers1, managers2);
		forestLevelNormal = new ForestLevelNormal(desenler, valuableState, managers1, managers2);
		bridgeLevelNormal = new BridgeLevelNormal(desenler, valuableState, managers1, managers2);
		beachLevelNormal = new BeachLevelNormal(desenler, valuableState, managers1, managers2);

		// Tutorial setup needs both Managers to exist already, since it clears them and fills
		// managers1.
		if (isTutorial)
			tutorialBaslat();
	}

	/**
	 * Valuable-coin tier from 0 to 5, fixed at construction and shared with every level builder.
	 */
	int valuableState;

	/**
	 * The tier decides the pattern list. Tier 0 uses desenler.list everywhere, tiers 1 and 2
	 * switch to listValuable only on the beach, tier 3 switches on the bridge and the beach, and
	 * tiers 4 and 5 switch everywhere. For example, tier 3 on LEVEL_FOREST still adds plain coins.
	 * The same index selects the pattern in either list and its length in desenler.uzunluk.
	 */
	public void addAppropriateCoins(float x, Managers managers, int index) {
		if (valuableState == 0) {
			managers.coinManager.elemanlariEkle(desenler.list.get(index), desenler.uzunluk.get(index).intValue(), x);
		} else if (valuableState == 1) {

			if (gameLevelState == LEVEL_BEACH)
				managers.coinManager.elemanlariEkle(desenler.listValuable.get(index),
						desenler.uzunluk.get(index).intValue(), x);
			else
				managers.coinManager.elemanlariEkle(desenler.list.get(index), desenler.uzunluk.get(index).intValue(),
						x);

		} else if (valuableState == 2) {

			if (gameLevelState == LEVEL_BEACH)
				managers.coinManager.elemanlariEkle(desenler.listValuable.get(index),
						desenler.uzunluk.get(index).intValue(), x);
			else
				managers.coinManager.elemanlariEkle(desenler.list.get(index), desenler.uzunluk.get(index).intValue(),
						x);

		} else if (valuableState == 3) {

			if (gameLevelState == LEVEL_BRIDGE || gameLevelState == LEVEL_BEACH)
				managers.coinManager.elemanlariEkle(desenler.listValuable.get(index),
						desenler.uzunluk.get(index).intValue(), x);
			else
				managers.coinManager.elemanlariEkle(desenler.list.get(index), desenler.uzunluk.get(index).intValue(),
						x);

		} else if (valuableState == 4) {

			managers.coinManager.elemanlariEkle(desenler.listValuable.get(index),
					desenler.uzunluk.get(index).intValue(), x);

		} else if (valuableState == 5) {

			managers.coinManager.elemanlariEkle(desenler.listValuable.get(index),
					desenler.uzunluk.get(index).intValue(), x);

		}
	}

	/**
	 * Clears both Managers, then lays a fixed course on managers1: a plant at x 4000, ivy at 6000,
	 * type 0 traps at 9207 and 10200, and an electric fence at 12529.
	 */
	public void tutorialBaslat() {

		managers1.removeAll();
		managers2.removeAll();
		plantTut = managers1.plantManager.obtain().set(4000, 67);
		managers1.plantManager.add(plantTut);

		ivyTut = managers1.ivyManager.obtain().set(6000, 155);
		managers1.ivyManager.add(ivyTut);

		Trap trap = managers1.trapManager.obtain().set(9207, 63);
		trap.setType(0);
		managers1.trapManager.add(trap);
		trap = managers1.trapManager.obtain().set(10200, 63);
		trap.setType(0);
		managers1.trapManager.add(trap);
		// trapTut ends up holding the second trap, at 10200, not the first.
		trapTut = trap;

		// Pattern 6 starts 90 units before the trap at 9207 and 91 units before the one at 10200.
		addAppropriateCoins(9117, 84, managers1, 6);
		addAppropriateCoins(10109, 86, managers1, 6);

		electricFenceTut = managers1.electricFenceManager.obtain().set(12529, 55);
		managers1.electricFenceManager.add(electricFenceTut);

	}

	/**
	 * Puts coins at x + 406 and a trap at x + 608. Returns the last coin's x + 35 as the end
	 * of the segment. This relies on the coin call having just added coins.
	 */
	public float bridgeLevel12(float x, Managers managers) {
		Trap trap = managers.trapManager.obtain().set(608 + x, 62);
		trap.setType(0);
		managers.trapManager.add(trap);

		addAppropriateCoins(406 + x, 151, managers, 16);

		return managers.coinManager.get(managers.coinManager.getSize() - 1).position.x + 35;
	}

	/**
	 * Rolls 0 to 99 and maps it to a power-up: 0 to 24 gives potion type 2 (needs entry 5), 25 to
	 * 49 potion type 1 (entry 3), 50 to 69 a magnet (entry 1), 70 to 79 a skull (entry 2), and 80
	 * to 99 a shock item (entry 10, bridge only). The power-up appears only if neither Managers
	 * has havePowerUp set, Man.storeState is STORE_STATE_NOELEMENT and the entry is above 0.
	 * Otherwise a diamond goes at (x - 20, y - 39). For example, a roll of 60 with entry 1 at 0
	 * gives a diamond.
	 */
	public void storeElementEkle(float x, float y, Managers managers) {

		int rand = nesne.nextInt(100);

		if (rand >= 0 && rand < 25) {
			// Both flags are checked, so a power-up pending in either Managers blocks new ones in
			// both.
			if (!managers1.havePowerUp) {
				if (!managers2.havePowerUp) {

					if (Man.storeState == Man.STORE_STATE_NOELEMENT) {
						if (storeItemProgress[5] > 0) {
							Potion potion;
							potion = managers.potionManager.obtain().set(x - 30, y - 32);
							potion.setType(2);
							managers.potionManager.add(potion);
							// Only the Managers passed in gets flagged, and the early return skips
							// the diamond.
							managers.havePowerUp = true;
							return;
						}
					}

					Diamond diamond = managers.diamondManager.obtain().set(x - 20, y - 39);
					managers.diamondManager.add(diamond);

				} else {
					Diamond diamond = managers.diamondManager.obtain().set(x - 20, y - 39);
					managers.diamondManager.add(diamond);
				}
			} else {
				Diamond diamond = managers.diamondManager.obtain().set(x - 20, y - 39);
				managers.diamondManager.add(diamond);
			}

		} else if (rand >= 25 && rand < 50) {
			if (!managers1.havePowerUp) {
				if (!managers2.havePowerUp) {

					if (Man.storeState == Man.STORE_STATE_NOELEMENT) {
						if (storeItemProgress[3] > 0) {
							Potion potion;
							potion = managers.potionManager.obtain().set(x - 30, y - 32);
							potion.setType(1);
							managers.potionManager.add(potion);
							managers.havePowerUp = true;
							return;
						}
					}

					Diamond diamond = managers.diamondManager.obtain().set(x - 20, y - 39);
					managers.diamondManager.add(diamond);

				} else {
					Diamond diamond = managers.diamondManager.obtain().set(x - 20, y - 39);
					managers.diamondManager.add(diamond);
				}
			} else {
				Diamond diamond = managers.diamondManager.obtain().set(x - 20, y - 39);
				managers.diamondManager.add(diamond);
			}

		} else if (rand >= 50 && rand < 70) {
			if (!managers1.havePowerUp) {
				if (!managers2.havePowerUp) {

					if (Man.storeState == Man.STORE_STATE_NOELEMENT) {
						if (storeItemProgress[1] > 0) {
							Magnet magnet;
							magnet = managers.magnetManager.obtain().set(x - 45, y - 30);
							managers.magnetManager.add(magnet);
							managers.havePowerUp = true;
							return;
						}
					}

					Diamond diamond = managers.diamondManager.obtain().set(x - 20, y - 39);
					managers.diamondManager.add(diamond);

				} else {
					Diamond diamond = managers.diamondManager.obtain().set(x - 20, y - 39);
					managers.diamondManager.add(diamond);
				}

			} else {
				Diamond diamond = managers.diamondManager.obtain().set(x - 20, y - 39);
				managers.diamondManager.add(diamond);
			}

		} else if (rand >= 70 && rand < 80) {
			if (!managers1.havePowerUp) {
				if (!managers2.havePowerUp) {
					if (Man.storeState == Man.STORE_STATE_NOELEMENT) {
						if (storeItemProgress[2] > 0) {
							Skull skull;
							skull = managers.skullManager.obtain().set(x - 57, y - 25);
							managers.skullManager.add(skull);
							managers.havePowerUp = true;
							return;
						}
					}

					Diamond diamond = managers.diamondManager.obtain().set(x - 20, y - 39);
					managers.diamondManager.add(diamond);

				} else {
					Diamond diamond = managers.diamondManager.obtain().set(x - 20, y - 39);
					managers.diamondManager.add(diamond);
				}

			} else {
				Diamond diamond = managers.diamondManager.obtain().set(x - 20, y - 39);
				managers.diamondManager.add(diamond);
			}

		} else if (rand >= 80 && rand <= 100) {
			if (!managers1.havePowerUp) {
				if (!managers2.havePowerUp) {
					if (Man.storeState == Man.STORE_STATE_NOELEMENT) {
						// Unlike the other slots, this one also needs the bridge level; on forest
						// or beach it always yields a diamond.
						if (storeItemProgress[10] > 0 && gameLevelState == LEVEL_BRIDGE) {
							ShockItem shockItem;
							shockItem = managers.shockItemManager.obtain().set(x - 30, y - 30);
							managers.shockItemManager.add(shockItem);
							managers.havePowerUp = true;
							return;
						}
					}

					Diamond diamond = managers.diamondManager.obtain().set(x - 20, y - 39);
					managers.diamondManager.add(diamond);

				} else {
					Diamond diamond = managers.diamondManager.obtain().set(x - 20, y - 39);
					managers.diamondManager.add(diamond);
				}
			} else {
				Diamond diamond = managers.diamondManager.obtain().set(x - 20, y - 39);
				managers.diamondManager.add(diamond);
			}
		}

	}

	/**
	 * Same tier rules as the three-argument overload, but it passes y where that one passes
	 * desenler.uzunluk.get(index).
	 */
	public void addAppropriateCoins(float x, float y, Managers managers, int index) {
		if (valuableState == 0) {
			managers.coinManager.elemanlariEkle(desenler.list.get(index), y, x);
		} else if (valuableState == 1) {

			if (gameLevelState == LEVEL_BEACH)
				managers.coinManager.elemanlariEkle(desenler.listValuable.get(index), y, x);
			else
				managers.coinManager.elemanlariEkle(desenler.list.get(index), y, x);

		} else if (valuableState == 2) {

			if (gameLevelState == LEVEL_BEACH)
				managers.coinManager.elemanlariEkle(desenler.listValuable.get(index), y, x);
			else
				managers.coinManager.elemanlariEkle(desenler.list.get(index), y, x);

		} else if (valuableState == 3) {

			if (gameLevelState == LEVEL_BRIDGE || gameLevelState == LEVEL_BEACH)
				managers.coinManager.elemanlariEkle(desenler.listValuable.get(index), y, x);
			else
				managers.coinManager.elemanlariEkle(desenler.list.get(index), y, x);

		} else if (valuableState == 4) {

			managers.coinManager.elemanlariEkle(desenler.listValuable.get(index), y, x);

		} else if (valuableState == 5) {

			managers.coinManager.elemanlariEkle(desenler.listValuable.get(index), y, x);

		}
	}

	/**
	 * Forest uses the easy builder while the player's x / 50 is under 250, that is, below x 12500,
	 * and the normal one after that. The result is whatever the chosen builder returns, and an
	 * unrecognised gameLevelState gives 0.
	 */
	public float levelOlustur(float x, Managers managers) {

		if (gameLevelState == LEVEL_FOREST && dunya.myMan.position.x / 50 < 250)
			return forestLevelsEasy.levelOlustur(x, managers);
		else if (gameLevelState == LEVEL_FOREST)
			return forestLevelNormal.levelOlustur(x, managers);
		else if (gameLevelState == LEVEL_BRIDGE)
			return bridgeLevelNormal.levelOlustur(x, managers);
		else if (gameLevelState == LEVEL_BEACH)
			return beachLevelNormal.levelOlustur(x, managers);

		return 0;

	}

}
