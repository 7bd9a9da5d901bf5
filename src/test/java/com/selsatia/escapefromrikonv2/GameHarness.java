package com.selsatia.escapefromrikonv2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selsatia.escapefromrikonv2.desktop.DesktopLauncher;
import com.selsatia.escapefromrikonv2.screens.LoadingScreen;
import com.selsatia.escapefromrikonv2.screens.MenuEkrani;
import com.selsatia.escapefromrikonv2.screens.OyunEkrani;

/**
 * Starts the real game as the desktop start joins it, in an LWJGL3 window (under Xvfb on CI), with
 * its preferences in a fresh folder, and drives it from the test thread: code runs on the render
 * thread, and input goes to the screen's own input processor. Each test class runs in a JVM of its
 * own (surefire's reuseForks=false), so it starts one game.
 */
public final class GameHarness {

	/**
	 * Design-frame height, used to turn the tests' y-up points into the y-down coordinates input
	 * processors get.
	 */
	public static final int HEIGHT = 480;
	/**
	 * The limit for each wait and each call on the render thread.
	 */
	private static final long TIMEOUT_MS = 60000;

	public final EscapeFromRikon game = DesktopLauncher.createGame();
	/** The lines logged through Gdx.app.log ("tag: message") since the first screen, e.g. by the stand-ins. */
	public final List<String> log = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * Written on the game thread and read on the test thread.
	 */
	private volatile Throwable crash;
	private volatile boolean stopped;

	/**
	 * Starts the game in English past the tutorial and loads the in-game assets as Single Player's
	 * LoadingScreen(2) does, then puts the run's own screen away, so that its world no longer moves
	 * the shared statics (Man.storeState, the Missions counters, GameLevels.gameLevelState) or the
	 * mission store between a test's calls.
	 */
	public static GameHarness startWithTheRunsAssets() throws Exception {
		GameHarness harness = start("dil", "2", "tutorialPassed", "1");
		harness.waitForScreen(MenuEkrani.class);
		// Screens are changed only on the render thread.
		harness.run(() -> harness.game.setScreen(new LoadingScreen(harness.game, 2)));
		harness.waitForScreen(OyunEkrani.class);
		// The game keeps running with no screen, so nothing renders a world between calls.
		harness.run(() -> harness.game.setScreen(null));
		return harness;
	}

	/** Starts the game with the given preferences (key, value, key, value ...) already stored. */
	public static GameHarness start(String... preferences) throws Exception {
		GameHarness harness = new GameHarness();
		// A fresh folder per start, so runs never share saved preferences.
		File folder = Files.createTempDirectory("efr-prefs").toFile();
		Properties properties = new Properties();
		// Arguments come in key, value pairs; an odd count throws.
		for (int i = 0; i < preferences.length; i += 2)
			properties.put(preferences[i], preferences[i + 1]);
		// This is written in the XML properties form the LWJGL3 preferences read. The file name
		// must match the preferences name the game opens.
		try (OutputStream out = new FileOutputStream(new File(folder, "escapefromrikon"))) {
			properties.storeToXML(out, null);
		}
		final Lwjgl3ApplicationConfiguration configuration = DesktopLauncher.createConfiguration();
		// The absolute folder keeps the user's real preferences untouched.
		configuration.setPreferencesConfig(folder.getAbsolutePath(), FileType.Absolute);
		// The Lwjgl3Application constructor runs the game loop until the window closes, so it
		// needs a thread of its own.
		Thread thread = new Thread(() -> {
			try {
				new Lwjgl3Application(harness.game, configuration);
			} catch (Throwable t) {
				// Kept so the next wait fails with this cause instead of timing out.
				harness.crash = t;
			}
			harness.stopped = true;
		}, "game");
		// A daemon, so the JVM can exit when the tests end while the window is still open.
		thread.setDaemon(true);
		thread.start();
		// waitFor checks for a null Gdx.app first, because the game thread sets it.
		harness.waitFor("the first screen", () -> harness.game.getScreen() != null);
		harness.run(() -> {
			final ApplicationLogger logger = Gdx.app.getApplicationLogger();
			// Installed only after the first screen, so earlier lines are not captured. Only
			// log(tag, message) is recorded; the rest is just passed on.
			Gdx.app.setApplicationLogger(new ApplicationLogger() {
				public void log(String tag, String message) {
					harness.log.add(tag + ": " + message);
					logger.log(tag, message);
				}

				public void log(String tag, String message, Throwable exception) {
					logger.log(tag, message, exception);
				}

				public void error(String tag, String message) {
					logger.error(tag, message);
				}

				public void error(String tag, String message, Throwable exception) {
					logger.error(tag, message, exception);
				}

				public void debug(String tag, String message) {
					logger.debug(tag, message);
				}

				public void debug(String tag, String message, Throwable exception) {
					logger.debug(tag, message, exception);
				}
			});
		});
		return harness;
	}

