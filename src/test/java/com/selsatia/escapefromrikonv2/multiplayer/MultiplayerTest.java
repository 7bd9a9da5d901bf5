package com.selsatia.escapefromrikonv2.multiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.glfw.GLFW;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Graphics;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.Dunya;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.GameHarness;
import com.selsatia.escapefromrikonv2.Man;
import com.selsatia.escapefromrikonv2.screens.LoadingScreen;
import com.selsatia.escapefromrikonv2.screens.MenuEkrani;
import com.selsatia.escapefromrikonv2.screens.SelectGameScreen;
import com.selsatia.standins.PlayServicesStandIn;

/**
 * Multiplayer against the Play services stand-in's loopback peer, which hands every message
 * sent back to the listener registered when it arrives.
 */
public class MultiplayerTest {

	/**
	 * One game serves every test in the class, so each test starts from the screen and sign-in
	 * state the one before it left; that is why every test ends back on the menu.
	 */
	private static GameHarness harness;
	private static EscapeFromRikon game;
	private static PlayServicesStandIn play;

	/** The game-over panel's MENU and RUN AGAIN, and the pause stone, in the design frame. */
	private static final int MENU_X = 196, RUN_AGAIN_X = 584, GAME_OVER_BUTTONS_Y = 139;
	private static final int PAUSE_X = 30, PAUSE_Y = 445;

	@BeforeClass
	public static void startGame() throws Exception {
		// The menu's Facebook prompt has been closed four times, so it no longer covers PLAY.
		harness = GameHarness.start("dil", "2", "tutorialPassed", "1", "facebookKapatmaSayisi", "4");
		game = harness.game;
		// The cast holds only while the harness installs the loopback implementation; the tests
		// read and change its sign-in state directly.
		play = (PlayServicesStandIn) game.googleInterface;
		harness.waitForScreen(MenuEkrani.class);
	}

	@Test
	public void quickGameAsksForSignInThenPlaysAMatchToItsGameOver() throws Exception {
		// Signed out, as on a first start, whichever test ran before in this game.
		harness.run(() -> play.LogOut());
		harness.waitForScreen(MenuEkrani.class);
		tapImage(Assets.playButton);
		harness.waitForScreen(SelectGameScreen.class);
		tapImage(Assets.multiPlayerSprite);
		tapImage(Assets.quickGameSprite);
		// The first tap only signs in: no room is opened until the player taps again.
		assertTrue(harness.get(() -> play.getSignedIn()));
		// The frames give any room opening time to switch screens; still being on SelectGameScreen
		// shows that none was opened.
		harness.frames(10);
		assertTrue(harness.get(() -> game.getScreen() instanceof SelectGameScreen));
		tapImage(Assets.quickGameSprite);

		final MultiplayerOyunEkrani screen = harness.waitForScreen(MultiplayerOyunEkrani.class);
		final MultiplayerLogic logic = screen.multiplayerLogic;
		harness.waitFor("the match to start", () -> logic.getState() == MultiplayerLogic.MultiplayerState.GameRunning);
		assertEquals(MultiplayerLogic.REDSHIRT, screen.shirtColor);
		// The loopback peer answers "L" with "GL" and sends our own seed back in "S".
		assertEquals((logic.mySeed % 4 + 3) * 250000, MultiplayerLogic.puanSabiti);
		assertTrue(harness.get(() -> !screen.waitingForStartStack.isVisible()
				&& Gdx.input.getInputProcessor() == screen && screen.state == MultiplayerOyunEkrani.GAME_RUNNING));
		// The score every 2 s comes back as the opponent's and moves the blue bar; our run moves the red.
		harness.waitFor("a score from the peer", () -> logic.otherPlayer.point > 0
				&& screen.dunya.bar.getBlueBar().getProgress() > 0 && screen.dunya.bar.getRedBar().getProgress() > 0);

		final int coins = Integer.parseInt(harness.get(() -> game.staticsDatabaseInterface.getCoins()));
		final int best = Integer.parseInt(harness.get(() -> game.staticsDatabaseInterface.getBest()));
		final int rank = harness.get(() -> EscapeFromRikon.preferences.getInteger("multiRank", 0));
		// The extra coins make the saved total differ from the stored one, so the assert below
		// sees the save.
		harness.run(() -> screen.dunya.altinSayisi += 40);
		finish(screen);
		// Won: the game over saves the coins, the best score and the multiplayer rank.
		assertTrue(logic.isMeWon());
		// The rank rises by puanSabiti / 250000 * 100: a seed with seed % 4 == 1 gives a target of
		// 1,000,000 and a rise of 4 * 100 = 400.
		assertEquals(rank + MultiplayerLogic.puanSabiti / 250000 * 100,
				(int) harness.get(() -> EscapeFromRikon.preferences.getInteger("multiRank", 0)));
		// This is read after the game over, so it includes the 40 coins added above.
		assertEquals(String.valueOf(coins + screen.dunya.altinSayisi), harness.get(() -> game.staticsDatabaseInterface.getCoins()));
		assertEquals(String.valueOf(Math.max(best, screen.dunya.puan)), harness.get(() -> game.staticsDatabaseInterface.getBest()));
		// With the score past the target, the bar stays full on the game-over panel. The final
		// score went out once, when it reached 100, and goes out no more.
		final List<String> finals = new ArrayList<String>();
		harness.run(() -> {
			// The score is twice the target and the bar is full, which would send a final score if
			// it were not already sent.
			screen.dunya.puan = 2 * MultiplayerLogic.puanSabiti;
			screen.dunya.bar.getRedBar().setProgress(100);
			// The loopback delivers to whichever listener is registered when a message arrives, so
			// during these frames only "F" messages are recorded and the screen hears nothing.
			game.googleInterface.registerRealtimeMultiplayerListener(new RealtimeMultiplayer() {
				@Override
				public void getData(String message) {
					if (message.charAt(0) == 'F')
						finals.add(message);
				}

				@Override
				public void setOpponentDisconnected() {
				}
			});
		});
		harness.frames(20);
		// The screen's own listener is put back before MENU, so the teardown runs with it
		// registered.
		harness.run(() -> game.googleInterface.registerRealtimeMultiplayerListener(game.realtimeMultiplayer));
		// The list is copied on the render thread, because the listener fills it there.
		assertEquals(Collections.emptyList(), harness.get(() -> new ArrayList<String>(finals)));

		harness.tap(MENU_X, GAME_OVER_BUTTONS_Y);
		harness.waitForScreen(MenuEkrani.class);
		assertNull(game.multiplayerOyunEkrani);
		assertNull(game.realtimeMultiplayer);
	}

