/*
 * Stand-in for Google Play games services, AdMob/Vungle ads and Google Play billing, which can't be
 * had here. Sign-in is local, leaderboards and achievements are kept in memory, ads show nothing,
 * a rewarded video pays out at once around a pause and resume of the game, real-time multiplayer is a
 * loopback peer (every message sent comes back to the registered listener), and billing answers
 * unpaid: a purchase credits nothing unless a test's own call has set it paid.
 */
package com.selsatia.standins;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.selsatia.escapefromrikonv2.DoInappPurchases;
import com.selsatia.escapefromrikonv2.GameContinueListener;
import com.selsatia.escapefromrikonv2.GoogleInterface;
import com.selsatia.escapefromrikonv2.GooglePlusLoginListener;
import com.selsatia.escapefromrikonv2.LeaderboardsListener;
import com.selsatia.escapefromrikonv2.StaticsDatabaseInterface;
import com.selsatia.escapefromrikonv2.VungleType;
import com.selsatia.escapefromrikonv2.multiplayer.RealtimeMultiplayer;
import com.selsatia.escapefromrikonv2.multiplayer.RtmMenu;
import com.selsatia.utils.AchievementsListener;

public class PlayServicesStandIn implements GoogleInterface, DoInappPurchases {

	private static final String TAG = "PlayServices";
	/** The coins a free-coin video pays, as the other free-coin rows do. */
	private static final int FREE_COIN_VIDEO_REWARD = 2500;

	private final StaticsDatabaseInterface staticsDatabase;
	private boolean signedIn;
	private boolean paid;
	private int bestScore = -1;
	private int multiplayerScore = -1;
	private final Set<String> unlockedAchievements = new LinkedHashSet<String>();

	private GooglePlusLoginListener loginListener;
	private LeaderboardsListener leaderboardsListener;
	private AchievementsListener achievementsListener;
	private GameContinueListener gameContinueListener;
	private RealtimeMultiplayer realtimeMultiplayer;
	private RtmMenu rtmMenu;

	/** The coins store is where a paid pack or a free-coin video credits its coins. */
	public PlayServicesStandIn(StaticsDatabaseInterface staticsDatabase) {
		this.staticsDatabase = staticsDatabase;
	}

	/** Only a test's own call sets billing paid. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	private void post(Runnable runnable) {
		Gdx.app.postRunnable(runnable);
	}

	@Override
	public void Login() {
		// Sign-in succeeds at once with no account prompt and cannot fail, unlike Play games
		// services. The listener still runs later, on the render thread.
		signedIn = true;
		post(new Runnable() {
			@Override
			public void run() {
				if (loginListener != null)
					loginListener.onLogin();
			}
		});
	}

	@Override
	public void LogOut() {
		signedIn = false;
		post(new Runnable() {
			@Override
			public void run() {
				if (loginListener != null)
					loginListener.onLogout();
			}
		});
	}

	@Override
	public boolean getSignedIn() {
		return signedIn;
	}

	@Override
	public String[] getPlayerName() {
		return new String[] { "Player", "Loopback" };
	}

	@Override
	public void unlockAchievement(String ac) {
		unlockedAchievements.add(ac);
	}

	@Override
	public void syncAchievements() {
		final ArrayList<String> unlocked = new ArrayList<String>(unlockedAchievements);
		post(new Runnable() {
			@Override
			public void run() {
				if (achievementsListener != null)
					achievementsListener.getUnlockedAchievements(unlocked);
			}
		});
	}

	@Override
	public void getAchievements() {
		Gdx.app.log(TAG, "achievements: " + unlockedAchievements);
	}

	@Override
	public void submitScore(int score) {
		bestScore = Math.max(bestScore, score);
	}

	@Override
	public void submitMultiplayerScore(int score) {
		multiplayerScore = Math.max(multiplayerScore, score);
	}

	@Override
	public void getScores() {
		Gdx.app.log(TAG, "single player leaderboard: " + bestScore);
	}

	@Override
	public void getMultiplayerScores() {
		Gdx.app.log(TAG, "multiplayer leaderboard: " + multiplayerScore);
	}

	@Override
	public void getLeaderboards(LeaderboardType leaderboardType) {
		int score = leaderboardType == LeaderboardType.SINGLE ? bestScore : multiplayerScore;
		final Array<String> entries = new Array<String>();
		if (score >= 0)
			entries.add("1. " + getPlayerName()[0] + "  " + score);
		post(new Runnable() {
			@Override
			public void run() {
				if (leaderboardsListener != null)
					leaderboardsListener.getGooglePlayLeaderboard(entries);
			}
		});
	}

	@Override
	public void getScoresData() {
	}

	@Override
	public Array getLeaderboardsData() {
		return new Array();
	}

	@Override
	public void openGamecenter() {
		Gdx.app.log(TAG, "games service");
	}

	@Override
	public void openGame() {
	}

	@Override
	public void showAds(boolean show) {
	}

	@Override
	public void showAdmobInterstatial(boolean show) {
	}

	@Override
	public boolean isVideoAvailable() {
		// Always true here, though a real video network can have no ad ready, so the no-video path
		// never runs.
		return true;
	}

	/** The video takes the game through a pause and a resume, with the reward in between. */
	@Override
	public void watchVideo(int earnValue, final VungleType vungleType) {
		post(new Runnable() {
			@Override
			public void run() {
				Gdx.app.getApplicationListener().pause();
				if (vungleType == VungleType.CONTINUEGAME) {
					if (gameContinueListener != null)
						gameContinueListener.continueGame();
				} else {
					credit(FREE_COIN_VIDEO_REWARD);
				}
				Gdx.app.getApplicationListener().resume();
			}
		});
	}

