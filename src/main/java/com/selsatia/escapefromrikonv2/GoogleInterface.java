/*
 * Declares the platform services the shared game code calls: sign-in and sign-out, achievements,
 * single and multiplayer leaderboards, banner, interstitial and rewarded-video ads, and realtime
 * multiplayer messaging. Listeners for login, leaderboards, achievements, game continuation and
 * the multiplayer menu are set through the register and set methods.
 */
package com.selsatia.escapefromrikonv2;

import com.badlogic.gdx.utils.Array;
import com.selsatia.escapefromrikonv2.multiplayer.RealtimeMultiplayer;
import com.selsatia.escapefromrikonv2.multiplayer.RtmMenu;
import com.selsatia.utils.AchievementsListener;

public interface GoogleInterface {

	void Login();

	void startQuickGame();

	void LogOut();

	void unlockAchievement(String ac);

	void syncAchievements();

	void getAchievements();

	void getScores();

	void showAds(boolean show);

	void watchVideo(int earnValue, VungleType vungleType);

	boolean isVideoAvailable();

	void submitScore(int score);

	void getLeaderboards(LeaderboardType leaderboardType);

	void openGamecenter();

	boolean getSignedIn();

	String[] getPlayerName();

	void getScoresData();

	Array getLeaderboardsData();

	void showAdmobInterstatial(boolean show);

	void openInvitationsBox();

	void openGame();

	/**
	 * sendData takes a string while getData returns raw bytes, so callers convert between the two.
	 */
	void sendData(String data);

	byte[] getData();

	void getMultiplayerScores();

	void submitMultiplayerScore(int score);

	void invitePlayers();

	void registerRealtimeMultiplayerListener(RealtimeMultiplayer listener);

	void registerLeaderboardsListener(LeaderboardsListener listener);

	void setLoginListener(GooglePlusLoginListener listener);

	void registerAchievementsListener(AchievementsListener achievementsListener);

	void registerGameContinueListener(GameContinueListener gameContinueListener);

	void registerRtmMenuListener(RtmMenu rtmMenu);

	/**
	 * Selects single-player or multiplayer boards in getLeaderboards.
	 */
	public enum LeaderboardType {
		SINGLE, MULTI
	};
}
