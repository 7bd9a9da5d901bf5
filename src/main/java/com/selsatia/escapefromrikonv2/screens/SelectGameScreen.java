/*
 * Game-mode selection screen built on a scene2d Stage, with every button and label held in one
 * MyStack group. The first level shows the single-player and multiplayer buttons. The multiplayer
 * button swaps them for a submenu of quick game, invite friends and invites; which buttons are
 * visible is the only record of which level is open. show() resets the first level and plays its
 * slide-in each time the screen becomes active. The back button and the BACK key share one rule:
 * from the submenu they return to the first level, otherwise they switch to game.menuEkrani. The
 * three network buttons check the connection, then sign-in, before calling their googleInterface
 * action.
 */
package com.selsatia.escapefromrikonv2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.Settings;
import com.selsatia.utils.scene2d.ImageTextButton;
import com.selsatia.utils.scene2d.MyStack;

public class SelectGameScreen implements Screen {
	Vector2 touchPoint;
	public OrthographicCamera guiCam;
	Sprite sprite;
	public final EscapeFromRikon game;
	boolean kontrol = false;
	Vector3 vector3;
	long baslangicZamani;
	Sprite lightSprite;
	/**
	 * Parsed from the "dil" preference; 1 and 2 pick the text of the no-connection dialog, and any
	 * other value shows no dialog at all.
	 */
	int language;
	Texture light;
	int removeads;
	/**
	 * Parsed from a string preference, so a stored non-integer makes Integer.parseInt throw in
	 * both the constructor and show(). 0 leads single player into StoryBeforeTutorialScreen, 1
	 * into LoadingScreen, and any other value makes the button do nothing.
	 */
	int tutorialPassed;
	Stage stage;
	/**
	 * Single root group for all actors, so the stage holds one child.
	 */
	MyStack myStack;

	/**
	 * The drawables are kept as fields so show() can point them again at the current Assets
	 * sprites through setRegion.
	 */
	private TextureRegionDrawable singlePlayerDrawable;
	ImageTextButton singlePlayerButton;

	private TextureRegionDrawable multiPlayerDrawable;
	ImageTextButton multiPlayerButton;

	private TextureRegionDrawable quickGameDrawable;
	ImageTextButton quickGameButton;

	private TextureRegionDrawable inviteFriendsDrawable;
	ImageTextButton inviteFriendsButton;

	private TextureRegionDrawable invitesDrawable;
	ImageTextButton invitesButton;

	public SelectGameScreen(final EscapeFromRikon game) {
		this.game = game;

		// The isPlaying check keeps the music from restarting from the beginning when it is
		// already running.
		if (Settings.musicEnabled && !Assets.menuMusic.isPlaying())
			Assets.menuMusic.play();
		// The back sprites are static Assets shared by all screens, so their rotation is reset
		// here to draw the back button upright.
		Assets.back_btn1.setRotation(0);
		Assets.back_btn2.setRotation(0);

		language = Integer.parseInt(EscapeFromRikon.preferences.getString(
				"dil", "1"));

		tutorialPassed = Integer.parseInt(EscapeFromRikon.preferences
				.getString("tutorialPassed", "0"));

		// StretchViewport maps a virtual assumedWidth by assumedHeight area onto the window, so
		// every hard-coded position below is in those units. The stage draws with game.batch.
		stage = new Stage(new StretchViewport(Assets.assumedWidth, Assets.assumedHeight), game.batch) {
			@Override
			public boolean keyDown(int keyCode) {
				// Back key: leave the multiplayer submenu, or return to the main menu
				if (keyCode == Keys.BACK) {
					// A visible quickGameButton means the submenu is open. The steps below rebuild
					// the first-level layout exactly as show() does.
					if (quickGameButton.isVisible()) {
						multiPlayerButton.setVisible(true);
						singlePlayerButton.setVisible(true);
						singlePlayerButton.setScale(.8f, .8f);
						singlePlayerButton.setPosition(-1000, 40);
						singlePlayerButton.addAction(Actions.moveTo(50, 40,
								0.4f, Interpolation.exp5Out));
						multiPlayerButton.setScale(.8f, .8f);
						multiPlayerButton.setPosition(1500, 40);
						multiPlayerButton.addAction(Actions.moveTo(400, 40,
								0.4f, Interpolation.exp5Out));
						quickGameButton.setVisible(false);
						inviteFriendsButton.setVisible(false);
						invitesButton.setVisible(false);
					} else {
						game.setScreen(game.menuEkrani);
					}
				}
				// Returning false reports the key as not handled to whatever dispatched it, even
				// after acting on BACK.
				return false;
			};
		};

		myStack = new MyStack();

		singlePlayerDrawable = new TextureRegionDrawable(
				Assets.singlePlayerSprite);
		singlePlayerButton = new ImageTextButton(singlePlayerDrawable,
				EscapeFromRikon.languageManager.getString("singlePlayer"),
				new Vector2(175, 150), stage.getBatch());
		// The origin is set at the sprite's centre so the 0.8 scale applied later shrinks the
		// button around its middle.
		singlePlayerButton.setOrigin(
				Assets.singlePlayerSprite.getWidth() / 2,
				Assets.singlePlayerSprite.getHeight() / 2);

		// Only a starting value; show() sets the real position and animation before the screen is
		// seen.
		singlePlayerButton.setPosition(100, 100);
		ClickListener singlePlayerListener = new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (tutorialPassed == 0) {
					game.setScreen(new StoryBeforeTutorialScreen(game));
				} else if (tutorialPassed == 1) {
					game.setScreen(new LoadingScreen(game, 2));
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// touchDown tints the button by dropping red to 0.7, and touchUp restores white.
				// Both call super because ClickListener tracks the press there and only fires
				// clicked for a press that began on the actor.
				singlePlayerButton.setColor(.7f, 1, 1, 1);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				singlePlayerButton.setColor(1, 1, 1, 1);
			}
		};
		singlePlayerButton.addListener(singlePlayerListener);
		myStack.addActor(singlePlayerButton);

