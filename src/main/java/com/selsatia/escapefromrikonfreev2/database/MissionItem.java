package com.selsatia.escapefromrikonfreev2.database;

/**
 * One mission row with its progress kept as text. The one-argument constructor leaves id at 0.
 */
public class MissionItem {

	private int id;
	private String progress;

	public MissionItem(String progress) {
		this.progress = progress;
	}

	public MissionItem(int id, String progress) {
		this.id = id;
		this.progress = progress;
	}

	public int getId() {
		return id;
	}

	public String getProgress() {
		return progress;
	}
}
