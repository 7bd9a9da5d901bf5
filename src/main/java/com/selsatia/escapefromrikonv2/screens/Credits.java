/*
 * Shows the credits page on a scene2d stage with an 800x480 stretched view. A panel group holds
 * the background, title, back button and a scroll pane that wraps a CreditsLayer, and the group
 * slides down into place when the screen is built. Input goes first to the stage and then to
 * creditsLayer through a multiplexer. Both the back key and the back button open a new
 * SettingsEkrani. Each frame clears to white, draws the logo sprite in its own batch pass, and
 * then updates and draws the stage over it.
 */
package com.selsatia.escapefromrikonv2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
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
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.Settings;
import com.selsatia.utils.DrawText;
import com.selsatia.utils.scene2d.CreditsLayer;
import com.selsatia.utils.scene2d.MyStack;

public class Credits implements Screen {

	Label.LabelStyle labelStyle = new LabelStyle(Assets.glTextSize60, null);
	float eventy;
	Sprite sprite;
	Table table;
	float floating = 100f;
	boolean kontrol = true;
	public final EscapeFromRikon game;
	Stage stage;
	DrawText drawText;
	MyStack myStack;
	int language;
	CreditsLayer creditsLayer;
	InputMultiplexer inputMultiplexer;
	int coins;
	
	public Credits(final EscapeFromRikon game) {
		this.game = game;
		// The stage draws with the game's shared batch, so stage.getBatch() in present is
		// game.batch. All positions below are in the 800x480 virtual units that StretchViewport
		// maps onto the real screen.
		this.stage = new Stage(new StretchViewport(800, 480), game.batch);

		this.stage.addListener(new InputListener() {
			
			@Override
			public boolean keyUp(InputEvent event, int keycode) {
				if (keycode == Keys.BACK)
					game.setScreen(new SettingsEkrani(game));
				// Returning true marks every key-up as handled, so the multiplexer stops at the
				// stage and creditsLayer never receives key-up events.
				return true;
			}
		});
		this.drawText = new DrawText(game.batch);

		myStack = new MyStack();
		// The group starts at y=1000, above the 480-high view. The moveTo action added below
		// brings it to y=0 over 0.5 seconds, easing out with pow3Out.
		myStack.setY(1000);
		language = 1;

		// These sprites live in Assets and are shared with other screens. The rotation is
		// absolute, so setting 180 again on each construction does not accumulate.
		Assets.back_btn1.setRotation(180);
		Assets.back_btn2.setRotation(180);

		Image image = new Image(new SpriteDrawable(Assets.pageBgRegion));
		image.setX(107);
		myStack.addActor(image);

		Label title = new Label("", new LabelStyle(Assets.glTextSize60, null));
		title.setAlignment(Align.center);
		title.setText(EscapeFromRikon.languageManager.getString("credits"));
		title.setPosition(400, 425);
		myStack.addActor(title);

		Button backButton = new Button(new SpriteDrawable(Assets.back_btn1),
				new SpriteDrawable(Assets.back_btn2));
		backButton.setPosition(41, 0);
		backButton.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.setScreen(new SettingsEkrani(game));

			};
		});
		Label backLabel = new Label(EscapeFromRikon.languageManager
				.getString("back"), new LabelStyle(Assets.glTextSize32, null));
		backLabel.setPosition(93, 23);
		backLabel.setColor(0.18f, 0.1f, 0.04f, 1f);
		// With touch disabled, a tap on the label text is not caught by the label. It falls
		// through to the back button added just before it.
		backLabel.setTouchable(Touchable.disabled);

		myStack.addActor(backButton);
		myStack.addActor(backLabel);

		// The language code comes from the "dil" preference, which is "1" or "2" when DilSecimi
		// has written it, and defaults to "2". A non-numeric stored value makes parseInt throw.
		creditsLayer = new CreditsLayer(game, Integer.parseInt(EscapeFromRikon.preferences.getString("dil","2")), stage.getCamera());
		
		ScrollPane pane1 = new ScrollPane(creditsLayer);
		// The pane cannot be dragged or touched. creditsLayer gets its input directly from the
		// multiplexer instead.
		pane1.setTouchable(Touchable.disabled);
		pane1.setWidth(430);
		pane1.setHeight(347);
		pane1.setPosition(195, 27);
		// The credits are centred on the layer's width. libGDX's ScrollPane now sizes only Layout
		// widgets, so the layer is given the pane's size as the old one did.
		creditsLayer.setSize(430, 347);
		myStack.addActor(pane1);

		myStack.addAction(Actions.moveTo(0, 0, 0.5f,
				Interpolation.pow3Out));
		stage.addActor(myStack);

		// The stage comes first, so its back handling and button clicks are offered an event
		// before creditsLayer.
		inputMultiplexer = new InputMultiplexer(this.stage, creditsLayer);

		Gdx.input.setInputProcessor(inputMultiplexer);
		
		game.storeDatabaseInterface.startDatabase();
		
		// Coins are read as a string and parsed, so a non-numeric value throws here during
		// construction.
		coins = Integer.parseInt(game.staticsDatabaseInterface.getCoins());
		
		if(Settings.musicEnabled){
			Assets.menuMusic.play();
		}
	}

	public void update(float deltaTime) {
		
	}

	public void present(float deltaTime) {
		Gdx.gl.glClearColor(1f, 1f, 1f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.getBatch().begin();
		sprite = Assets.logoEfrSprite;
		sprite.draw(stage.getBatch());

		stage.getBatch().end();

		// The frame time is read from Gdx.graphics rather than from the deltaTime parameter.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		
	}

	@Override
	public void pause() {

	}
	
	@Override
	public void resume() {
		if(Settings.musicEnabled){
			Assets.menuMusic.play();
		}
	}

	@Override
	public void dispose() {

	}

	@Override
	public void render(float delta) {
		update(delta);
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
		
	}

}
