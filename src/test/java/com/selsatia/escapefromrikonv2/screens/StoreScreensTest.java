package com.selsatia.escapefromrikonv2.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.GameHarness;
import com.selsatia.escapefromrikonv2.Man;
import com.selsatia.standins.PlayServicesStandIn;
import com.selsatia.utils.dialogs.ClothRow;
import com.selsatia.utils.dialogs.IAPRow;
import com.selsatia.utils.dialogs.NotEnoughCoins;
import com.selsatia.utils.dialogs.StoreDialog;
import com.selsatia.utils.dialogs.StoreRow;
import com.selsatia.utils.dialogs.ToolsDialog;
import com.selsatia.utils.dialogs.ToolsRow;

/**
 * In English: the store's upgrades, tools and clothes, the coin packs, the free coins; and
 * the count cap of the run tools and the English free-coin rows.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StoreScreensTest {

	/**
	 * Started once for the whole class. Nothing here resets coins, store progress or preferences
	 * between tests, so later tests run on what earlier ones left.
	 */
	private static GameHarness harness;
	private static EscapeFromRikon game;
	private static MenuDriver player;

	@BeforeClass
	public static void startTheGame() throws Exception {
		// "tutorialPassed" "1" is the value a passed tutorial writes (see TutorialTest), so the
		// menu leads straight to the store.
		harness = GameHarness.start("dil", "2", "tutorialPassed", "1");
		game = harness.game;
		player = new MenuDriver(harness);
	}

	/** From the menu, MARKET. */
	private static StoreScreen openTheStore() throws Exception {
		player.backToMenu();
		player.tap(98, 45);
		StoreScreen store = harness.waitForScreen(StoreScreen.class);
		player.waitStill();
		return store;
	}

	/** The row's buy button: the last button it holds. */
	private static Button buyButton(Group row) throws Exception {
		return player.get(() -> {
			// Stays null when the row holds no button.
			Button last = null;
			for (Actor child : row.getChildren())
				if (child instanceof Button)
					last = (Button) child;
			return last;
		});
	}

	private static String coinLabel(StoreScreen store) throws Exception {
		return player.get(() -> store.coinsAmountLabel.getText().toString());
	}

	@Test
	public void t03UpgradesCostRisingPricesUpToFiveLevelsAndTooFewCoinsOpenThePopup() throws Exception {
		StoreScreen store = openTheStore();
		player.tap("Upgrades");
		// 15500 is the five magnet levels together (500 + 1000 + 2000 + 4000 + 8000); the extra
		// 100 is left for the immortality check below.
		player.setCoins(15500 + 100);
		StoreRow magnet = player.holding(StoreRow.class, "Magnet");
		int coins = 15600;
		// Each level costs twice the one before.
		int[] prices = { 500, 1000, 2000, 4000, 8000 };
		for (int level = 0; level < 5; level++) {
			player.tap(buyButton(magnet));
			player.tap("UPGRADE");
			coins -= prices[level];
			assertEquals(coins, player.coins());
			// Store slot 2 holds the magnet's level.
			assertEquals(level + 1, player.storeProgress(2));
			assertEquals(String.valueOf(coins), coinLabel(store));
			// The dialog closes after each upgrade, so the next tap on the buy button opens it
			// again.
			assertFalse(player.get(() -> magnet.storeDialog.isVisible()));
		}
		// A full upgrade shows FULL and its button no longer opens the dialog.
		assertEquals("FULL", player.text(player.in(magnet, Label.class, l -> l.getText().toString().equals("FULL"))));
		player.tap(buyButton(magnet));
		assertFalse(player.get(() -> magnet.storeDialog.isVisible()));

		// 100 coins are too few for the first immortality level (500): the popup, nothing bought.
		player.tap(buyButton(player.holding(StoreRow.class, "Immortality")));
		player.tap("UPGRADE");
		NotEnoughCoins popup = player.shown(NotEnoughCoins.class);
		assertTrue(popup != null);
		assertEquals(100, player.coins());
		assertEquals(0, player.storeProgress(3));
		// Its BUY leads to the coin packs, whose back leads to the store.
		player.tap(player.in(popup, Label.class, l -> l.getText().toString().equals("BUY")));
		harness.waitForScreen(InAppBillingScreen.class);
		player.back();
		harness.waitForScreen(StoreScreen.class);
		// The immortality dialog is still open under where the popup was: BACK closes it first.
		assertTrue(player.get(() -> StoreDialog.isVisible));
		player.back();
		assertFalse(player.get(() -> StoreDialog.isVisible));
		// That BACK closed only the dialog, and the screen stayed.
		assertTrue(game.getScreen() instanceof StoreScreen);
		player.back();
		harness.waitForScreen(MenuEkrani.class);
	}

	@Test
	public void t02ToolsAndClothesAreBoughtAndAShirtIsChosen() throws Exception {
		StoreScreen store = openTheStore();
		player.tap("Tools");
		// The two tools' prices together, since the coins end at exactly 0 below.
		player.setCoins(12500 + 1500);
		ToolsRow doubleJump = player.holding(ToolsRow.class, "Double Jump");
		player.tap(buyButton(doubleJump));
		player.tap("BUY");
		assertEquals(1, player.storeProgress(1));
		assertTrue(player.in(doubleJump, Label.class, l -> l.getText().toString().equals("BOUGHT")) != null);
		Button bought = buyButton(doubleJump);
		// A one-time tool's button is disabled once bought.
		assertEquals(Touchable.disabled, player.get(() -> bought.getTouchable()));
		ToolsRow run500 = player.holding(ToolsRow.class, "500 m Dash");
		player.tap(buyButton(run500));
		player.tap("BUY");
		assertEquals(1, player.storeProgress(9));
		// A run tool is counted rather than marked bought.
		assertTrue(player.in(run500, Label.class, l -> l.getText().toString().equals("You have: 1")) != null);
		assertEquals(0, player.coins());
		assertEquals("0", coinLabel(store));

		player.tap("Clothes");
		// Exactly the blue shirt's price, since the coins end at 0.
		player.setCoins(15000);
		ClothRow blue = player.holding(ClothRow.class, "Blue Shirt");
		ClothRow red = player.holding(ClothRow.class, "Red Shirt");
		player.tap(buyButton(blue));
		player.tap("BUY");
		assertEquals(1, player.storeProgress(14));
		assertEquals(0, player.coins());
		// The bought shirt is chosen by its own button.
		player.tap(buyButton(blue));
		// The chosen shirt's id is its store slot, 14, and it is also saved as the string
		// preference "tshirt".
		assertEquals(14, Man.tshirtState);
		assertEquals("14", player.get(() -> EscapeFromRikon.preferences.getString("tshirt")));
		assertTrue(player.in(blue, Label.class, l -> l.getText().toString().equals("SELECTED")) != null);
		assertTrue(player.in(red, Label.class, l -> l.getText().toString().equals("SELECT")) != null);
		player.tap("BACK");
		harness.waitForScreen(MenuEkrani.class);
	}

	/** Five runs are the most a player can buy, and having them is not "not enough coins". */
	@Test
	public void t01ARunToolAtItsCountCapIsRefusedWithoutTheNotEnoughCoinsPopup() throws Exception {
		openTheStore();
		player.tap("Tools");
		// Far more than any price, so coins cannot be why the purchase is refused.
		player.setCoins(100000);
		ToolsRow run1000 = player.holding(ToolsRow.class, "1000 m Dash");
		// Five runs held, then six (gift boxes add runs past the cap), as long play leaves them.
		for (int held = 5; held <= 6; held++) {
			final int count = held;
			// Writes the count straight into store slot 10, bypassing the store.
			harness.run(() -> game.storeDatabaseInterface.updateProgress(10, count));
			player.tap(buyButton(run1000));
			player.tap("BUY");
			// The held count is kept as it is: 6 stays 6 and is not lowered to the cap.
			assertEquals(held, player.storeProgress(10));
			assertEquals(100000, player.coins());
			assertNull(player.shown(NotEnoughCoins.class));
			// Closes the tools dialog with its own BACK so the next pass opens it afresh.
			player.tap(player.in(player.shown(ToolsDialog.class), Label.class, l -> l.getText().toString().equals("BACK")));
		}
		player.back();
		harness.waitForScreen(MenuEkrani.class);
	}

	@Test
	public void t04EachCoinPackCallsBillingAndOnlyAPaidOneCreditsItsCoins() throws Exception {
		StoreScreen store = openTheStore();
		player.setCoins(0);
		player.tapCaption("GET MORE COINS");
		harness.waitForScreen(InAppBillingScreen.class);
		String[] prices = { "$0.99", "$3.99", "$6.99", "$9.99", "$19.99", "$24.99" };
		int[] packs = { 5000, 25000, 50000, 100000, 250000, 500000 };
		PlayServicesStandIn billing = (PlayServicesStandIn) game.googleInterface;
		int coins = 0;
		// First pass unpaid, so nothing is credited; second pass paid, so each pack adds its
		// coins.
		for (boolean paid : new boolean[] { false, true }) {
			billing.setPaid(paid);
			for (int pack = 0; pack < packs.length; pack++) {
				if (pack == 4)
					player.drag(400, 200, 200); // the last two packs are further down the list
				player.tap(buyButton(player.holding(IAPRow.class, prices[pack])));
				if (paid)
					coins += packs[pack];
				else
					assertTrue(player.logged("PlayServices: purchase of " + packs[pack] + " coins not paid"));
				assertEquals(coins, player.coins());
			}
			// Scrolls back up so the first pack is on screen for the next pass.
			player.drag(400, 200, -200);
		}
		// Left unpaid for the tests that follow, which share this game.
		billing.setPaid(false);
		player.tap("BACK");
		harness.waitForScreen(StoreScreen.class);
		// The six packs once each: 5000 + 25000 + 50000 + 100000 + 250000 + 500000 = 930000.
		assertEquals("930000", coinLabel(store));
		player.back();
		harness.waitForScreen(MenuEkrani.class);
	}

	@Test
	public void t05FreeCoinRowsRewardOnceAndTheVideoPaysEachTime() throws Exception {
		StoreScreen store = openTheStore();
		player.setCoins(0);
		player.tapCaption("GET FREE COINS");
		harness.waitForScreen(FreeCoinsScreen.class);
		player.tap("WATCH");
		// The video's coins arrive later, so this polls instead of asserting. Each watch pays
		// 2500.
		harness.waitFor("the video's coins", () -> player.coinsOnRenderThread() == 2500);
		player.tap("RATE");
		// RATE pays 2500 on top of the video's 2500.
		assertEquals(5000, player.coins());
		assertTrue(player.logged("Social: rate the game"));
		player.tap("LIKE");
		assertEquals(7500, player.coins());
		assertTrue(player.logged("Social: open http://www.facebook.com/ExampleGamePage"));
		// INVITE logs in to Facebook first, then invites; neither pays.
		player.tap("INVITE");
		assertTrue(player.get(() -> game.socialize.isFacebookLoggedIn()));
		player.tap("INVITE");
		assertTrue(player.logged("Social: invite friends"));
		assertEquals(7500, player.coins());
		// FOLLOW opens the Twitter page and pays once.
		player.tap("FOLLOW");
		assertEquals(10000, player.coins());
		assertTrue(player.logged("Social: open http://www.twitter.com/ExampleGamePage"));
		// Each paid row sets its flag and is no longer shown afterwards.
		assertTrue(player.get(() -> EscapeFromRikon.preferences.getBoolean("rated")
				&& EscapeFromRikon.preferences.getBoolean("facebookLiked")
				&& EscapeFromRikon.preferences.getBoolean("twitterLiked")));
		assertNull(player.shown(Label.class, l -> l.getText().toString().matches("RATE|LIKE|FOLLOW")));
		player.back();
		harness.waitForScreen(StoreScreen.class);
		assertEquals("10000", coinLabel(store));

		// Later visits offer only the video and the invite; the video pays again.
		player.tapCaption("GET FREE COINS");
		harness.waitForScreen(FreeCoinsScreen.class);
		player.waitStill();
		player.label("INVITE");
		assertNull(player.shown(Label.class, l -> l.getText().toString().matches("RATE|LIKE|FOLLOW")));
		player.tap("WATCH");
		// 10000 from the first visit plus 2500 for this video.
		harness.waitFor("the video's coins", () -> player.coinsOnRenderThread() == 12500);
		player.tap("BACK");
		harness.waitForScreen(StoreScreen.class);
		player.back();
		harness.waitForScreen(MenuEkrani.class);
	}
}
