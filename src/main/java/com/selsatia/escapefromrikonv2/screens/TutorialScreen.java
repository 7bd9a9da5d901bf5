/*
 * Runs one endless-runner session inside a libGDX Screen, either the scripted tutorial or, once
 * the tutorialPassed preference is "1", a generated level, and takes key and touch input itself.
 * Each render() call passes a smoothed frame time first to update(), which advances the world,
 * camera and tutorial step according to state, and then to present(), which draws the world, HUD,
 * dialogs and game-over panel before the scene2d stage. show() zeroes the shared static counters
 * and the world for every new run, and hide() folds this run's temporary item counts into
 * preferences. The pause and end panels live on the stage, which takes input while one of them is
 * open.
 */
package com.selsatia.escapefromrikonv2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.BackgroundLayer;
import com.selsatia.escapefromrikonv2.Dunya;
import com.selsatia.escapefromrikonv2.DunyaRender;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.GameLevels;
import com.selsatia.escapefromrikonv2.Man;
import com.selsatia.escapefromrikonv2.Missions;
import com.selsatia.escapefromrikonv2.ParallaxBackground;
import com.selsatia.escapefromrikonv2.ParallaxForegroundExtended;
import com.selsatia.escapefromrikonv2.Settings;
import com.selsatia.escapefromrikonv2.items.BoxAnim;
import com.selsatia.escapefromrikonv2.items.ElectricFence;
import com.selsatia.utils.Appender;
import com.selsatia.utils.DrawText;
import com.selsatia.utils.RectangleRenderer2;
import com.selsatia.utils.SequentialSounds;
import com.selsatia.utils.SoundSegment;
import com.selsatia.utils.scene2d.TutorialEndStack;

public class TutorialScreen implements InputProcessor, Screen {

    /**
     * Values of state, which update() and present() switch on. update() enters GAME_GIFT when the
     * man dies after collecting boxes; in that state both switches take their default branch, so
     * only the backgrounds, fences and stage are drawn.
     */
    static final int GAME_RUNNING = 1;
    static final int GAME_PAUSED = 2;
    static final int GAME_OVER = 3;
    static final int GAME_START = 4;
    static final int GAME_GIFT = 5;
    static final int GAME_TEBRIKLER = 6;


    /**
     * Tutorial steps, held in stateTutorial. updateRunning() walks them in the order PLANT, IVY,
     * THREE, ELECTRICFENCE, HELICOPTER, TEBRIKLER, so the numeric values are not the step order.
     * The value -1, used for a passed tutorial, matches no case, so no dialog is drawn.
     */
    static final int TUTORIAL_PLANT = 0;
    static final int TUTORIAL_IVY = 1;
    static final int TUTORIAL_THREE = 2;
    static final int TUTORIAL_ELECTRICFENCE = 3;
    static final int TUTORIAL_TEBRIKLER = 4;
    static final int TUTORIAL_HELICOPTER = 5;

    int stateTutorial = 0;
    /**
     * Dialog texts for presentRunning(), looked up from the language manager when the screen is
     * built. drawDialogSolAltCapraz() reads indexes 0 to 2, so every array holds three entries,
     * with empty strings filling the unused lines. Language 1 picks these arrays and any other
     * value picks the ...EN ones.
     */
    private String[] aciklama1 = {EscapeFromRikon.languageManager.getString("aciklama1"), EscapeFromRikon.languageManager.getString("aciklama2"), ""};
    private String[] aciklama2 = {EscapeFromRikon.languageManager.getString("aciklama3"), EscapeFromRikon.languageManager.getString("aciklama4"), ""};
    private String[] aciklama3 = {EscapeFromRikon.languageManager.getString("aciklama5"), EscapeFromRikon.languageManager.getString("aciklama6"), ""};
    private String[] aciklama4 = {EscapeFromRikon.languageManager.getString("aciklama7"), "", ""};
    private String[] aciklama5 = {EscapeFromRikon.languageManager.getString("aciklama8"), EscapeFromRikon.languageManager.getString("aciklama9"), EscapeFromRikon.languageManager.getString("aciklama10")};
    private String[] aciklama1EN = {EscapeFromRikon.languageManager.getString("aciklama1"), EscapeFromRikon.languageManager.getString("aciklama2"), ""};
    private String[] aciklama2EN = {EscapeFromRikon.languageManager.getString("aciklama3"), EscapeFromRikon.languageManager.getString("aciklama4"), ""};
    private String[] aciklama3EN = {EscapeFromRikon.languageManager.getString("aciklama5"), EscapeFromRikon.languageManager.getString("aciklama6"), ""};
    private String[] aciklama4EN = {EscapeFromRikon.languageManager.getString("aciklama7"), "", ""};
    private String[] aciklama5EN = {EscapeFromRikon.languageManager.getString("aciklama8"), EscapeFromRikon.languageManager.getString("aciklama9"), EscapeFromRikon.languageManager.getString("aciklama10")};

    /**
     * Set once updateGameOver() has saved this run's statistics, so that saving happens on the
     * first game-over frame only; show() clears it for the next run.
     */
    private boolean kontrol = false;
    boolean isGiftsCompleted = false;
    /**
     * Multiplies the world step in updateRunning() while the man is before x 1000 or a potion
     * store state is on. At 1, the value show() sets, the step is unchanged.
     */
    float yavaslatmaKatsayisi = 1;
    // The tutorial draws no 500 m / 1000 m boxes, so their hit boxes stay off.
    boolean isRunPowerupsWorks = false;


    int state;
    int story = 0;
    EscapeFromRikon game;
    Dunya dunya;
    DunyaRender render;
    StringBuilder stringBuilder;
    StringBuffer stringBuffer;
    SpriteBatch batch;
    Sprite sprite;
    TutorialPauseStack pauseStack;
    RectangleRenderer2 rectangleRenderer;

    private Rectangle menuBounds;
    private Rectangle storeBounds;
    private Rectangle runAgainBounds;
    private Rectangle pauseStoneBounds;
    Rectangle tapOpenBox;
    BoxAnim boxAnim;
    Rectangle openBoxContinue;
    private Rectangle twitterBounds;
    private Rectangle facebookBaglanBounds;
    private Rectangle facebookShareBounds;
    private Rectangle run500mBounds;
    private Rectangle run1000mBounds;

    /**
     * Scratch objects reused by every touch handler: screen coordinates go into vector3, are
     * unprojected through guiCam, and are copied into touchPoint for the bounds tests.
     */
    Vector2 touchPoint;
    DrawText drawText;
    /**
     * Pressed flags for the game-over buttons. touchDown() sets a flag when its button is hit,
     * presentGameOver() then draws that label in black, and touchUp() clears all of them before
     * acting on the release point.
     */
    boolean dokunma1;
    boolean dokunma2;
    boolean dokunma3;
    Vector3 vector3;
    private long oyunBaslangicZamani;
    private boolean slideBoolean;
    /**
     * artanCoins.x is the coin number shown on the game-over panel; presentGameOver() eases it
     * toward hedefAltin, which holds the run's coin count.
     */
    Vector2 hedefAltin;
    Vector2 artanCoins;
    boolean devamEt;
    FPSLogger fps;
    boolean[] storeStateBools;
    /**
     * Animation clocks in seconds for the new-best and coin-shine frames, advanced by
     * updateGameOver() and zeroed by show().
     */
    float newBestCounter;
    TutorialEndStack tutorialEndStack;
    float realTimeElapsed_ms;

