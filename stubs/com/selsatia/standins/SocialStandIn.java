/*
 * Stand-in for the Facebook, Twitter, store-rating and Flurry analytics SDKs, which can't be had
 * here. It is always online; logins flip their flags; dialogs, URLs, shares and analytics events
 * are logged, not shown or opened; published scores and sent requests are kept and come back
 * through the registered listeners. The player has one friend, a loopback peer: a request sent to
 * it comes back from it.
 */
package com.selsatia.standins;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.selsatia.escapefromrikonv2.FacebookListener;
import com.selsatia.escapefromrikonv2.FacebookNotificationListener;
import com.selsatia.escapefromrikonv2.LeaderboardsListener;
import com.selsatia.escapefromrikonv2.Socialize;
import com.selsatia.utils.FacebookRequest;
import com.selsatia.utils.FacebookScore;

public class SocialStandIn implements Socialize {

	private static final String TAG = "Social";
	private static final String MY_FACEBOOK_ID = "me";
	private static final String FRIEND_ID = "loopback";

	private boolean facebookLoggedIn;
	private boolean twitterLoggedIn;
	private int publishedScore = -1;
	private int requestCount;
	private final Array<FacebookRequest> requests = new Array<FacebookRequest>();

	private LeaderboardsListener leaderboardsListener;
	private FacebookNotificationListener notificationListener;

	private void post(Runnable runnable) {
		Gdx.app.postRunnable(runnable);
	}

	@Override
	public boolean internetConnection() {
		// Always true, unlike a real connectivity check, so offline handling never runs here.
		return true;
	}

	@Override
	public void showDialog(String typeOfView) {
		Gdx.app.log(TAG, "dialog: " + typeOfView);
	}

	@Override
	public void FacebookLogin() {
		// Login takes effect at once with no dialog and cannot fail, unlike the Facebook SDK.
		facebookLoggedIn = true;
	}

	@Override
	public void FacebookLogout() {
		facebookLoggedIn = false;
	}

	@Override
	public boolean isFacebookLoggedIn() {
		return facebookLoggedIn;
	}

	@Override
	public void TwitterLogin() {
		twitterLoggedIn = true;
	}

	@Override
	public void TwitterLogout() {
		twitterLoggedIn = false;
	}

	@Override
	public boolean isTwitterLoggedIn() {
		return twitterLoggedIn;
	}

	@Override
	public void publishScoreOnFacebook(int score) {
		publishedScore = Math.max(publishedScore, score);
	}

	@Override
	public void getHighscoreList() {
		final Array<FacebookScore> scores = new Array<FacebookScore>();
		if (publishedScore >= 0)
			scores.add(new FacebookScore(MY_FACEBOOK_ID, String.valueOf(publishedScore), "Me"));
		scores.add(new FacebookScore(FRIEND_ID, "0", "Loopback"));
		post(new Runnable() {
			@Override
			public void run() {
				if (leaderboardsListener != null)
					leaderboardsListener.getFacebookLeaderboard(scores, MY_FACEBOOK_ID);
			}
		});
	}

	/** A request sent to a friend comes back as that friend's request, as from a loopback peer. */
	@Override
	public void shareWithFriends(String name, String description, String link, String newLoc) {
		requests.add(new FacebookRequest(String.valueOf(++requestCount), description, link, link));
		Gdx.app.log(TAG, name + " (" + newLoc + ")");
	}

	@Override
	public void shareWithFriends(int flag) {
		Gdx.app.log(TAG, "invite friends");
	}

	@Override
	public void getRequestsForScoreScreen() {
		final Array<FacebookRequest> pending = new Array<FacebookRequest>(requests);
		post(new Runnable() {
			@Override
			public void run() {
				if (leaderboardsListener != null)
					leaderboardsListener.getFacebookRequests(pending);
			}
		});
	}

	@Override
	public void getRequestsForMainScreen() {
		final Array<FacebookRequest> pending = new Array<FacebookRequest>(requests);
		post(new Runnable() {
			@Override
			public void run() {
				if (notificationListener != null)
					notificationListener.getFacebookRequests(pending);
			}
		});
	}

	@Override
	public void deleteRequest(String requestId) {
		for (int i = requests.size - 1; i >= 0; i--) {
			if (requests.get(i).getRequestId().equals(requestId))
				requests.removeIndex(i);
		}
	}

	@Override
	public void registerFacebookListener(FacebookListener listener) {
	}

	@Override
	public void registerFacebookNotificationListener(FacebookNotificationListener listener) {
		notificationListener = listener;
	}

	@Override
	public void registerLeaderboardsListener(LeaderboardsListener listener) {
		leaderboardsListener = listener;
	}

	/** Takes the picture address out of Facebook's {"data":{"url":...}} answer. */
	@Override
	public String parseFacebookImageUrl(String url) {
		return new JsonReader().parse(url).get("data").getString("url");
	}

	@Override
	public void openURL(String url) {
		Gdx.app.log(TAG, "open " + url);
	}

	@Override
	public boolean canOpenUrl(String url) {
		return true;
	}

	@Override
	public void openForRate() {
		Gdx.app.log(TAG, "rate the game");
	}

	@Override
	public void postAction(String action) {
		Gdx.app.log(TAG, "action " + action);
	}

	@Override
	public void publishGameOnTwitter(String previousMessage, int score) {
		Gdx.app.log(TAG, "tweet: " + previousMessage);
	}

	@Override
	public void publishGameOnFacebook(int score) {
		Gdx.app.log(TAG, "facebook game post: " + score);
	}

	@Override
	public void publishScreenshotOnFacebook(int score, int flag) {
		Gdx.app.log(TAG, "facebook screenshot post: " + score);
	}

	@Override
	public void shareWithGooglePlus(int score, int flag) {
		Gdx.app.log(TAG, "google+ share: " + score);
	}

	@Override
	public void LogFlurryEvent(String eventName, int flag) {
		Gdx.app.log(TAG, "event " + eventName + " " + flag);
	}
}
