package com.selsatia.escapefromrikonv2.screens;

import java.util.concurrent.Callable;
import java.util.function.Predicate;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.GameHarness;

/**
 * Drives the stage-based menu screens as a player does: waits for panels to slide in, taps the
 * middle of what is shown, drags lists. It also reads the lines the platform stand-ins log (links
 * opened, purchases, invites), which is all they leave behind.
 */
final class MenuDriver {

	final GameHarness harness;
	final EscapeFromRikon game;

	MenuDriver(GameHarness harness) throws Exception {
		this.harness = harness;
		this.game = harness.game;
	}

	<T> T get(Callable<T> code) throws Exception {
		return harness.get(code);
	}

	int coins() throws Exception {
		// Runs the read on the render thread; coinsOnRenderThread is for code already on it.
		return get(this::coinsOnRenderThread);
	}

	/** The stored coins, read on the render thread (e.g. in a waitFor condition). */
	int coinsOnRenderThread() {
		return Integer.parseInt(game.staticsDatabaseInterface.getCoins());
	}

	/** Coins a player gathers over many runs, put in the game's coins store. */
	void setCoins(int coins) throws Exception {
		harness.run(() -> game.staticsDatabaseInterface.updateCoins(coins));
	}

	int storeProgress(int id) throws Exception {
		return get(() -> Integer.parseInt(game.storeDatabaseInterface.getProgress(id)));
	}

	/** The stage the player's touches go to now. */
	static Stage stage() {
		InputProcessor processor = Gdx.input.getInputProcessor();
		if (processor instanceof InputMultiplexer)
			processor = ((InputMultiplexer) processor).getProcessors().first();
		return (Stage) processor;
	}

	/** Shown: on the stage, with itself and every parent visible. */
	static boolean shown(Actor actor) {
		// An actor without a stage has been removed, so it counts as not shown even if every flag
		// is visible.
		if (actor.getStage() == null)
			return false;
		for (Actor a = actor; a != null; a = a.getParent())
			if (!a.isVisible())
				return false;
		return true;
	}

	private static boolean moving(Actor actor) {
		// RepeatActions loop and never finish, so they count as still. Otherwise waitStill would
		// never return on animated screens.
		for (Action action : actor.getActions())
			if (!(action instanceof RepeatAction))
				return true;
		if (actor instanceof Group)
			for (Actor child : ((Group) actor).getChildren())
				if (moving(child))
					return true;
		if (actor instanceof ScrollPane) {
			ScrollPane pane = (ScrollPane) actor;
			// A scroll pane is moving while the finger pans or its shown scroll is still easing
			// towards the target.
			return pane.isPanning() || pane.getVisualScrollY() != pane.getScrollY();
		}
		return false;
	}

	/** Waits for the screen's stage to take input and for its slides, bounces and scrolls to end. */
	void waitStill() throws Exception {
		// The processor is null or some other type while screens are switching, so the wait goes
		// on until a stage takes input.
		harness.waitFor("the screen to settle", () -> Gdx.input.getInputProcessor() != null
				&& (Gdx.input.getInputProcessor() instanceof Stage
						|| Gdx.input.getInputProcessor() instanceof InputMultiplexer)
				&& !moving(stage().getRoot()));
	}

	/** On the render thread: the first shown actor of the type in or under the given one, or null. */
	static <T extends Actor> T find(Actor actor, Class<T> type, Predicate<T> test) {
		// The whole tree is searched, but shown() rejects any actor under a hidden parent.
		if (type.isInstance(actor) && shown(actor) && test.test(type.cast(actor)))
			return type.cast(actor);
		if (actor instanceof Group)
			for (Actor child : ((Group) actor).getChildren()) {
				T found = find(child, type, test);
				if (found != null)
					return found;
			}
		return null;
	}

	/** The first shown actor of the type in or under the given one, or null. */
	<T extends Actor> T in(Actor actor, Class<T> type, Predicate<T> test) throws Exception {
		return get(() -> find(actor, type, test));
	}

	/** The first shown actor of the type on the current stage, or null. */
	<T extends Actor> T shown(Class<T> type, Predicate<T> test) throws Exception {
		return get(() -> find(stage().getRoot(), type, test));
	}

	<T extends Actor> T shown(Class<T> type) throws Exception {
		return shown(type, a -> true);
	}

