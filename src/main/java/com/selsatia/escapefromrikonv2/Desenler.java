package com.selsatia.escapefromrikonv2;

import java.util.ArrayList;

/**
 * Coin patterns. Each pattern is a grid read by CoinManager.elemanlariEkle: row 0 is the top,
 * columns are 35 apart and rows 34 apart, 1 is a yellow coin, 2 blue, 3 red and 0 empty. The level
 * builders place a pattern's bottom row at a height a running man reaches (about 100 to 140), or
 * higher above a trap, plant, fence or platform, where arcs lead the jump over it.
 */
public class Desenler {

	/**
	 * Static, so it is shared by every instance and set by the last load: 37 with the patterns
	 * below.
	 */
	public static int listSize;

	/**
	 * Rows run top first, and each entry is 0 to 3. Every row of a pattern must be as long as row
	 * 0.
	 */
	public ArrayList<int[][]> list = new ArrayList<int[][]>();
	/**
	 * The same patterns with coins upgraded for the store tier; filled by processValuableCoins.
	 */
	public ArrayList<int[][]> listValuable = new ArrayList<int[][]>();
	/**
	 * Each pattern's length along x in world units, 35 per column.
	 */
	public ArrayList<Integer> uzunluk = new ArrayList<Integer>();

	public void load() {
		// Clearing first lets load run again without doubling the lists. listValuable is rebuilt
		// at the end.
		list.clear();
		uzunluk.clear();
		// 0: a line of ten
		add(new int[][] { { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 } });
		// 1: a line of ten with two blue coins in the middle
		add(new int[][] { { 1, 1, 1, 1, 2, 2, 1, 1, 1, 1 } });
		// 2: a long low arc
		add(new int[][] {
				{ 0, 0, 0, 0, 1, 1, 1, 1, 0, 0, 0, 0 },
				{ 0, 0, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0 },
				{ 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1 } });
		// 3: two lines of ten
		add(new int[][] {
				{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
				{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 } });
		// 4: a line of eight
		add(new int[][] { { 1, 1, 1, 1, 1, 1, 1, 1 } });
		// 5: a wave
		add(new int[][] {
				{ 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1 },
				{ 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0 } });
		// 6: a jump arc over a trap
		add(new int[][] {
				{ 0, 0, 0, 1, 2, 1, 0, 0, 0 },
				{ 0, 0, 1, 0, 0, 0, 1, 0, 0 },
				{ 0, 1, 0, 0, 0, 0, 0, 1, 0 },
				{ 1, 0, 0, 0, 0, 0, 0, 0, 1 } });
		// 7: a line of six
		add(new int[][] { { 1, 1, 1, 1, 1, 1 } });
		// 8: a line of three
		add(new int[][] { { 1, 1, 1 } });
		// 9: a line of five with a blue coin in the middle
		add(new int[][] { { 1, 1, 2, 1, 1 } });
		// 10: a block of two lines of six
		add(new int[][] {
				{ 1, 1, 1, 1, 1, 1 },
				{ 1, 1, 1, 1, 1, 1 } });
		// 11: a line of twelve
		add(new int[][] { { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 } });
		// 12: steps up
		add(new int[][] {
				{ 0, 0, 0, 0, 0, 0, 1, 1 },
				{ 0, 0, 0, 1, 1, 1, 0, 0 },
				{ 1, 1, 1, 0, 0, 0, 0, 0 } });
		// 13: a wide jump arc
		add(new int[][] {
				{ 0, 0, 0, 1, 1, 1, 0, 0, 0 },
				{ 0, 1, 1, 0, 0, 0, 1, 1, 0 },
				{ 1, 0, 0, 0, 0, 0, 0, 0, 1 } });
		// 14: a small diamond
		add(new int[][] {
				{ 0, 1, 0 },
				{ 1, 2, 1 },
				{ 0, 1, 0 } });
		// 15: a small arc over a plant
		add(new int[][] {
				{ 0, 1, 1, 1, 0 },
				{ 1, 0, 0, 0, 1 } });
		// 16: an arc over a trap or plant
		add(new int[][] {
				{ 0, 0, 1, 1, 1, 0, 0 },
				{ 0, 1, 0, 0, 0, 1, 0 },
				{ 1, 0, 0, 0, 0, 0, 1 } });
		// 17: a block of two lines of six with blue coins in the middle
		add(new int[][] {
				{ 1, 1, 2, 2, 1, 1 },
				{ 1, 1, 2, 2, 1, 1 } });
		// 18: steps down
		add(new int[][] {
				{ 1, 1, 0, 0, 0 },
				{ 0, 0, 1, 1, 0 },
				{ 0, 0, 0, 0, 1 } });
		// 19: a line of five with blue coins at the ends
		add(new int[][] { { 2, 1, 1, 1, 2 } });
		// 20: a block of three by three
		add(new int[][] {
				{ 1, 1, 1 },
				{ 1, 1, 1 },
				{ 1, 1, 1 } });
		// 21: a line of five
		add(new int[][] { { 1, 1, 1, 1, 1 } });
		// 22: a zigzag
		add(new int[][] {
				{ 0, 1, 0, 1, 0, 1, 0, 1 },
				{ 1, 0, 1, 0, 1, 0, 1, 0 } });
		// 23: a column of three
		add(new int[][] { { 1 }, { 1 }, { 1 } });
		// 24: a V
		add(new int[][] {
				{ 1, 0, 0, 0, 1 },
				{ 0, 1, 0, 1, 0 },
				{ 0, 0, 1, 0, 0 } });
		// 25: a line of five with a red coin in the middle
		add(new int[][] { { 1, 1, 3, 1, 1 } });
		// 26: a low hill of six
		add(new int[][] {
				{ 0, 1, 1, 1, 1, 0 },
				{ 1, 1, 1, 1, 1, 1 } });
		// 27: a line of six with two blue coins in the middle
		add(new int[][] { { 1, 1, 2, 2, 1, 1 } });
		// 28: a blue line of four
		add(new int[][] { { 2, 2, 2, 2 } });
		// 29: a red line of three
		add(new int[][] { { 3, 3, 3 } });
		// 30: a jump arc over a trap with a red coin on top
		add(new int[][] {
				{ 0, 0, 0, 1, 3, 1, 0, 0, 0 },
				{ 0, 0, 1, 0, 0, 0, 1, 0, 0 },
				{ 0, 1, 0, 0, 0, 0, 0, 1, 0 },
				{ 1, 0, 0, 0, 0, 0, 0, 0, 1 } });
		// 31: a line of four
		add(new int[][] { { 1, 1, 1, 1 } });
		// 32: a hill of seven
		add(new int[][] {
				{ 0, 0, 1, 1, 1, 0, 0 },
				{ 1, 1, 1, 1, 1, 1, 1 } });
		// 33: steps up
		add(new int[][] {
				{ 0, 0, 0, 0, 1, 1 },
				{ 0, 0, 1, 1, 0, 0 },
				{ 1, 1, 0, 0, 0, 0 } });
		// 34: a line of four; several are laid end to end
		add(new int[][] { { 1, 1, 1, 1 } });
		// 35: a small hill of five
		add(new int[][] {
				{ 0, 1, 1, 1, 0 },
				{ 1, 1, 1, 1, 1 } });
		// 36: a block of three lines of five with blue coins inside
		add(new int[][] {
				{ 1, 1, 1, 1, 1 },
				{ 1, 2, 2, 2, 1 },
				{ 1, 1, 1, 1, 1 } });
		// Taken after all patterns are added, so it counts all 37.
		listSize = list.size();
		// Tier 0 makes listValuable a plain copy, so right after load both lists have the same
		// length and order.
		processValuableCoins(0);
	}

	private void add(int[][] desen) {
		list.add(desen);
		// The length comes from row 0 only. For example, pattern 2 has 12 columns, giving 420, and
		// pattern 23, a single column, gives 35.
		uzunluk.add(Integer.valueOf(desen[0].length * 35));
	}

	/**
	 * Rebuilds listValuable for the store tier of valuable coins (0 to 5). Each step turns a
	 * yellow coin blue or a blue one red, and red stays red. Tier 0 upgrades nothing, tier 1 every
	 * other column by one step, tiers 2 and 3 every coin by one step, tier 4 every coin by one
	 * step and every other column by one more, and tier 5 every coin by two steps. Where the tiers
	 * apply is chosen by the level builders.
	 */
	public void processValuableCoins(int valuableState) {
		// A full rebuild each call, so calling with a lower tier brings coins back down.
		listValuable.clear();
		for (int[][] desen : list) {
			// New arrays throughout, so upgrading never changes list.
			int[][] valuable = new int[desen.length][];
			for (int i = 0; i < desen.length; i++) {
				valuable[i] = new int[desen[i].length];
				for (int j = 0; j < desen[i].length; j++) {
					// Tier 0, and any value outside 1 to 5, gives no steps, which makes a copy.
					int steps = 0;
					if (valuableState == 1) {
						// j is the column, so only odd columns step up. For example, {1, 1, 2, 1,
						// 1} becomes {1, 2, 2, 2, 1}.
						steps = j % 2;
					} else if (valuableState == 2 || valuableState == 3) {
						steps = 1;
					} else if (valuableState == 4) {
						// For example, {1, 1, 1, 1} becomes {2, 3, 2, 3}.
						steps = 1 + j % 2;
					} else if (valuableState == 5) {
						steps = 2;
					}
					// Empty cells stay empty. The cap at 3 keeps red red; for example, blue (2)
					// with two steps gives 3, not 4.
					valuable[i][j] = desen[i][j] == 0 ? 0 : Math.min(3, desen[i][j] + steps);
				}
			}
			listValuable.add(valuable);
		}
	}
}