	@Test
	public void runAgainInvitesAndTheRematchIsPlayedOrRefused() throws Exception {
		final MultiplayerOyunEkrani screen = startMatch(Assets.inviteFriendsSprite);
		final MultiplayerLogic logic = screen.multiplayerLogic;
		assertEquals(MultiplayerLogic.REDSHIRT, screen.shirtColor);
		finish(screen);
		harness.tap(RUN_AGAIN_X, GAME_OVER_BUTTONS_Y);
		// Our "R" comes back as the peer's invitation to play again.
		harness.waitFor("the invitation", () -> screen.reinviteStack.isVisible());
		// The stage takes the input here, so the invitation's buttons receive touches.
		assertTrue(harness.get(() -> screen.waitingForStartStack.isVisible() && screen.state == MultiplayerOyunEkrani.GAME_WAITING_FOR_START
				&& logic.getState() == MultiplayerLogic.MultiplayerState.WaitingForStart
				&& Gdx.input.getInputProcessor() == screen.render.stage));
		harness.tapActor(screen.reinviteStack.getRestartButton());
		// Restart resets and answers "RA", which resets the inviter and reopens the "S" handshake.
		harness.waitFor("the rematch", () -> logic.getState() == MultiplayerLogic.MultiplayerState.GameRunning
				&& screen.state == MultiplayerOyunEkrani.GAME_RUNNING);
		assertTrue(harness.get(() -> !screen.reinviteStack.isVisible() && !screen.waitingForStartStack.isVisible()
				&& !logic.isMeWon() && !logic.isFinalScoreArrived() && screen.dunya.bar.getRedBar().getProgress() < 100));

		finish(screen);
		harness.tap(RUN_AGAIN_X, GAME_OVER_BUTTONS_Y);
		harness.waitFor("the invitation", () -> screen.reinviteStack.isVisible());
		// Quit refuses with "RR", which sends the inviter to the menu.
		harness.tapActor(screen.reinviteStack.getBackButton());
		harness.waitForScreen(MenuEkrani.class);
	}

