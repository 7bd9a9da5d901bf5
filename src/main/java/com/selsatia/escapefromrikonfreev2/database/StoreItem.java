package com.selsatia.escapefromrikonfreev2.database;

/**
 * One store row with its progress kept as text. The one-argument constructor leaves id at 0.
 */
public class StoreItem {

	private int id;
	private String progress;

	public StoreItem(String progress) {
		this.progress = progress;
	}

	public StoreItem(int id, String progress) {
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
