/*
 * Holds one leaderboard entry; the score stays the String it was given, with no numeric parsing.
 */
package com.selsatia.utils;

public class FacebookScore 
{
	String friendId;
	String score;
	String name;
	
	public FacebookScore(String friendId, String score, String name)
	{
		this.friendId = friendId;
		this.score = score;
		this.name = name;
	}

	public String getFriendId() {
		return friendId;
	}

	public String getScore() {
		return score;
	}

	public String getName() {
		return name;
	}
}
