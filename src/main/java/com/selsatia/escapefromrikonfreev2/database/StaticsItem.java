package com.selsatia.escapefromrikonfreev2.database;

/**
 * The single statics row, with coins and best kept as the strings read from their columns. The
 * two-argument constructor leaves id at 0.
 */
public class StaticsItem {

	private int id;
	private String coins;
	private String best;

	public StaticsItem(String coins, String best) {
		this.coins = coins;
		this.best = best;
	}

	public StaticsItem(int id, String coins, String best) {
		this.id = id;
		this.coins = coins;
		this.best = best;
	}

	public int getId() {
		return id;
	}

	public String getCoins() {
		return coins;
	}

	public String getBest() {
		return best;
	}
}
