/*
 * Callback contract with one method, called when a mission is completed.
 */
package com.selsatia.escapefromrikonv2;

public interface MissionCompleted {
    public void missionCompleted();
}
