/*
 * Declares progress storage keyed by an int id, written as an int and read back as a String.
 */
package com.selsatia.escapefromrikonv2;

public interface StoreDatabaseInterface {

	public void startDatabase();

	public String getProgress(int id);

	public void closeDb();

	public void updateProgress(int id, int progress);

}