    int toplamAltin;
    int toplamMetre;
    private long sharedToplamOyunSuresi;
    int language;
    int oyunSayisi;
    boolean facebookShare;
    boolean twitterShare;
    boolean facebookBaglan;

    boolean isGrassSoundStarted;
    boolean isStoneSoundStarted;
    boolean isBeachSoundStarted;
    int tutorialPassed;
    int best;
    SequentialSounds grassGroundSounds;
    SequentialSounds stoneGroundSounds;
    SequentialSounds beachGroundSounds;

    /**
     * Frame-time smoothing state in milliseconds, all starting at 17.5. render() folds each
     * measured frame into a moving average over movAveragePeriod samples, then eases
     * smoothedDeltaRealTime_ms toward that average by smoothFactor.
     */
    float movAverageDeltaTime_ms = 17.5f;
    float smoothedDeltaRealTime_ms = 17.5f;
    static final float smoothFactor = 0.1f; // Lower = smoother!
    static final float movAveragePeriod = 40.0f; // in number of samples
    long lastRealTimeMeasurement_ms;
    long currTimePick_ms;
    boolean startBoxAnim = false;
    float yedekSABIT;
    float coinShineCounter;
    float olumdenOnceSABIT;
    /**
     * Length of a store-item run, 250 or 500, set by touchUp() when a run power-up box is used.
     */
    private long toplamStoreItemSuresi;
    private long powerUpTime;
    private boolean powerUpTimeBool;
    ParallaxForegroundExtended parallaxForeground;
    ParallaxBackground parallaxBackground;

