/*
 * Mirrors one mission's stored state in the game preferences: a flag under the mission name plus
 * "isSet", and an integer under the bare name, which reads as 0 when absent. setIsSet writes and
 * flushes the flag, then rereads the integer.
 */
package com.selsatia.utils;

import com.selsatia.escapefromrikonv2.EscapeFromRikon;

public class MissionObject 
{
	private boolean isSet;
	private int currentValue;
	String missionName;
	
	
	public MissionObject(String missionName, int mustPass)
	{
		this.missionName = missionName;
		isSet = EscapeFromRikon.preferences.getBoolean(missionName + "isSet", false);
		currentValue = EscapeFromRikon.preferences.getInteger(missionName);
	}

	public boolean isSet() {
		return isSet;
	}
	
	public int getValue()
	{
		return currentValue;
	}

	public void setIsSet(boolean isSet) 
	{
		this.isSet = isSet;		
		EscapeFromRikon.preferences.putBoolean(missionName + "isSet", isSet);
		EscapeFromRikon.preferences.flush();
		
		currentValue = EscapeFromRikon.preferences.getInteger(missionName);
	}
	
	
}