	@Test
	public void thePauseCountdownDisconnectsUnlessResumed() throws Exception {
		final MultiplayerOyunEkrani screen = startMatch(Assets.quickGameSprite);
		pause(screen);
		harness.tapActor(screen.pauseStack.getResumeButton());
		assertTrue(harness.get(() -> screen.state == MultiplayerOyunEkrani.GAME_RUNNING && !screen.pauseStack.isVisible()
				&& Gdx.input.getInputProcessor() == screen));
		// Escape pauses too, and its own release does not resume; after 3.5 s of the panel it
		// sends "D" and leaves for the menu.
		harness.key(Input.Keys.ESCAPE);
		// This is checked straight after the key, so the pause takes effect at once; the wait
		// below then sits out the countdown.
		assertTrue(harness.get(() -> screen.state == MultiplayerOyunEkrani.GAME_PAUSED && screen.pauseStack.isVisible()));
		// No shirt was ever chosen: the store's red one is worn.
		assertEquals(13, Man.tshirtState);
		harness.waitForScreen(MenuEkrani.class);
		assertNull(game.multiplayerOyunEkrani);
		assertNull(game.realtimeMultiplayer);
	}

	@Test
	public void quittingWhileWaitingForTheRematchLetsGoOfTheMatch() throws Exception {
		final MultiplayerOyunEkrani screen = startMatch(Assets.quickGameSprite);
		finish(screen);
		// The peer asks for a rematch and then goes quiet: nothing we send comes back any more.
		harness.run(() -> {
			RealtimeMultiplayer listener = game.realtimeMultiplayer;
			// Clearing the loopback listener drops everything sent from here on, so our answer to
			// the rematch never comes back and we stay waiting for the start.
			play.registerRealtimeMultiplayerListener(null);
			// The screen's listener, held above, is fed an "R" directly, as if the peer had sent
			// it.
			listener.getData("R");
		});
		harness.tapActor(screen.reinviteStack.getRestartButton());
		assertTrue(harness.get(() -> screen.waitingForStartStack.isVisible()
				&& screen.state == MultiplayerOyunEkrani.GAME_WAITING_FOR_START));
		harness.tapActor(screen.waitingForStartStack.getQuitButton());
		// While the menu loads, the game already holds neither the screen nor its listener.
		assertTrue(harness.get(() -> game.multiplayerOyunEkrani == null && game.realtimeMultiplayer == null));
		harness.waitForScreen(MenuEkrani.class);
	}

	@Test
	public void losingFocusLeavesTheMatchAndLetsGoOfIt() throws Exception {
		final MultiplayerOyunEkrani screen = startMatch(Assets.quickGameSprite);
		assertTrue(harness.get(() -> {
			// The pause and the checks run in one render-thread call, so no frame can run between
			// them.
			game.pause();
			return game.getScreen() instanceof LoadingScreen && game.multiplayerOyunEkrani == null
					&& game.realtimeMultiplayer == null;
		}));
		harness.run(() -> game.resume());
		harness.waitForScreen(MenuEkrani.class);
		// Our own "D" did not reach the screen we left.
		assertFalse(harness.get(() -> screen.multiplayerLogic.isMeWon()));
	}

	/** A keyboard's G, held as GLFW reports it, is no way to win. */
	@Test
	public void holdingGDoesNotWinTheMatch() throws Exception {
		final MultiplayerOyunEkrani screen = startMatch(Assets.quickGameSprite);
		final MultiplayerLogic logic = screen.multiplayerLogic;
		final int rank = harness.get(() -> EscapeFromRikon.preferences.getInteger("multiRank", 0));
		// The raw GLFW callback is used, so the key passes through the backend's own mapping, as a
		// real keyboard's would.
		key(GLFW.GLFW_KEY_G, GLFW.GLFW_PRESS);
		harness.frames(20);
		key(GLFW.GLFW_KEY_G, GLFW.GLFW_RELEASE);
		harness.frames(5);
		assertTrue(harness.get(() -> logic.getState() == MultiplayerLogic.MultiplayerState.GameRunning
				&& screen.state == MultiplayerOyunEkrani.GAME_RUNNING && !logic.isMeWon()));
		// The rank is unchanged, so no win was recorded.
		assertEquals(rank, (int) harness.get(() -> EscapeFromRikon.preferences.getInteger("multiRank", 0)));
		pause(screen);
		harness.tapActor(screen.pauseStack.getBackButton());
		harness.waitForScreen(MenuEkrani.class);
	}