    /**
     * Builds the world once per screen object. The tutorialPassed preference gives a tutorial
     * world at "0" and a generated one with stateTutorial -1 at "1". Everything after that branch
     * reads dunya, so the stored value is expected to be one of these two. The bounds rectangles
     * are in guiCam coordinates. The pause and end panels are added to the stage hidden, and this
     * screen holds input until a panel opens.
     */
    public TutorialScreen(EscapeFromRikon game) {
        this.game = game;
        stringBuilder = new StringBuilder();
        Gdx.input.setInputProcessor(this);
        batch = game.batch;
        touchPoint = new Vector2();
        vector3 = new Vector3();
        artanCoins = new Vector2(0, 0);
        hedefAltin = new Vector2(0, 0);
        drawText = new DrawText(batch);
        fps = new FPSLogger();

        tutorialPassed = Integer.parseInt(EscapeFromRikon.preferences.getString("tutorialPassed", "0"));
        if (tutorialPassed == 0) {
            stateTutorial = TUTORIAL_PLANT;
            dunya = new Dunya(game, true, false);
        } else if (tutorialPassed == 1) {
            stateTutorial = -1;
            dunya = new Dunya(game, false, false);
        }

        render = new DunyaRender(batch, dunya);
        stringBuffer = new StringBuffer();
        menuBounds = new Rectangle(109, 109, 175, 60);
        storeBounds = new Rectangle(294, 105, 171, 65);
        runAgainBounds = new Rectangle(474, 103, 220, 72);
        // The pause stone hit box takes its size from its texture. updateRunning() sets its x to
        // the camera's left edge on every frame, so the box follows the view as it scrolls.
        pauseStoneBounds = new Rectangle(0, 417, Assets.pauseStoneRegion.getWidth(), Assets.pauseStoneRegion.getHeight());
        tapOpenBox = new Rectangle(313, 285, 195, 182);

        openBoxContinue = new Rectangle(304, 92, Assets.pauseButton2.getWidth(), Assets.pauseButton2.getHeight());
        twitterBounds = new Rectangle(115, 382, 142, 61);

        facebookBaglanBounds = new Rectangle(430, 187, 200, 61);
        facebookShareBounds = new Rectangle(555, 381, 138, 72);

        run500mBounds = new Rectangle(230, 201, Assets.meter500GiftSprite.getWidth(), Assets.meter500GiftSprite.getHeight());
        run1000mBounds = new Rectangle(430, 201, Assets.meter1000GiftSprite.getWidth(), Assets.meter1000GiftSprite.getHeight());

        // Statistics are stored as strings and parsed here; a stored value that is not a number
        // makes parseInt or parseLong throw.
        sharedToplamOyunSuresi = Long.parseLong(EscapeFromRikon.preferences.getString("toplamsure", "0"));
        language = Integer.parseInt(EscapeFromRikon.preferences.getString("dil", "2"));
        oyunSayisi = Integer.parseInt(EscapeFromRikon.preferences.getString("oyunsayisi", "0"));

        state = GAME_RUNNING;

        if (Settings.musicEnabled && !Assets.gameTheme.isPlaying()) {
            Assets.gameTheme.play();
        }

        storeStateBools = new boolean[1];
        powerUpTimeBool = false;


        parallaxForeground = new ParallaxForegroundExtended(render);
        parallaxBackground = new ParallaxBackground(render);
        pauseStack = new TutorialPauseStack(game, dunya.missions, language);
        tutorialEndStack = new TutorialEndStack(game, dunya.missions, language);
        tutorialEndStack.setVisible(false);
        render.stage.addActor(tutorialEndStack);
        render.stage.addActor(pauseStack);
        pauseStack.setVisible(false);
        // Back hides the panel and opens a LoadingScreen with 0. Assets.quited makes the next
        // show() rebuild the missions and this panel.
        pauseStack.getBackButton().addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                pauseStack.setVisible(false);
                Gdx.input.setInputProcessor(game.tutorialScreen);
                game.setScreen(new LoadingScreen(game, 0));
                Assets.quited = true;
            }
        });

        pauseStack.getRestartButton().addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // Setting game.tutorialScreen again restarts the run: libGDX's Game.setScreen
                // calls hide() and then show() even when the screen does not change, and show()
                // rebuilds the run unless Assets.paused is still set.
                game.setScreen(game.tutorialScreen);
                pauseStack.setVisible(false);
                Gdx.input.setInputProcessor(game.tutorialScreen);

            }
        });

        pauseStack.getResumeButton().addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // Resuming clears the touch state and the jump count, so presses made before the
                // pause do not carry into the run, and it hands input back from the stage to this
                // screen.
                state = GAME_RUNNING;

                dunya.myMan.touchState = Man.TOUCH_STATE_DONT_TOUCH;
                dunya.myMan.dokunmaSayi = 0;
                pauseStack.setVisible(false);
                Gdx.input.setInputProcessor(game.tutorialScreen);
            }
        });


        rectangleRenderer = new RectangleRenderer2(new Color(0, 0, 0, 0.3f), render.w, render.h);
        boxAnim = new BoxAnim(174, 168);


        tutorialEndStack.getResumeButton().addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Finishing stores tutorialPassed as "1" and flushes it before leaving. The next
                // TutorialScreen that is built reads this value and creates a generated world with
                // no tutorial steps.
                EscapeFromRikon.preferences.putString("tutorialPassed", "1");
                EscapeFromRikon.preferences.flush();
                game.tutorialScreen = null;
                game.setScreen(new LoadingScreen(game, 2));
            }
        });
        // Each footstep sequence wraps one step sound in a SoundSegment. updateRunning() advances
        // all three, but the constructor starts only the grass one.
        grassGroundSounds = new SequentialSounds(new SoundSegment(Assets.grassStep4, 351f));
        grassGroundSounds.start();
        stoneGroundSounds = new SequentialSounds(new SoundSegment(Assets.stoneStep1, 351f));
        beachGroundSounds = new SequentialSounds(new SoundSegment(Assets.beachStep1, 351f));

        // While paused the stage holds input, so releasing any key but Escape, whose press paused
        // the run, resumes it.
        render.stage.addListener(new InputListener() {
            @Override
            public boolean keyUp(InputEvent event, int keycode) {


                if (state == GAME_PAUSED && keycode != Input.Keys.ESCAPE) {

                    state = GAME_RUNNING;
                    pauseStack.setVisible(false);
                    Gdx.input.setInputProcessor(game.tutorialScreen);

                }

                return super.keyUp(event, keycode);
            }
        });

    }

    @Override
    public void resize(int width, int height) {
    }

    /**
     * Prepares a run each time the screen becomes current, whether it is shown for the first time,
     * restarted from the pause panel or run again from the game-over panel.
     */
    @Override
    public void show() {
        // Back from an app pause (resume goes through a LoadingScreen), the run goes on as it was,
        // and an open pause panel keeps the input.
        if (Assets.paused) {
            Gdx.input.setInputProcessor(state == GAME_PAUSED ? render.stage : this);
            return;
        }
        if (state == GAME_RUNNING) {
            pauseStack.setVisible(false);
        }

        Gdx.input.setInputProcessor(this);
        // Man's static shirt state comes from the tshirt preference, or "13" when none is stored.
        Man.tshirtState = Integer.parseInt(EscapeFromRikon.preferences.getString("tshirt", "13"));
        // show() resets everything for a new run. Man, Missions, Dunya, BackgroundLayer and
        // ElectricFence keep static state that outlives this screen, so it is zeroed here rather
        // than in the constructor. A passed tutorial keeps the constructor's -1.
        if (dunya.isTutorial)
            stateTutorial = TUTORIAL_PLANT;
        Missions.electricFencesPassed = 0;
        Missions.ivysPassed = 0;
        Missions.plantsPassed = 0;
        Missions.trapsPassed = 0;
        Missions.coinsWithMagnet = 0;
        Missions.redCoins = 0;
        Missions.blueCoins = 0;

        Man.facebookShared = false;
        Man.twitterShared = false;
        isGiftsCompleted = false;
        dunya.boxGifts.clear();
        dunya.powerUpGet.clear();
        oyunBaslangicZamani = System.currentTimeMillis();

        parallaxBackground.updateAssets(render);
        parallaxForeground.updateAssets(render);

        dunya.myMan.sesKontrol = false;
        dunya.myMan.ziplama = 0;
        dunya.myMan.ciftZiplama = 0;

        // The man restarts at x convertWidth(105) on BASE_HEIGHT, with fixedPosition kept equal,
        // alive and running. Setting the camera to half the view size puts the view's lower-left
        // corner at the origin.
        dunya.myMan.set(Assets.convertWidth(105), Man.BASE_HEIGHT);
        dunya.myMan.fixedPosition.set(Assets.convertWidth(105), Man.BASE_HEIGHT);
        dunya.myMan.olu = false;
        dunya.myMan.olumBaslangic = false;
        dunya.myMan.setState(Man.STATE_RUN);


        state = GAME_RUNNING;
        render.guiCam.position.set(render.w / 2, render.h / 2, 0);
        render.guiCam.update();

        // SABIT.x is the scroll speed in units per second: updateRunning() moves both the camera
        // and the man by SABIT.x * deltaTime. If convertWidth(450) gives 450, a 0.0175 s step
        // moves each of them 7.875 units.
        Dunya.SABIT.set(Assets.convertWidth(450), 0);
        BackgroundLayer.PASSED = 0;


        dunya.altinSayisi = 0;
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
        yavaslatmaKatsayisi = 1;

        // Store items and collision switches return to their starting values: no store element,
        // both collision flags on, and electric fences working.
        Man.storeState = Man.STORE_STATE_NOELEMENT;
        storeStateBools[0] = false;
        powerUpTimeBool = false;
        dunya.yesilCarpisma = true;
        dunya.carpisma = true;
        ElectricFence.isWorking = true;
        dunya.myMan.touchState = Man.TOUCH_STATE_DONT_TOUCH;
        // The language is read again, with "1" as its default, so a language set in another screen
        // applies to the next run.
        language = Integer.parseInt(EscapeFromRikon.preferences.getString("dil", "1"));


        // A generated world gets two fresh level chunks. The first starts 1500 converted units
        // ahead of the man and levelOlustur returns its end into levelEnd1; the second starts 700
        // after that end. The tutorial world instead lays out its scripted obstacles through
        // tutorialBaslat().
        if (!dunya.isTutorial) {
            dunya.gameLevels.managers1.removeAll();
            dunya.gameLevels.managers2.removeAll();
            dunya.levelEnd1 = dunya.gameLevels.levelOlustur(dunya.myMan.position.x + Assets.convertWidth(1500), dunya.gameLevels.managers1);
            dunya.levelEnd2 = dunya.gameLevels.levelOlustur(dunya.levelEnd1 + Assets.convertWidth(700), dunya.gameLevels.managers2);
        } else {
            dunya.gameLevels.tutorialBaslat();
        }


        if (Settings.musicEnabled && !Assets.gameTheme.isPlaying()) {
            Assets.gameTheme.play();
        }

        // After a quit, Missions and the pause panel are recreated against this stage and world,
        // and the panel's listeners are attached again. hide() sets both to null when it runs with
        // quited set. Clearing quited keeps these objects for later shows, and the overlay texture
        // is reloaded.
        if (Assets.quited) {
            dunya.missions = new Missions(game);
            dunya.missions.setStage(render.stage);
            dunya.missions.setDunya(dunya);

            // A new screen's first show() replaces the constructor's stack, which leaves the stage.
            if (pauseStack != null)
                pauseStack.remove();
            pauseStack = new TutorialPauseStack(game, dunya.missions, language);
            render.stage.addActor(pauseStack);
            pauseStack.setVisible(false);
            pauseStack.getBackButton().addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);

                    pauseStack.setVisible(false);
                    Gdx.input.setInputProcessor(game.tutorialScreen);
                    // quited is set before setScreen here, so hide(), which setScreen calls on
                    // this screen, already sees it and drops the panel and missions.
                    Assets.quited = true;
                    game.setScreen(new LoadingScreen(game, 0));
                }
            });

            pauseStack.getRestartButton().addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);

                    game.setScreen(game.tutorialScreen);
                    pauseStack.setVisible(false);
                    Gdx.input.setInputProcessor(game.tutorialScreen);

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
                    Gdx.input.setInputProcessor(game.tutorialScreen);

                }
            });

            Assets.quited = false;

            rectangleRenderer.reload();

        }


    }

    /**
     * Moves the run's temporary magnet and immortality counts into the stored totals and zeroes
     * them. With 3 magnets stored and 2 temporary, the preference becomes 5, the temporary count 0
     * and magnetItemCount 5. A second call adds nothing, because the temporary counts are already
     * 0.
     */
    @Override
    public void hide() {

        EscapeFromRikon.preferences.putInteger("magnet", EscapeFromRikon.preferences.getInteger("magnet", 0) + Missions.magnetItemTempCount);
        EscapeFromRikon.preferences.flush();
        Missions.magnetItemTempCount = 0;
        Missions.magnetItemCount = EscapeFromRikon.preferences.getInteger("magnet", 0);

        EscapeFromRikon.preferences.putInteger("immortality", EscapeFromRikon.preferences.getInteger("immortality", 0) + Missions.immortalityItemTempCount);
        EscapeFromRikon.preferences.flush();
        Missions.immortalityItemTempCount = 0;
        Missions.immortalityItemCount = EscapeFromRikon.preferences.getInteger("immortality", 0);

        if (Assets.quited) {
            pauseStack = null;
            dunya.missions = null;
        }
    }

    /**
     * libGDX calls this when the app loses focus. A running game switches to the pause panel, with
     * the stage taking input. Assets.paused makes show() resume instead of reset, and makes
     * render() skip the long real-time gap on the next frame.
     */
    @Override
    public void pause() {
        if (state == TutorialScreen.GAME_RUNNING) {
            state = TutorialScreen.GAME_PAUSED;
            pauseStack.setVisible(true);
            Gdx.input.setInputProcessor(render.stage);
        }

        if (Settings.musicEnabled) {
            Assets.gameTheme.pause();
        }
        Assets.paused = true;
    }

    /**
     * Restarts the music and rebuilds the overlay texture. The game stays paused until the panel's
     * resume button or a key release on the stage.
     */
    @Override
    public void resume() {

        if (Settings.musicEnabled && !Assets.gameTheme.isPlaying()) {
            Assets.gameTheme.play();
        }
        rectangleRenderer.texture.dispose();
        rectangleRenderer.reload();

    }

    /**
     * Stops the music and frees the overlay texture held by rectangleRenderer.
     */
    @Override
    public void dispose() {

        if (Settings.musicEnabled) {
            Assets.gameTheme.stop();
        }
        rectangleRenderer.texture.dispose();
    }

    /**
     * Key controls that mirror the touch ones: Escape pauses from any state, UP jumps like a
     * left-half touch and DOWN starts a slide like a right-half touch. Returning false leaves the
     * key to other processors.
     */
    @Override
    public boolean keyDown(int keycode) {


        if (keycode == Input.Keys.ESCAPE) {
            state = GAME_PAUSED;
            pauseStack.setVisible(true);
            Gdx.input.setInputProcessor(render.stage);

        }

        // dokunmaSayi counts presses within the current jump. The first press plays one of five
        // jump sounds at random, the second plays one only when Man.canDoubleJump holds, and later
        // presses play nothing. A press while the man is on a platform also sets platformZiplama.
        if (keycode == Input.Keys.UP) {
            if (dunya.myMan.getState() == Man.STATE_RUN || dunya.myMan.getState() == Man.STATE_JUMP) {

                dunya.myMan.dokunmaSayi++;
                if (dunya.myMan.platformCarpisma) {
                    dunya.myMan.platformZiplama = 1;
                }
            }
            if (dunya.myMan.dokunmaSayi == 1) {
                int jump = Dunya.rand.nextInt(5);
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
                    int jump = Dunya.rand.nextInt(5);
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


        if (keycode == Input.Keys.DOWN) {
            dunya.myMan.touchState = Man.TOUCH_STATE_RIGHT_ONE_DOWN;
            if (!slideBoolean) {
                slideBoolean = true;
            }
        }


        return false;
    }

    /**
     * Key releases: T restarts the box animation, A and S set the scroll speed SABIT.x to 1200 and
     * 500, B clears the store state and N sets the magnet, MENU pauses unless the game is over,
     * and releasing DOWN ends a slide.
     */
    @Override
    public boolean keyUp(int keycode) {

        if (keycode == Input.Keys.T) {
            boxAnim.reset();
        }

        if (keycode == Input.Keys.A) {
            Dunya.SABIT.x = 1200;

        }

        if (keycode == Input.Keys.S) {
            Dunya.SABIT.x = 500;

        }


        // BACK switches between paused and running; on the gift and game-over panels it does
        // nothing.
        if (keycode == Input.Keys.BACK) {
            if (state == GAME_RUNNING) {
                state = GAME_PAUSED;
                pauseStack.setVisible(true);
                Gdx.input.setInputProcessor(render.stage);

            } else if (state == GAME_PAUSED) {
                state = GAME_RUNNING;
                pauseStack.setVisible(false);
                Gdx.input.setInputProcessor(game.tutorialScreen);
            }


        }

        if (keycode == Input.Keys.MENU && state != GAME_OVER) {
            state = GAME_PAUSED;
            pauseStack.setVisible(true);
            Gdx.input.setInputProcessor(render.stage);

        }


        if (keycode == Input.Keys.B) {
            Man.storeState = Man.STORE_STATE_NOELEMENT;


        }

        if (keycode == Input.Keys.N) {
            Man.storeState = Man.STORE_STATE_MAGNET;


        }


        // Releasing DOWN ends a slide only while the game runs and the man is alive, outside the
        // plant states and at y 65 or above. A sliding man returns to running, and touchState
        // RIGHT_ONE_UP records the release.
        if (state == GAME_RUNNING && (keycode == Input.Keys.DOWN) && !dunya.myMan.olumBaslangic && dunya.myMan.getState() != Man.STATE_PLANT_DEATH && dunya.myMan.getState() != Man.STATE_PLANT_AUC && !(dunya.myMan.position.y < 65)) {
            slideBoolean = false;
            if (dunya.myMan.getState() == Man.STATE_SLIDE) {
                dunya.myMan.setState(Man.STATE_RUN);
            }
            dunya.myMan.touchState = Man.TOUCH_STATE_RIGHT_ONE_UP;

        }

        return false;
    }


    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    /**
     * Touch presses, tested in guiCam coordinates. On the game-over panel a press only marks the
     * hit button as pressed, and the action waits for touchUp(). While running, the pause stone
     * opens the pause panel; otherwise the screen half decides the action, with the left half
     * jumping and the right half sliding.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        vector3.set(screenX, screenY, 0);
        render.guiCam.unproject(vector3);
        touchPoint.set(vector3.x, vector3.y);


        // The run power-up boxes would take the touch while isRunPowerupsWorks holds, which it
        // never does here.
        if (run500mBounds.contains(touchPoint.x, touchPoint.y) && isRunPowerupsWorks) {
            return true;
        } else if (run1000mBounds.contains(touchPoint.x, touchPoint.y) && isRunPowerupsWorks) {
            return true;
        } else {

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


            // Presses count only while running, for a living man outside the plant death states
            // and at y 65 or above.
            if (!dunya.myMan.olumBaslangic && dunya.myMan.getState() != Man.STATE_PLANT_DEATH && dunya.myMan.getState() != Man.STATE_PLANT_AUC && !(dunya.myMan.position.y < 65) && state == GAME_RUNNING) {
                vector3.set(screenX, screenY, 0);
                render.guiCam.unproject(vector3);
                touchPoint.set(vector3.x, vector3.y);

                if (pauseStoneBounds.contains(touchPoint.x, touchPoint.y)) {
                    Assets.playSound(Assets.buttonSound);
                    state = GAME_PAUSED;
                    pauseStack.setVisible(true);
                    Gdx.input.setInputProcessor(render.stage);
                    return true;

                }
                // The halves are tested on screenX in device pixels, not on touchPoint. On a
                // 1280-pixel-wide screen, x 639 jumps, x 641 slides and x 640 matches neither
                // half.
                if (screenX < Gdx.graphics.getWidth() / 2) {


                    // A jump press is accepted from running, jumping and every slide state.
                    // touchState goes back to DONT_TOUCH, which replaces a RIGHT_ONE_DOWN set by
                    // an earlier slide press.
                    if (dunya.myMan.getState() == Man.STATE_RUN || dunya.myMan.getState() == Man.STATE_JUMP || dunya.myMan.getState() == Man.STATE_SLIDE || dunya.myMan.getState() == Man.STATE_SLIDE_BEGIN || dunya.myMan.getState() == Man.STATE_SLIDE_END) {
                        dunya.myMan.dokunmaSayi++;
                        dunya.myMan.touchState = Man.TOUCH_STATE_DONT_TOUCH;
                        if (dunya.myMan.platformCarpisma) {
                            dunya.myMan.platformZiplama = 1;
                        }
                    }
                    if (dunya.myMan.dokunmaSayi == 1) {

                        int jump = Dunya.rand.nextInt(5);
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
                            int jump = Dunya.rand.nextInt(5);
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
                } else if (screenX > Gdx.graphics.getWidth() / 2) {

                    // A slide press is recorded only from running or either jump state;
                    // slideBoolean is set either way and touchUp() clears it.
                    if (dunya.myMan.getState() == Man.STATE_RUN || dunya.myMan.getState() == Man.STATE_JUMP || dunya.myMan.getState() == Man.STATE_DOUBLE_JUMP) {
                        dunya.myMan.touchState = Man.TOUCH_STATE_RIGHT_ONE_DOWN;
                    }
                    if (!slideBoolean) {

                        slideBoolean = true;

                    }


                }

            }


        }
        return false;
    }

    /**
     * Releases act on the game-over buttons and end a slide while running. The power-up boxes are
     * checked first. Then every game-over pressed flag is cleared before the release point is
     * tested, so a button acts only when the finger lifts over it.
     */
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        vector3.set(screenX, screenY, 0);
        render.guiCam.unproject(vector3);
        touchPoint.set(vector3.x, vector3.y);


        // A power-up box in stock starts a store-item run: duration 250 or 500, storeState 4, and
        // both level managers marked as having a power-up. The stored count drops by one, and the
        // database id is the array index plus one.
        if (run500mBounds.contains(touchPoint.x, touchPoint.y) && isRunPowerupsWorks && GameLevels.storeItemProgress[8] > 0) {
            toplamStoreItemSuresi = 250;
            Man.storeState = Man.STORE_STATE_BLUEPOTION;
            dunya.gameLevels.managers1.havePowerUp = true;
            dunya.gameLevels.managers2.havePowerUp = true;
            isRunPowerupsWorks = false;
            GameLevels.storeItemProgress[8]--;
            game.storeDatabaseInterface.updateProgress(9, GameLevels.storeItemProgress[8]);
            return true;
        } else if (run1000mBounds.contains(touchPoint.x, touchPoint.y) && isRunPowerupsWorks && GameLevels.storeItemProgress[9] > 0) {
            toplamStoreItemSuresi = 500;
            Man.storeState = Man.STORE_STATE_BLUEPOTION;
            dunya.gameLevels.managers1.havePowerUp = true;
            dunya.gameLevels.managers2.havePowerUp = true;
            isRunPowerupsWorks = false;
            GameLevels.storeItemProgress[9]--;
            game.storeDatabaseInterface.updateProgress(10, GameLevels.storeItemProgress[9]);
            return true;
        } else {


            if (state == GAME_OVER) {
                vector3.set(screenX, screenY, 0);
                render.guiCam.unproject(vector3);
                touchPoint.set(vector3.x, vector3.y);

                dokunma2 = false;
                dokunma1 = false;
                dokunma3 = false;
                twitterShare = false;
                facebookShare = false;
                facebookBaglan = false;


                // Menu and store leave through a LoadingScreen with 0 and 3, setting Assets.quited
                // so the next show() rebuilds the missions and the pause panel. Only languages 1
                // and 2 change screen for the store; any other value consumes the touch and stays
                // here.
                if (menuBounds.contains(touchPoint.x, touchPoint.y)) {
                    Assets.quited = true;
                    game.setScreen(new LoadingScreen(game, 0));
                    return true;
                }


                if (storeBounds.contains(touchPoint.x, touchPoint.y)) {
                    Assets.quited = true;
                    if (language == 1) {
                        game.setScreen(new LoadingScreen(game, 3));
                        return true;
                    } else if (language == 2) {
                        game.setScreen(new LoadingScreen(game, 3));
                    }
                    return true;
                }

                // Run again clears Assets.paused first, so show(), reached through setScreen,
                // resets the run instead of taking its resume path.
                if (runAgainBounds.contains(touchPoint.x, touchPoint.y)) {
                    Assets.paused = false;
                    game.setScreen(game.tutorialScreen);
                    return true;
                }


                // Each share happens at most once per run, through Man.twitterShared or
                // facebookShared, which show() clears. With a connection and a login the score is
                // posted and the missions database updated. Without a login the login flow starts,
                // so a second tap is needed. The touch is consumed in every case, including when
                // there is no connection.
                if (twitterBounds.contains(touchPoint.x, touchPoint.y) && !Man.twitterShared) {
                    if (game.socialize.internetConnection()) {
                        if (language == 1) {

                            if (game.socialize.isTwitterLoggedIn()) {
                                game.socialize.publishGameOnTwitter("Biraz önce #EscapeFromRikon da " + dunya.puan + " puan yaptım.  @EscapeFromRikon", language);
                                Man.twitterShared = true;
                                dunya.missions.updateDatabase();

                                return true;
                            } else {
                                game.socialize.TwitterLogin();
                            }

                        } else if (language == 2) {
                            if (game.socialize.isTwitterLoggedIn()) {

                                game.socialize.publishGameOnTwitter("I just scored " + dunya.puan + " in #EscapeFromRikon @EscapeFromRikon", language);
                                Man.twitterShared = true;
                                dunya.missions.updateDatabase();
                                return true;
                            } else {
                                game.socialize.TwitterLogin();
                            }

                        }
                    }
                    return true;
                }


                if (facebookShareBounds.contains(touchPoint.x, touchPoint.y) && !Man.facebookShared) {

                    if (game.socialize.internetConnection()) {

                        if (language == 1) {

                            if (game.socialize.isFacebookLoggedIn()) {

                                game.socialize.publishScreenshotOnFacebook(dunya.puan, 1);
                                Man.facebookShared = true;
                                dunya.missions.updateDatabase();

                                return true;
                            } else {
                                game.socialize.FacebookLogin();
                            }


                        } else if (language == 2) {

                            if (game.socialize.isFacebookLoggedIn()) {

                                game.socialize.publishScreenshotOnFacebook(dunya.puan, 2);
                                Man.facebookShared = true;
                                dunya.missions.updateDatabase();

                                return true;
                            } else {
                                game.socialize.FacebookLogin();
                            }

                        }
                    }
                    return true;
                }


                if (facebookBaglanBounds.contains(touchPoint.x, touchPoint.y)) {

                    return true;
                }
            }


            // Lifting a finger anywhere ends a slide. The height guard here uses Man.BASE_HEIGHT,
            // not the 65 that touchDown() uses.
            if (state == GAME_RUNNING && !dunya.myMan.olumBaslangic && dunya.myMan.getState() != Man.STATE_PLANT_DEATH && dunya.myMan.getState() != Man.STATE_PLANT_AUC && !(dunya.myMan.position.y < Man.BASE_HEIGHT)) {
                slideBoolean = false;
                if (dunya.myMan.getState() == Man.STATE_SLIDE) {
                    dunya.myMan.setState(Man.STATE_RUN);
                }
                dunya.myMan.touchState = Man.TOUCH_STATE_RIGHT_ONE_UP;
            }


            if (state == GAME_OVER) {
                vector3.set(screenX, screenY, 0);
                render.constantCam.unproject(vector3);
                touchPoint.set(vector3.x, vector3.y);


            }
        }

        return false;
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


    /**
     * Uses the previous frame's smoothed time for this frame's update and draw, then measures the
     * real gap. With both averages at 17.5 and a 33 ms frame, the moving average becomes (33 +
     * 17.5 * 39) / 40 = 17.8875, and the smoothed value becomes 17.5 + 0.3875 * 0.1 = 17.53875.
     */
    @Override
    public void render(float delta) {
        update(smoothedDeltaRealTime_ms / 1000);
        present(smoothedDeltaRealTime_ms / 1000);

        currTimePick_ms = System.currentTimeMillis();

        // if last measure is set - that's not the first frame ...

        if (lastRealTimeMeasurement_ms > 0) {

            // Difference in real time passed since last render call
            if (Assets.paused) {
                // The first frame after an app pause resets all three values to 17.5 instead of
                // measuring the gap across the pause. It also clears Assets.paused, so later
                // show() calls do a full reset.
                smoothedDeltaRealTime_ms = 17.5f;
                realTimeElapsed_ms = smoothedDeltaRealTime_ms;
                movAverageDeltaTime_ms = smoothedDeltaRealTime_ms;

                Assets.paused = false;
            } else {
                realTimeElapsed_ms = (float) (currTimePick_ms - lastRealTimeMeasurement_ms);
            }


        } else {
            // Initial assignment
            realTimeElapsed_ms = smoothedDeltaRealTime_ms;
        }

        // Update moving average of delta times;
        movAverageDeltaTime_ms = ((realTimeElapsed_ms) + movAverageDeltaTime_ms * (movAveragePeriod - 1))
                / movAveragePeriod;

        //Apply exponential smoothing
        smoothedDeltaRealTime_ms = smoothedDeltaRealTime_ms
                + (movAverageDeltaTime_ms - smoothedDeltaRealTime_ms) * smoothFactor;

        // A rise of more than 10 ms in the smoothed time over one frame is undone: the three
        // values go back to the last frame's smoothed time, and the event is logged and written to
        // preferences without a flush. Because of the smoothing, a single frame must last past
        // about 4 s to trigger this. From 17.5 everywhere, a 5000 ms frame gives an average of
        // 142.0625 and a smoothed value of 29.95625, a rise of 12.456 ms, so all three reset to
        // 17.5.
        if (smoothedDeltaRealTime_ms / 1000 - lastSmoothedDeltaRealTime_ms / 1000 > 0.01) {
            Gdx.app.log("Delta time hatasi", "Smoothed" + smoothedDeltaRealTime_ms + "Last one" + lastSmoothedDeltaRealTime_ms);

            EscapeFromRikon.preferences.putString("Deltatimehatasi", "Smoothed" + smoothedDeltaRealTime_ms + "Last one" + lastSmoothedDeltaRealTime_ms);

            smoothedDeltaRealTime_ms = lastSmoothedDeltaRealTime_ms;
            realTimeElapsed_ms = smoothedDeltaRealTime_ms;
            movAverageDeltaTime_ms = smoothedDeltaRealTime_ms;
            fps.log();
        }


        lastSmoothedDeltaRealTime_ms = smoothedDeltaRealTime_ms;

        // Update last real-time measured
        lastRealTimeMeasurement_ms = currTimePick_ms;
    }

    /**
     * Declared after smoothedDeltaRealTime_ms, so Java's in-order field initialisation gives it
     * 17.5.
     */
    private float lastSmoothedDeltaRealTime_ms = smoothedDeltaRealTime_ms;

    /**
     * Caps the step at 0.1 s, so a long frame moves the world by 0.1 s at most. A dead man forces
     * GAME_OVER, or GAME_GIFT when boxes were collected, on every frame, so no state change made
     * while he is dead lasts past the next update.
     */
    public void update(float deltaTime) {
        if (deltaTime > 0.1f)
            deltaTime = 0.1f;

        if (dunya.myMan.olu) {
            if (dunya.boxCount == 0) {
                state = GAME_OVER;
            } else {
                state = GAME_GIFT;
            }
        }


        switch (state) {
            case GAME_RUNNING:
                updateBackgrounds();
                updateRunning(deltaTime);
                render.stage.act(Gdx.graphics.getDeltaTime());
                break;
            case GAME_PAUSED:
                updatePaused();
                break;
            case GAME_OVER:
                updateGameOver(deltaTime);
                render.stage.act(Gdx.graphics.getDeltaTime());
                break;
            case GAME_START:
                updateStart();
                break;
            // At the end of the tutorial the end panel is shown and the stage gets input on every
            // frame of this state; the panel's button stores the tutorial as passed.
            case GAME_TEBRIKLER:
                render.stage.act(Gdx.graphics.getDeltaTime());
                tutorialEndStack.setVisible(true);
                Gdx.input.setInputProcessor(render.stage);
            default:
                break;

        }
        // Both panels are placed at 150, 69 on every frame, whichever state is active.
        pauseStack.setPosition(150, 69);
        tutorialEndStack.setPosition(150, 69);
    }

    private void updateStart() {

    }

    private void updateBackgrounds() {
        parallaxForeground.update();
        parallaxBackground.update();
    }

    /**
     * Draws back to front in one batch: the opaque background with blending off, the foreground,
     * the fence bodies, then the state's layer. The paused and game-over states add the 0.3-alpha
     * black overlay at the camera's lower-left corner before their panel. The stage is drawn after
     * batch.end(), on top of everything else.
     */
    public void present(float deltaTime) {

        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(render.guiCam.combined);
        fps.log();
        batch.begin();
        batch.disableBlending();
        parallaxBackground.render(batch);
        batch.enableBlending();
        parallaxForeground.render(batch);
        dunya.gameLevels.managers1.electricFenceManager.render(batch);
        dunya.gameLevels.managers2.electricFenceManager.render(batch);
        switch (state) {
            case GAME_RUNNING:
                presentRunning(deltaTime);
                break;
            case GAME_PAUSED:
                presentRunning(deltaTime);
                rectangleRenderer.draw(batch, render.guiCam.position.x - render.w / 2, render.guiCam.position.y - render.h / 2);
                presentPaused();
                break;
            case GAME_OVER:
                presentRunning(deltaTime);
                rectangleRenderer.draw(batch, render.guiCam.position.x - render.w / 2, render.guiCam.position.y - render.h / 2);
                presentGameOver();
                break;
            case GAME_START:
                presentRunning(deltaTime);
                presentStart();
                break;
            case GAME_TEBRIKLER:
                presentRunning(deltaTime);
                break;
            default:
                break;
        }
        batch.end();


        render.stage.draw();

    }

    private void presentStart() {

    }

    public void presentPaused() {

    }

    /**
     * The coin count eases toward the run's total by 5% of the remaining gap per frame. With 100
     * coins it shows 5, then 10 (9.75 rounded), then 14 (14.2625). Panel parts are placed relative
     * to guiCam's x. When best, set by updateGameOver(), equals the score, the new-best animation
     * is shown.
     */
    public void presentGameOver() {
        hedefAltin.set(dunya.altinSayisi, 0);
        artanCoins.lerp(hedefAltin, 0.05f);


        sprite = Assets.gameoverBase;
        sprite.setPosition(render.guiCam.position.x - 400, 0);
        sprite.draw(batch);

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


        Assets.leaderboardSprite.setPosition(render.guiCam.position.x - 160, 193);
        Assets.leaderboardSprite.draw(batch);

        // Languages 1 and 2 have separate fixed labels; any other value draws only the base, the
        // pressed share sprites and the leaderboard sprite.
        if (language == 1) {

            ///LEADERBOARD

            drawText.setScale(1);
            drawText.setColor(0, 0, 0);
            drawText.drawCentered(Assets.glTextSize40, "LİDERLİK TABLOSU", render.guiCam.position.x + 20, 240);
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
            drawText.drawCentered(Assets.glTextSize40, "EN İYİ SKOR:", render.guiCam.position.x - 25, 317);
            drawText.setColor(1, 1, 1);
            stringBuilder.delete(0, stringBuilder.length());
            Appender.append(stringBuilder, best, '.');
            drawText.drawNormal(Assets.distanceText, stringBuilder, render.guiCam.position.x + 60, 320, 0.9f);

            if (best == dunya.puan) {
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
            ///LEADERBOARD

            drawText.setColor(0, 0, 0);
            drawText.drawCentered(Assets.glTextSize40, "LEADERBOARD", render.guiCam.position.x + 20, 240);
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
    }


    /**
     * Draws the world, the GUI, the helicopter under constantCam, the man and the front fence
     * poles. The score and coin count are then drawn under constantCam, which updateRunning() does
     * not move, at fixed spots, followed by the current tutorial step's dialog. The projection
     * goes back to guiCam after each constantCam section, because present() keeps drawing with
     * guiCam.
     */
    public void presentRunning(float deltaTime) {
        render.renderAll();
        render.renderGui();

        batch.setProjectionMatrix(render.constantCam.combined);
        dunya.helicopter.drawHelicopter(batch);
        batch.setProjectionMatrix(render.guiCam.combined);

        render.renderMan(deltaTime);

        dunya.gameLevels.managers1.electricFenceManager.renderFrontPole(batch);
        dunya.gameLevels.managers2.electricFenceManager.renderFrontPole(batch);
        batch.setProjectionMatrix(render.constantCam.combined);
        drawText.setColor(1, 0.76f, 0.52f);
        stringBuilder.delete(0, stringBuilder.length());
        Appender.append(stringBuilder, dunya.puan, '.');
        drawText.drawCentered(Assets.glTextSize32, stringBuilder, 713, 458, 0.95f);
        drawText.drawCentered(Assets.glTextSize32, String.valueOf(dunya.altinSayisi), 556, 458, 0.95f);
        drawText.setColor(1, 1, 1);
        batch.setProjectionMatrix(render.guiCam.combined);
        switch (stateTutorial) {
            case TUTORIAL_PLANT:
                if (language == 1) {
                    drawDialogSolAltCapraz(render.w / 2, 400, aciklama1);
                } else {
                    drawDialogSolAltCapraz(render.w / 2, 400, aciklama1EN);
                }

                break;
            case TUTORIAL_IVY:
                if (language == 1) {
                    drawDialogSolAltCapraz(render.w / 2, 400, aciklama2);
                } else {
                    drawDialogSolAltCapraz(render.w / 2, 400, aciklama2EN);
                }
                break;
            case TUTORIAL_THREE:
                if (language == 1) {
                    drawDialogSolAltCapraz(render.w / 2, 400, aciklama3);
                } else {
                    drawDialogSolAltCapraz(render.w / 2, 400, aciklama3EN);
                }
                break;
            case TUTORIAL_ELECTRICFENCE:
                if (language == 1) {
                    drawDialogSolAltCapraz(render.w / 2, 400, aciklama4);
                } else {
                    drawDialogSolAltCapraz(render.w / 2, 400, aciklama4EN);
                }
                break;
            case TUTORIAL_HELICOPTER:
                if (language == 1) {
                    drawDialogSolAltCapraz(render.w / 2, 400, aciklama5);
                } else {
                    drawDialogSolAltCapraz(render.w / 2, 400, aciklama5EN);
                }
                break;
            default:
                break;

        }


    }

    /**
     * Advances the tutorial step, then the world, camera and footsteps. Each of the first four
     * steps ends once the man's x passes its obstacle plus a margin (plant 200, ivy 500, trap 500,
     * fence 220), with a power-up sound at each of those changes.
     */
    public void updateRunning(float deltaTime) {

        if (dunya.isTutorial) {
            switch (stateTutorial) {
                case TUTORIAL_PLANT:
                    if (dunya.myMan.position.x > dunya.gameLevels.plantTut.position.x + 200) {
                        stateTutorial = TUTORIAL_IVY;
                        Assets.playSoundLoud(Assets.powerupSound);
                    }
                    break;
                case TUTORIAL_IVY:
                    if (dunya.myMan.position.x > dunya.gameLevels.ivyTut.position.x + 500) {
                        stateTutorial = TUTORIAL_THREE;
                        Assets.playSoundLoud(Assets.powerupSound);
                    }
                    break;
                case TUTORIAL_THREE:
                    if (dunya.myMan.position.x > dunya.gameLevels.trapTut.position.x + 500) {
                        stateTutorial = TUTORIAL_ELECTRICFENCE;
                        Assets.playSoundLoud(Assets.powerupSound);
                    }
                    break;
                case TUTORIAL_ELECTRICFENCE:
                    if (dunya.myMan.position.x > dunya.gameLevels.electricFenceTut.position.x + 20 + 200) {
                        stateTutorial = TUTORIAL_HELICOPTER;
                        Assets.playSoundLoud(Assets.powerupSound);
                    }


                    break;
                // In the last step gravity.x 100 pushes the man on, and once he passes the
                // camera's right edge the end-panel state starts.
                case TUTORIAL_TEBRIKLER:
                    dunya.myMan.gravity.x = 100;
                    if (dunya.myMan.position.x > render.guiCam.position.x + render.w / 2) {
                        state = GAME_TEBRIKLER;
                    }


                    break;
                // The helicopter is placed once, 2000 to 3800 units ahead in steps of 200 at y
                // 200, and helicopterCome stops it from being placed again. Once the helicopter
                // has been passed, the last step begins.
                case TUTORIAL_HELICOPTER:
                    if (!dunya.helicopterCome) {

                        dunya.helicopter.set(dunya.myMan.position.x + 2000 + Dunya.rand.nextInt(10) * 200, 200);
                        dunya.helicopterCome = true;
                    }
                    if (dunya.helicopter.isPassed) {
                        stateTutorial = TUTORIAL_TEBRIKLER;
                    }


                    break;
                default:
                    break;
            }


        }


        // yavaslatmaKatsayisi scales the step before x 1000 and again under a potion, so when both
        // hold it is applied twice.
        if (dunya.myMan.position.x < 1000) {
            deltaTime *= yavaslatmaKatsayisi;
        }

        if (Man.storeState == Man.STORE_STATE_BLUEPOTION || Man.storeState == Man.STORE_STATE_REDPOTION) {
            deltaTime *= yavaslatmaKatsayisi;
        }

        dunya.update(deltaTime);
        // The camera and the man advance together by SABIT.x * deltaTime, so the man keeps his
        // place on screen. Both stop during the run-into-trap death or below y 65.
        if (dunya.myMan.getState() != Man.STATE_TRAP_DEATH_RUNINTO && !(dunya.myMan.position.y < 65)) {

            if (Man.storeState != Man.STORE_STATE_BLUEPOTION && Man.storeState != Man.STORE_STATE_REDPOTION) {
                render.guiCam.translate(Dunya.SABIT.x * deltaTime, 0);
                render.guiCam.update();
                dunya.myMan.position.x += Dunya.SABIT.x * deltaTime;
            } else {
                render.guiCam.position.x += Dunya.SABIT.x * deltaTime;
                render.guiCam.update();
                dunya.myMan.position.x += Dunya.SABIT.x * deltaTime;
            }


        }

        // When the man is hit by a plant or shocked, the speed loses 5 * deltaTime of itself each
        // step: at 450 and 0.0175 s it drops by 39.375 to 410.625. The clamp below keeps it from
        // going negative.
        if (dunya.myMan.getState() == Man.STATE_PLANT_AUC || dunya.myMan.getState() == Man.STATE_PLANT_DEATH || dunya.myMan.getState() == Man.STATE_SHOCKED) {
            Dunya.SABIT.x -= Dunya.SABIT.x * deltaTime * 5;
        }
        if (Dunya.SABIT.x < 0) {

            Dunya.SABIT.x = 0;

        }


        // Footsteps advance only on the ground (below BASE_HEIGHT + 10) or on a platform, with
        // sound on, while the man is alive and not sliding.
        if ((dunya.myMan.position.y < Man.BASE_HEIGHT + 10 || dunya.myMan.platformCarpisma) && Settings.soundEnabled && !dunya.myMan.olumBaslangic && !dunya.myMan.olu && dunya.myMan.getState() != Man.STATE_SLIDE_BEGIN && dunya.myMan.getState() != Man.STATE_SLIDE) {
            grassGroundSounds.update(deltaTime);
            stoneGroundSounds.update(deltaTime);
            beachGroundSounds.update(deltaTime);
        }

        pauseStoneBounds.x = render.guiCam.position.x - 400;

    }

    public void updatePaused() {
        render.stage.act(Gdx.graphics.getDeltaTime());


    }


    /**
     * Moves the button hit boxes with the camera on every frame, and saves the run on the first
     * game-over frame only. For example, an adsCount of 5 becomes 6 and shows an interstitial,
     * since 6 is a multiple of 3.
     */
    private void updateGameOver(float deltaTime) {
        newBestCounter += deltaTime;
        coinShineCounter += deltaTime;


        menuBounds.x = render.guiCam.position.x - 291;
        storeBounds.x = render.guiCam.position.x - 106;
        runAgainBounds.x = render.guiCam.position.x + 74;
        twitterBounds.x = render.guiCam.position.x - 285;
        facebookShareBounds.x = render.guiCam.position.x + 155;

        if (!kontrol) {

            int adsCount = EscapeFromRikon.preferences.getInteger("adsCount", 0);
            adsCount++;
            EscapeFromRikon.preferences.putInteger("adsCount", adsCount);
            System.out.println("AdsCount:" + adsCount);
            if (adsCount % 3 == 0) {
                game.googleInterface.showAdmobInterstatial(true);
                System.out.println("Adsgame");
            }


            // Coins and the best score go to the statistics database, where best is the larger of
            // this run's score and the stored best: 800 against a stored 1200 keeps 1200.
            // Integer.parseInt throws if the database returns something that is not a number.
            String staticsBest = game.staticsDatabaseInterface.getBest();
            String staticsCoins = game.staticsDatabaseInterface.getCoins();
            int number = dunya.altinSayisi;
            number += Integer.parseInt(staticsCoins);


            int sayi = Integer.parseInt(staticsBest);
            if (dunya.puan > sayi) {
                best = dunya.puan;
            } else {
                best = Integer.parseInt(staticsBest);
            }
            game.staticsDatabaseInterface.updateDatabase(number, best);


            sharedToplamOyunSuresi = Long.parseLong(EscapeFromRikon.preferences.getString("toplamsure", "0"));
            // The stored total play time grows by this run's length in milliseconds, measured from
            // the time show() saved in oyunBaslangicZamani.
            EscapeFromRikon.preferences.putString("toplamsure", String.valueOf((System.currentTimeMillis() - oyunBaslangicZamani + sharedToplamOyunSuresi)));
            oyunSayisi = Integer.parseInt(EscapeFromRikon.preferences.getString("oyunsayisi", "0"));

            EscapeFromRikon.preferences.putString("oyunsayisi", String.valueOf(oyunSayisi + 1));


            toplamAltin = Integer.parseInt(EscapeFromRikon.preferences.getString("totalCoins", "0"));
            EscapeFromRikon.preferences.putString("totalCoins", String.valueOf(toplamAltin + dunya.altinSayisi));


            toplamMetre = Integer.parseInt(EscapeFromRikon.preferences.getString("totalMeters", "0"));
            // Meters are the man's x divided by 50, truncated: x 12,345 adds 246.
            EscapeFromRikon.preferences.putString("totalMeters", String.valueOf(toplamMetre + (int) (dunya.myMan.position.x / 50)));


            int toplamKirmiziAltin = Integer.parseInt(EscapeFromRikon.preferences.getString("totalRedCoins", "0"));
            EscapeFromRikon.preferences.putString("totalRedCoins", String.valueOf(Missions.redCoinsTemp + toplamKirmiziAltin));
            // This run's red and blue coins move from their Temp counters into the stored totals,
            // and Missions receives the new totals.
            Missions.redCoins = Missions.toplamKirmiziAltin = Missions.redCoinsTemp + toplamKirmiziAltin;
            Missions.redCoinsTemp = 0;


            int toplamMaviAltin = Integer.parseInt(EscapeFromRikon.preferences.getString("totalBlueCoins", "0"));
            EscapeFromRikon.preferences.putString("totalBlueCoins", String.valueOf(Missions.blueCoinsTemp + toplamMaviAltin));
            Missions.blueCoins = Missions.toplamMaviAltin = Missions.blueCoinsTemp + toplamMaviAltin;
            Missions.blueCoinsTemp = 0;

            int electricFence = EscapeFromRikon.preferences.getInteger("electricFence", 0);
            EscapeFromRikon.preferences.putInteger("electricFence", Missions.electricFencesPassed + electricFence);
            Missions.electricFencesPassedTotal = Missions.electricFencesPassed + electricFence;

            // The stored helicopter total counts the runs in which the helicopter was passed.
            if (dunya.helicopter.isPassed) {
                int totalHelicopter = EscapeFromRikon.preferences.getInteger("totalHelicopters", 0);
                EscapeFromRikon.preferences.putInteger("totalHelicopters", totalHelicopter + 1);
                Missions.helicoptersPassed = totalHelicopter + 1;
            }
            Missions.toplamAltin = toplamAltin + dunya.altinSayisi;
            Missions.toplamMetre = toplamMetre + (int) (dunya.myMan.position.x / 50);
            Missions.toplamOyunSayisi = oyunSayisi + 1;


            // A single flush writes all these preference changes before the missions database is
            // updated.
            EscapeFromRikon.preferences.flush();


            dunya.missions.updateDatabase();

            kontrol = true;
        }
    }

    /**
     * Restarts the run clock on each call and switches to running once story reaches 4.
     */
    public void updateStory(float deltaTime) {

        oyunBaslangicZamani = System.currentTimeMillis();
        if (story == 4) {

            oyunBaslangicZamani = System.currentTimeMillis();
            state = GAME_RUNNING;
        }

    }




    /**
     * Draws three lines centred on cx, each one coinsText60 line height below the last, at scale
     * 0.65 under constantCam, then restores guiCam for the caller.
     */
    private void drawDialogSolAltCapraz(float cx, float cy, String[] aciklama1) {
        batch.setProjectionMatrix(render.constantCam.combined);

        drawText.drawCentered(Assets.coinsText60, aciklama1[0], cx, cy, 0.65f);
        drawText.drawCentered(Assets.coinsText60, aciklama1[1], cx, cy - Assets.coinsText60.getLineHeight(), 0.65f);
        drawText.drawCentered(Assets.coinsText60, aciklama1[2], cx, cy - Assets.coinsText60.getLineHeight() * 2, 0.65f);
        batch.setProjectionMatrix(render.guiCam.combined);


    }

}
