/*
 * Callback contract: the implementer is handed the unlocked achievements as a list of strings.
 */
package com.selsatia.utils;

import java.util.List;

public interface AchievementsListener 
{       
    public void getUnlockedAchievements(List<String> unlockedAchievements);
}