	/** The shown label with the text (a word on a button lets touches through to the button). */
	Label label(String text) throws Exception {
		// Labels match only on the exact full text.
		Label label = shown(Label.class, l -> l.getText().toString().equals(text));
		if (label == null)
			throw new AssertionError("no \"" + text + "\" on " + game.getScreen().getClass().getSimpleName());
		return label;
	}

	/** The shown actor of the type that holds a label with the text. */
	<T extends Group> T holding(Class<T> type, String text) throws Exception {
		// The label may sit at any depth under the holder.
		T holder = shown(type, g -> find(g, Label.class, l -> l.getText().toString().equals(text)) != null);
		if (holder == null)
			throw new AssertionError("no " + type.getSimpleName() + " with \"" + text + "\"");
		return holder;
	}

	/** Whether the actor is an image showing the region (or sprite). */
	static boolean shows(Actor actor, TextureRegion region) {
		if (!(actor instanceof Image))
			return false;
		Drawable drawable = ((Image) actor).getDrawable();
		if (drawable instanceof SpriteDrawable)
			return ((SpriteDrawable) drawable).getSprite() == region;
		return drawable instanceof TextureRegionDrawable && ((TextureRegionDrawable) drawable).getRegion() == region;
	}

	/** The shown image of the region in or under the given actor. */
	Image image(Actor in, TextureRegion region) throws Exception {
		Image image = in(in, Image.class, i -> shows(i, region));
		if (image == null)
			throw new AssertionError("no such image on " + game.getScreen().getClass().getSimpleName());
		return image;
	}

	/** The shown image of the region on the current stage. */
	Image image(TextureRegion region) throws Exception {
		return image(get(() -> stage().getRoot()), region);
	}

	String text(Label label) throws Exception {
		return get(() -> label.getText().toString());
	}

	/** What a touch at (x, y) of the design frame lands on. */
	Actor at(float x, float y) throws Exception {
		return get(() -> stage().hit(x, y, true));
	}

	/** Taps the middle of the actor, once the screen has settled. */
	void tap(Actor actor) throws Exception {
		waitStill();
		Vector2 middle = get(() -> actor.localToStageCoordinates(
				new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		harness.tap(middle.x, middle.y);
	}

	void tap(String text) throws Exception {
		tap(label(text));
	}

	/** Taps the middle of a scaled caption's drawn text: its label's own box keeps the unscaled width. */
	void tapCaption(String text) throws Exception {
		Label label = label(text);
		waitStill();
		Vector2 middle = get(() -> label.localToStageCoordinates(
				new Vector2(label.getPrefWidth() / 2, label.getHeight() / 2)));
		harness.tap(middle.x, middle.y);
	}

	void tap(float x, float y) throws Exception {
		waitStill();
		harness.tap(x, y);
	}

	/** Drags a finger up (positive) or down from (x, y), as in scrolling a list. */
	void drag(float x, float y, float up) throws Exception {
		waitStill();
		harness.touchDown(x, y);
		for (int step = 1; step <= 10; step++) {
			// The drag moves in ten equal steps: with up = 50, the finger goes through y + 5, y +
			// 10 and on to y + 50. Each y is flipped to y-down for the processor.
			final float to = y + up * step / 10;
			harness.run(() -> Gdx.input.getInputProcessor().touchDragged((int) x,
					(int) (GameHarness.HEIGHT - to), 0));
		}
		// The release is at the drag's last point, so no extra movement comes in at the end.
		harness.touchUp(x, y + up);
		waitStill();
	}

	/** The BACK key, pressed and released. */
	void back() throws Exception {
		harness.key(Keys.BACK);
	}

	/** BACK, as many times as it takes, to the menu. */
	void backToMenu() throws Exception {
		// BACK is pressed at most five times; if the menu is still not reached, the wait below
		// fails the test.
		for (int press = 0; press < 5; press++) {
			waitStill();
			if (game.getScreen() instanceof MenuEkrani)
				break;
			back();
		}
		harness.waitForScreen(MenuEkrani.class);
		waitStill();
	}

	boolean logged(String line) {
		return harness.log.contains(line);
	}

	/** The last logged line that starts with the prefix, or null. */
	String lastLogged(String prefix) {
		// The log is locked while it is walked backwards, so a line appended meanwhile cannot
		// break the index walk.
		synchronized (harness.log) {
			for (int i = harness.log.size() - 1; i >= 0; i--)
				if (harness.log.get(i).startsWith(prefix))
					return harness.log.get(i);
		}
		return null;
	}
}
