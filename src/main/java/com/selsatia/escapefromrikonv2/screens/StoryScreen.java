package com.selsatia.escapefromrikonv2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;

/**
 * Story screen. The four storyboards fill the screen one after another; a tap shows the next.
 * After the last one, or on the Back key, it returns to a new SettingsEkrani.
 */
public class StoryScreen implements Screen {

	public final EscapeFromRikon game;
	Stage stage;
	Image image;
	Sprite[] boards;
	int board;

	public StoryScreen(final EscapeFromRikon game) {
		this.game = game;
		// Draws with the game's shared batch in a fixed 800x480 frame that is stretched to the
		// window.
		this.stage = new Stage(new StretchViewport(800, 480), game.batch);

		boards = new Sprite[] { Assets.storyBoard1Region, Assets.storyBoard2Region,
				Assets.storyBoard3Region, Assets.storyBoard4Region };
		board = 0;
		// Starts on the first board. Only the drawable changes later, so the 800x480 size set
		// below holds for every board.
		image = new Image(new SpriteDrawable(boards[0]));
		image.setSize(800, 480);
		stage.addActor(image);

		this.stage.addListener(new InputListener() {

			@Override
			public boolean keyUp(InputEvent event, int keycode) {
				// Back ends the story at once, from any board.
				if (keycode == Keys.BACK)
					finish();
				// Every key is reported as handled, so it goes no further.
				return true;
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// This must return true, or the stage never delivers the touchUp that turns the
				// board.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				nextBoard();
			}
		});

		// From here on, taps and keys go to this stage only.
		Gdx.input.setInputProcessor(stage);
	}

	void nextBoard() {
		board++;
		// Boards are indexed 0 to 3, so the fourth tap makes board 4 and calls finish instead.
		if (board < boards.length) {
			image.setDrawable(new SpriteDrawable(boards[board]));
		} else {
			finish();
		}
	}

	/**
	 * Where the story leads once it is over.
	 */
	void finish() {
		// Subclasses override this to lead elsewhere.
		game.setScreen(new SettingsEkrani(game));
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0f, 0f, 0f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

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
