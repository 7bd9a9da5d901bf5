/*
 * Stand-in for the phone's encrypted store levels (DoStoreDatabase) on the desktop: rows 1 to 16,
 * kept in memory, each starting at "0".
 */
package com.selsatia.standins;

import com.selsatia.escapefromrikonv2.StoreDatabaseInterface;

public class MemoryStoreDatabase implements StoreDatabaseInterface {

	private final int[] progress = new int[16 + 1];

	@Override
	public void startDatabase() {
	}

	@Override
	public String getProgress(int id) {
		return String.valueOf(progress[id]);
	}

	@Override
	public void closeDb() {
	}

	@Override
	public void updateProgress(int id, int progress) {
		this.progress[id] = progress;
	}
}