	private void credit(int coins) {
		staticsDatabase.updateCoins(Integer.parseInt(staticsDatabase.getCoins()) + coins);
	}

	private void purchase(int coins) {
		// Real billing shows a payment flow to the player. Here nothing is asked, and only the
		// paid flag decides whether coins arrive.
		if (paid) {
			credit(coins);
		} else {
			Gdx.app.log(TAG, "purchase of " + coins + " coins not paid");
		}
	}

	@Override
	public void purchase5000() {
		purchase(5000);
	}

	@Override
	public void purchase25000() {
		purchase(25000);
	}

	@Override
	public void purchase50000() {
		purchase(50000);
	}

	@Override
	public void purchase100000() {
		purchase(100000);
	}

	@Override
	public void purchase250000() {
		purchase(250000);
	}

	@Override
	public void purchase500000() {
		purchase(500000);
	}

	/** The room fills at once: the host plays red (0). */
	@Override
	public void startQuickGame() {
		openRoom(0);
	}

	@Override
	public void invitePlayers() {
		openRoom(0);
	}

	/** Accepting an invitation joins as the invited side, blue (1). */
	@Override
	public void openInvitationsBox() {
		openRoom(1);
	}

	private void openRoom(final int shirt) {
		post(new Runnable() {
			@Override
			public void run() {
				rtmMenu.goToGameScreen(shirt);
			}
		});
	}

	/** The loopback peer hands the message back to whichever listener is registered when it arrives. */
	@Override
	public void sendData(final String data) {
		post(new Runnable() {
			@Override
			public void run() {
				if (realtimeMultiplayer != null)
					realtimeMultiplayer.getData(data);
			}
		});
	}

	@Override
	public byte[] getData() {
		return null;
	}

	@Override
	public void registerRealtimeMultiplayerListener(RealtimeMultiplayer listener) {
		realtimeMultiplayer = listener;
	}

	@Override
	public void registerLeaderboardsListener(LeaderboardsListener listener) {
		leaderboardsListener = listener;
	}

	@Override
	public void setLoginListener(GooglePlusLoginListener listener) {
		loginListener = listener;
	}

	@Override
	public void registerAchievementsListener(AchievementsListener achievementsListener) {
		this.achievementsListener = achievementsListener;
	}

	@Override
	public void registerGameContinueListener(GameContinueListener gameContinueListener) {
		this.gameContinueListener = gameContinueListener;
	}

	@Override
	public void registerRtmMenuListener(RtmMenu rtmMenu) {
		this.rtmMenu = rtmMenu;
	}
}
