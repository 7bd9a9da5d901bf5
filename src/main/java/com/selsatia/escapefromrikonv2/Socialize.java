/*
 * Declares the platform services the game calls for its social features: Facebook and Twitter
 * login and posting, score and screenshot sharing, request lists, friend sharing, URL and rating
 * links, and named event logging. Most calls return nothing; three register methods take listener
 * objects, and only five calls answer directly: the two login checks, internetConnection,
 * canOpenUrl and parseFacebookImageUrl.
 */
package com.selsatia.escapefromrikonv2;

public interface Socialize {
	public void postAction(String action);

	public void getHighscoreList();

	public void getRequestsForMainScreen();

	public void getRequestsForScoreScreen();

	public void deleteRequest(String requestId);

	public void publishScoreOnFacebook(int score);

	public void shareWithFriends(String name, String description, String link,
			String newLoc);

	/**
	 * This overload takes only an int flag and no share text, unlike the four-string form above.
	 */
	public void shareWithFriends(int flag);

	public void showDialog(String typeOfView);

	public void FacebookLogin();

	public void FacebookLogout();

	public void registerFacebookListener(FacebookListener listener);

	public void registerFacebookNotificationListener(
			FacebookNotificationListener listener);

	public void registerLeaderboardsListener(LeaderboardsListener listener);

	public boolean isFacebookLoggedIn();

	public String parseFacebookImageUrl(String url);

	public void openURL(String url);

	public boolean internetConnection();

	public boolean canOpenUrl(String url);

	public void openForRate();

	public void TwitterLogin();

	public void TwitterLogout();

	public boolean isTwitterLoggedIn();

	public void publishGameOnTwitter(String previousMessage, int score);

	public void publishGameOnFacebook(int score);

	public void publishScreenshotOnFacebook(int score, int flag);

	public void shareWithGooglePlus(int score, int flag);

	public void LogFlurryEvent(String eventName, int flag);


}