	@Test
	public void aPeerThatLeavesLeavesUsTheWin() throws Exception {
		final MultiplayerOyunEkrani screen = startMatch(Assets.invitesSprite);
		final MultiplayerLogic logic = screen.multiplayerLogic;
		// The invited side plays blue, and its own run moves the blue bar.
		assertEquals(MultiplayerLogic.BLUESHIRT, screen.shirtColor);
		harness.waitFor("the own bar", () -> screen.dunya.bar.getBlueBar().getProgress() > 0);
		final int rank = harness.get(() -> EscapeFromRikon.preferences.getInteger("multiRank", 0));
		// The platform reports that the peer has left the room.
		harness.run(() -> game.realtimeMultiplayer.setOpponentDisconnected());
		harness.waitFor("the game-over panel", () -> screen.state == MultiplayerOyunEkrani.GAME_OVER);
		assertTrue(harness.get(() -> logic.isMeWon() && logic.otherPlayer.isDisconnected && screen.disconnectedPopup.isVisible()
				&& Gdx.input.getInputProcessor() == screen.render.stage));
		assertEquals(rank + MultiplayerLogic.puanSabiti / 250000 * 100,
				(int) harness.get(() -> EscapeFromRikon.preferences.getInteger("multiRank", 0)));
		harness.tapActor(screen.disconnectedPopup.getQuitButton());
		assertTrue(harness.get(() -> !screen.disconnectedPopup.isVisible() && Gdx.input.getInputProcessor() == screen));
		// RUN AGAIN is ignored with the opponent gone.
		harness.tap(RUN_AGAIN_X, GAME_OVER_BUTTONS_Y);
		harness.frames(10);
		assertTrue(harness.get(() -> screen.state == MultiplayerOyunEkrani.GAME_OVER && !screen.reinviteStack.isVisible()
				&& !screen.waitingForStartStack.isVisible()));
		harness.tap(MENU_X, GAME_OVER_BUTTONS_Y);
		harness.waitForScreen(MenuEkrani.class);
	}

	@Test
	public void theHandshakeSharesTheLargerSeedAndTheTarget() throws Exception {
		final MultiplayerOyunEkrani screen = startMatch(Assets.quickGameSprite);
		final RealtimeMultiplayer screenListener = game.realtimeMultiplayer;
		final List<String> wire = new ArrayList<String>();
		final MultiplayerLogic logic = harness.get(() -> {
			// A second side on the match's world; what it sends is read off the wire, not looped back.
			MultiplayerLogic side = new MultiplayerLogic(game, screen.dunya, screen.render, 0);
			RealtimeMultiplayer peer = game.realtimeMultiplayer;
			game.googleInterface.registerRealtimeMultiplayerListener(new RealtimeMultiplayer() {
				@Override
				public void getData(String message) {
					// Running scores begin with a digit and are left out, so only handshake
					// messages are recorded.
					if (!Character.isDigit(message.charAt(0)))
						wire.add(message);
				}

				@Override
				public void setOpponentDisconnected() {
				}
			});
			// A peer leaving before the start wins the match for us but ends nothing.
			peer.getData("D");
			assertTrue(side.isMeWon());
			assertEquals(MultiplayerLogic.MultiplayerState.WaitingForLoading, side.getState());
			// "L" is answered with "GL"; "S" goes out on every call until "GL" has come, then once more.
			peer.getData("L");
			assertEquals(MultiplayerLogic.MultiplayerState.WaitingForStart, side.getState());
			// Four calls send three "S": two before "GL" arrives, one after it, and none on the
			// fourth.
			side.sendStartGame();
			side.sendStartGame();
			peer.getData("GL");
			side.sendStartGame();
			side.sendStartGame();
			// The first "S" starts the match with the larger seed: ours against 0.
			peer.getData("S0");
			assertEquals(MultiplayerLogic.MultiplayerState.GameStart, side.getState());
			assertEquals((side.mySeed % 4 + 3) * 250000, MultiplayerLogic.puanSabiti);
			assertSeeded(side.mySeed);
			peer.getData("S99");
			assertEquals((side.mySeed % 4 + 3) * 250000, MultiplayerLogic.puanSabiti);
			// Once started, a peer leaving ends the match.
			peer.getData("D");
			assertEquals(MultiplayerLogic.MultiplayerState.GameOver, side.getState());
			// A reset reopens the handshake: the peer's larger seed wins.
			side.reset();
			peer.getData("S99");
			// The seed 99 gives a target of (99 % 4 + 3) * 250000 = 6 * 250000 = 1,500,000.
			assertEquals(1500000, MultiplayerLogic.puanSabiti);
			assertSeeded(99);
			return side;
		});
		// The sends are waited for, not read at once, because they come back through the listener
		// over later frames.
		harness.waitFor("the sends", () -> wire.size() >= 4);
		assertEquals(Arrays.asList("GL", "S" + logic.mySeed, "S" + logic.mySeed, "S" + logic.mySeed), harness.get(() -> new ArrayList<String>(wire)));

		harness.run(() -> {
			// Both the field and the registration are put back, because the second side took them
			// over.
			game.realtimeMultiplayer = screenListener;
			game.googleInterface.registerRealtimeMultiplayerListener(screenListener);
		});
		// The pause panel's Quit leaves for the menu.
		pause(screen);
		harness.tapActor(screen.pauseStack.getBackButton());
		harness.waitForScreen(MenuEkrani.class);
	}

