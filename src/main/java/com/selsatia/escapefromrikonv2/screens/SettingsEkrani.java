/*
 * Builds a libGDX settings screen whose content group slides down into view, and runs it each
 * frame. The constructor puts a page background, localized title, back button and a
 * language-specific settings table into one group on a stretch-viewport stage. It then makes the
 * stage the input processor, starts the store database and reads the coin count. Each frame clears
 * to white, draws the logo sprite, then advances and draws the stage. The Android back key and the
 * back button both return to the menu screen.
 */
package com.selsatia.escapefromrikonv2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.GooglePlusLoginListener;
import com.selsatia.utils.DrawText;
import com.selsatia.utils.scene2d.CreateSettingsTableEN;
import com.selsatia.utils.scene2d.CreateSettingsTableTR;
import com.selsatia.utils.scene2d.MyStack;
import com.selsatia.utils.scene2d.RectangleRenderer;

public class SettingsEkrani implements Screen {

	public final EscapeFromRikon game;
	Stage stage;
	DrawText drawText;
	MyStack myStack;
	int language;
	Sprite sprite;
	InputMultiplexer inputMultiplexer;
	GooglePlusLoginListener gplusLoginListener;
	Label.LabelStyle labelStyle = new Label.LabelStyle(Assets.glTextSize60, null);
	RectangleRenderer rectangleRenderer = new RectangleRenderer(new Color(0, 0, 0, 0.5f), 800, 480);
	int coins;

	public SettingsEkrani(final EscapeFromRikon game) {
		this.game = game;
		// StretchViewport maps the assumed width and height onto any window, so every position
		// below is in those virtual units. The stage draws with the game's shared batch.
		stage = new Stage(new StretchViewport(Assets.assumedWidth, Assets.assumedHeight), game.batch);
		stage.addListener(new InputListener() {
			public boolean keyUp(InputEvent inputEvent, int keycode) {
				if (keycode == Keys.BACK) {
					game.setScreen(game.menuEkrani);
				}
				// Returning false leaves the key event unhandled, so other listeners can still see
				// it.
				return false;
			}
		});
		drawText = new DrawText(game.batch);
		myStack = new MyStack();
		// The group starts at y 1000, above the visible area. The action added later moves it to
		// (0,0) over 0.5 s with pow3Out easing.
		myStack.setY(1000);

		// The language preference is stored as a string and defaults to "2", which picks the
		// English table. A value other than 1 or 2 leaves gplusLoginListener null. A non-numeric
		// value makes parseInt throw.
		language = Integer.parseInt(EscapeFromRikon.preferences.getString("dil", "2"));

		// These sprites are shared static assets, so the 180-degree rotation applies wherever else
		// they are drawn.
		Assets.back_btn1.setRotation(180);
		Assets.back_btn2.setRotation(180);
		{
			Image image = new Image(new SpriteDrawable(Assets.pageBgRegion));
			image.setX(107);
			myStack.addActor(image);
			
			Label title = new Label("", new Label.LabelStyle(Assets.glTextSize60, null));
			title.setText(EscapeFromRikon.languageManager.getString("settings"));
			title.setAlignment(Align.center);
			title.setPosition(400, 425);
			myStack.addActor(title);
		}
		{
			Button backButton = new Button(new SpriteDrawable(Assets.back_btn1), new SpriteDrawable(Assets.back_btn2));
			backButton.setPosition(41, 0);
			backButton.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					game.setScreen(game.menuEkrani);
				}
			});
			Label BackLabel = new Label(EscapeFromRikon.languageManager.getString("back"), new Label.LabelStyle(Assets.glTextSize32, null));
			BackLabel.setPosition(93, 23);
			BackLabel.setColor(0.18f, 0.1f, 0.04f, 1);
			// Touch is disabled so clicks on the text reach the button underneath.
			BackLabel.setTouchable(Touchable.disabled);

			myStack.addActor(backButton);
			myStack.addActor(BackLabel);
		}

		myStack.addAction(Actions.moveTo(0, 0, 0.5f, Interpolation.pow3Out));
		if (language == 1) {
			gplusLoginListener = new CreateSettingsTableTR(myStack, game);
		} else if (language == 2) {
			gplusLoginListener = new CreateSettingsTableEN(myStack, game);
		}

		stage.addActor(myStack);
		inputMultiplexer = new InputMultiplexer(stage);
		Gdx.input.setInputProcessor(inputMultiplexer);

		game.storeDatabaseInterface.startDatabase();

		// The coin count arrives as a string, and parseInt throws if it is not numeric.
		coins = Integer.parseInt(game.staticsDatabaseInterface.getCoins());
	}

	
	Label sesLabel, muzikLabel;
	

	public void present(float deltaTime) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// The logo is drawn in its own begin/end pair before stage.draw, so stage actors appear on
		// top of it.
		stage.getBatch().begin();
		{

			sprite = Assets.logoEfrSprite;
			sprite.draw(stage.getBatch());

		}
		stage.getBatch().end();

		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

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
		// The check covers a language value that created no settings table.
		if (gplusLoginListener != null)
			game.googleInterface.setLoginListener(gplusLoginListener);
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