		multiPlayerDrawable = new TextureRegionDrawable(
				Assets.multiPlayerSprite);
		multiPlayerButton = new ImageTextButton(multiPlayerDrawable,
				EscapeFromRikon.languageManager.getString("multiPlayer"),
				new Vector2(180, 150), stage.getBatch());
		multiPlayerButton.setOrigin(
				Assets.multiPlayerSprite.getWidth() / 2,
				Assets.multiPlayerSprite.getHeight() / 2);

		multiPlayerButton.setPosition(500, 100);
		ClickListener multiPlayerListener = new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Opens the submenu. Each of the three buttons starts at y -500, below the visible
				// area, and slides up to y 100 in 0.4 s with exp5Out. The x positions 30, 280 and
				// 530 space them 250 units apart.
				multiPlayerButton.setVisible(false);
				singlePlayerButton.setVisible(false);
				quickGameButton.setVisible(true);
				inviteFriendsButton.setVisible(true);
				invitesButton.setVisible(true);
				quickGameButton.setPosition(30, -500);
				quickGameButton.addAction(Actions.moveTo(30, 100, 0.4f,
						Interpolation.exp5Out));
				inviteFriendsButton.setPosition(280, -500);
				inviteFriendsButton.addAction(Actions.moveTo(280, 100, 0.4f,
						Interpolation.exp5Out));
				invitesButton.setPosition(530, -500);
				invitesButton.addAction(Actions.moveTo(530, 100, 0.4f,
						Interpolation.exp5Out));

			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				multiPlayerButton.setColor(.7f, 1, 1, 1);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				multiPlayerButton.setColor(1, 1, 1, 1);
			}
		};
		multiPlayerButton.addListener(multiPlayerListener);
		myStack.addActor(multiPlayerButton);

		quickGameDrawable = new TextureRegionDrawable(Assets.quickGameSprite);
		quickGameButton = new ImageTextButton(quickGameDrawable,
				EscapeFromRikon.languageManager.getString("quickGame"),
				new Vector2(120, 100), stage.getBatch());
		quickGameButton.setOrigin(
				Assets.quickGameSprite.getWidth() / 2,
				Assets.quickGameSprite.getHeight() / 2);

		quickGameButton.setPosition(100, 100);
		ClickListener quickGameListener = new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Connectivity is checked before sign-in, and the early return means nothing else
				// happens without a connection, even when no dialog is shown.
				if (!game.socialize.internetConnection()) {
					if (language == 1)
						game.socialize
								.showDialog("Lütfen internet bağlantınızı kontrol ediniz");
					else if (language == 2) {
						game.socialize
								.showDialog("Please check your internet connection");
					}
					return;
				}
				// When the user is not signed in, only Login is called, so the quick game starts
				// on a later tap once getSignedIn reports true.
				if (!game.googleInterface.getSignedIn()) {
					game.googleInterface.Login();
				} else {
					game.googleInterface.startQuickGame();
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				quickGameButton.setColor(.7f, 1, 1, 1);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				quickGameButton.setColor(1, 1, 1, 1);
			}
		};
		quickGameButton.addListener(quickGameListener);
		myStack.addActor(quickGameButton);

		inviteFriendsDrawable = new TextureRegionDrawable(
				Assets.inviteFriendsSprite);
		inviteFriendsButton = new ImageTextButton(inviteFriendsDrawable,
				EscapeFromRikon.languageManager.getString("inviteFriends"),
				new Vector2(120, 100), stage.getBatch());
		inviteFriendsButton
				.setOrigin(Assets.inviteFriendsSprite.getWidth() / 2,
						Assets.inviteFriendsSprite.getHeight() / 2);

		inviteFriendsButton.setPosition(300, 100);
		ClickListener inviteFriendsListener = new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Same connection-then-sign-in gate as quick game; once both pass it calls
				// invitePlayers.
				if (!game.socialize.internetConnection()) {
					if (language == 1)
						game.socialize
								.showDialog("Lütfen internet bağlantınızı kontrol ediniz");
					else if (language == 2) {
						game.socialize
								.showDialog("Please check your internet connection");
					}
					return;
				}

				if (!game.googleInterface.getSignedIn()) {
					game.googleInterface.Login();
				} else {
					game.googleInterface.invitePlayers();
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				inviteFriendsButton.setColor(.7f, 1, 1, 1);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				inviteFriendsButton.setColor(1, 1, 1, 1);
			}
		};
		inviteFriendsButton.addListener(inviteFriendsListener);
		myStack.addActor(inviteFriendsButton);

		invitesDrawable = new TextureRegionDrawable(Assets.invitesSprite);
		invitesButton = new ImageTextButton(invitesDrawable,
				EscapeFromRikon.languageManager.getString("invites"),
				new Vector2(120, 100), stage.getBatch());
		invitesButton.setOrigin(Assets.invitesSprite.getWidth() / 2,
				Assets.invitesSprite.getHeight() / 2);

		// This starting position lasts only until the submenu opens and moves the button to x 530.
		invitesButton.setPosition(300, 100);
		ClickListener invitesListener = new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Same gate again; once signed in it calls openInvitationsBox.
				if (!game.socialize.internetConnection()) {
					if (language == 1)
						game.socialize
								.showDialog("Lütfen internet bağlantınızı kontrol ediniz");
					else if (language == 2) {
						game.socialize
								.showDialog("Please check your internet connection");
					}
					return;
				}
				if (!game.googleInterface.getSignedIn()) {
					game.googleInterface.Login();
				} else {
					game.googleInterface.openInvitationsBox();
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				invitesButton.setColor(.7f, 1, 1, 1);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				invitesButton.setColor(1, 1, 1, 1);
			}
		};
		invitesButton.addListener(invitesListener);
		myStack.addActor(invitesButton);

		// backButton
		Button backButton;
		// back_btn1 is the up image and back_btn2 the pressed image.
		backButton = new Button(new SpriteDrawable(Assets.back_btn1),
				new SpriteDrawable(Assets.back_btn2));
		backButton.setPosition(-50, 10);

		ClickListener backButtonListener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				// Same rule as the BACK key handler in the stage; both copies must change together
				// if the layout changes.
				if (quickGameButton.isVisible()) {
					multiPlayerButton.setVisible(true);
					singlePlayerButton.setVisible(true);
					singlePlayerButton.setScale(.8f, .8f);
					singlePlayerButton.setPosition(-1000, 40);
					singlePlayerButton.addAction(Actions.moveTo(50, 40, 0.4f,
							Interpolation.exp5Out));
					multiPlayerButton.setScale(.8f, .8f);
					multiPlayerButton.setPosition(1500, 40);
					multiPlayerButton.addAction(Actions.moveTo(400, 40, 0.4f,
							Interpolation.exp5Out));
					quickGameButton.setVisible(false);
					inviteFriendsButton.setVisible(false);
					invitesButton.setVisible(false);
				} else {
					game.setScreen(game.menuEkrani);
				}
			}
		};

		backButton.addListener(backButtonListener);

		Label backLabel = new Label(EscapeFromRikon.languageManager
				.getString("back"), new LabelStyle(Assets.glTextSize32, null));
		backLabel.setPosition(10, 25);
		backLabel.setColor(.18f, 0.1f, 0.04f, 1);
		// With touch disabled, taps on the label fall through to backButton beneath it, even
		// though the label is added later and drawn on top.
		backLabel.setTouchable(Touchable.disabled);

		myStack.addActor(backButton);
		myStack.addActor(backLabel);

		// title Label
		Label baslik = new Label(EscapeFromRikon.languageManager
				.getString("gameMode"), new LabelStyle(Assets.glTextSize60,
				null));
		// White title centred in its own bounds, placed near the top of the virtual area.
		baslik.setAlignment(Align.center, Align.center);
		baslik.setPosition(200, 350);
		baslik.setColor(1, 1, 1, 1);
		baslik.setTouchable(Touchable.disabled);
		myStack.addActor(baslik);

		stage.addActor(myStack);

		// This listener is constructed with Keys.BACK as its button value, and its clicked only
		// defers to ClickListener.
		stage.addListener(new ClickListener(Keys.BACK) {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
			}
		});

		// Registered here and again in show() and resume(), so input returns to this stage
		// whenever the screen becomes active.
		Gdx.input.setInputProcessor(stage);

		game.storeDatabaseInterface.startDatabase();

		if (Settings.musicEnabled && !Assets.menuMusic.isPlaying())
			Assets.menuMusic.play();

	}

	/**
	 * Clears to white, draws the logo sprite with the stage's batch, then advances and draws the
	 * stage on top of it.
	 */
	public void present(float deltaTime) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		Assets.newLogoSprite.setScale(1);
		Assets.newLogoSprite.setPosition(200, 200);
		// The begin/end pair must close before stage.draw, which begins the same batch itself; a
		// nested begin throws IllegalStateException.
		stage.getBatch().begin();
		sprite = Assets.logoEfrSprite;
		sprite.draw(stage.getBatch());
		stage.getBatch().end();

		// Actions such as the slide-ins advance here by the frame time from Gdx.graphics.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

	}

	public void pause() {

	}

	/**
	 * Input is handed back to this stage after the app resumes.
	 */
	public void resume() {

		Gdx.input.setInputProcessor(stage);
	}

	public void dispose() {

	}

	public void render(float delta) {

		present(delta);
		// While R is held, every frame builds a fresh SelectGameScreen, rerunning the whole
		// constructor, and switches to it.
		if (Gdx.input.isKeyPressed(Input.Keys.R))
			game.setScreen(new SelectGameScreen(game));

	}

	public void resize(int width, int height) {
	}

	/**
	 * Runs each time the screen becomes active; it always reopens on the first level, whatever
	 * level was open before.
	 */
	public void show() {
		Gdx.input.setInputProcessor(stage);

		// Read again here, as the constructor did: MenuEkrani builds a new screen object on each tap,
		// so this repeats that read.
		tutorialPassed = Integer.parseInt(EscapeFromRikon.preferences
				.getString("tutorialPassed", "0"));

		// Points the drawables at the current Assets sprites so any replacements are picked up.
		singlePlayerDrawable.setRegion(Assets.singlePlayerSprite);
		multiPlayerDrawable.setRegion(Assets.multiPlayerSprite);
		quickGameDrawable.setRegion(Assets.quickGameSprite);
		inviteFriendsDrawable.setRegion(Assets.inviteFriendsSprite);
		invitesDrawable.setRegion(Assets.invitesSprite);
		singlePlayerButton.setVisible(true);
		multiPlayerButton.setVisible(true);
		// Both buttons are scaled to 0.8 and slide in from opposite sides in 0.4 s with exp5Out:
		// single player from x -1000 to 50, multiplayer from x 1500 to 400, both at y 40.
		singlePlayerButton.setScale(.8f, .8f);
		singlePlayerButton.setPosition(-1000, 40);
		singlePlayerButton.addAction(Actions.moveTo(50, 40, 0.4f,
				Interpolation.exp5Out));
		multiPlayerButton.setScale(.8f, .8f);
		multiPlayerButton.setPosition(1500, 40);
		multiPlayerButton.addAction(Actions.moveTo(400, 40, 0.4f,
				Interpolation.exp5Out));
		// The submenu is hidden on every show, which is why the back handlers treat
		// quickGameButton's visibility as the level flag.
		quickGameButton.setVisible(false);
		inviteFriendsButton.setVisible(false);
		invitesButton.setVisible(false);
		if (Settings.musicEnabled && !Assets.menuMusic.isPlaying())
			Assets.menuMusic.play();
		// Called with true on every show.
		game.googleInterface.showAdmobInterstatial(true);
	}

	public void hide() {
		// The batch is shared through the stage, so standard alpha blending and a white tint are
		// restored before the next screen draws with it.
		stage.getBatch().setBlendFunction(GL20.GL_SRC_ALPHA,
				GL20.GL_ONE_MINUS_SRC_ALPHA);
		stage.getBatch().setColor(1, 1, 1, 1);
	}
}