	@Test
	public void peerScoresMoveItsBarAndItsFinalScoreLoses() throws Exception {
		final MultiplayerOyunEkrani screen = startMatch(Assets.invitesSprite);
		final MultiplayerLogic logic = screen.multiplayerLogic;
		final int rank = harness.get(() -> EscapeFromRikon.preferences.getInteger("multiRank", 0));
		harness.run(() -> {
			RealtimeMultiplayer peer = game.realtimeMultiplayer;
			int target = MultiplayerLogic.puanSabiti;
			// A late "S" changes nothing once the match runs.
			peer.getData("S99");
			assertEquals(target, MultiplayerLogic.puanSabiti);
			assertEquals(MultiplayerLogic.MultiplayerState.GameRunning, logic.getState());
			// A running score moves the opponent's bar (red, against blue) to its share of the target.
			peer.getData(String.valueOf(target / 2));
			assertEquals(target / 2, logic.otherPlayer.point);
			// A score of half the target puts the bar's target at 50 out of 100, checked before
			// any easing.
			assertEquals(50f, screen.dunya.bar.getRedBar().targetProgress, 0.01f);
			// The peer's "F" arrives just as our own bar has eased to 100: the loss stands.
			screen.dunya.bar.getBlueBar().setProgress(100);
			peer.getData("F" + target);
			assertTrue(logic.isFinalScoreArrived());
			assertFalse(logic.isMeWon());
			assertEquals(target, logic.otherPlayer.finalScore);
		});
		harness.waitFor("the game-over panel", () -> screen.state == MultiplayerOyunEkrani.GAME_OVER);
		harness.frames(10);
		// After more frames the result is still a loss, so the full own bar did not turn it into a
		// win.
		assertFalse(logic.isMeWon());
		assertEquals(rank, (int) harness.get(() -> EscapeFromRikon.preferences.getInteger("multiRank", 0)));
		harness.run(() -> {
			// Scores that come after the match are ignored.
			int point = logic.otherPlayer.point;
			// A digit string is a running score.
			game.realtimeMultiplayer.getData("777");
			assertEquals(point, logic.otherPlayer.point);
			// "RR": the peer refuses to play again, and we go to the menu.
			game.realtimeMultiplayer.getData("RR");
		});
		harness.waitForScreen(MenuEkrani.class);
	}

	/** Goes from the menu through PLAY, Multiplayer and the given button, signing in first if need be. */
	private static MultiplayerOyunEkrani startMatch(TextureRegion button) throws Exception {
		harness.waitForScreen(MenuEkrani.class);
		tapImage(Assets.playButton);
		harness.waitForScreen(SelectGameScreen.class);
		tapImage(Assets.multiPlayerSprite);
		boolean signedIn = harness.get(() -> play.getSignedIn());
		tapImage(button);
		// When signed out, the first tap only signs in and the second opens the room.
		if (!signedIn)
			tapImage(button);
		final MultiplayerOyunEkrani screen = harness.waitForScreen(MultiplayerOyunEkrani.class);
		harness.waitFor("the match to start", () -> screen.multiplayerLogic.getState() == MultiplayerLogic.MultiplayerState.GameRunning);
		return screen;
	}

