/*
 * Storage for mission progress by 1-based id; Missions parses each progress string as an integer.
 */
package com.selsatia.escapefromrikonv2;

public interface MissionsDatabaseInterface {

    public void startDatabase();
    public void closeDb();
    public String getProgress(int id);
    public void updateProgress(int id, int progress);
    public int getSize();

}