	/** Runs the code on the render thread and returns its result. */
	public <T> T get(final Callable<T> code) throws Exception {
		// Arrays let the lambda hand back results. The latch makes its writes visible to the test
		// thread.
		final Object[] result = new Object[1];
		final Throwable[] failure = new Throwable[1];
		final CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(() -> {
			try {
				result[0] = code.call();
			} catch (Throwable t) {
				failure[0] = t;
			}
			done.countDown();
		});
		long end = System.currentTimeMillis() + TIMEOUT_MS;
		// Polling every 20 ms lets a crashed or closed game fail the test at once rather than
		// after the timeout.
		while (!done.await(20, TimeUnit.MILLISECONDS)) {
			checkRunning();
			if (System.currentTimeMillis() > end)
				throw new AssertionError("the render thread did not run the code");
		}
		// Checked exceptions are rethrown as they are; errors are wrapped in an AssertionError.
		if (failure[0] instanceof Exception)
			throw (Exception) failure[0];
		if (failure[0] != null)
			throw new AssertionError(failure[0]);
		@SuppressWarnings("unchecked")
		T value = (T) result[0];
		return value;
	}

	public void run(final Runnable code) throws Exception {
		get(() -> {
			code.run();
			return null;
		});
	}

	/** Waits, frame by frame, until the condition holds on the render thread. */
	public void waitFor(String what, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + TIMEOUT_MS;
		// Each check is a posted runnable, so at least one frame passes between checks.
		while (Gdx.app == null || !get(condition)) {
			checkRunning();
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what);
			Thread.sleep(20);
		}
	}

	public <T extends Screen> T waitForScreen(final Class<T> type) throws Exception {
		waitFor(type.getSimpleName(), () -> type.isInstance(game.getScreen()));
		return type.cast(game.getScreen());
	}

	/** Lets the game render the given number of frames. */
	public void frames(int count) throws Exception {
		// Each empty runnable waits for one pass of the render loop.
		for (int i = 0; i < count; i++)
			run(() -> {
			});
	}

	/** A press at (x, y) in the 800x480 design frame, y up, to the current input processor. */
	public void touchDown(float x, float y) throws Exception {
		// HEIGHT - y turns the point y-down. This matches screen pixels only while the window
		// keeps its 800x480 size. Pointer 0 and button 0 are used.
		run(() -> Gdx.input.getInputProcessor().touchDown((int) x, (int) (HEIGHT - y), 0, 0));
	}

	public void touchUp(float x, float y) throws Exception {
		run(() -> Gdx.input.getInputProcessor().touchUp((int) x, (int) (HEIGHT - y), 0, 0));
	}

	public void tap(float x, float y) throws Exception {
		touchDown(x, y);
		touchUp(x, y);
	}

	/** Taps the middle of a stage actor once it and its parents have stopped moving. */
	public void tapActor(final Actor actor) throws Exception {
		// An actor or parent that is still moving would shift the centre before the tap lands.
		waitFor("the actor to settle", () -> {
			for (Actor a = actor; a != null; a = a.getParent())
				if (a.hasActions())
					return false;
			// An actor not yet on a stage cannot be tapped.
			return actor.getStage() != null;
		});
		// Stage coordinates are y-up in the design frame, as tap expects.
		Vector2 centre = get(() -> actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		tap(centre.x, centre.y);
	}

	/** On the render thread: the first label in or under the group that shows the text, or null. */
	public static Actor findLabel(Group group, String text) {
		// Depth-first, in child order. It reads actors, so it must run on the render thread.
		for (Actor actor : group.getChildren()) {
			if (actor instanceof Label && ((Label) actor).getText().toString().equals(text))
				return actor;
			if (actor instanceof Group) {
				Actor found = findLabel((Group) actor, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	public void key(int keycode) throws Exception {
		// The down and up run as separate posts on the render thread.
		run(() -> Gdx.input.getInputProcessor().keyDown(keycode));
		run(() -> Gdx.input.getInputProcessor().keyUp(keycode));
	}

	private void checkRunning() {
		// A crash is reported first, with its cause.
		if (crash != null)
			throw new AssertionError("the game stopped", crash);
		if (stopped)
			throw new AssertionError("the game stopped");
	}
}
