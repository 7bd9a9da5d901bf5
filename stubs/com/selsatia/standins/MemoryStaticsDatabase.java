/*
 * Stand-in for the phone's encrypted coins/best store (DoStaticsDatabase) on the desktop: the same
 * one row, kept in memory, starting at "0" and "0".
 */
package com.selsatia.standins;

import com.selsatia.escapefromrikonv2.StaticsDatabaseInterface;

public class MemoryStaticsDatabase implements StaticsDatabaseInterface {

	private int coins;
	private int best;

	@Override
	public void startDatabase() {
	}

	@Override
	public String getCoins() {
		return String.valueOf(coins);
	}

	@Override
	public String getBest() {
		return String.valueOf(best);
	}

	/** Used by every caller as (coins, best), as DoStaticsDatabase does. */
	@Override
	public void updateDatabase(int coins, int best) {
		this.coins = coins;
		this.best = best;
	}

	@Override
	public void closeDb() {
	}

	@Override
	public void updateCoins(int coins) {
		this.coins = coins;
	}

	@Override
	public void updateBest(int best) {
		this.best = best;
	}
}
