/*
 * Runs the language choice screen and acts as its own input processor. touchDown converts the
 * touch into camera units and sets a pressed flag for the Turkish or English button, which present
 * uses to draw the pressed sprite. touchUp clears both flags and, if the stored touch point lies
 * in a button, saves "dil" as "1" or "2", swaps the global LanguageManager and flushes the
 * preferences. It then goes on by state: GOTOMENU opens a LoadingScreen, while GOTOSETTINGS
 * rebuilds the language-dependent screens and returns to settings. The atlases are loaded in the
 * constructor and disposed in hide.
 */
package com.selsatia.escapefromrikonv2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.utils.LanguageManager;

public class DilSecimi implements InputProcessor, Screen {

	/**
	 * state holds one of these two values. It picks the destination after a choice and decides
	 * whether the back key does anything.
	 */
	public static final int GOTOMENU = 0;
	public static final int GOTOSETTINGS = 1;

	private SpriteBatch batch;
	OrthographicCamera camera;
	EscapeFromRikon game;
	int state;
	Vector3 touchPoint;
	/**
	 * Both rectangles are in camera units and match the positions where present draws the TUR and
	 * ENG sprites.
	 */
	Rectangle turkceBounds;
	Rectangle englishBounds;

	boolean dokunma1;
	boolean dokunma2;
	
	TextureAtlas spriteSheet2;
	TextureAtlas dilBackGraund;
	Sprite dilBackGraundRegion;

	Sprite eng1Region;
	Sprite eng2Region;
	Sprite languageRegion;
	Sprite tur1Region;
	Sprite tur2Region;

	public DilSecimi(EscapeFromRikon game, int state) {
		this.batch = game.batch;

		final float w = Assets.assumedWidth;
		final float h = Assets.assumedHeight;

		camera = new OrthographicCamera(w, h);
		// Centring the camera on (w/2, h/2) makes world coordinates run from 0 to w and 0 to h,
		// with the origin at the bottom left.
		camera.position.set(w / 2, h / 2, 0);
		camera.update();

		// The input processor is set in the constructor, not in show, so it takes effect as soon
		// as the screen is built.
		Gdx.input.setInputProcessor(this);

		this.game = game;
		this.state = state;
		touchPoint = new Vector3();

		turkceBounds = new Rectangle(300, 185, 199, 68);
		englishBounds = new Rectangle(300, 100, 204, 69);

		dokunma1 = false;
		dokunma2 = false;
		

		// This screen owns both atlases, and hide disposes them. The sprites below draw from these
		// atlas textures, so they cannot be drawn after hide.
		spriteSheet2 = new TextureAtlas(Gdx.files.internal("data/outGame/languagePack.txt"));
		dilBackGraund = new TextureAtlas(Gdx.files.internal("data/outGame/logoEfr.txt"));
		dilBackGraundRegion = dilBackGraund.createSprite("efrLogo");

		// Index 1 is the normal image and index 2 the pressed one, as chosen by dokunma1 and
		// dokunma2 in present.
		eng1Region = spriteSheet2.createSprite("ENG", 1);
		eng2Region = spriteSheet2.createSprite("ENG", 2);
		languageRegion = spriteSheet2.createSprite("LANGUAGE");
		tur1Region = spriteSheet2.createSprite("TUR", 1);
		tur2Region = spriteSheet2.createSprite("TUR", 2);

	}

	public void present(float deltaTime) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		
		dilBackGraundRegion.setPosition(0, 0);
		dilBackGraundRegion.draw(batch);
		languageRegion.setPosition(216, 37);
		languageRegion.draw(batch);

		if (!dokunma1) {
			tur1Region.setPosition(300, 185);
			tur1Region.draw(batch);
		} else {
			tur2Region.setPosition(300, 185);
			tur2Region.draw(batch);
		}
		if (!dokunma2) {
			eng1Region.setPosition(300, 100);
			eng1Region.draw(batch);
		} else {
			eng2Region.setPosition(300, 100);
			eng2Region.draw(batch);
		}
		batch.end();
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		// Back only works when this screen was opened from settings. In GOTOMENU mode it is
		// ignored.
		if (keycode == Keys.BACK && state == GOTOSETTINGS)
			game.setScreen(new SettingsEkrani(game));
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		touchPoint.set(x, y, 0);
		// unproject turns y-down screen pixels into camera coordinates. For example, a touch at
		// the top-left corner becomes about (0, h).
		camera.unproject(touchPoint);

		if (turkceBounds.contains(touchPoint.x, touchPoint.y)) {
			dokunma1 = true;
		}

		if (englishBounds.contains(touchPoint.x, touchPoint.y)) {
			dokunma2 = true;
		}

		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// The release position x, y is ignored. The check uses touchPoint saved by touchDown, so a
		// press that starts on a button selects it even if the finger is lifted elsewhere.
		dokunma1 = false;
		dokunma2 = false;

		// The rectangles do not overlap (y 185–253 against 100–169), so at most one of the two
		// branches runs per release.
		if (turkceBounds.contains(touchPoint.x, touchPoint.y)) {
			EscapeFromRikon.preferences.putString("dil", "1");
			EscapeFromRikon.languageManager = new LanguageManager("tr_TR");
			// Flushing writes "dil" to storage, so the choice persists and screens that read it
			// later see the new value.
			EscapeFromRikon.preferences.flush();

			if (state == GOTOMENU)
				game.setScreen(new LoadingScreen(game, 0));

			else if (state == GOTOSETTINGS) {
				// The menu, store, score and missions screens are recreated after languageManager is
				// replaced. Instances built under the old language are dropped.
				game.menuEkrani = new MenuEkrani(game);
				game.storeScreen = new StoreScreen(game);
				game.scoreEkrani = new ScoreEkrani(game);
				game.missionsScreen = new MissionsScreen(game);
				game.setScreen(new SettingsEkrani(game));
			}

		}
		if (englishBounds.contains(touchPoint.x, touchPoint.y)) {
			EscapeFromRikon.preferences.putString("dil", "2");
			EscapeFromRikon.languageManager = new LanguageManager("en_UK");
			EscapeFromRikon.preferences.flush();

			if (state == GOTOMENU)
				game.setScreen(new LoadingScreen(game, 0));

			else if (state == GOTOSETTINGS) {
				game.menuEkrani = new MenuEkrani(game);
				game.storeScreen = new StoreScreen(game);
				game.scoreEkrani = new ScoreEkrani(game);
				game.missionsScreen = new MissionsScreen(game);
				game.setScreen(new SettingsEkrani(game));
			}
		}

		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public void render(float delta) {
		present(delta);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {
		// setScreen calls hide on the outgoing screen, so leaving this screen frees both atlases.
		spriteSheet2.dispose();
		dilBackGraund.dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
