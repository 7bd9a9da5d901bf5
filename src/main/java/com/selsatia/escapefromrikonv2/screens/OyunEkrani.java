/*
 * Runs one play session of the endless runner: each frame, render() turns a smoothed real-time
 * delta into one update() call and one present() call. update() first checks whether the man has
 * died, then dispatches on the state field: running, paused, continue offer, parachute-box gifts,
 * mission level-up or game over. present() draws the parallax layers, the world and then the panel
 * for that state. Touches and keys are first marked as pressed in touchDown/keyDown and acted on
 * in touchUp/keyUp. While the pause stack or the missions window is shown, input goes to
 * render.stage instead of this screen. Power-ups and revives switch collision on and off through
 * static flags on Dunya, ElectricFence, Missile and Man, so every path that disables them must
 * also restore them.
 */
package com.selsatia.escapefromrikonv2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.BackgroundLayer;
import com.selsatia.escapefromrikonv2.Dunya;
import com.selsatia.escapefromrikonv2.DunyaRender;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.GameContinueListener;
import com.selsatia.escapefromrikonv2.GameLevels;
import com.selsatia.escapefromrikonv2.Man;
import com.selsatia.escapefromrikonv2.MissionCompleted;
import com.selsatia.escapefromrikonv2.Missions;
import com.selsatia.escapefromrikonv2.ParallaxBackground;
import com.selsatia.escapefromrikonv2.ParallaxForeground;
import com.selsatia.escapefromrikonv2.Settings;
import com.selsatia.escapefromrikonv2.VungleType;
import com.selsatia.escapefromrikonv2.items.BoxAnim;
import com.selsatia.escapefromrikonv2.items.Coin;
import com.selsatia.escapefromrikonv2.items.ElectricFence;
import com.selsatia.escapefromrikonv2.items.Missile;
import com.selsatia.escapefromrikonv2.items.ParachuteBox;
import com.selsatia.escapefromrikonv2.managers.ParachuteBoxManager;
import com.selsatia.utils.Appender;
import com.selsatia.utils.DrawText;
import com.selsatia.utils.RectangleRenderer2;
import com.selsatia.utils.ScreenshotSaver;
import com.selsatia.utils.SequentialSounds;
import com.selsatia.utils.SoundSegment;
import com.selsatia.utils.scene2d.MissionsListWindow;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class OyunEkrani implements InputProcessor, Screen, GameContinueListener, MissionCompleted {
	
	/**
	 * Best score shown on the game-over panel, set once per death in updateGameOver to the larger
	 * of this run's puan and the stored best.
	 */
	int best;
	
	/** This screen's states. */
	static final int GAME_RUNNING = 1;
	static final int GAME_PAUSED = 2;
	static final int GAME_OVER = 3;
	static final int GAME_START = 4;
	static final int GAME_GIFT = 5;
	static final int GAME_TEBRIKLER = 6;
	static final int GAME_CONTINUE = 7;
	/**
	 * Entered from update() when the man dies and missions.level has passed lastTimeLevel; it
	 * takes priority over the gift and game-over panels until the player taps CONTINUE.
	 */
	static final int GAME_MISSION_UP = 8;

	/**
	 * Guards the one-time save in updateGameOver so totals, ads and score submission happen once
	 * per death; show() and both revive paths clear it so a later death saves again.
	 */
	private boolean kontrol = false;
	/**
	 * Makes updateGift credit the box contents once per run; cleared in show().
	 */
	boolean isGiftsCompleted = false;
	
	/**
	 * Time scale applied to deltaTime in updateRunning: 0.4 while dying, 0.6 for the red potion,
	 * 1.5 for the run power-up and 1.0 otherwise. With 0.6, a 0.0175 s frame advances the world by
	 * 0.0105 s.
	 */
	float yavaslatmaKatsayisi = 1.0f;
	
	/**
	 * Animation time of the new-best animation on the game-over panel; advanced in updateGameOver
	 * and zeroed in show().
	 */
	float newBestCounter;
	
	/**
	 * Animation time of the shining coin on the game-over panel; advanced and reset like
	 * newBestCounter.
	 */
	float coinShineCounter;
	
	/**
	 * True while the 500 m / 1000 m run offers are drawn and tappable; set to false when they fade
	 * out or one is used, and set back to true in show().
	 */
	boolean isRunPowerupsWorks = true;
	
	/** String builder instances */
	StringBuilder stringBuilder;
	
	/* ShapeRenderer instance */
	ShapeRenderer shapeRenderer;

	/** An EscapeFromRikon instance */
	EscapeFromRikon game;

	/** A Spritebatch instance */
	SpriteBatch batch;

	/** A state of this screen */
	int state;

	/** Pixel coordinates */
	Vector2 touchPoint;
	/**
	 * Scratch vector that every touch handler reuses to unproject screen pixels into camera
	 * coordinates.
	 */
	Vector3 vector3;

	/** Story wariable */
	int story = 0;

	/** newBestSoundPlayed */
	private boolean newBestSoundPlayed;

	/** Delta times */
	float smoothedDeltaRealTime_ms = 17.5f;
	/**
	 * Moving average of real frame times, fed into smoothedDeltaRealTime_ms by render().
	 */
	float movAverageDeltaTime_ms = smoothedDeltaRealTime_ms;
	final static float smoothFactor = 0.1f; // decrease it for more stable delta timer
	/**
	 * Each frame the average moves 1/40 of the way toward the newest measurement: from 17.5 ms, a
	 * 57.5 ms frame gives (39 × 17.5 + 57.5) / 40 = 18.5 ms.
	 */
	final static float movAveragePeriod = 40.0f;

	/** Real times */
	long currTimePick_ms;
	/**
	 * Zero until the first render(), which makes the first frame use the smoothed value instead of
	 * a real time gap.
	 */
	long lastRealTimeMeasurement_ms;
	float realTimeElapsed_ms;

	/** Coins */
	Vector2 artanCoins;

	/** Hedef altın sayısı */
	Vector2 hedefAltin;

	/** Rotation of the rotated sprites */
	private float rotation;

	/** Start point of game */
	private long oyunBaslangicZamani;

	/** First point of timer */
	private float baslangicSuresi;

	/** Text drawer */
	DrawText drawText;

	float toplamDelta = 0.0f;
	float startTimeer = 0.0f;

	/** Fps logger */
	FPSLogger fps;

	/** The world */
	Dunya dunya;

	/** World renderer */
	DunyaRender render;

	/** String buffer */
	StringBuffer stringBuffer;

	/** Touch bounds */
	private Rectangle menuBounds;
	private Rectangle storeBounds;
	private Rectangle runAgainBounds;
	private Rectangle pauseStoneBounds;
	Rectangle tapOpenBox;
	Rectangle openBoxContinue;
	private Rectangle twitterBounds;
	private Rectangle facebookBaglanBounds;
	private Rectangle continueBounds;
	private Rectangle vungleBounds;
	private Rectangle facebookShareBounds;
	private Rectangle gplusShareBounds;
	private Rectangle run500mBounds;
	private Rectangle run1000mBounds;
	private Rectangle leaderboardsBounds; 
	
	/** Boxes, parachutes */
	BoxAnim boxAnim;

	/**
	 * Accumulated time that drives the pulsing heart in presentContinue.
	 */
	private float timeElapsed;

	/** Boolean of box anim */
	boolean startBoxAnim = false;

	/**
	 * Scratch reference to whichever shared Assets sprite is being drawn; those sprites are
	 * shared, so every draw sets its own position first.
	 */
	Sprite sprite;

	/**
	 * Set once presentRunning has copied the full duration of a power-up into powerUpTime;
	 * updateRunning clears it whenever a power-up ends.
	 */
	private boolean powerUpTimeBool;

	/** PowerUp Time */
	private float powerUpTime;

	/** Total duration of the active store item */
	private float toplamStoreItemSuresi;

	/** Man position and speed saved when the run powerup starts */
	private float storeItemStartX;
	/**
	 * Dunya.SABIT.x saved when the run power-up starts, so the speed can be eased back toward it
	 * afterwards.
	 */
	float yedekSABIT;

	/** Totals read from preferences */
	int toplamAltin;
	/**
	 * Lifetime metre total read from preferences at game over; one metre is 50 units of the man's
	 * x.
	 */
	int toplamMetre;

	/**
	 * Pressed look of the CONTINUE button on the gift and level-up panels; set in touchDown and
	 * cleared in touchUp.
	 */
	private boolean continueDokunma;

	/** Is sliding */
	private boolean slideBoolean; 

	/** Boolean array storeStateBool */
	boolean[] storeStateBools;

	/** Foreground */
	ParallaxForeground parallaxForeground;

	/** Background */
	ParallaxBackground parallaxBackground;

	/** PauseStack stage */
	PauseStack pauseStack;

	/**
	 * Mission list shown after a game over that completed a mission; it slides up from y -469 to
	 * 69 and takes input through the stage while visible.
	 */
	MissionsListWindow missionsListWindow;

	/** Vungle click */
	boolean vungleDokunma = false;

	/** Completed mission flags */
	boolean completedMission = false;

	/** Rectangle renderer */
	RectangleRenderer2 rectangleRenderer;

	/** For alpha to run powerups */
	private float runPowerupsAlpha = 1.0f;

	/** Last smoothed delta time */
	private float lastSmoothedDeltaRealTime_ms = smoothedDeltaRealTime_ms;

	/** Social touch flags */
	boolean leaderboardDokunma;
	/**
	 * Pressed flags of the game-over buttons: dokunma1 for store, dokunma2 for menu, dokunma3 for
	 * run again. touchDown sets them, touchUp clears them, and each one darkens its label.
	 */
	boolean dokunma1;
	boolean dokunma2;
	boolean dokunma3;
	boolean gplusDokunma;
	boolean facebookBaglan;

	/** Language */
	int language;

	/** Social share mekanizm */
	boolean twitterShare;
	boolean facebookShare;

	/**
	 * Count of finished games, stored in preferences as a string under "oyunsayisi" and raised by
	 * one at each game over.
	 */
	int oyunSayisi;

	/**
	 * Total play time in milliseconds, stored as a string under "toplamsure"; updateGameOver adds
	 * the time since oyunBaslangicZamani to it.
	 */
	private long sharedToplamOyunSuresi;

	Rectangle watchVideoRectangle;

	/**
	 * Drops parachute boxes during non-tutorial runs; its box is drawn both in the running scene
	 * and over the gift panel.
	 */
	ParachuteBoxManager parachuteBoxManager;

	/** Queque to continue to game level */
	boolean isQuequedToContinue = false;
	
	/**
	 * Footstep loops, one per ground type. Only one is started at a time, and updateRunning swaps
	 * between them when the level's ground changes.
	 */
	SequentialSounds grassGroundSounds;
	SequentialSounds stoneGroundSounds;
	SequentialSounds beachGroundSounds;
	
	/**
	 * Each flag lets the switch to that ground's footsteps happen once per run; show() clears all
	 * three.
	 */
	boolean isStoneSoundStarted;
	boolean isGrassSoundStarted;
	boolean isBeachSoundStarted;
	
	public OyunEkrani(EscapeFromRikon game) {
		// Registers the callback through which continueGame() is invoked after a continue video.
		game.googleInterface.registerGameContinueListener(this);

		stringBuilder = new StringBuilder();

		shapeRenderer = new ShapeRenderer();

		this.game = game;

		// Set this game to be the input processor of events
		Gdx.input.setInputProcessor(this);

		// Get the batch of the game
		batch = game.batch;

		// Initialize pixel coordinates
		touchPoint = new Vector2();

		// Initialize unprojection vector
		vector3 = new Vector3();

		// Initialize coins vector
		artanCoins = new Vector2(0, 0);

		// Initialize target coins
		hedefAltin = new Vector2(0, 0);

		drawText = new DrawText(batch);

		fps = new FPSLogger();

		dunya = new Dunya(game, false, false);
		render = new DunyaRender(batch, dunya);
		// Linking missions to the stage and to this listener is what lets missionCompleted() set
		// completedMission for the next game over.
		dunya.missions.setStage(render.stage);
		dunya.missions.setMissionsCompletedListener(this);

		// While paused, input goes to the stage, so releasing any key there but Escape, whose press
		// paused the game, resumes it. These steps mirror the resume button and the BACK key in
		// keyUp; keep them alike.
		render.stage.addListener(new InputListener() {
			@Override
			public boolean keyUp(InputEvent event, int keycode) {
				if (state == GAME_PAUSED && keycode != Keys.ESCAPE) {
					System.out.println("hey");
					state = GAME_RUNNING;
					dunya.myMan.touchState = Man.TOUCH_STATE_DONT_TOUCH;
					dunya.myMan.dokunmaSayi = 0;
					pauseStack.setVisible(false);
					Gdx.input.setInputProcessor(game.oyunEkrani);
					game.googleInterface.showAds(false);
				}
				return super.keyUp(event, keycode);
			}
		});

		stringBuffer = new StringBuffer();

		// Dokunmaların hitbox yerlerini belirliyoruz
		menuBounds = new Rectangle(109, 109, 175, 60);
		storeBounds = new Rectangle(294, 105, 171, 65);
		runAgainBounds = new Rectangle(474, 103, 220, 72);
		pauseStoneBounds = new Rectangle(0, 417, 82, 68);

		// Open Box buttons

		tapOpenBox = new Rectangle(313, 168, 164, 153);
		openBoxContinue = new Rectangle(304, 51, 194, 51);

		twitterBounds = new Rectangle(115, 382, 142, 61);
		facebookBaglanBounds = new Rectangle(430, 187, 200, 61);
		// Sized to the heart sprite at unscaled size; the pulse in presentContinue scales the
		// drawing but not this rectangle.
		continueBounds = new Rectangle(341, 221, Assets.heartGiftSprite.getWidth(), Assets.heartGiftSprite.getHeight());
		vungleBounds = new Rectangle(320, 70, 185, 50);
		facebookShareBounds = new Rectangle(555, 381, 138, 72);

		gplusShareBounds = new Rectangle(480, 190, 150, 45);

		run500mBounds = new Rectangle(230, 201, Assets.meter500GiftSprite.getWidth(), Assets.meter500GiftSprite.getHeight());
		run1000mBounds = new Rectangle(430, 201, Assets.meter1000GiftSprite.getWidth(), Assets.meter1000GiftSprite.getHeight());
		leaderboardsBounds = new Rectangle(190, 191, 254, 48);
		
		watchVideoRectangle = new Rectangle();

		// Preference values are stored as strings and parsed here; a stored value that is not a
		// number throws NumberFormatException.
		sharedToplamOyunSuresi = Long.parseLong(EscapeFromRikon.preferences.getString("toplamsure", "0"));

		// Language 1 selects the Turkish texts and 2 the English ones in every draw method.
		language = Integer.parseInt(EscapeFromRikon.preferences.getString("dil", "2"));

		oyunSayisi = Integer.parseInt(EscapeFromRikon.preferences.getString("oyunsayisi", "0"));

		state = GAME_RUNNING;

		// Start game theme
		if (Settings.musicEnabled && !Assets.gameTheme.isPlaying()) {
			Assets.gameTheme.play();
		}

		/** Initialize booleanları */
		storeStateBools = new boolean[1];
		powerUpTimeBool = false;

		parallaxForeground = new ParallaxForeground(render);
		parallaxBackground = new ParallaxBackground(render);

		// The pause window lives on the stage and starts hidden. ESCAPE, BACK, MENU, the pause
		// stone and pause() show it and move input to the stage.
		pauseStack = new PauseStack(game, dunya.missions);
		render.stage.addActor(pauseStack);
		pauseStack.setVisible(false);
		// Leaving for the menu sets Assets.quited, which makes hide() and the next show() rebuild
		// the missions and the pause stack.
		pauseStack.getBackButton().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				pauseStack.setVisible(false);
				Gdx.input.setInputProcessor(game.oyunEkrani);

				game.setScreen(new LoadingScreen(game, 0));

				Assets.quited = true;

				game.googleInterface.showAdmobInterstatial(true);
			}
		});

		// Restart re-enters this same screen; show() resets the run there because Assets.paused is
		// false.
		pauseStack.getRestartButton().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.setScreen(game.oyunEkrani);
				pauseStack.setVisible(false);
				Gdx.input.setInputProcessor(game.oyunEkrani);
			}
		});
		
		pauseStack.getResumeButton().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				state = GAME_RUNNING;
				// Clearing touchState and dokunmaSayi drops any touch or jump count held from
				// before the pause.
				dunya.myMan.touchState = Man.TOUCH_STATE_DONT_TOUCH;
				dunya.myMan.dokunmaSayi = 0;
				pauseStack.setVisible(false);
				Gdx.input.setInputProcessor(game.oyunEkrani);
				game.googleInterface.showAds(false);
			}
		});

		missionsListWindow = new MissionsListWindow(game, dunya.missions);
		missionsListWindow.getResumeButton().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				// Hiding the window also moves it back to its off-screen start, so the next
				// slide-in animation begins from y -469 again.
				missionsListWindow.setVisible(false);
				missionsListWindow.setPosition(150, -469);
				Gdx.input.setInputProcessor(game.oyunEkrani);
			}
		});
		missionsListWindow.setPosition(150, -469);
		missionsListWindow.updateRows();
		render.stage.addActor(missionsListWindow);
		missionsListWindow.setVisible(false);

		// Black overlay at 30% alpha that dims the scene under the paused, game-over and continue
		// panels.
		rectangleRenderer = new RectangleRenderer2(new Color(0, 0, 0, 0.3f), render.w, render.h);

		boxAnim = new BoxAnim(174, 168);

		parachuteBoxManager = new ParachuteBoxManager(dunya);
		
		grassGroundSounds = new SequentialSounds(new SoundSegment(Assets.grassStep4, 351));
		// Grass footsteps run from the start; stone and beach sounds begin only when their ground
		// is reached.
		grassGroundSounds.start();
		
		stoneGroundSounds = new SequentialSounds(new SoundSegment(Assets.stoneStep1, 351));
		
		beachGroundSounds = new SequentialSounds(new SoundSegment(Assets.beachStep1, 351));
	}

	public void update(float deltaTime) {

		if (deltaTime > 0.1f) {
			// Caps the step so a long stall cannot move the world far in one update: a 0.25 s
			// delta runs as 0.1 s.
			deltaTime = 0.1f;
		}

		// Check for man is dead.
		if (dunya.myMan.olu) {
			if (dunya.missions.level > dunya.missions.lastTimeLevel) {
				state = GAME_MISSION_UP;
			} else {
				if (dunya.boxCount == 0) {
					state = GAME_OVER;
				} else {
					state = GAME_GIFT;
				}
			}
		}

		switch (state) {
		case GAME_START:
			updateStart();
			break;
		case GAME_RUNNING:
			updateRunning(deltaTime);
			updateBackgrounds();
			// The stage acts on the raw frame delta, while the world uses the smoothed delta
			// passed in.
			render.stage.act(Gdx.graphics.getDeltaTime());
			break;
		case GAME_PAUSED:
			// Zero time keeps timers and movement still while the pause window acts.
			updateRunning(0);
			updatePaused();
			break;
		case GAME_OVER:
			updateGameOver(deltaTime);
			render.stage.act(Gdx.graphics.getDeltaTime());
			break;
		case GAME_TEBRIKLER:
			break;
		case GAME_GIFT:
			if (!dunya.isTutorial) {
				// The tutorial skips crediting and animating boxes, but the stage still acts.
				updateGift(deltaTime);
			}
			render.stage.act(Gdx.graphics.getDeltaTime());
			break;
		case GAME_CONTINUE:
			// The world keeps moving behind the continue panel, slowed by the 0.4 factor set when
			// dying began.
			updateBackgrounds();
			updateRunning(deltaTime);
			updateContinue(deltaTime);
			break;
		case GAME_MISSION_UP:
			// Mission is completed
			openBoxContinue.x = render.guiCam.position.x - 400 + 304;
			break;
		}

		// EKRAN GÖRÜNTÜSÜ ALMAK İÇİN
		if (Gdx.input.isKeyPressed(Keys.Z)) {
			FileHandle screenShot = Gdx.files.absolute("/Users/someuser/screenshots/screenShot" + Gdx.app.getGraphics().getWidth() + "x" + Gdx.app.getGraphics().getHeight() + "_" + sayi + ".png");
			ScreenshotSaver.saveScreenshot(screenShot);
			sayi++;
		}

		// Level up by Y key
		if (Gdx.input.isKeyPressed(Keys.Y)) {
			// Raises the mission level by one every frame Y is held.
			dunya.missions.level++;
		}

		// Missions and the pause window position are updated in every state, not only while
		// running.
		dunya.missions.update(200);
		pauseStack.setPosition(150, 69);

	}

	private void updateContinue(float deltaTime) {
		dunya.gameLevels.managers1.coinManager.continueCoin.update(Gdx.graphics.getDeltaTime());
	}

	private void updateStart() {
	}

	private void updateBackgrounds() {
		parallaxForeground.update();
		parallaxBackground.update();
	}

	public void present(float deltaTime) {
		Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
		// Clears to white before the opaque background layer is drawn over the whole view.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Camera setings
		// Begin spritebatch
		batch.setProjectionMatrix(render.guiCam.combined);

		batch.begin();

		// The background layer is drawn with blending off, so it is opaque; blending is switched
		// back on for everything layered above it.
		batch.disableBlending();
		parallaxBackground.render(batch);

		batch.enableBlending();

		parallaxForeground.render(batch);
		dunya.gameLevels.managers1.electricFenceManager.render(batch);
		dunya.gameLevels.managers2.electricFenceManager.render(batch);

		// Every panel is drawn over the running scene; paused, game over and continue also get the
		// dim overlay first.
		switch (state) {
		case GAME_RUNNING:
			presentRunning(deltaTime);
			break;
		case GAME_TEBRIKLER:
			break;
		case GAME_PAUSED:
			presentRunning(deltaTime);
			rectangleRenderer.draw(batch, render.guiCam.position.x - render.w / 2.0f, render.guiCam.position.y - render.h / 2.0f);
			presentPaused();
			break;
		case GAME_OVER:
			presentRunning(deltaTime);
			rectangleRenderer.draw(batch, render.guiCam.position.x - render.w / 2.0f, render.guiCam.position.y - render.h / 2.0f);
			presentGameOver();
			break;
		case GAME_START:
			presentRunning(deltaTime);
			presentStart();
			break;
		case GAME_CONTINUE:
			presentRunning(deltaTime);
			rectangleRenderer.draw(batch, render.guiCam.position.x - render.w / 2.0f, render.guiCam.position.y - render.h / 2.0f);
			if (!dunya.isTutorial) {
				presentContinue(render.guiCam.position.x);
			}
			break;
		case GAME_GIFT:
			presentRunning(deltaTime);
			if (!dunya.isTutorial) {
				presentGift(render.guiCam.position.x);
			}
			break;
		case GAME_MISSION_UP:
			presentRunning(deltaTime);
			presentLevelUp();
			break;
		}

		// The stage, with the pause and missions windows, is drawn after the batch ends, on top of
		// everything.
		batch.end();

		render.stage.draw();

	}

	// Present gift
	private void presentGift(float placeX) {

		// Offsets below are measured from placeX - 400, treated as the left edge of the view: with
		// the camera at x 1400, design x 236 lands at 1236.
		rotation += 20 * Gdx.graphics.getDeltaTime();

		// The first rotated picture
		sprite = Assets.rotatedOne;
		// Rays rotate about a point just past the sprite's top-right corner; 16 copies 22° apart
		// span 352°, turned further as rotation grows.
		sprite.setOrigin(sprite.getWidth() + 5, sprite.getHeight());
		for (int i = 0; i < 16; i++) {
			sprite.setPosition(placeX - 400 + 20, 150);
			sprite.setRotation(i * 22 + rotation);
			sprite.draw(batch);
		}

		sprite = Assets.openBox;
		sprite.setPosition(placeX - 400 + 236, 111);
		sprite.draw(batch);

		// The gift sprite is drawn between the back and front frames of the box so it appears
		// inside the box.
		sprite = (Sprite) Assets.boxAnimBehind.getKeyFrame(boxAnim.stateTime, false);
		sprite.setPosition(placeX - 400 + boxAnim.position.x, boxAnim.position.y);
		sprite.draw(batch);

		if (dunya.boxGifts.size > 0) {
			// The box being opened is boxGifts at index boxCount - 1. touchUp lowers boxCount
			// after each box, so boxes are shown from the last entry back to the first.
			if (dunya.boxGifts.get(dunya.boxCount - 1) == ParachuteBox.COINS_25) {
				Assets.coinGiftSprite.setPosition(placeX - 400 + 315, 221);
				Assets.coinGiftSprite.draw(batch);
			} else if (dunya.boxGifts.get(dunya.boxCount - 1) == ParachuteBox.COINS_50) {
				Assets.coinGiftSprite.setPosition(placeX - 400 + 315, 221);
				Assets.coinGiftSprite.draw(batch);
			} else if (dunya.boxGifts.get(dunya.boxCount - 1) == ParachuteBox.COINS_75) {
				Assets.coinGiftSprite.setPosition(placeX - 400 + 315, 221);
				Assets.coinGiftSprite.draw(batch);
			} else if (dunya.boxGifts.get(dunya.boxCount - 1) == ParachuteBox.COINS_100) {
				Assets.coinGiftSprite.setPosition(placeX - 400 + 315, 221);
				Assets.coinGiftSprite.draw(batch);
			} else if (dunya.boxGifts.get(dunya.boxCount - 1) == ParachuteBox.RUN500) {
				// The same run sprites fade out in showRunPowerups, so full alpha is restored
				// before they are drawn here.
				Assets.meter500GiftSprite.setColor(1, 1, 1, 1);
				Assets.meter500GiftSprite.setPosition(placeX - 400 + 330, 201);
				Assets.meter500GiftSprite.draw(batch);
			} else if (dunya.boxGifts.get(dunya.boxCount - 1) == ParachuteBox.RUN1000) {
				Assets.meter1000GiftSprite.setColor(1, 1, 1, 1);
				Assets.meter1000GiftSprite.setPosition(placeX - 400 + 330, 201);
				Assets.meter1000GiftSprite.draw(batch);
			}
		}

		sprite = (Sprite) Assets.boxAnimFront.getKeyFrame(boxAnim.stateTime2, false);
		sprite.setPosition(placeX - 400 + boxAnim.position.x, boxAnim.position.y);
		sprite.draw(batch);

		sprite = Assets.openBoxBallon;
		sprite.setPosition(placeX - 400 + 482, 288);
		sprite.draw(batch);

		if (language == 1) {
			drawText.setColor(0, 0, 0);
			drawText.drawNormal(Assets.glTextSize32, "Açmak için", placeX - 400 + 514, 380, 1);
			drawText.drawNormal(Assets.glTextSize32, "dokunun", placeX - 400 + 524, 353, 1);
		} else if (language == 2) {
			drawText.setColor(0, 0, 0);
			drawText.drawNormal(Assets.glTextSize32, "TAP THE BOX", placeX - 400 + 510, 380, 1);
			drawText.drawNormal(Assets.glTextSize32, "TO OPEN IT", placeX - 400 + 520, 348, 1);
		}

		sprite = Assets.openBoxButton;
		sprite.setPosition(placeX - 400 + 241, 58);
		sprite.draw(batch);

		if (continueDokunma) {
			sprite = Assets.pauseButton2;
			sprite.setPosition(placeX - 400 + 290, 54);
			sprite.draw(batch);
		}

		if (language == 1) {
			drawText.drawNormal(Assets.glTextSize32, "DEVAM ET", placeX - 400 + 354, 98, 1);
		} else {
			drawText.drawNormal(Assets.glTextSize32, "CONTINUE", placeX - 400 + 354, 98, 1);
		}

		if (!dunya.isTutorial) {
			parachuteBoxManager.parachuteBox.draw(batch);
		}

		// The gift's name appears only once the back box animation has finished playing.
		if (Assets.boxAnimBehind.isAnimationFinished(boxAnim.stateTime)) {

			if (language == 2) {
				if (dunya.boxGifts.get(dunya.boxCount - 1) == ParachuteBox.NOGIFT) {
					drawText.drawCentered(Assets.glTextSize40, "EMPTY", placeX - 400 + 395, 172, 1.25f);
				} else if (dunya.boxGifts.get(dunya.boxCount - 1) == ParachuteBox.COINS_25) {
					drawText.drawCentered(Assets.glTextSize40, "25 COINS", placeX - 400 + 395, 172, 1.25f);
				} else if (dunya.boxGifts.get(dunya.boxCount - 1) == ParachuteBox.COINS_50) {
					drawText.drawCentered(Assets.glTextSize40, "50 COINS", placeX - 400 + 395, 172, 1.25f);
				} else if (dunya.boxGifts.get(dunya.boxCount - 1) == ParachuteBox.COINS_75) {
					drawText.drawCentered(Assets.glTextSize40, "75 COINS", placeX - 400 + 395, 172, 1.25f);
				} else if (dunya.boxGifts.get(dunya.boxCount - 1) == ParachuteBox.COINS_100) {
					drawText.drawCentered(Assets.glTextSize40, "100 COINS", placeX - 400 + 395, 172, 1.25f);
				} else if (dunya.boxGifts.get(dunya.boxCount - 1) == ParachuteBox.RUN500) {
					drawText.drawCentered(Assets.glTextSize40, "500M RUN", placeX - 400 + 395, 172, 1.25f);
				} else if (dunya.boxGifts.get(dunya.boxCount - 1) == ParachuteBox.RUN1000) {
					drawText.drawCentered(Assets.glTextSize40, "1000M RUN", placeX - 400 + 395, 172, 1.25f);
				}
			} else if (language == 1) {
				if (dunya.boxGifts.get(dunya.boxCount - 1) == ParachuteBox.NOGIFT) {
					drawText.drawCentered(Assets.glTextSize40, "BOŞ", placeX - 400 + 395, 172, 1.25f);
				} else if (dunya.boxGifts.get(dunya.boxCount - 1) == ParachuteBox.COINS_25) {
					drawText.drawCentered(Assets.glTextSize40, "25 ALTIN", placeX - 400 + 395, 172, 1.25f);
				} else if (dunya.boxGifts.get(dunya.boxCount - 1) == ParachuteBox.COINS_50) {
					drawText.drawCentered(Assets.glTextSize40, "50 ALTIN", placeX - 400 + 395, 172, 1.25f);
				} else if (dunya.boxGifts.get(dunya.boxCount - 1) == ParachuteBox.COINS_75) {
					drawText.drawCentered(Assets.glTextSize40, "75 ALTIN", placeX - 400 + 395, 172, 1.25f);
				} else if (dunya.boxGifts.get(dunya.boxCount - 1) == ParachuteBox.COINS_100) {
					drawText.drawCentered(Assets.glTextSize40, "100 ALTIN", placeX - 400 + 395, 172, 1.25f);
				} else if (dunya.boxGifts.get(dunya.boxCount - 1) == ParachuteBox.RUN500) {
					drawText.drawCentered(Assets.glTextSize40, "500M KOŞU", placeX - 400 + 395, 172, 1.25f);
				} else if (dunya.boxGifts.get(dunya.boxCount - 1) == ParachuteBox.RUN1000) {
					drawText.drawCentered(Assets.glTextSize40, "1000M KOŞU", placeX - 400 + 395, 172, 1.25f);
				}
			}

		}
	}

	// Present start
	private void presentStart() {
	}

	// Present paused items
	public void presentPaused() {

	}

	// Present level up
	public void presentLevelUp() {

		// Laid out in fixed screen coordinates through constantCam; the projection is switched
		// back to guiCam at the end for the rest of the frame.
		batch.setProjectionMatrix(render.constantCam.combined);

		rotation += Gdx.graphics.getDeltaTime() * 20;

		// The first rotated picture
		sprite = Assets.rotatedOne;
		sprite.setOrigin(sprite.getWidth() + 5, sprite.getHeight());
		for (int i = 0; i < 16; i++) {
			sprite.setPosition(20, 150);
			sprite.setRotation(i * 22 + rotation);
			sprite.draw(batch);
		}

		sprite = Assets.openBox;
		sprite.setPosition(236, 111);
		sprite.draw(batch);

		sprite = Assets.levelUpSprite;
		sprite.setPosition(310, 191);
		sprite.draw(batch);

		sprite = Assets.openBoxButton;
		sprite.setPosition(241, 58);
		sprite.draw(batch);

		if (continueDokunma) {
			sprite = Assets.pauseButton2;
			sprite.setPosition(290, 54);
			sprite.draw(batch);
		}

		drawText.setColor(0, 0, 0);

		if (language == 1) {
			drawText.drawNormal(Assets.glTextSize32, "DEVAM ET", 354, 98, 1);
		} else {
			drawText.drawNormal(Assets.glTextSize32, "CONTINUE", 354, 98, 1);
		}

		// The shared buffer is cleared before building the level label, because other panels reuse
		// it.
		stringBuffer.delete(0, stringBuffer.length());
		if (language == 1) {
			drawText.drawCentered(Assets.glTextSize40, stringBuffer.append("SEVİYE ").append(dunya.missions.level + 1), 395, 165, 1);
		} else if (language == 2) {
			drawText.drawCentered(Assets.glTextSize40, stringBuffer.append("LEVEL ").append(dunya.missions.level + 1), 395, 165, 1);
		}

		batch.setProjectionMatrix(render.guiCam.combined);

	}

	// Present continue
	public void presentContinue(float delta) {

		// Laid out in constantCam coordinates, so none of these positions depend on the scrolling
		// camera.
		batch.setProjectionMatrix(render.constantCam.combined);

		if (language == 1) {
			drawText.drawCentered(Assets.glTextSize60, "DEVAM ET", 405, 480);
		} else {
			drawText.drawCentered(Assets.glTextSize60, "CONTINUE", 405, 480);
		}

		timeElapsed += Gdx.graphics.getDeltaTime();
		final float sine = (float) Math.sin(timeElapsed * 10);
		// The scale swings between 5/6 and 7/6 (about 0.83 to 1.17) with a period of about 0.63 s,
		// from sin(10t).
		final float scale = (sine / 6.0f) + 1.0f;
		Assets.heartGiftSprite.setScale(scale);
		Assets.heartGiftSprite.setPosition(341, 221);
		Assets.heartGiftSprite.draw(batch);

		drawText.drawCentered(Assets.coinsText, String.valueOf(dunya.devamEtmeFiyat), 391, 230, 1);

		Coin coin = dunya.gameLevels.managers1.coinManager.continueCoin;
		// Places the animated coin to the right of the price text: x is 396 plus half the text
		// width, and y is 236 minus 1.5 times the text height.
		coin.position.set(396 + (new GlyphLayout(Assets.coinsText, String.valueOf(dunya.devamEtmeFiyat)).width / 2), 236 - new GlyphLayout(Assets.coinsText, String.valueOf(dunya.devamEtmeFiyat)).height * 1.5f);
		sprite = (Sprite) Assets.yellowCoinAnim.getKeyFrame(coin.stateTime, true);
		sprite.setPosition(coin.position.x, coin.position.y);
		sprite.draw(batch);

		// The watch button appears only when a video is available and the price is at most 5000;
		// both touch handlers enforce the same 5000 limit.
		if (game.googleInterface.isVideoAvailable() && dunya.devamEtmeFiyat <= 5000) {
			if (vungleDokunma) {
				Assets.pauseButton2.setPosition(300, 60);
				Assets.pauseButton2.draw(batch);
			} else {
				Assets.pauseButton1.setPosition(300, 60);
				Assets.pauseButton1.draw(batch);
			}
			Assets.videoIcon.setScale(0.85f);
			Assets.videoIcon.setPosition(330, 73);
			Assets.videoIcon.draw(batch);

			drawText.setColor(0, 0, 0);
			if (language == 1) {
				drawText.drawCentered(Assets.glTextSize32, "İZLE", 430, 113);
			} else {
				drawText.drawCentered(Assets.glTextSize32, "WATCH", 430, 113);
			}
		}

		// Resets the text colour to white for the draws that follow.
		drawText.setColor(1, 1, 1);

		batch.setProjectionMatrix(render.guiCam.combined);
	}

	// Present Game over
	public void presentGameOver() {

		hedefAltin.set(dunya.altinSayisi, 0);
		// The shown coin count eases 5% of the remaining gap toward altinSayisi each frame: for
		// 100 coins it shows 5, 10, 14 and so on, so the count-up depends on frame count.
		artanCoins.lerp(hedefAltin, 0.05f);

		sprite = Assets.gameoverBase;
		sprite.setPosition(render.guiCam.position.x - 400, 0);
		sprite.draw(batch);
		
		// The share flags are pressed highlights, drawn beneath the button artwork while a touch
		// is held.
		if (facebookShare) {
			sprite = Assets.faceup;
			sprite.setPosition(render.guiCam.position.x + 147, 368);
			sprite.draw(batch);
		}

		if (twitterShare) {
			sprite = Assets.twitterButtonUp;
			sprite.setPosition(render.guiCam.position.x - 298, 367);
			sprite.draw(batch);
		}

		if (language == 1) {
			
			// Only the leaderboard sprite's position is chosen per language; the sprite itself is
			// drawn once after both branches.
			Assets.leaderboardSprite.setPosition(render.guiCam.position.x - 210, 193);
			
			if (gplusDokunma) {
				Assets.gplusPaylas.setColor(1,1,1, 0.7f);
			} else {
				Assets.gplusPaylas.setColor(1,1,1, 1);
			}
			Assets.gplusPaylas.setPosition(render.guiCam.position.x + 80, 190);
			Assets.gplusPaylas.draw(batch);
			
			drawText.setScale(1);

			if (leaderboardDokunma) {
				drawText.setColor(0.243f, 0.141f, 0.0509f);
			} else {
				drawText.setColor(0, 0, 0);
			}
			drawText.drawCentered(Assets.glTextSize40, "LİDERLİK TABLOSU", render.guiCam.position.x - 40, 240);

			drawText.setColor(1, 1, 1);
			drawText.drawCentered(Assets.glTextSize60, "OYUN BİTTİ", render.guiCam.position.x + 5, 510);

			sprite = Assets.tweet;
			sprite.setPosition(render.guiCam.position.x - 263, 390);
			sprite.draw(batch);

			sprite = Assets.paylas;
			sprite.setPosition(render.guiCam.position.x + 205, 389);
			sprite.draw(batch);

			stringBuffer.delete(0, stringBuffer.length());

			drawText.setColor(0, 0, 0);
			drawText.drawCentered(Assets.glTextSize40, "SKOR:", render.guiCam.position.x - 150, 380);

			drawText.setColor(1, 1, 1);
			stringBuilder.delete(0, stringBuilder.length());
			Appender.append(stringBuilder, dunya.puan, '.');
			drawText.drawNormal(Assets.distanceText, stringBuilder, render.guiCam.position.x - 105, 385, 0.9f);

			stringBuffer.delete(0, stringBuffer.length());

			drawText.setColor(0, 0, 0);
			drawText.drawCentered(Assets.glTextSize40, "EN İYİ SKOR:", render.guiCam.position.x - 45, 317);

			drawText.setColor(1, 1, 1);
			stringBuilder.delete(0, stringBuilder.length());
			Appender.append(stringBuilder, best, '.');
			drawText.drawNormal(Assets.distanceText, stringBuilder, render.guiCam.position.x + 40, 320, 0.9f);

			// best is the larger of this score and the stored best, so equality also holds on a
			// tie. The sound plays once per run, because show() clears newBestSoundPlayed.
			if (best == dunya.puan) {
				if (!newBestSoundPlayed) {
					Assets.playSound(Assets.newHighScore);
					newBestSoundPlayed = true;
				}
				sprite = (Sprite) Assets.yeniAnimation.getKeyFrame(newBestCounter, false);
				sprite.setPosition(render.guiCam.position.x - 210, 240);
				sprite.draw(batch);
			}

			sprite = (Sprite) Assets.coinShineAnim.getKeyFrame(coinShineCounter, false);
			sprite.setPosition(render.guiCam.position.x + 83, 322);
			sprite.draw(batch);

			drawText.drawNormal(Assets.coinsText, String.valueOf(Math.round(artanCoins.x)), render.guiCam.position.x + 155, 385, 0.9f);

			if (dokunma2) {
				drawText.setColor(0, 0, 0);
			}
			drawText.drawCentered(Assets.menuText, "MENÜ", render.guiCam.position.x - 170, 186);
			drawText.setColor(1, 1, 1);

			if (dokunma1) {
				drawText.setColor(0, 0, 0);
			}
			drawText.drawCentered(Assets.menuText, "MARKET", render.guiCam.position.x + 12, 188);
			drawText.setColor(1, 1, 1);

			if (dokunma3) {
				drawText.setColor(0, 0, 0);
			}
			drawText.drawCentered(Assets.menuText, "TEKRAR KOŞ", render.guiCam.position.x + 220, 182, 0.9f);
			drawText.setColor(0.533f, 0.141f, 0.0509f);
			

		} else if (language == 2) {
			
			Assets.leaderboardSprite.setPosition(render.guiCam.position.x - 200, 193);
			
			if (gplusDokunma) {
				Assets.gplusShare.setColor(1,1,1, 0.8f);
			} else {
				Assets.gplusShare.setColor(1,1,1, 1);
			}
			Assets.gplusShare.setPosition(render.guiCam.position.x + 80, 190);
			Assets.gplusShare.draw(batch);
			
			if (leaderboardDokunma) {
				drawText.setColor(0.243f, 0.141f, 0.0509f);
			} else {
				drawText.setColor(0, 0, 0);
			}
			drawText.drawCentered(Assets.glTextSize40, "LEADERBOARD", render.guiCam.position.x - 50, 240);

			drawText.setColor(1, 1, 1);
			drawText.drawCentered(Assets.glTextSize60, "GAME OVER", render.guiCam.position.x + 5, 520);

			sprite = Assets.tweet;
			sprite.setPosition(render.guiCam.position.x - 263, 390);
			sprite.draw(batch);

			sprite = Assets.shareText;
			sprite.setPosition(render.guiCam.position.x + 205, 389);
			sprite.draw(batch);

			stringBuffer.delete(0, stringBuffer.length());

			drawText.setColor(0, 0, 0);
			drawText.drawCentered(Assets.glTextSize40, "SCORE:", render.guiCam.position.x - 150, 380);
			drawText.setColor(1, 1, 1);

			stringBuilder.delete(0, stringBuilder.length());
			Appender.append(stringBuilder, dunya.puan, '.');
			drawText.drawNormal(Assets.distanceText, stringBuilder, render.guiCam.position.x - 105, 385, 0.9f);

			stringBuffer.delete(0, stringBuffer.length());

			drawText.setColor(0, 0, 0);
			drawText.drawCentered(Assets.glTextSize40, "BEST SCORE:", render.guiCam.position.x - 25, 317);
			drawText.setColor(1, 1, 1);

			stringBuilder.delete(0, stringBuilder.length());
			Appender.append(stringBuilder, best, '.');
			drawText.drawNormal(Assets.distanceText, stringBuilder, render.guiCam.position.x + 60, 320, 0.9f);

			if (best == dunya.puan) {
				if (!newBestSoundPlayed) {
					Assets.playSound(Assets.newHighScore);
					newBestSoundPlayed = true;
				}

				sprite = (Sprite) Assets.newAnimation.getKeyFrame(newBestCounter, false);
				sprite.setPosition(render.guiCam.position.x - 190, 240);
				sprite.draw(batch);

			}

			sprite = (Sprite) Assets.coinShineAnim.getKeyFrame(coinShineCounter, false);
			sprite.setPosition(render.guiCam.position.x + 83, 322);
			sprite.draw(batch);

			drawText.drawNormal(Assets.coinsText, String.valueOf(Math.round(artanCoins.x)), render.guiCam.position.x + 155, 385, 0.9f);

			if (dokunma2) {
				drawText.setColor(0, 0, 0);
			}
			drawText.drawCentered(Assets.menuText, "MENU", render.guiCam.position.x - 170, 186);
			drawText.setColor(1, 1, 1);

			if (dokunma1) {
				drawText.setColor(0, 0, 0);
			}
			drawText.drawCentered(Assets.menuText, "STORE", render.guiCam.position.x + 12, 188);
			drawText.setColor(1, 1, 1);

			if (dokunma3) {
				drawText.setColor(0, 0, 0);
			}
			drawText.drawCentered(Assets.menuText, "RUN AGAIN", render.guiCam.position.x + 220, 182, 0.9f);
			drawText.setColor(0.533f, 0.141f, 0.0509f);
		}
		
		// For a language value other than 1 or 2, the sprite keeps whatever position it was last
		// given.
		Assets.leaderboardSprite.draw(batch);

	}

	// Present running items
	public void presentRunning(float deltaTime) {
		// Draw order matters: the world and GUI first, the helicopter in fixed coordinates, then
		// the man, then the fences' front poles so they overlap him, then the HUD.
		render.renderAll();
		render.renderGui();
		batch.setProjectionMatrix(render.constantCam.combined);

		dunya.helicopter.drawHelicopter(batch);

		batch.setProjectionMatrix(render.guiCam.combined);

		render.renderMan(deltaTime);

		dunya.gameLevels.managers1.electricFenceManager.renderFrontPole(batch);
		dunya.gameLevels.managers2.electricFenceManager.renderFrontPole(batch);

		// Camera setings
		batch.setProjectionMatrix(render.constantCam.combined);

		// Ekran üst kısmı
		if (Man.storeState != Man.STORE_STATE_NOELEMENT) {

			// The countdown is hidden for the run power-up and its grace period, because their
			// length is a distance rather than a time.
			if (Man.storeState != Man.STORE_STATE_BLUEPOTION && Man.storeState != Man.STORE_STATE_AFTER_BLUEPOTION) {
				Assets.hourSprite.setPosition(410, 403);
				Assets.hourSprite.setOrigin(0, 0);
				Assets.hourSprite.setScale(0.9f);
				Assets.hourSprite.draw(batch);

				drawText.setColor(1, 1, 1);
				// Truncated toward zero, so 4.9 seconds left shows as 4.
				drawText.drawCentered(Assets.glTextSize22, String.valueOf((int) powerUpTime), 453.5f, 492);
			}

			if (Man.storeState == Man.STORE_STATE_MAGNET) {
				Assets.magnetSprite.setPosition(330, 410);
				Assets.magnetSprite.draw(batch);
			} else if (Man.storeState == Man.STORE_STATE_IMMORTALITY) {
				Assets.skullSprite.setPosition(290, 410);
				Assets.skullSprite.draw(batch);
			} else if (Man.storeState == Man.STORE_STATE_REDPOTION) {
				Assets.redPotionSprite.setPosition(330, 401);
				Assets.redPotionSprite.draw(batch);
			} else if (Man.storeState == Man.STORE_STATE_BLUEPOTION) {
				// No icon for the run powerup
			} else if (Man.storeState == Man.STORE_STATE_GREENPOTION) {
				Assets.greenPotionSprite.setPosition(330, 402);
				Assets.greenPotionSprite.draw(batch);
			} else if (Man.storeState == Man.STORE_STATE_SHOCKITEM) {
				Assets.shockSprite.setPosition(335, 391);
				Assets.shockSprite.draw(batch);
			}

			// Copies the full duration into powerUpTime once per power-up; updateRunning clears
			// powerUpTimeBool when the power-up ends.
			if (powerUpTimeBool == false) {
				powerUpTime = toplamStoreItemSuresi;
				powerUpTimeBool = true;
			}

		}

		// Game puan
		drawText.setColor(1f, 0.76f, 0.52f); // Fantezi Rengi
		stringBuilder.delete(0, stringBuilder.length());
		Appender.append(stringBuilder, dunya.puan, '.');
		// Score and coin count use the fixed camera, so they stay in place while the world
		// scrolls.
		drawText.drawCentered(Assets.glTextSize32, stringBuilder, 713, 458, 0.95f);
		drawText.drawCentered(Assets.glTextSize32, String.valueOf(dunya.altinSayisi), 556, 458, 0.95f);

		drawText.setColor(1, 1, 1);
		
		batch.setProjectionMatrix(render.guiCam.combined);
		
		if (!dunya.isTutorial) {
			parachuteBoxManager.parachuteBox.draw(batch);
		}
		
		if (isRunPowerupsWorks) {
			showRunPowerups(render.guiCam.position.x);
		}

	}

	public void updateGift(float deltaTime) {

		// Every entry of boxGifts is credited as soon as the panel opens, before any box is
		// tapped; the animation only reveals the gift. Store progress ids are one above the
		// storeItemProgress index: RUN500 raises database id 9 and index 8 together.
		if (!isGiftsCompleted) {
			for (int i = 0; i < dunya.boxGifts.size; i++) {
				if (dunya.boxGifts.get(i) == ParachuteBox.COINS_25) {
					// The coin balance is read from the database as a string and written back as
					// the new total, once per coin gift.
					int coins = Integer.parseInt(game.staticsDatabaseInterface.getCoins());
					game.staticsDatabaseInterface.updateCoins(coins + 25);
				} else if (dunya.boxGifts.get(i) == ParachuteBox.COINS_50) {
					int coins = Integer.parseInt(game.staticsDatabaseInterface.getCoins());
					game.staticsDatabaseInterface.updateCoins(coins + 50);
				} else if (dunya.boxGifts.get(i) == ParachuteBox.COINS_75) {
					int coins = Integer.parseInt(game.staticsDatabaseInterface.getCoins());
					game.staticsDatabaseInterface.updateCoins(coins + 75);
				} else if (dunya.boxGifts.get(i) == ParachuteBox.COINS_100) {
					int coins = Integer.parseInt(game.staticsDatabaseInterface.getCoins());
					game.staticsDatabaseInterface.updateCoins(coins + 100);
				} else if (dunya.boxGifts.get(i) == ParachuteBox.RUN500) {
					int progress = Integer.parseInt(game.storeDatabaseInterface.getProgress(9));
					game.storeDatabaseInterface.updateProgress(9, progress + 1);
					GameLevels.storeItemProgress[8]++;
				} else if (dunya.boxGifts.get(i) == ParachuteBox.RUN1000) {
					int progress = Integer.parseInt(game.storeDatabaseInterface.getProgress(10));
					game.storeDatabaseInterface.updateProgress(10, progress + 1);
					GameLevels.storeItemProgress[9]++;
				}
			}

			isGiftsCompleted = true;
		}

		sprite = Assets.rotatedOne;
		sprite.rotate(20 * deltaTime);

		// The box animates only after a tap. When the back animation ends, the prize sound plays
		// unless the box is empty, and startBoxAnim is cleared so the sound plays once per box.
		if (startBoxAnim) {
			boxAnim.update(deltaTime);
		}

		if (Assets.boxAnimBehind.isAnimationFinished(boxAnim.stateTime)) {
			if (startBoxAnim) {

				if (dunya.boxGifts.get(dunya.boxCount - 1) != ParachuteBox.NOGIFT) {
					Assets.playSound(Assets.winPrize);
				}

				startBoxAnim = false;
			}
		}

		// Both gift hitboxes follow the scrolling camera.
		tapOpenBox.x = render.guiCam.position.x - 400 + 313;
		openBoxContinue.x = render.guiCam.position.x - 400 + 304;

	}

	// Update running items
	public void updateRunning(float deltaTime) {

		// Dying starts the continue offer, with the world slowed to 40% behind it.
		if (dunya.myMan.olumBaslangic) {
			yavaslatmaKatsayisi = 0.4f;
			state = GAME_CONTINUE;
		}

		// Each timed power-up follows one pattern: on the first frame, storeStateBools[0] is
		// false, so baslangicSuresi is zeroed and the duration becomes 3 seconds per upgrade
		// level, stored in storeItemProgress (level 4 gives 12 s). Elapsed time is then added
		// until the duration is passed, when the state returns to NOELEMENT. powerUpGet records
		// which power-up was used.
		if (Man.storeState == Man.STORE_STATE_REDPOTION) {

			if (storeStateBools[0] == false) {
				baslangicSuresi = 0;
				storeStateBools[0] = true;
				toplamStoreItemSuresi = (GameLevels.storeItemProgress[3] * 3);
				dunya.powerUpGet.add(3);
			}

			baslangicSuresi += deltaTime;

			if (baslangicSuresi < toplamStoreItemSuresi) {
				yavaslatmaKatsayisi = 0.6f;
			} else {
				yavaslatmaKatsayisi = 1.0f;
				Man.storeState = Man.STORE_STATE_NOELEMENT;
				storeStateBools[0] = false;
				powerUpTimeBool = false;
			}

		}

		// The run power-up is measured in distance, not time: it stays active while (x - startX) /
		// 25 is below the total, which touchUp sets to 420 or 840. Starting at x 2000 with 420, it
		// ends at x 12500.
		if (Man.storeState == Man.STORE_STATE_BLUEPOTION) {

			if (storeStateBools[0] == false) {
				baslangicSuresi = 0;
				storeStateBools[0] = true;
				storeItemStartX = dunya.myMan.position.x;
				yedekSABIT = Dunya.SABIT.x;
			}

			if (((dunya.myMan.position.x / 25) - (storeItemStartX / 25)) < toplamStoreItemSuresi) {
				yavaslatmaKatsayisi = 1.5f;

				// Eases the speed 10% of the way toward 1800 each frame: 450 becomes 585, then
				// 706.5, and so on. All four collision switches stay off meanwhile.
				Dunya.SABIT.x = Interpolation.linear.apply(Dunya.SABIT.x, 1800, 0.1f);

				dunya.carpisma = false;
				dunya.yesilCarpisma = false;
				ElectricFence.isWorking = false;
				Missile.carpisma = false;

			} else {
				yavaslatmaKatsayisi = 1.0f;
				Man.storeState = Man.STORE_STATE_AFTER_BLUEPOTION;
				// A fresh array resets the first-frame flag, so the grace-period handler below
				// runs its start step.
				storeStateBools = new boolean[1];

				Dunya.SABIT.x = Interpolation.linear.apply(Dunya.SABIT.x, yedekSABIT, 0.1f);

				powerUpTimeBool = false;
			}

		}

		// Three-second grace period with every collision off, used after the run power-up and
		// after both revive paths; afterwards all four collision switches are turned back on.
		if (Man.storeState == Man.STORE_STATE_AFTER_BLUEPOTION) {
			if (storeStateBools[0] == false) {
				baslangicSuresi = 0;
				storeStateBools[0] = true;
				dunya.carpisma = false;
				dunya.yesilCarpisma = false;
				ElectricFence.isWorking = false;
				Missile.carpisma = false;
				dunya.myMan.stateLock = false;
			}

			baslangicSuresi += deltaTime;

			if (baslangicSuresi > 3) {
				Man.storeState = Man.STORE_STATE_NOELEMENT;
				storeStateBools[0] = false;
				dunya.carpisma = true;
				dunya.yesilCarpisma = true;
				ElectricFence.isWorking = true;
				Missile.carpisma = true;
			}

		}

		// The magnet is only timed here, for storeItemProgress[1] × 3 seconds.
		if (Man.storeState == Man.STORE_STATE_MAGNET) {
			if (storeStateBools[0] == false) {
				baslangicSuresi = 0;
				storeStateBools[0] = true;
				toplamStoreItemSuresi = (GameLevels.storeItemProgress[1] * 3);
				dunya.powerUpGet.add(1);
			}

			baslangicSuresi += deltaTime;

			if (baslangicSuresi > toplamStoreItemSuresi) {
				Man.storeState = Man.STORE_STATE_NOELEMENT;
				storeStateBools[0] = false;
				powerUpTimeBool = false;
			}

		}

		// The green potion turns off only the yesilCarpisma collision check.
		if (Man.storeState == Man.STORE_STATE_GREENPOTION) {
			if (storeStateBools[0] == false) {
				baslangicSuresi = 0;
				storeStateBools[0] = true;
				toplamStoreItemSuresi = (GameLevels.storeItemProgress[5] * 3);
				dunya.powerUpGet.add(5);
			}

			baslangicSuresi += deltaTime;

			if (baslangicSuresi < toplamStoreItemSuresi) { // Yeşil olun
				dunya.yesilCarpisma = false;
			} else {
				Man.storeState = Man.STORE_STATE_NOELEMENT;
				storeStateBools[0] = false;
				dunya.yesilCarpisma = true;
				powerUpTimeBool = false;
			}

		}

		// Immortality turns off all four collision switches and turns them back on when it ends.
		if (Man.storeState == Man.STORE_STATE_IMMORTALITY) {
			if (storeStateBools[0] == false) {
				baslangicSuresi = 0;
				storeStateBools[0] = true;
				toplamStoreItemSuresi = (GameLevels.storeItemProgress[2] * 3);
				dunya.powerUpGet.add(2);
			}

			baslangicSuresi += deltaTime;

			if (baslangicSuresi < toplamStoreItemSuresi) {
				dunya.carpisma = false;
				dunya.yesilCarpisma = false;
				Missile.carpisma = false;
				ElectricFence.isWorking = false;
			} else {
				Man.storeState = Man.STORE_STATE_NOELEMENT;
				storeStateBools[0] = false;
				dunya.carpisma = true;
				dunya.yesilCarpisma = true;
				Missile.carpisma = true;
				ElectricFence.isWorking = true;
				powerUpTimeBool = false;
			}

		}

		// The shock item disables only fences and missiles; its duration comes from index 10 and
		// it is recorded as power-up 7.
		if (Man.storeState == Man.STORE_STATE_SHOCKITEM) {
			if (storeStateBools[0] == false) {
				baslangicSuresi = 0;
				storeStateBools[0] = true;
				toplamStoreItemSuresi = (GameLevels.storeItemProgress[10] * 3);
				dunya.powerUpGet.add(7);
			}

			baslangicSuresi += deltaTime;

			if (baslangicSuresi < toplamStoreItemSuresi) {
				ElectricFence.isWorking = false;
				Missile.carpisma = false;

			} else {
				Man.storeState = Man.STORE_STATE_NOELEMENT;
				storeStateBools[0] = false;
				ElectricFence.isWorking = true;
				Missile.carpisma = true;
				powerUpTimeBool = false;

			}

		}

		if (Man.storeState != Man.STORE_STATE_NOELEMENT) {
			// Remaining time for the HUD countdown.
			powerUpTime = toplamStoreItemSuresi - baslangicSuresi;
		}

		// Eger oyun basi ise
		if (dunya.myMan.position.x < 1000) {
			deltaTime = deltaTime * yavaslatmaKatsayisi;
		}

		if (Man.storeState == Man.STORE_STATE_BLUEPOTION || Man.storeState == Man.STORE_STATE_REDPOTION) {
			deltaTime = deltaTime * yavaslatmaKatsayisi;
		}

		if (state == GAME_CONTINUE) {
			deltaTime = deltaTime * yavaslatmaKatsayisi;
		}

		// The pause stone stays at the left edge of the scrolling camera.
		pauseStoneBounds.x = render.guiCam.position.x - 400;

		dunya.update(deltaTime);

		// Move camera and man forward unless the man is in state 6 or too low
		if (dunya.myMan.getState() != Man.STATE_TRAP_DEATH_RUNINTO && !(dunya.myMan.position.y < (65))) {
			if (Man.storeState != Man.STORE_STATE_BLUEPOTION && Man.storeState != Man.STORE_STATE_REDPOTION) {
				render.guiCam.translate(Dunya.SABIT.x * deltaTime, 0);
				render.guiCam.update();
				dunya.myMan.position.x += (Dunya.SABIT.x * deltaTime);
			} else {
				render.guiCam.position.x += (Dunya.SABIT.x * deltaTime);
				render.guiCam.update();
				dunya.myMan.position.x += (Dunya.SABIT.x * deltaTime);
			}
		}

		if (dunya.myMan.getState() == Man.STATE_PLANT_AUC || dunya.myMan.getState() == Man.STATE_PLANT_DEATH || dunya.myMan.getState() == Man.STATE_SHOCKED) {
			// Plant and shock states brake the man: at dt 0.0175 the speed loses 8.75% per frame,
			// and it is clamped so it never goes negative.
			Dunya.SABIT.x -= (Dunya.SABIT.x * deltaTime) * 5;
		}

		if (Dunya.SABIT.x < 0) {
			Dunya.SABIT.x = 0;
		}

		if (!dunya.isTutorial) {
			parachuteBoxManager.guncelle(deltaTime, true);
		}
		
		// Footsteps advance only on the ground or on a platform, with sound on, while alive and
		// not sliding. Each ground sound takes over once the man passes the first position of that
		// level's ground layer.
		if ((dunya.myMan.position.y < (Man.BASE_HEIGHT + 10) || dunya.myMan.platformCarpisma) && Settings.soundEnabled) {
			if (!dunya.myMan.olumBaslangic && !dunya.myMan.olu) {
				if (dunya.myMan.getState() != Man.STATE_SLIDE_BEGIN && dunya.myMan.getState() != Man.STATE_SLIDE) {
					grassGroundSounds.update(deltaTime);
					stoneGroundSounds.update(deltaTime);
					beachGroundSounds.update(deltaTime);
					
					if (!isStoneSoundStarted && GameLevels.gameLevelState == GameLevels.LEVEL_BRIDGE && dunya.myMan.position.x >= parallaxForeground.bridgeGroundLayer.firstPosition && parallaxForeground.bridgeGroundLayer.firstConfigurated) {
						stoneGroundSounds.start();
						grassGroundSounds.stop();
						isStoneSoundStarted = true;
					}
					
					if (!isGrassSoundStarted && GameLevels.gameLevelState == GameLevels.LEVEL_FOREST && dunya.myMan.position.x >= parallaxForeground.forestGroundLayer.firstPosition && parallaxForeground.forestGroundLayer.firstConfigurated) {
						stoneGroundSounds.stop();
						grassGroundSounds.start();
						isGrassSoundStarted = true;
					}
					
					if (!isBeachSoundStarted && GameLevels.gameLevelState == GameLevels.LEVEL_BEACH && dunya.myMan.position.x >= parallaxForeground.beachGroundLayer.firstPosition && parallaxForeground.beachGroundLayer.firstConfigurated) {
						beachGroundSounds.start();
						grassGroundSounds.stop();
						isBeachSoundStarted = true;
					}
					
				}
			}
		}
		
		
	}
	

	public void updatePaused() {
		// While paused, only the stage and its pause window advance.
		render.stage.act(Gdx.graphics.getDeltaTime());
	}

	private void updateGameOver(float deltaTime) {

		// Every frame, the game-over animations advance and the game-over hitboxes are re-anchored
		// to the camera, before the one-time save below.
		newBestCounter += deltaTime;

		coinShineCounter += deltaTime;
		menuBounds.x = render.guiCam.position.x - 291;
		storeBounds.x = render.guiCam.position.x - 106;
		runAgainBounds.x = render.guiCam.position.x + 74;

		twitterBounds.x = render.guiCam.position.x - 285;
		facebookShareBounds.x = render.guiCam.position.x + 155;
		
		

		if (kontrol == false) {

			int adsCount = EscapeFromRikon.preferences.getInteger("adsCount", 0);

			adsCount++;

			EscapeFromRikon.preferences.putInteger("adsCount", adsCount);

			System.out.println("AdsCount:" + adsCount);
			
			// Every third game over, counted across sessions through preferences, also shows an
			// interstitial ad.
			if (adsCount % 3 == 0) {
				game.googleInterface.showAdmobInterstatial(true);
				System.out.println("Adsgame");
			}
			game.googleInterface.showAds(true);
			
			String staticsBest = game.staticsDatabaseInterface.getBest();
			String staticsCoins = game.staticsDatabaseInterface.getCoins();
			// Adds only the coins not yet written by pause() or an earlier death: with 120
			// collected and 50 already saved, 70 are added to the stored balance.
			int number = (dunya.altinSayisi - loadedCoins);
			number += Integer.parseInt(staticsCoins);
			int sayi = Integer.parseInt(staticsBest);
			if (dunya.puan > sayi) {
				best = dunya.puan;
			} else {
				best = Integer.parseInt(staticsBest);
			}
			
			//Submit score
			if (dunya.puan > sayi && game.socialize.isFacebookLoggedIn() && game.socialize.internetConnection()) {
				game.socialize.publishScoreOnFacebook(dunya.puan);
			}
			
			if (dunya.puan > sayi && game.googleInterface.getSignedIn() && game.socialize.internetConnection()) {
				game.googleInterface.submitScore(dunya.puan);
			}
			
			game.staticsDatabaseInterface.updateDatabase(number, best);
			// Remembers the saved total, so after a revive the next death adds only newly
			// collected coins.
			loadedCoins = dunya.altinSayisi;
			
			sharedToplamOyunSuresi = Long.parseLong(EscapeFromRikon.preferences.getString("toplamsure", "0"));

			// Toplam PlayTime
			EscapeFromRikon.preferences.putString("toplamsure", String.valueOf(System.currentTimeMillis() - oyunBaslangicZamani + sharedToplamOyunSuresi));

			oyunSayisi = Integer.parseInt(EscapeFromRikon.preferences.getString("oyunsayisi", "0"));

			EscapeFromRikon.preferences.putString("oyunsayisi", String.valueOf((oyunSayisi + 1)));

			toplamAltin = Integer.parseInt(EscapeFromRikon.preferences.getString("totalCoins", "0"));
			EscapeFromRikon.preferences.putString("totalCoins", String.valueOf(toplamAltin + dunya.altinSayisi));

			toplamMetre = Integer.parseInt(EscapeFromRikon.preferences.getString("totalMeters", "0"));
			EscapeFromRikon.preferences.putString("totalMeters", String.valueOf(toplamMetre + (int) (dunya.myMan.position.x / 50)));

			int toplamKirmiziAltin = Integer.parseInt(EscapeFromRikon.preferences.getString("totalRedCoins", "0"));
			EscapeFromRikon.preferences.putString("totalRedCoins", String.valueOf(Missions.redCoinsTemp + toplamKirmiziAltin));

			// The run's red and blue coin counts are folded into the lifetime totals, and the
			// per-run counters are zeroed.
			Missions.redCoins = Missions.toplamKirmiziAltin = Missions.redCoinsTemp + toplamKirmiziAltin;
			Missions.redCoinsTemp = 0;

			int toplamMaviAltin = Integer.parseInt(EscapeFromRikon.preferences.getString("totalBlueCoins", "0"));
			EscapeFromRikon.preferences.putString("totalBlueCoins", String.valueOf(Missions.blueCoinsTemp + toplamMaviAltin));

			Missions.blueCoins = Missions.toplamMaviAltin = Missions.blueCoinsTemp + toplamMaviAltin;
			Missions.blueCoinsTemp = 0;

			int electricFence = EscapeFromRikon.preferences.getInteger("electricFence", 0);
			EscapeFromRikon.preferences.putInteger("electricFence", Missions.electricFencesPassed + electricFence);
			Missions.electricFencesPassedTotal = Missions.electricFencesPassed + electricFence;

			// Each continue of this run raised olumSayisi from its start value of 1.
			Missions.devamEtCount = EscapeFromRikon.preferences.getInteger("devamEt", 0) + dunya.olumSayisi - 1;
			EscapeFromRikon.preferences.putInteger("devamEt", Missions.devamEtCount);

			if (dunya.helicopter.isPassed) {
				int totalHelicopter = EscapeFromRikon.preferences.getInteger("totalHelicopters", 0);
				EscapeFromRikon.preferences.putInteger("totalHelicopters", totalHelicopter + 1);
				Missions.helicoptersPassed = totalHelicopter + 1;
			}

			Missions.toplamAltin = (toplamAltin + dunya.altinSayisi);
			Missions.toplamMetre = toplamMetre + (int) (dunya.myMan.position.x / 50);
			Missions.toplamOyunSayisi = (oyunSayisi + 1);
			// Preferences are flushed once after all totals are written, before the missions save
			// their own state.
			EscapeFromRikon.preferences.flush();

			dunya.missions.updateDatabase();

			kontrol = true;

			// A mission completed during the run opens the missions window and hands input to the
			// stage until its resume button is pressed.
			if (completedMission) {
				Gdx.input.setInputProcessor(render.stage);
				completedMission = false;
				missionsListWindow.updateRows();
				missionsListWindow.setVisible(true);
				missionsListWindow.addAction(Actions.moveTo(150, 69, 0.5f, Interpolation.exp5In));
			}
		}
	}

	public void updateStory(float deltaTime) {
		/** Başlangıç zamanını kaydediyoruz */
		oyunBaslangicZamani = System.currentTimeMillis();

		if (story == 4) {
			oyunBaslangicZamani = System.currentTimeMillis();
			state = GAME_RUNNING;

		}
	}

	@Override
	public boolean keyDown(int keycode) {

		// While paused, input goes to the stage, whose keyUp listener resumes on any other
		// released key.
		if (keycode == Keys.ESCAPE) {
			state = GAME_PAUSED;

			pauseStack.updateRows();

			pauseStack.setVisible(true);
			Gdx.input.setInputProcessor(render.stage);
		}

		if (keycode == Keys.H) {
			completedMission = true;
		}

		if (keycode == Keys.U) {
			System.out.println("Level:" + dunya.missions.level + " Last Time Level:" + dunya.missions.lastTimeLevel);
		}

		if (keycode == Keys.DPAD_UP) {
			// Up counts as a jump only while running or jumping. The first press plays one of five
			// jump sounds at random; the second plays one only when double jumps are allowed.
			if (dunya.myMan.getState() == Man.STATE_RUN || dunya.myMan.getState() == Man.STATE_JUMP) {
				dunya.myMan.dokunmaSayi++;
				if (dunya.myMan.platformCarpisma) {
					dunya.myMan.platformZiplama = 1;
				}
			}

			if (dunya.myMan.dokunmaSayi == 1) {
				int jump = (Dunya.rand.nextInt(5));
				if (jump == 0) {
					Assets.playSound(Assets.jumpSound1);
				} else if (jump == 1) {
					Assets.playSound(Assets.jumpSound2);
				} else if (jump == 2) {
					Assets.playSound(Assets.jumpSound3);
				} else if (jump == 3) {
					Assets.playSound(Assets.jumpSound4);
				} else if (jump == 4) {
					Assets.playSound(Assets.jumpSound5);
				}
			} else if (dunya.myMan.dokunmaSayi == 2) {
				if (Man.canDoubleJump) {
					int jump = (Dunya.rand.nextInt(5));
					if (jump == 0) {
						Assets.playSound(Assets.jumpSound1);
					} else if (jump == 1) {
						Assets.playSound(Assets.jumpSound2);
					} else if (jump == 2) {
						Assets.playSound(Assets.jumpSound3);
					} else if (jump == 3) {
						Assets.playSound(Assets.jumpSound4);
					} else if (jump == 4) {
						Assets.playSound(Assets.jumpSound5);
					}
				}
			}
		}

		if (keycode == Keys.DPAD_DOWN) {

			// Down asks the man to slide; releasing it in keyUp ends the slide.
			dunya.myMan.touchState = Man.TOUCH_STATE_RIGHT_ONE_DOWN;

			if (slideBoolean == false) {
				slideBoolean = true;
			}
		}

		return false;
	}

	@Override
	public boolean keyUp(int keycode) {

		if (keycode == Keys.A) {
			// Zero freezes world time wherever the slowdown factor is applied.
			yavaslatmaKatsayisi = 0.0f;
		}

		if (keycode == Keys.S) {
			// Sets the forward speed directly to 500.
			Dunya.SABIT.x = 500;
		}

		/** Android geri tuşu */
		if (keycode == Keys.BACK) {
			// BACK pauses only a running game; on the continue, gift, level-up and game-over panels
			// it does nothing.
			if (state == GAME_RUNNING) {
				state = GAME_PAUSED;

				pauseStack.updateRows();

				pauseStack.setVisible(true);
				Gdx.input.setInputProcessor(render.stage);

				game.googleInterface.showAds(true);
			} else if (state == GAME_PAUSED) {
				System.out.println("hey");
				state = GAME_RUNNING;
				dunya.myMan.touchState = Man.TOUCH_STATE_DONT_TOUCH;
				dunya.myMan.dokunmaSayi = 0;
				pauseStack.setVisible(false);
				Gdx.input.setInputProcessor(game.oyunEkrani);
				game.googleInterface.showAds(false);
			}
		}

		if (keycode == Keys.MENU) {
			// MENU pauses in any state except game over, and shows ads in every case.
			if (state != GAME_OVER) {
				state = GAME_PAUSED;

				pauseStack.updateRows();

				pauseStack.setVisible(true);
				Gdx.input.setInputProcessor(render.stage);
			}

			game.googleInterface.showAds(true);
		}

		if (keycode == Keys.B) {
			// B clears the current power-up and N starts the magnet.
			Man.storeState = Man.STORE_STATE_NOELEMENT;
		}

		if (keycode == Keys.N) {
			Man.storeState = Man.STORE_STATE_MAGNET;
		}

		if (state == GAME_RUNNING) {
			if (keycode == Keys.DPAD_DOWN) {
				if (!dunya.myMan.olumBaslangic) {
					// Releasing Down ends a slide only while alive, not caught by a plant and at
					// least 65 high.
					if (dunya.myMan.getState() != Man.STATE_PLANT_DEATH && dunya.myMan.getState() != Man.STATE_PLANT_AUC) {
						if (!(dunya.myMan.position.y < (65))) {
							slideBoolean = false;
							if (dunya.myMan.getState() == Man.STATE_SLIDE) {
								dunya.myMan.setState(Man.STATE_RUN);
							}
							dunya.myMan.touchState = Man.TOUCH_STATE_RIGHT_ONE_UP;
						}
					}
				}

			}
		}

		return false;
	}

	@Override
	public boolean keyTyped(char character) {

		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {

		// touchDown only marks a button as pressed and consumes the touch; each action runs in
		// touchUp. Every panel unprojects the touch with the camera its layout uses: guiCam for
		// scrolling layouts, constantCam for fixed ones.
		vector3.set(screenX, screenY, 0);
		render.guiCam.unproject(vector3);
		touchPoint.set(vector3.x, vector3.y);

		// While run offers are active, touches on their rectangles are consumed in any state, so
		// they never start a jump or slide.
		if ((run500mBounds.contains(touchPoint.x, touchPoint.y) && isRunPowerupsWorks) || (run1000mBounds.contains(touchPoint.x, touchPoint.y) && isRunPowerupsWorks)) {
			return true;
		}
		
		if (state == GAME_GIFT) {
			vector3.set(screenX, screenY, 0);
			render.guiCam.unproject(vector3);
			touchPoint.set(vector3.x, vector3.y);

			if (tapOpenBox.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.buttonSound);
				startBoxAnim = true;

				return true;
			} else if (openBoxContinue.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.buttonSound);
				continueDokunma = true;
				return true;
			}
		}

		if (state == GAME_CONTINUE) {
			vector3.set(screenX, screenY, 0);
			render.constantCam.unproject(vector3);
			touchPoint.set(vector3.x, vector3.y);

			if (continueBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.buttonSound);
				return true;
			} else if (vungleBounds.contains(touchPoint.x, touchPoint.y)) {

				// Above a price of 5000 the watch button is not drawn, and the touch falls
				// through.
				if (dunya.devamEtmeFiyat > 5000) {
					return false;
				}

				Assets.playSound(Assets.buttonSound);
				vungleDokunma = true;
				return true;
			}
		}

		if (state == GAME_MISSION_UP) {
			vector3.set(screenX, screenY, 0);
			render.guiCam.unproject(vector3);
			touchPoint.set(vector3.x, vector3.y);

			if (openBoxContinue.contains(touchPoint.x, touchPoint.y)) {
				continueDokunma = true;
				return true;
			}
		}

		if (state == GAME_OVER) {
			vector3.set(screenX, screenY, 0);
			render.guiCam.unproject(vector3);
			touchPoint.set(vector3.x, vector3.y);

			if (menuBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.buttonSound);
				dokunma2 = true;
				return true;

			}

			if (storeBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.buttonSound);
				dokunma1 = true;
				return true;
			}

			if (runAgainBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.buttonSound);
				dokunma3 = true;
				return true;
			}

			if (twitterBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.buttonSound);
				twitterShare = true;
				return true;
			}

			if (facebookShareBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.buttonSound);
				facebookShare = true;
				return true;
			}

			if (facebookBaglanBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.buttonSound);
				facebookBaglan = true;
				return true;
			}

		}

		// The leaderboard and share buttons are laid out in fixed coordinates, so they need a
		// second unprojection.
		if (state == GAME_OVER) {
			vector3.set(screenX, screenY, 0);
			render.constantCam.unproject(vector3);
			touchPoint.set(vector3.x, vector3.y);

			if (leaderboardsBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.buttonSound);
				leaderboardDokunma = true;
				return true;
			}
			
			if (gplusShareBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.buttonSound);
				gplusDokunma = true;
				return true;
			}

		}

		// Play touches count only while the man is alive, not caught by a plant (man states 3 and 4), and at
		// least 65 high.
		if (!(dunya.myMan.olumBaslangic) && (dunya.myMan.getState() != Man.STATE_PLANT_DEATH) && (dunya.myMan.getState() != Man.STATE_PLANT_AUC) && !(dunya.myMan.position.y < (65))) {
			if (state == GAME_RUNNING) {
				vector3.set(screenX, screenY, 0);
				render.guiCam.unproject(vector3);
				touchPoint.set(vector3.x, vector3.y);

				// The pause stone is checked before the screen-half controls.
				if (pauseStoneBounds.contains(touchPoint.x, touchPoint.y)) {
					Assets.playSound(Assets.buttonSound);
					state = GAME_PAUSED;

					pauseStack.updateRows();

					pauseStack.setVisible(true);
					Gdx.input.setInputProcessor(render.stage);

					game.googleInterface.showAds(true);
					return true;
				} else {

					// Uses raw screen pixels: the left half jumps and the right half slides. On a
					// 1280-pixel-wide screen, x 639 jumps, 641 slides, and exactly 640 does
					// neither.
					if (screenX < Gdx.graphics.getWidth() / 2) {
						if (dunya.myMan.getState() == Man.STATE_RUN || dunya.myMan.getState() == Man.STATE_JUMP || dunya.myMan.getState() == Man.STATE_SLIDE || dunya.myMan.getState() == Man.STATE_SLIDE_BEGIN || dunya.myMan.getState() == Man.STATE_SLIDE_END) {
							dunya.myMan.dokunmaSayi++;
							dunya.myMan.touchState = Man.TOUCH_STATE_DONT_TOUCH;
							if (dunya.myMan.platformCarpisma) {
								dunya.myMan.platformZiplama = 1;
							}
						}

						if (dunya.myMan.dokunmaSayi == 1) {
							int jump = (Dunya.rand.nextInt(5));
							if (jump == 0) {
								Assets.playSound(Assets.jumpSound1);
							} else if (jump == 1) {
								Assets.playSound(Assets.jumpSound2);
							} else if (jump == 2) {
								Assets.playSound(Assets.jumpSound3);
							} else if (jump == 3) {
								Assets.playSound(Assets.jumpSound4);
							} else if (jump == 4) {
								Assets.playSound(Assets.jumpSound5);
							}
						} else if (dunya.myMan.dokunmaSayi == 2) {
							if (Man.canDoubleJump) {
								int jump = (Dunya.rand.nextInt(5));
								if (jump == 0) {
									Assets.playSound(Assets.jumpSound1);
								} else if (jump == 1) {
									Assets.playSound(Assets.jumpSound2);
								} else if (jump == 2) {
									Assets.playSound(Assets.jumpSound3);
								} else if (jump == 3) {
									Assets.playSound(Assets.jumpSound4);
								} else if (jump == 4) {
									Assets.playSound(Assets.jumpSound5);
								}
							}
						}

					} else if (screenX > (Gdx.graphics.getWidth() / 2)) {
						if (dunya.myMan.getState() == Man.STATE_RUN || dunya.myMan.getState() == Man.STATE_JUMP || dunya.myMan.getState() == Man.STATE_DOUBLE_JUMP) {
							dunya.myMan.touchState = Man.TOUCH_STATE_RIGHT_ONE_DOWN;
						}

						if (slideBoolean == false) {
							slideBoolean = true;
						}
					}

				}
			}
		}

		return false;
	}

	/**
	 * Counter that numbers the screenshot files saved by the Z key.
	 */
	int sayi = 0;

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {

		// Pressed highlights are cleared on every release, wherever the finger lifts.
		leaderboardDokunma = false;
		gplusDokunma = false;
		vungleDokunma = false;
		
		vector3.set(screenX, screenY, 0);
		render.guiCam.unproject(vector3);
		touchPoint.set(vector3.x, vector3.y);

		// Using a run offer spends one stored item: it sets the distance to 420 or 840, marks both
		// level managers as having a power-up, hides the offers, and writes the lowered count to
		// database id 9 or 10.
		if (run500mBounds.contains(touchPoint.x, touchPoint.y) && isRunPowerupsWorks && GameLevels.storeItemProgress[8] > 0) {
			toplamStoreItemSuresi = 420;
			Man.storeState = Man.STORE_STATE_BLUEPOTION;
			dunya.gameLevels.managers1.havePowerUp = true;
			dunya.gameLevels.managers2.havePowerUp = true;
			isRunPowerupsWorks = false;
			GameLevels.storeItemProgress[8]--;
			game.storeDatabaseInterface.updateProgress(9, GameLevels.storeItemProgress[8]);
		} else if (run1000mBounds.contains(touchPoint.x, touchPoint.y) && isRunPowerupsWorks && GameLevels.storeItemProgress[9] > 0) {
			toplamStoreItemSuresi = 840;
			Man.storeState = Man.STORE_STATE_BLUEPOTION;
			dunya.gameLevels.managers1.havePowerUp = true;
			dunya.gameLevels.managers2.havePowerUp = true;
			isRunPowerupsWorks = false;
			GameLevels.storeItemProgress[9]--;
			game.storeDatabaseInterface.updateProgress(10, GameLevels.storeItemProgress[9]);
		} else {

			if (state == GAME_GIFT) {
				vector3.set(screenX, screenY, 0);
				render.guiCam.unproject(vector3);
				touchPoint.set(vector3.x, vector3.y);

				continueDokunma = false;

				if (openBoxContinue.contains(touchPoint.x, touchPoint.y)) {

					// A box counts as opened only after its animation ends. When boxCount reaches
					// 0, the next update moves to game over.
					if (dunya.boxCount > 0) {
						if (Assets.boxAnimBehind.isAnimationFinished(boxAnim.stateTime)) {
							dunya.boxCount--;
							boxAnim.reset();
						}
					}

					return true;
				}
			}

			if (state == GAME_OVER) {
				vector3.set(screenX, screenY, 0);
				render.guiCam.unproject(vector3);
				touchPoint.set(vector3.x, vector3.y);

				dokunma2 = false;
				dokunma1 = false;
				dokunma3 = false;
				leaderboardDokunma = false;
				gplusDokunma = false;
				twitterShare = false;
				facebookShare = false;
				facebookBaglan = false;

				// Menu and store leave through LoadingScreen with Assets.quited set; run again
				// re-enters this screen, whose show() starts a fresh run.
				if (menuBounds.contains(touchPoint.x, touchPoint.y)) {
					Assets.quited = true;
					game.setScreen(new LoadingScreen(game, 0));
					game.googleInterface.showAdmobInterstatial(true);
					return true;
				} else if (storeBounds.contains(touchPoint.x, touchPoint.y)) {
					Assets.quited = true;
					if (language == 1) {
						game.setScreen(new LoadingScreen(game, 3));
					} else if (language == 2) {
						game.setScreen(new LoadingScreen(game, 3));
					}
					game.googleInterface.showAdmobInterstatial(true);
					return true;
				} else if (runAgainBounds.contains(touchPoint.x, touchPoint.y)) {
					Assets.paused = false;
					game.setScreen(game.oyunEkrani);
					return true;
				}

				else if (twitterBounds.contains(touchPoint.x, touchPoint.y) && Man.twitterShared == false) {

					if (game.socialize.internetConnection()) {
						if (language == 1) {
							stringBuilder.delete(0, stringBuilder.length());
							Appender.append(stringBuilder, dunya.puan, '.');
							game.socialize.publishGameOnTwitter("Biraz önce #EscapeFromRikon da " + stringBuilder + " puan yaptım.", language);
							Man.twitterShared = true;
							dunya.missions.updateDatabase();
							return true;
						} else if (language == 2) {
							stringBuilder.delete(0, stringBuilder.length());
							Appender.append(stringBuilder, dunya.puan, '.');
							game.socialize.publishGameOnTwitter("I just scored " + stringBuilder + " in #EscapeFromRikon", language);
							Man.twitterShared = true;
							dunya.missions.updateDatabase();
							return true;
						}
						return true;

					} else {

						if (language == 1) {
							game.socialize.showDialog("Lütfen internet bağlantınızı kontrol ediniz");
							return true;
						} else if (language == 2) {

							game.socialize.showDialog("Please check your internet connection");
							return true;
						}
						return true;
					}
				}

				else if (facebookShareBounds.contains(touchPoint.x, touchPoint.y) && Man.facebookShared == false) {

					if (game.socialize.internetConnection()) {
						if (language == 1) {
							
							if (game.socialize.isFacebookLoggedIn()) {
								game.socialize.publishScreenshotOnFacebook(dunya.puan, 1);
								game.socialize.LogFlurryEvent("facebooksharetr", 0);
								Man.facebookShared = true;
								dunya.missions.updateDatabase();
								return true;
							}else {
								game.socialize.FacebookLogin();
								return true;
							}
							
						} else if (language == 2) {
							
							if (game.socialize.isFacebookLoggedIn()) {
								game.socialize.publishScreenshotOnFacebook(dunya.puan, 2);
								game.socialize.LogFlurryEvent("facebookshareen", 0);
								Man.facebookShared = true;
								dunya.missions.updateDatabase();
								return true;
							}else {
								game.socialize.FacebookLogin();
								return true;
							}
						}
						return true;

					} else {

						if (language == 1) {
							game.socialize.showDialog("Lütfen internet bağlantınızı kontrol ediniz");
							return true;
						} else if (language == 2) {

							game.socialize.showDialog("Please check your internet connection");
							return true;
						}
						return true;
					}

				}

				else if (facebookBaglanBounds.contains(touchPoint.x, touchPoint.y)) {

					return true;

				}

			}

			if (state == GAME_CONTINUE) {
				vector3.set(screenX, screenY, 0);
				render.constantCam.unproject(vector3);
				touchPoint.set(vector3.x, vector3.y);

				if (continueBounds.contains(touchPoint.x, touchPoint.y)) {
					
					String staticsCoins = game.staticsDatabaseInterface.getCoins();
					int number = Integer.parseInt(staticsCoins);
					
					// The continue is paid from the stored coin balance; if it is too low the
					// touch is still consumed, but nothing happens. On success the man is revived
					// with a 3-second grace period through the after-run state, and olumSayisi
					// records the extra life.
					if (number >= dunya.devamEtmeFiyat) {
						
						number = number - dunya.devamEtmeFiyat;
						
						game.staticsDatabaseInterface.updateCoins(number);
						
						yavaslatmaKatsayisi = 1.0f;
						dunya.myMan.olu = false;
						dunya.myMan.olumBaslangic = false;
						dunya.myMan.sesKontrol = false;
						dunya.carpisma = false;
						dunya.yesilCarpisma = false;
						ElectricFence.isWorking = false;
						Missile.carpisma = false;
						dunya.myMan.touchState = Man.TOUCH_STATE_DONT_TOUCH;
						dunya.myMan.setState(Man.STATE_RUN);
						Man.storeState = Man.STORE_STATE_AFTER_BLUEPOTION;
						storeStateBools[0] = false;
						state = GAME_RUNNING;
						dunya.myMan.velocity.set(0, 0);
						dunya.myMan.dokunmaSayi = 0;
						kontrol = false;
						dunya.olumSayisi++;
						dunya.myMan.stateLock = true;
					}
					return true;

				} else if (vungleBounds.contains(touchPoint.x, touchPoint.y) && game.googleInterface.isVideoAvailable()) {

					if (dunya.devamEtmeFiyat > 5000) {
						return false;
					}

					// The reward arrives later through continueGame(), and the revive itself is
					// applied in show().
					game.googleInterface.watchVideo(language, VungleType.CONTINUEGAME);
				}
			}

			if (state == GAME_RUNNING) {
				if (!dunya.myMan.olumBaslangic) {
					if (dunya.myMan.getState() != Man.STATE_PLANT_DEATH && dunya.myMan.getState() != Man.STATE_PLANT_AUC) {
						// A lift anywhere ends a slide if the man is at least BASE_HEIGHT high and
						// not dying or caught by a plant.
						if (!(dunya.myMan.position.y < (Man.BASE_HEIGHT))) {
							slideBoolean = false;
							if (dunya.myMan.getState() == Man.STATE_SLIDE) {
								dunya.myMan.setState(Man.STATE_RUN);
							}
							dunya.myMan.touchState = Man.TOUCH_STATE_RIGHT_ONE_UP;
						}
					}
				}
			}

			if (state == GAME_OVER) {
				vector3.set(screenX, screenY, 0);
				render.constantCam.unproject(vector3);
				touchPoint.set(vector3.x, vector3.y);

				if (leaderboardsBounds.contains(touchPoint.x, touchPoint.y)) {
					if (game.socialize.internetConnection()) {
						// The leaderboard button signs in first if needed, and opens scores
						// otherwise.
						if (!game.googleInterface.getSignedIn()) {
							game.googleInterface.Login();
						} else {
							game.googleInterface.getScores();
						}
					} else {
						if (language == 1) {
							game.socialize.showDialog("Lütfen internet bağlantınızı kontrol ediniz");
						} else if (language == 2) {
							game.socialize.showDialog("Please check your internet connection");
						}
					}
				}
				
				if (gplusShareBounds.contains(touchPoint.x, touchPoint.y)) {
					if (game.socialize.internetConnection()) {
						if (language == 1) {
							game.socialize.shareWithGooglePlus(dunya.puan, 1);
							game.socialize.LogFlurryEvent("glussharetr", 0);
						} else if (language == 2) {
							game.socialize.shareWithGooglePlus(dunya.puan, 2);
							game.socialize.LogFlurryEvent("glusshareen", 0);
						}
					} else {
						if (language == 1) {
							game.socialize.showDialog("Lütfen internet bağlantınızı kontrol ediniz");
						} else if (language == 2) {
							game.socialize.showDialog("Please check your internet connection");
						}
					}
				}
			}
			
			if (state == GAME_MISSION_UP) {
				vector3.set(screenX, screenY, 0);
				render.guiCam.unproject(vector3);
				touchPoint.set(vector3.x, vector3.y);

				continueDokunma = false;

				if (openBoxContinue.contains(touchPoint.x, touchPoint.y)) {
					// Matching lastTimeLevel to level stops the death check from choosing level-up
					// again, so the next frame goes to the gift or game-over panel.
					dunya.missions.lastTimeLevel = dunya.missions.level; // Mission saved
					return true;
				}
			}
			
			return false;
		}

		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {

		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {

		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {

		return false;
	}

	@Override
	public void render(float delta) {
		// The delta used this frame was computed from earlier frames; 17.5 ms is passed as 0.0175
		// s.
		update(smoothedDeltaRealTime_ms / 1000.0f);
		present(smoothedDeltaRealTime_ms / 1000.0f);

		currTimePick_ms = System.currentTimeMillis();
		if (lastRealTimeMeasurement_ms > 0) {
			// Assets.paused is set by pause(), so time spent in the background is replaced by the
			// default 17.5 ms instead of one huge gap.
			if (Assets.paused) {
				// if we're paused the elapsed time is ignored
				smoothedDeltaRealTime_ms = 17.5f;
				realTimeElapsed_ms = smoothedDeltaRealTime_ms;
				movAverageDeltaTime_ms = smoothedDeltaRealTime_ms;
			} else {
				realTimeElapsed_ms = (float) (currTimePick_ms - lastRealTimeMeasurement_ms);
			}
		} else {
			realTimeElapsed_ms = smoothedDeltaRealTime_ms;
		}

		movAverageDeltaTime_ms = ((movAveragePeriod - 1) * movAverageDeltaTime_ms + realTimeElapsed_ms) / movAveragePeriod;
		// Two-stage smoothing: the 40-frame average, then a 10% step of the smoothed value toward
		// it.
		smoothedDeltaRealTime_ms = smoothedDeltaRealTime_ms + smoothFactor * (movAverageDeltaTime_ms - smoothedDeltaRealTime_ms);

		// The smoothed delta may rise by at most 1 ms per frame, and a larger rise reverts it.
		// After a single 1017.5 ms hitch from a steady 17.5, the average becomes 42.5 and the
		// smoothed value 20.0; that rise of 2.5 ms is over the limit, so both return to 17.5.
		// Decreases are never limited.
		if ((smoothedDeltaRealTime_ms / 1000.0f) - (lastSmoothedDeltaRealTime_ms / 1000.0f) > 0.001) {
			Gdx.app.log("Delta time hatasi", "Smoothed" + smoothedDeltaRealTime_ms + "Last one" + lastSmoothedDeltaRealTime_ms);
			EscapeFromRikon.preferences.putString("Deltatimehatasi", " Smoothed" + smoothedDeltaRealTime_ms + "Last one" + lastSmoothedDeltaRealTime_ms);
			smoothedDeltaRealTime_ms = lastSmoothedDeltaRealTime_ms;
			realTimeElapsed_ms = smoothedDeltaRealTime_ms;
			movAverageDeltaTime_ms = smoothedDeltaRealTime_ms;
		}

		lastSmoothedDeltaRealTime_ms = smoothedDeltaRealTime_ms;
		lastRealTimeMeasurement_ms = currTimePick_ms;
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		game.googleInterface.showAds(true);
		
		// Footsteps always restart on grass, with all ground switches cleared.
		grassGroundSounds.start();
		stoneGroundSounds.stop();
		beachGroundSounds.stop();
		isStoneSoundStarted = false;
		isGrassSoundStarted = false;
		isBeachSoundStarted = false;
		
		// Input goes back to the stage when returning to an open pause window or to a shown
		// missions window; otherwise it comes to this screen.
		if (Assets.paused && state == GAME_PAUSED) {
			Gdx.input.setInputProcessor(render.stage);
		} else if (state == GAME_OVER && missionsListWindow.isVisible()) {
			Gdx.input.setInputProcessor(render.stage);
		} else {
			Gdx.input.setInputProcessor(this);
		}
		
		Man.tshirtState = Integer.parseInt(EscapeFromRikon.preferences.getString("tshirt", "13"));

		// Assets.paused means show() is returning from an app pause, so the run is kept; otherwise
		// every per-run counter, flag, position, speed and collision switch is reset, and new
		// level chunks are built.
		if (!Assets.paused) {
			completedMission = false;
			
			dunya.isHelicopterMustCome = Dunya.rand.nextBoolean();

			// Bastan baslatma icin
			Missions.electricFencesPassed = 0;
			Missions.ivysPassed = 0;
			Missions.plantsPassed = 0;
			Missions.trapsPassed = 0;
			Missions.coinsWithMagnet = 0;
			Missions.redCoins = 0;
			Missions.blueCoins = 0;

			Man.facebookShared = false;
			Man.twitterShared = false;

			newBestSoundPlayed = false;
			isGiftsCompleted = false;

			dunya.boxGifts.clear();
			dunya.powerUpGet.clear();

			parachuteBoxManager.reset();

			oyunBaslangicZamani = System.currentTimeMillis();

			parallaxBackground.updateAssets(render);
			parallaxForeground.updateAssets(render);

			dunya.myMan.sesKontrol = false;
			dunya.myMan.ziplama = 0;
			dunya.myMan.ciftZiplama = 0;

			// The man and the camera restart at the beginning; the speed restarts at the converted
			// 450.
			dunya.myMan.set(Assets.convertWidth(105), Man.BASE_HEIGHT);
			dunya.myMan.fixedPosition.set(Assets.convertWidth(105), Man.BASE_HEIGHT);
			dunya.myMan.olu = false;
			dunya.myMan.olumBaslangic = false;
			dunya.olumSayisi = 1;
			dunya.myMan.setState(Man.STATE_RUN);
			state = GAME_RUNNING;

			render.guiCam.position.set(render.w / 2.0f, render.h / 2.0f, 0);
			render.guiCam.update();
			Dunya.SABIT.set(Assets.convertWidth(450), 0.0f);
			BackgroundLayer.PASSED = 0;
			dunya.altinSayisi = 0;
			loadedCoins = 0;
			dunya.puan = 0;
			dunya.boxCount = 0;
			dunya.myMan.velocity.set(0, 0);
			artanCoins.set(0, 0);
			dunya.myMan.dokunmaSayi = 0;
			kontrol = false;
			newBestCounter = 0;
			coinShineCounter = 0;
			dunya.helicopterCome = false;
			dunya.helicopter.reset();
			yavaslatmaKatsayisi = 1.0f;
			Man.storeState = Man.STORE_STATE_NOELEMENT;
			storeStateBools[0] = false;
			powerUpTimeBool = false;
			dunya.yesilCarpisma = true;
			dunya.carpisma = true;
			ElectricFence.isWorking = true;
			dunya.myMan.touchState = Man.TOUCH_STATE_DONT_TOUCH;
			// The language is re-read from preferences for every new run.
			language = Integer.parseInt(EscapeFromRikon.preferences.getString("dil", "1"));

			if (!dunya.isTutorial) {

				dunya.gameLevels.managers1.removeAll();
				dunya.gameLevels.managers2.removeAll();

				// The first level chunk starts 1500 design units ahead of the man, and the second
				// 700 after levelEnd1.
				dunya.levelEnd1 = dunya.gameLevels.levelOlustur(dunya.myMan.position.x + Assets.convertWidth(1500), dunya.gameLevels.managers1);
				dunya.levelEnd2 = dunya.gameLevels.levelOlustur(dunya.levelEnd1 + Assets.convertWidth(700), dunya.gameLevels.managers2);

			} else {
				dunya.gameLevels.tutorialBaslat();
			}
		}

		if (Settings.musicEnabled && !Assets.gameTheme.isPlaying()) {
			Assets.gameTheme.play();
		}

		if (Assets.quited) {

			// A new screen keeps the missions its missions list was built with.
			if (dunya.missions == null)
				dunya.missions = new Missions(game);
			dunya.missions.setStage(render.stage);
			dunya.missions.setMissionsCompletedListener(this);
			dunya.missions.setDunya(dunya);

			// A new screen's first show() replaces the constructor's stack, which leaves the stage.
			if (pauseStack != null)
				pauseStack.remove();
			pauseStack = new PauseStack(game, dunya.missions);
			render.stage.addActor(pauseStack);
			pauseStack.setVisible(false);

			pauseStack.getBackButton().addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);

					pauseStack.setVisible(false);
					Gdx.input.setInputProcessor(game.oyunEkrani);

					Assets.quited = true;

					game.setScreen(new LoadingScreen(game, 0));
				}
			});

			pauseStack.getRestartButton().addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					game.setScreen(game.oyunEkrani);
					pauseStack.setVisible(false);
					Gdx.input.setInputProcessor(game.oyunEkrani);
				}
			});
			
			pauseStack.getResumeButton().addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);

					state = GAME_RUNNING;
					dunya.myMan.touchState = Man.TOUCH_STATE_DONT_TOUCH;
					dunya.myMan.dokunmaSayi = 0;
					pauseStack.setVisible(false);
					Gdx.input.setInputProcessor(game.oyunEkrani);
					game.googleInterface.showAds(false);
				}
			});

			// Cleared so later show() calls keep the missions and pause stack built here.
			Assets.quited = false;
		}

		// The run offers reappear on every show(), including a return from an app pause.
		runPowerupsAlpha = 1.0f;
		isRunPowerupsWorks = true;
		Assets.paused = false;
		
		// A revive queued by continueGame() repeats the paid continue's steps from touchUp, minus
		// the coin charge.
		if (isQuequedToContinue) {
			yavaslatmaKatsayisi = 1.0f;
			dunya.myMan.olu = false;
			dunya.myMan.olumBaslangic = false;
			dunya.myMan.sesKontrol = false;
			dunya.carpisma = false;
			dunya.yesilCarpisma = false;
			ElectricFence.isWorking = false;
			Missile.carpisma = false;

			dunya.myMan.touchState = Man.TOUCH_STATE_DONT_TOUCH;
			dunya.myMan.setState(Man.STATE_RUN);

			Man.storeState = Man.STORE_STATE_AFTER_BLUEPOTION;
			storeStateBools[0] = false;

			state = GAME_RUNNING;
			dunya.myMan.velocity.set(0, 0);
			dunya.myMan.dokunmaSayi = 0;
			kontrol = false;
			dunya.olumSayisi++;
			dunya.myMan.stateLock = true;
			
			isQuequedToContinue = false;
		}
	}

	@Override
	public void hide() {

		// Folds this run's magnet and immortality counts into the totals in preferences, then
		// zeroes the per-run counts and reloads the totals into Missions.
		EscapeFromRikon.preferences.putInteger("magnet", EscapeFromRikon.preferences.getInteger("magnet", 0) + Missions.magnetItemTempCount);
		EscapeFromRikon.preferences.flush();
		Missions.magnetItemTempCount = 0;
		Missions.magnetItemCount = EscapeFromRikon.preferences.getInteger("magnet", 0);

		EscapeFromRikon.preferences.putInteger("immortality", EscapeFromRikon.preferences.getInteger("immortality", 0) + Missions.immortalityItemTempCount);
		EscapeFromRikon.preferences.flush();
		Missions.immortalityItemTempCount = 0;
		Missions.immortalityItemCount = EscapeFromRikon.preferences.getInteger("immortality", 0);

		dunya.missions.updateDatabase();

		// On the way out to the menu or store, the pause stack and missions are dropped, so the
		// next show() builds new ones.
		if (Assets.quited) {
			pauseStack = null;
			dunya.missions = null;
		}
		
		game.googleInterface.showAds(false);
	}

	/**
	 * On app pause, coins collected since the last save are saved now and loadedCoins remembers
	 * the saved total, so updateGameOver does not add them again. A running game opens the pause
	 * menu.
	 */
	@Override
	public void pause() {
		
		int coins = Integer.parseInt(game.staticsDatabaseInterface.getCoins());
		// With 80 coins collected, 30 already saved and 500 stored, the balance becomes 550 and
		// loadedCoins becomes 80.
		game.staticsDatabaseInterface.updateCoins(dunya.altinSayisi - loadedCoins + coins);
		loadedCoins = dunya.altinSayisi;
		
		if (state == GAME_RUNNING) {
			
			state = GAME_PAUSED;

			pauseStack.updateRows();

			pauseStack.setVisible(true);
			Gdx.input.setInputProcessor(render.stage);
			
		}

		if (Settings.musicEnabled) {
			Assets.gameTheme.pause();
		}
		// The flag tells render() to ignore the background time and tells show() to keep the run.
		Assets.paused = true;
		Gdx.app.log("event", "paused");
	}

	@Override
	public void resume() {
		if (Settings.musicEnabled && !Assets.gameTheme.isPlaying()) {
			Assets.gameTheme.play();
		}
		// The dim overlay's texture is disposed and built again through reload() on every resume.
		rectangleRenderer.texture.dispose();
		rectangleRenderer.reload();
		Gdx.app.log("event", "resumed");
	}

	@Override
	public void dispose() {
		// Missions are saved before the music and GL resources are released.
		dunya.missions.updateDatabase();
		if (Settings.musicEnabled) {
			Assets.gameTheme.stop();
		}
		rectangleRenderer.texture.dispose();
		shapeRenderer.dispose();
	}

	/**
	 * Coins of this run already written to the database by pause() or the game over.
	 */
	int loadedCoins = 0;

	/**
	 * The offers start fading 1 s after the run begins, losing 0.01 alpha per frame: about 100
	 * frames, near 1.75 s at 17.5 ms. They are disabled at zero. With both items owned they sit at
	 * 230 and 430; with one, it is placed at 330. The hitboxes are moved to match.
	 */
	public void showRunPowerups(float placeX) {
		
		run500mBounds.x = placeX - 400 + 230;
		run1000mBounds.x = placeX - 400 + 430;
		
		if (oyunBaslangicZamani + 1000 < System.currentTimeMillis()) {
			if (runPowerupsAlpha > 0) {
				runPowerupsAlpha -= 0.01f;
			}

			if (runPowerupsAlpha <= 0) {
				runPowerupsAlpha = 0;
				isRunPowerupsWorks = false;
			}
		}
		
		if (GameLevels.storeItemProgress[8] > 0 && GameLevels.storeItemProgress[9] > 0) {
	
			run500mBounds.x = placeX - 400 + 230;
			run1000mBounds.x = placeX - 400 + 430;
			
			Assets.meter500GiftSprite.setColor(1, 1, 1, runPowerupsAlpha);
			Assets.meter500GiftSprite.setPosition(placeX - 400 + 230, 201);
			Assets.meter500GiftSprite.draw(batch);
			
			Assets.meter1000GiftSprite.setColor(1, 1, 1, runPowerupsAlpha);
			Assets.meter1000GiftSprite.setPosition(placeX - 400 + 430, 201);
			Assets.meter1000GiftSprite.draw(batch);
			
		} else if (GameLevels.storeItemProgress[8] > 0) {
			
			run500mBounds.x = placeX - 400 + 330;
			
			Assets.meter500GiftSprite.setColor(1, 1, 1, runPowerupsAlpha);
			Assets.meter500GiftSprite.setPosition(placeX - 400 + 330, 201);
			Assets.meter500GiftSprite.draw(batch);
			
		} else if (GameLevels.storeItemProgress[9] > 0) {
			
			run1000mBounds.x = placeX - 400 + 330;
			
			Assets.meter1000GiftSprite.setColor(1, 1, 1, runPowerupsAlpha);
			Assets.meter1000GiftSprite.setPosition(placeX - 400 + 330, 201);
			Assets.meter1000GiftSprite.draw(batch);
			
		}
		
	}
	
	@Override
	public void continueGame() {

		// Only queues the revive and resets the slowdown; show() applies the revive.
		isQuequedToContinue = true;
		
		yavaslatmaKatsayisi = 1.0f;
	}

	@Override
	public void missionCompleted() {
		// Saved for updateGameOver, which opens the missions window at the next death.
		completedMission = true;
	}
}
