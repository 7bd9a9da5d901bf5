/*
 * Stand-in for the phone's encrypted mission progress (DoMissionsDatabase) on the desktop: rows 1
 * to 63, kept in memory, each starting at "0".
 */
package com.selsatia.standins;

import com.selsatia.escapefromrikonv2.MissionsDatabaseInterface;

public class MemoryMissionsDatabase implements MissionsDatabaseInterface {

	private final int[] progress = new int[63 + 1];

	@Override
	public void startDatabase() {
	}

	@Override
	public void closeDb() {
	}

	@Override
	public String getProgress(int id) {
		return String.valueOf(progress[id]);
	}

	@Override
	public void updateProgress(int id, int progress) {
		this.progress[id] = progress;
	}

	@Override
	public int getSize() {
		return progress.length - 1;
	}
}
