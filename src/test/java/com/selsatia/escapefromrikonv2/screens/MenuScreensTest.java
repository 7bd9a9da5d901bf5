package com.selsatia.escapefromrikonv2.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.net.HttpStatus;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.GameHarness;
import com.selsatia.escapefromrikonv2.Settings;
import com.selsatia.escapefromrikonv2.items.ParachuteBox;
import com.selsatia.utils.FacebookRequest;
import com.selsatia.utils.dialogs.FacebookFriendRow;
import com.selsatia.utils.dialogs.FacebookRequestDialog;
import com.selsatia.utils.dialogs.FacebookRequestRow;
import com.selsatia.utils.dialogs.MissionsDialog;
import com.selsatia.utils.dialogs.NotEnoughCoins;
import com.sun.net.httpserver.HttpServer;

/**
 * The menu side, started in Turkish as stored by an earlier start: the next start, Google,
 * statistics, Facebook, missions, settings (to English), credits and, last, as
 * it ends the game, leaving. Each test goes from the menu to its screens and back.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuScreensTest {

	private static final float STATISTICS_X = 713, MISSIONS_X = 400, BOTTOM_ROW_Y = 45;
	private static final float SIDE_X = 770, SETTINGS_Y = 451, FACEBOOK_Y = 388, GOOGLE_Y = 268,
			ACHIEVEMENTS_Y = 208;

	/**
	 * One game and driver serve the whole class, and the tests run in name order on purpose: later
	 * ones rely on the state earlier ones leave, such as the Facebook login from t06 and English
	 * from t09. t11 ends the render thread, so it must sort last.
	 */
	private static GameHarness harness;
	private static EscapeFromRikon game;
	private static MenuDriver player;

	@BeforeClass
	public static void startTheGame() throws Exception {
		// Totals the game over of 42 runs has stored: 3 h 25 min played, coins and meters.
		harness = GameHarness.start("dil", "1", "tutorialPassed", "1", "toplamsure",
				String.valueOf((3 * 60 + 25) * 60000L), "oyunsayisi", "42", "totalCoins", "1234", "totalMeters",
				"5678");
		game = harness.game;
		player = new MenuDriver(harness);
		// What long play leaves in the stores, put there before the first loading builds the menu
		// side: a best score of 98765 (also submitted and published by its game over) and missions
		// 1 to 7 done.
		harness.run(() -> {
			// The stores must be filled while the logo still shows. Once the menu side is built,
			// the statistics read by t03 would already have been taken from the stores without
			// these values.
			assertTrue(game.getScreen() instanceof LogoEkrani);
			game.staticsDatabaseInterface.updateDatabase(0, 98765);
			for (int id = 1; id <= 7; id++)
				game.missionsDatabaseInterface.updateProgress(id, 100);
			game.googleInterface.submitScore(98765);
			game.socialize.publishScoreOnFacebook(98765);
		});
	}

	private static MenuEkrani menu() throws Exception {
		return harness.waitForScreen(MenuEkrani.class);
	}

	private static <T extends Screen> T open(float x, float y, Class<T> screen) throws Exception {
		player.tap(x, y);
		T shown = harness.waitForScreen(screen);
		player.waitStill();
		return shown;
	}

	private static String text(Label label) throws Exception {
		return player.text(label);
	}

	private static String lang(String key) {
		return EscapeFromRikon.languageManager.getString(key);
	}

	@Test
	public void t01AStartWithTheLanguageStoredGoesStraightToTheMenuInIt() throws Exception {
		harness.waitFor("the end of the logo", () -> !(game.getScreen() instanceof LogoEkrani));
		// "dil" is stored, so the start must skip the language choice.
		assertFalse(game.getScreen() instanceof DilSecimi);
		MenuEkrani menu = menu();
		player.waitStill();
		assertEquals("tr_TR", EscapeFromRikon.languageManager.getLanguage());
		assertEquals("GERİ", lang("back"));
		// The Facebook offer over the menu is the Turkish one.
		player.image(menu.facebookLoginDialog, Assets.facebookConnectWithCoinsTr);
	}

	@Test
	public void t02GoogleSignInLeaderboardsAndAchievementsGoThroughTheStandIn() throws Exception {
		player.backToMenu();
		assertTrue(MenuDriver.shows(player.at(SIDE_X, GOOGLE_Y), Assets.gplusIcon));
		// Statistics, Google Play tab: the sign-in image signs in, and the leaderboard buttons come.
		ScoreEkrani score = open(STATISTICS_X, BOTTOM_ROW_Y, ScoreEkrani.class);
		player.tap("Google Play");
		player.tap(player.image(score.pane3, Assets.gplusBaglan));
		harness.waitFor("the leaderboard buttons", () -> score.tekLb.getStage() != null);
		assertTrue(game.googleInterface.getSignedIn());
		player.tap(score.tekLb);
		harness.waitFor("the leaderboard", () -> score.mytable3.getChildren().size == 1
				&& score.mytable3.getChildren().first() instanceof Label);
		// 98765 is the score submitted in the setup. The text has two spaces before the score.
		assertEquals("1. Player  98765", player.get(() -> ((Label) score.mytable3.getChildren().first()).getText()
				.toString()));
		player.tap("GERİ");

		// The menu's icon is now the games-service one, which opens it; achievements open theirs.
		menu();
		player.waitStill();
		assertTrue(MenuDriver.shows(player.at(SIDE_X, GOOGLE_Y), Assets.gcontroller));
		player.tap(SIDE_X, GOOGLE_Y);
		assertTrue(player.logged("PlayServices: games service"));
		player.tap(SIDE_X, ACHIEVEMENTS_Y);
		assertNotNull(player.lastLogged("PlayServices: achievements: "));

		// Settings: the sign-out image signs out and turns into the sign-in one.
		open(SIDE_X, SETTINGS_Y, SettingsEkrani.class);
		player.tap(player.image(Assets.gplusCikis));
		harness.waitFor("the sign-in image", () -> !game.googleInterface.getSignedIn() && find(Assets.gplusBaglan));
		player.back();

		// Signed out, the menu's G+ icon signs in again.
		menu();
		player.waitStill();
		assertTrue(MenuDriver.shows(player.at(SIDE_X, GOOGLE_Y), Assets.gplusIcon));
		player.tap(SIDE_X, GOOGLE_Y);
		harness.waitFor("the games-service icon",
				() -> MenuDriver.shows(MenuDriver.stage().hit(SIDE_X, GOOGLE_Y, true), Assets.gcontroller));
		assertTrue(game.googleInterface.getSignedIn());
	}

	/** On the render thread: whether an image of the region is shown on the current stage. */
	private static boolean find(TextureRegion region) {
		return MenuDriver.find(MenuDriver.stage().getRoot(), Image.class, i -> MenuDriver.shows(i, region)) != null;
	}

	@Test
	public void t03StatisticsShowTheStoredTotals() throws Exception {
		player.backToMenu();
		ScoreEkrani score = open(STATISTICS_X, BOTTOM_ROW_Y, ScoreEkrani.class);
		player.tap(lang("statistics2"));
		assertTrue(player.get(() -> score.pane1.isVisible()));
		// The Turkish text groups thousands with a dot, so 98765 reads as 98.765.
		assertEquals("En iyi Skor: 98.765", text(score.bestLabel));
		assertEquals("Toplam Oyun Sayısı: 42", text(score.totalGamesLabel));
		assertEquals("Toplam Oynama Zamanı: 3 saat 25 dakika", text(score.totalPlayTimeLabel));
		assertEquals("Toplam Altın: 1234", text(score.coinsCollectedLabel));
		assertEquals("Toplam Mesafe: 5678", text(score.totalDistanceLabel));
		// Seven is missions 1 to 7, marked done in the setup.
		assertEquals("Tamamlanan Görevler: 7", text(score.missionsDoneLabel));
		player.back();
		menu();
	}

	/** An error page where the sender's picture should be is no picture, and no crash. */
	@Test
	public void t04AFailedPictureDownloadLeavesTheRequestRowWithoutIt() throws Exception {
		player.backToMenu();
		FacebookRequestRow row = harness.get(() -> new FacebookRequestRow(game,
				new FacebookRequest("9", "kutuistek", "friend", "Friend"), 1, null));
		int children = harness.get(() -> row.getChildren().size);
		// As the network thread hands it over: the picture server answers 404 with a text page.
		row.handleHttpResponse(new Net.HttpResponse() {
			public byte[] getResult() {
				return "Not Found".getBytes();
			}

			public String getResultAsString() {
				return "Not Found";
			}

			public InputStream getResultAsStream() {
				return new ByteArrayInputStream(getResult());
			}

			public HttpStatus getStatus() {
				return new HttpStatus(404);
			}

			public String getHeader(String name) {
				return null;
			}

			public Map<String, List<String>> getHeaders() {
				return Collections.emptyMap();
			}
		});
		// Five frames give the render thread time to run anything the handler posted before the
		// row is counted again.
		harness.frames(5);
		assertEquals(children, (int) harness.get(() -> row.getChildren().size));
	}

	/** The Graph API's answer gives the sender's picture address, and the picture shows in the row. */
	@Test
	public void t05ARequestRowShowsTheSendersPicture() throws Exception {
		player.backToMenu();
		// graph.facebook.com, reached through a proxy that this server plays: the address, then a
		// 2x2 PNG.
		byte[] picture = Base64.getDecoder().decode(
				"iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAYAAABytg0kAAAAEUlEQVR4nGP4z8DwH4QZYAwAR8oH+WdZbrcAAAAASUVORK5CYII=");
		// Port 0 lets the system pick a free port, which is then read back for the proxy setting.
		HttpServer graph = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		graph.createContext("/", exchange -> {
			// Through the proxy every request lands here, so the two are told apart by the query.
			// The Graph API call carries one and gets the JSON address. The picture fetch carries
			// none and gets the PNG.
			byte[] body = exchange.getRequestURI().getQuery() == null ? picture
					: "{\"data\":{\"url\":\"http://graph.facebook.com/friend/picture.png\"}}".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		graph.start();
		// These are the standard JDK properties for plain-http proxying. Traffic for
		// graph.facebook.com that the JDK's HTTP client sends over plain http comes to this
		// server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(graph.getAddress().getPort()));
		try {
			FacebookRequestRow row = harness.get(() -> new FacebookRequestRow(game,
					new FacebookRequest("9", "kutuistek", "friend", "Friend"), 1, null));
			int children = harness.get(() -> row.getChildren().size);
			// A picture that loads adds exactly one child to the row.
			harness.waitFor("the picture", () -> row.getChildren().size == children + 1);
		} finally {
			// They are cleared in finally so that later tests never send HTTP through a stopped
			// server.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			graph.stop(0);
		}
	}

	@Test
	public void t06FacebookLoginBonusFriendsGiftBoxRequestsInvitesAndTheBadge() throws Exception {
		MenuEkrani menu = menu();
		player.waitStill();
		// Starting from zero makes the later 15000 exactly the login bonus.
		player.setCoins(0);
		// The login offer over the menu logs in; the 15000 coins come once, with the next screen.
		player.tap(player.image(menu.facebookLoginDialog, Assets.facebookConnectWithCoinsTr));
		assertTrue(game.socialize.isFacebookLoggedIn());
		assertFalse(player.get(() -> menu.facebookLoginDialog.isVisible()));
		ScoreEkrani score = open(STATISTICS_X, BOTTOM_ROW_Y, ScoreEkrani.class);
		assertEquals(15000, player.coins());
		assertTrue(player.get(() -> EscapeFromRikon.preferences.getBoolean("fbCoins")));

		// Friends' scores: the player's own row, then the friend's, which alone has a request button.
		player.tap("Facebook");
		harness.waitFor("the friends' scores", () -> score.mytable2.getChildren().size == 3);
		FacebookFriendRow friend = player.holding(FacebookFriendRow.class, "2.Loopback 0");
		player.holding(FacebookFriendRow.class, "1.Me 98765");
		// Only the friend's row may carry the request label. The player's own row has none.
		assertEquals(1, (int) player.get(() -> countLabels(score.mytable2, "İSTEK")));

		// Back on the menu: no second bonus; the invite offer invites, and is closed.
		player.back();
		menu();
		player.waitStill();
		assertEquals(15000, player.coins());
		assertTrue(player.get(() -> menu.facebookInviteFriendsDialog.isVisible()));
		player.tap("DAVET ET");
		assertTrue(player.logged("Social: invite friends"));
		player.tap(player.image(menu.facebookInviteFriendsDialog, Assets.closeSprite));
		assertFalse(player.get(() -> menu.facebookInviteFriendsDialog.isVisible()));
		// The counter under this key is 1 after the one close.
		assertEquals(1, (int) player.get(() -> EscapeFromRikon.preferences.getInteger("facebookInviteKapatmaSayisi")));

		// Ask the friend for a box: the request goes out and the friend is locked for three hours.
		open(STATISTICS_X, BOTTOM_ROW_Y, ScoreEkrani.class);
		player.tap(player.in(friend, Label.class, l -> l.getText().toString().equals("İSTEK")));
		FacebookRequestDialog ask = player.shown(FacebookRequestDialog.class);
		player.tap(player.in(ask, ImageButton.class, b -> true));
		assertFalse(player.get(() -> ask.isVisible()));
		// The friend's id is stored as a preference, and that entry is what locks the next
		// request.
		assertTrue(player.get(() -> EscapeFromRikon.preferences.getBoolean("loopback")));
		player.tap(player.in(friend, Label.class, l -> l.getText().toString().equals("İSTEK")));
		FacebookRequestDialog again = player.shown(FacebookRequestDialog.class);
		ImageButton locked = player.in(again, ImageButton.class, b -> true);
		assertEquals(Touchable.disabled, player.get(() -> locked.getTouchable()));
		player.tap(player.image(again, Assets.closeSprite));

		// The loopback friend's answer: the menu shows one request, and the Facebook icon leads to it.
		player.back();
		acceptTheRequestFromTheMenu("loopback'den bir istek!");
		// Accepting sends the friend a box, which comes back as a gift to accept.
		player.back();
		acceptTheRequestFromTheMenu("loopback'den hediye!");
		ScoreEkrani gifts = (ScoreEkrani) game.getScreen();
		harness.waitFor("the gift box", () -> Gdx.input.getInputProcessor() == gifts.giftBoxManager);
		int gift = player.get(() -> gifts.giftBoxManager.boxGifts.first());
		// The gift is paid as soon as the box is shown, before it is opened. Coin gifts add to the
		// 15000, and run gifts count in store items 9 and 10 instead.
		assertEquals(15000 + coinsIn(gift), player.coins());
		assertEquals(gift == ParachuteBox.RUN500 ? 1 : 0, player.storeProgress(9));
		assertEquals(gift == ParachuteBox.RUN1000 ? 1 : 0, player.storeProgress(10));
		openAndPassTheBox(gifts, 0);
		player.backToMenu();

		// No requests left: no badge, and the Facebook icon opens the page.
		MenuEkrani after = menu();
		harness.waitFor("no badge", () -> after.bildirimSayisi == 0);
		player.tap(SIDE_X, FACEBOOK_Y);
		assertTrue(player.logged("Social: open http://www.facebook.com/ExampleGamePage"));
	}

	/**
	 * Two boxes from the friend are paid once each, also when the app comes back with the first
	 * one shown and the first touch accepts the second.
	 */
	@Test
	public void t07GiftBoxesFromTheFriendArePaidOnceEach() throws Exception {
		player.backToMenu();
		harness.run(() -> {
			// Coins and both run counters start from zero, so the totals below are the two boxes
			// alone.
			game.staticsDatabaseInterface.updateCoins(0);
			game.storeDatabaseInterface.updateProgress(9, 0);
			game.storeDatabaseInterface.updateProgress(10, 0);
			for (int box = 0; box < 2; box++)
				game.socialize.shareWithFriends("Sana hediye olarak bir kutu gönderdim!", "kutuhediye", "loopback", "Gönderildi");
		});
		ScoreEkrani score = open(STATISTICS_X, BOTTOM_ROW_Y, ScoreEkrani.class);
		harness.waitFor("the two gifts", () -> countLabels(score.stage.getRoot(), "loopback'den hediye!") == 2);
		FacebookRequestRow first = player.holding(FacebookRequestRow.class, "loopback'den hediye!");
		player.tap(player.in(first, Label.class, l -> l.getText().toString().equals("KABUL ET")));
		harness.waitFor("the first box", () -> Gdx.input.getInputProcessor() == score.giftBoxManager);
		// The box must be on screen before the label under it is measured.
		harness.frames(2);
		Label second = player.in(score.stage.getRoot(), Label.class, l -> l.getText().toString().equals("KABUL ET"));
		Vector2 middle = player.get(() -> second.localToStageCoordinates(new Vector2(second.getWidth() / 2, second.getHeight() / 2)));
		// The app goes to the background and back; the first touch back reaches the list under the
		// box and accepts the second gift.
		harness.run(() -> {
			// Pause, resume and the touches share one render-thread task. The touch is then the
			// first input after resuming, with no frame in between.
			game.pause();
			game.resume();
			InputProcessor input = Gdx.input.getInputProcessor();
			// Touch input has its origin at the top left and the stage at the bottom left, hence
			// HEIGHT minus the stage y.
			input.touchDown((int) middle.x, (int) (GameHarness.HEIGHT - middle.y), 0, 0);
			input.touchUp((int) middle.x, (int) (GameHarness.HEIGHT - middle.y), 0, 0);
		});
		// A second entry in the list means the second gift was accepted.
		harness.waitFor("the second box", () -> score.giftBoxManager.boxGifts.size == 2);
		harness.frames(2);
		int coins = 0, runs500 = 0, runs1000 = 0;
		for (int gift : player.get(() -> score.giftBoxManager.boxGifts.toArray(Integer.class))) {
			coins += coinsIn(gift);
			runs500 += gift == ParachuteBox.RUN500 ? 1 : 0;
			runs1000 += gift == ParachuteBox.RUN1000 ? 1 : 0;
		}
		// Each box is counted once here. A box paid twice would make the coins or run counters
		// higher than these sums.
		assertEquals(coins, player.coins());
		assertEquals(runs500, player.storeProgress(9));
		assertEquals(runs1000, player.storeProgress(10));
		openAndPassTheBox(score, 1);
		openAndPassTheBox(score, 0);
		player.backToMenu();
	}

	/** Opens the box shown, then taps CONTINUE once it has opened, until the given boxes are left. */
	private static void openAndPassTheBox(ScoreEkrani score, int left) throws Exception {
		// This tap opens the box shown.
		harness.tap(395, 245);
		harness.waitFor("the box to open and be passed", () -> {
			InputProcessor boxes = Gdx.input.getInputProcessor();
			// The tap is repeated on every poll because the CONTINUE button only acts once the box
			// has opened.
			boxes.touchDown(401, GameHarness.HEIGHT - 76, 0, 0);
			boxes.touchUp(401, GameHarness.HEIGHT - 76, 0, 0);
			return score.giftBoxManager.boxGifts.size == left;
		});
	}

	/**
	 * Gifts that are not coins give 0 here.
	 */
	private static int coinsIn(int gift) {
		return gift == ParachuteBox.COINS_25 ? 100 : gift == ParachuteBox.COINS_50 ? 250
				: gift == ParachuteBox.COINS_75 ? 500 : gift == ParachuteBox.COINS_100 ? 1000 : 0;
	}

	/**
	 * The count goes into nested groups, because rows hold their labels inside tables.
	 */
	private static int countLabels(Group group, String text) {
		int count = 0;
		for (Actor child : group.getChildren()) {
			if (child instanceof Label && ((Label) child).getText().toString().equals(text))
				count++;
			if (child instanceof Group)
				count += countLabels((Group) child, text);
		}
		return count;
	}

	private static void acceptTheRequestFromTheMenu(String request) throws Exception {
		MenuEkrani menu = menu();
		harness.waitFor("the badge", () -> menu.bildirimSayisi == 1);
		open(SIDE_X, FACEBOOK_Y, ScoreEkrani.class);
		harness.waitFor("the request", () -> MenuDriver.find(MenuDriver.stage().getRoot(), FacebookRequestRow.class,
				r -> true) != null);
		FacebookRequestRow row = player.holding(FacebookRequestRow.class, request);
		player.tap(player.in(row, Label.class, l -> l.getText().toString().equals("KABUL ET")));
		// An accepted request is taken off the stage.
		assertTrue(player.get(() -> row.getStage() == null));
	}

	@Test
	public void t08MissionsShowTheLevelAndSkippingOneCosts5000Coins() throws Exception {
		player.backToMenu();
		player.setCoins(4000);
		MissionsScreen missions = open(MISSIONS_X, BOTTOM_ROW_Y, MissionsScreen.class);
		// Seven done: level 1, two fifths of the way to the next; missions 8 to 10 open.
		assertEquals(lang("l1"), text(missions.levelNameLabel));
		// The bar is filled by fifths: seven done is two into the next five, so 0.4. Eight done
		// gives 0.6.
		assertEquals(0.4f, player.get(() -> missions.missionsTitleBar.getScaleX()), 0.001f);
		assertEquals(lang("g8"), text(player.in(missions.missionsRow, Label.class, l -> true)));
		assertEquals(lang("g9"), text(player.in(missions.missionsRow2, Label.class, l -> true)));
		assertEquals(lang("g10"), text(player.in(missions.missionsRow3, Label.class, l -> true)));

		// Too few coins: the popup, and nothing taken or done.
		player.tap(missions.missionsRow.getBuyButton());
		MissionsDialog skip = player.shown(MissionsDialog.class);
		player.tap(skip.getUnlockButton());
		NotEnoughCoins popup = player.shown(NotEnoughCoins.class);
		assertNotNull(popup);
		assertEquals(4000, player.coins());
		// Mission progress comes back as a string.
		assertEquals("0", player.get(() -> game.missionsDatabaseInterface.getProgress(8)));
		player.tap(player.image(popup, Assets.closeSprite));

		// With 6000 coins the mission is done for 5000, its achievement unlocked, the list moves on.
		player.setCoins(6000);
		player.tap(skip.getUnlockButton());
		// 6000 − 5000 = 1000.
		assertEquals(1000, player.coins());
		assertEquals("100", player.get(() -> game.missionsDatabaseInterface.getProgress(8)));
		assertFalse(player.get(() -> skip.isVisible()));
		assertEquals(lang("g9"), text(player.in(missions.missionsRow, Label.class, l -> true)));
		assertEquals(0.6f, player.get(() -> missions.missionsTitleBar.getScaleX()), 0.001f);
		player.back();
		menu();
		player.tap(SIDE_X, ACHIEVEMENTS_Y);
		assertTrue(player.lastLogged("PlayServices: achievements: ").contains(lang("ac8")));
	}

	@Test
	public void t09SettingsToggleSoundAndMusicAndChangeTheLanguage() throws Exception {
		player.backToMenu();
		open(SIDE_X, SETTINGS_Y, SettingsEkrani.class);
		// Each label names the current state, so tapping "SES AÇIK" turns sound off and the label
		// becomes "SES KAPALI".
		player.tap("SES AÇIK");
		assertFalse(Settings.soundEnabled);
		assertFalse(player.get(() -> EscapeFromRikon.preferences.getBoolean("soundEnabled")));
		player.tap("SES KAPALI");
		assertTrue(Settings.soundEnabled);
		assertTrue(player.get(() -> EscapeFromRikon.preferences.getBoolean("soundEnabled")));
		assertTrue(player.get(() -> Assets.menuMusic.isPlaying()));
		player.tap("MÜZİK AÇIK");
		assertFalse(Settings.musicEnabled);
		assertFalse(player.get(() -> EscapeFromRikon.preferences.getBoolean("musicEnabled")));
		assertFalse(player.get(() -> Assets.menuMusic.isPlaying()));
		player.tap("MÜZİK KAPALI");
		assertTrue(player.get(() -> Assets.menuMusic.isPlaying()
				&& EscapeFromRikon.preferences.getBoolean("musicEnabled")));

		// The language screen's BACK returns to the settings.
		player.tap("DİL SEÇİMİ");
		harness.waitForScreen(DilSecimi.class);
		player.back();
		harness.waitForScreen(SettingsEkrani.class);
		// English, chosen there: stored, and the menu side rebuilt in it.
		player.tap("DİL SEÇİMİ");
		harness.waitForScreen(DilSecimi.class);
		harness.tap(400, 134);
		harness.waitForScreen(SettingsEkrani.class);
		player.waitStill();
		// English is stored as "2", where the start stored Turkish as "1".
		assertEquals("2", player.get(() -> EscapeFromRikon.preferences.getString("dil")));
		assertEquals("en_UK", EscapeFromRikon.languageManager.getLanguage());
		player.label("SOUND ON");
		// The screens built earlier must follow the change, not only the settings.
		assertTrue(text(game.scoreEkrani.bestLabel).startsWith("Best Score: "));
		assertEquals(lang("l1"), text(game.missionsScreen.levelNameLabel));
		assertEquals(1, (int) player.get(() -> countLabels(StoreScreen.stage.getRoot(), "Upgrades")));
		// The menu's Facebook offer is in English too.
		player.back();
		MenuEkrani menu = menu();
		player.waitStill();
		assertTrue(player.get(() -> menu.facebookInviteFriendsDialog.isVisible()));
		assertNotNull(player.in(menu.facebookInviteFriendsDialog, Label.class,
				l -> l.getText().toString().equals("INVITE")));
	}

	@Test
	public void t10CreditsScrollByThemselvesAndByADragAndGoBackToTheSettings() throws Exception {
		player.backToMenu();
		open(SIDE_X, SETTINGS_Y, SettingsEkrani.class);
		// The label is chosen from the current language, so this test also passes if t09 did not
		// switch to English.
		String creditsLabel = lang("back").equals("BACK") ? "CREDITS" : "EMEĞİ GEÇENLER";
		player.tap(creditsLabel);
		Credits credits = harness.waitForScreen(Credits.class);
		player.waitStill();
		// The text is centred on the layer, which spans the page's pane.
		float page = player.get(() -> credits.creditsLayer.getParent().getWidth());
		assertEquals(page, player.get(() -> credits.creditsLayer.getWidth()), 0);
		// The private scroll offset is read by reflection. It rises as the credits drift up.
		Field floating = credits.creditsLayer.getClass().getDeclaredField("floating");
		floating.setAccessible(true);
		float start = harness.get(() -> floating.getFloat(credits.creditsLayer));
		harness.waitFor("the credits to drift up", () -> floating.getFloat(credits.creditsLayer) > start);
		// A 40-unit drag up inside the text moves it 40 up; one outside it moves nothing.
		float[] moved = harness.get(() -> {
			float[] by = new float[2];
			for (int i = 0; i < 2; i++) {
				// x 400 is inside the centred text, and x 100 is outside it.
				int x = i == 0 ? 400 : 100;
				float before = floating.getFloat(credits.creditsLayer);
				InputProcessor input = Gdx.input.getInputProcessor();
				// From screen y 300 to 260 is 40 up on the stage, because the y axes are opposite.
				input.touchDown(x, 300, 0, 0);
				input.touchDragged(x, 260, 0);
				input.touchUp(x, 260, 0, 0);
				by[i] = floating.getFloat(credits.creditsLayer) - before;
			}
			return by;
		});
		assertEquals(40, moved[0], 0.001f);
		assertEquals(0, moved[1], 0.001f);
		player.tap(lang("back"));
		harness.waitForScreen(SettingsEkrani.class);
		player.waitStill();
		player.tap(creditsLabel);
		harness.waitForScreen(Credits.class);
		player.back();
		harness.waitForScreen(SettingsEkrani.class);
		player.waitStill();
		player.back();
		menu();
	}

	/** Last, as it ends the game: BACK closes the offer, then asks for the ad, then leaves. */
	@Test
	public void t11BackOnTheMenuClosesTheOfferThenShowsTheAdThenLeaves() throws Exception {
		player.backToMenu();
		MenuEkrani menu = menu();
		// Back is the menu's to handle: the system does not get it and leave the app first.
		assertTrue(player.get(() -> Gdx.input.isCatchKey(Keys.BACK)));
		Actor offer = game.socialize.isFacebookLoggedIn() ? menu.facebookInviteFriendsDialog : menu.facebookLoginDialog;
		assertTrue(player.get(() -> offer.isVisible()));
		// The render thread is kept so that its end can be seen once the game leaves.
		Thread renderThread = harness.get(Thread::currentThread);
		player.back();
		assertFalse(player.get(() -> offer.isVisible()));
		// The first BACK only closes the offer. The ad counter stays at 0 until the second BACK.
		assertEquals(0, (int) player.get(() -> menu.reklamSayac));
		player.back();
		assertEquals(1, (int) player.get(() -> menu.reklamSayac));
		assertTrue(game.getScreen() == menu && renderThread.isAlive());
		// The last BACK goes straight to the input processor on the render thread, as that thread
		// is expected to end.
		harness.run(() -> Gdx.input.getInputProcessor().keyDown(Keys.BACK));
		// The thread gets up to 30 s to finish.
		renderThread.join(30000);
		assertFalse(renderThread.isAlive());
	}
}