	/**
	 * Ends the match with a win. Reaching the target (750k to 1.5M points) takes many minutes of
	 * running, so the own bar's eased progress is set where reaching it leaves the bar: 100.
	 */
	private static void finish(final MultiplayerOyunEkrani screen) throws Exception {
		// The bar that counts is the one for our own shirt: red for the inviting side, blue for
		// the invited.
		harness.run(() -> (screen.shirtColor == MultiplayerLogic.REDSHIRT ? screen.dunya.bar.getRedBar() : screen.dunya.bar.getBlueBar()).setProgress(100));
		harness.waitFor("the game-over panel", () -> screen.state == MultiplayerOyunEkrani.GAME_OVER);
	}

	/** Taps the pause stone; it answers only while the runner is on his feet, so tap until it does. */
	private static void pause(final MultiplayerOyunEkrani screen) throws Exception {
		harness.waitFor("the pause panel", () -> {
			if (screen.state != MultiplayerOyunEkrani.GAME_PAUSED) {
				// Touches go straight to the current processor, in y-down coordinates, so the
				// design-frame y is flipped against HEIGHT. This is the screen while running and
				// the stage once paused.
				Gdx.input.getInputProcessor().touchDown(PAUSE_X, GameHarness.HEIGHT - PAUSE_Y, 0, 0);
				Gdx.input.getInputProcessor().touchUp(PAUSE_X, GameHarness.HEIGHT - PAUSE_Y, 0, 0);
			}
			// Once paused, the taps stop, because another tap could resume the game.
			return screen.state == MultiplayerOyunEkrani.GAME_PAUSED && screen.pauseStack.isVisible()
					&& Gdx.input.getInputProcessor() == screen.render.stage;
		});
	}

	/** A key pressed or released on the window's keyboard, handed to the backend as GLFW hands it. */
	private static void key(final int glfwKey, final int action) throws Exception {
		harness.run(() -> {
			try {
				// keyCallback is private in the backend, so it is reached by reflection. A missing
				// or renamed method fails the test as an AssertionError.
				Method callback = DefaultLwjgl3Input.class.getDeclaredMethod("keyCallback", long.class, int.class,
						int.class, int.class, int.class);
				callback.setAccessible(true);
				callback.invoke(Gdx.input, ((Lwjgl3Graphics) Gdx.graphics).getWindow().getWindowHandle(), glfwKey, 0,
						action, 0);
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		});
	}

	private static void assertSeeded(int seed) {
		// Each shared generator must have just been seeded: its next int equals a fresh Random's
		// first. Each call uses up one value from all three.
		assertEquals(new Random(seed).nextInt(), Dunya.rand.nextInt());
		assertEquals(new Random(seed).nextInt(), MultiplayerLogic.sharedRandom.nextInt());
		assertEquals(new Random(seed).nextInt(), MultiplayerLogic.sharedRandomStoreElement.nextInt());
	}

	/** Taps the middle of the shown image drawn from the region, on the current stage, once it has settled. */
	private static void tapImage(final TextureRegion region) throws Exception {
		// The lambda cannot assign a local variable, so it writes its result into a one-element
		// array.
		final Vector2[] centre = new Vector2[1];
		harness.waitFor("an image to tap", () -> {
			// This assumes the current processor is a Stage, as it is on the menu screens.
			Actor actor = find(((Stage) Gdx.input.getInputProcessor()).getRoot(), region);
			// An image with actions is still sliding, so its position would be stale by the time
			// of the tap.
			if (actor == null || actor.hasActions())
				return false;
			centre[0] = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
			return true;
		});
		harness.tap(centre[0].x, centre[0].y);
	}

	private static Actor find(Actor actor, TextureRegion region) {
		// Hidden subtrees are skipped, and regions are compared by identity.
		if (!actor.isVisible())
			return null;
		if (actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable
				&& ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion() == region)
			return actor;
		if (actor instanceof Group)
			for (Actor child : ((Group) actor).getChildren()) {
				Actor found = find(child, region);
				if (found != null)
					return found;
			}
		return null;
	}
}
