/*
 * Runs one player's side of a two-player realtime race: it owns the shared Dunya world and its
 * DunyaRender, sends score and match events through MultiplayerLogic, and moves between waiting,
 * running, paused, slowed-death and game-over states held in the int field state. The libGDX loop
 * calls render, which passes a smoothed frame time to update (world step, power-up timers,
 * match-end checks) and then to present (batch drawing first, then the scene2d stage). Input goes
 * either to this screen as an InputProcessor or to render.stage, and pausing, resuming and
 * starting the match swap Gdx.input's processor between the two. Game over writes the run's totals
 * to preferences and the stats database once, guarded by kontrol, and resetGame or show() restore
 * the per-run state before the next start.
 */
package com.selsatia.escapefromrikonv2.multiplayer;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.BackgroundLayer;
import com.selsatia.escapefromrikonv2.Dunya;
import com.selsatia.escapefromrikonv2.DunyaRender;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.GameLevels;
import com.selsatia.escapefromrikonv2.Man;
import com.selsatia.escapefromrikonv2.Missions;
import com.selsatia.escapefromrikonv2.ParallaxBackground;
import com.selsatia.escapefromrikonv2.ParallaxForeground;
import com.selsatia.escapefromrikonv2.Settings;
import com.selsatia.escapefromrikonv2.items.BoxAnim;
import com.selsatia.escapefromrikonv2.items.ElectricFence;
import com.selsatia.escapefromrikonv2.items.Missile;
import com.selsatia.escapefromrikonv2.screens.LoadingScreen;
import com.selsatia.utils.Appender;
import com.selsatia.utils.DrawText;
import com.selsatia.utils.MyTimer;
import com.selsatia.utils.RectangleRenderer2;
import com.selsatia.utils.SequentialSounds;
import com.selsatia.utils.SoundSegment;
import com.selsatia.utils.scene2d.DisconnectedPopup;
import com.selsatia.utils.scene2d.ReinviteStack;
import com.selsatia.utils.scene2d.WaitingForStartStack;

/**
 * The screen is both the libGDX Screen and the raw InputProcessor for gameplay taps and keys;
 * menus and popups are scene2d actors on render.stage, which takes the input while they are shown.
 */
public class MultiplayerOyunEkrani implements InputProcessor, Screen{

    /**
     * Values of the state field, chosen in the switch statements of update and present.
     * GAME_CONTINUE is entered while the man's death animation plays and keeps the world stepping
     * at reduced speed without acting the stage.
     */
    static final int GAME_RUNNING = 1;
    static final int GAME_PAUSED = 2;

    static final int GAME_OVER = 3;
    static final int GAME_CONTINUE = 4;
    static final int GAME_WAITING_FOR_START = 5;

    /**
     * Parameters of the frame-time filter in render: a 40-frame running average, followed by an
     * exponential step that moves the smoothed value 10% of the way toward that average on each
     * frame.
     */
    static final float movAveragePeriod = 40;
    static final float smoothFactor = 0.1f;

    /**
     * Compared with MultiplayerLogic.REDSHIRT to choose which progress bar (red or blue) this
     * player's score drives and which bar ends the match at 100.
     */
    int shirtColor;

    EscapeFromRikon game;
    StringBuilder stringBuilder;

    /**
     * Guards the game-over bookkeeping in updateGameOver so that stats, preferences and mission
     * totals are written once per game over; it is cleared again on revive, in show() and in
     * resetGame().
     */
    private boolean kontrol=false;

    /**
     * Wall-clock bookkeeping for render: the previous sample time in ms (0 until the first frame
     * finishes), the raw gap between frames, and the current sample.
     */
    long lastRealTimeMeasurement_ms;
    float realTimeElapsed_ms;
    long currTimePick_ms;
    /**
     * Starts at 17.5 ms, so the first update and present steps advance the world by 0.0175 s
     * before any real frame time has been measured.
     */
    float smoothedDeltaRealTime_ms = 17.5f;
    float movAverageDeltaTime_ms = smoothedDeltaRealTime_ms;

    boolean isGiftsCompleted =false;




    /**
     * Set when a slide press begins and cleared on release; the shown code only sets and clears
     * it.
     */
    private boolean slideBoolean;
    private float storeItemStartX;
    float yedekSABIT;





    /**
     * Seconds accumulated in the active power-up (from the unscaled deltaTime passed to
     * updateRunning), reset to 0 when a power-up starts; compared with toplamStoreItemSuresi to
     * end it.
     */
    private float baslangicSuresi;
    private float timeElapsed;

    SpriteBatch batch;
    Vector2 touchPoint;
    Vector3 vector3;
    /**
     * Time multiplier applied to deltaTime in updateRunning: 0.4 while dying, 0.6 under the red
     * potion, 1.5 under the blue potion, and 1 otherwise.
     */
    float yavaslatmaKatsayisi=1f;
    /**
     * Duration of the current timed power-up in seconds, set from GameLevels.storeItemProgress
     * times 3 when the power-up starts; the blue potion reads it as a distance limit instead.
     */
    private float toplamStoreItemSuresi;
    /**
     * Remaining power-up seconds shown beside the hourglass; recomputed as toplamStoreItemSuresi -
     * baslangicSuresi on each running update while a power-up is active.
     */
    private float powerUpTime;
    int story = 0;
    /**
     * Press highlights for the game-over buttons: dokunma1 is store, dokunma2 is menu and dokunma3
     * is run again. touchDown sets them, touchUp clears all three, and presentGameOver draws a set
     * label in black.
     */
    boolean dokunma1,dokunma2,dokunma3;
    Sprite sprite;
    /**
     * Epoch ms at which the current run began; at game over the time since then is added to the
     * stored "toplamsure" total.
     */
    private long oyunBaslangicZamani;
    int toplamAltin,toplamMetre, oyunSayisi;
    /**
     * Each flag makes its level's ground-step sound switch happen once per run; show() and
     * resetGame() clear all three.
     */
    boolean isStoneSoundStarted;
    boolean isGrassSoundStarted;
    boolean isBeachSoundStarted;
    boolean startBoxAnim = false;

    /**
     * New Best properties
     */
    int best;
    /**
     * Counters that grow by deltaTime on every game-over update; they are zeroed together with the
     * other per-run fields.
     */
    float newBestCounter;
    private boolean newBestSoundPlayed;

    /**
     * Coin shine
     */
    float coinShineCounter;

    /**
     * Smoothed frame time of the previous render call, used to reject any increase of more than 1
     * ms in a single frame.
     */
    private float lastSmoothedDeltaRealTime_ms = smoothedDeltaRealTime_ms;

    /**
     * hedefAltin holds the coin total as its x, and artanCoins moves 5% of the way toward it on
     * each game-over frame.
     */
    Vector2 artanCoins,hedefAltin;
    DrawText drawText;
    FPSLogger fps;
    Dunya dunya;

    DunyaRender render;

    MultiplayerLogic multiplayerLogic;

    StringBuffer stringBuffer;
    /**
     * Hit areas in guiCam world coordinates. Several of them have their x moved each frame
     * relative to the camera, because the camera scrolls with the runner while touches are
     * unprojected through it.
     */
    private Rectangle  menuBounds,storeBounds,runAgainBounds,pauseStoneBounds,twitterBounds
            ,facebookBaglanBounds,facebookShareBounds,leaderboardsBounds;
    Rectangle tapOpenBox,openBoxContinue;
    private long sharedToplamOyunSuresi;
    int language;



    /**
     * One of the GAME_* constants; it is separate from MultiplayerLogic's own match state, which
     * update maps onto it.
     */
    int state;
    /**
     * One-element flag array meaning "the current power-up has run its start block"; each power-up
     * branch in updateRunning checks it before initialising and clears it when the power-up ends.
     */
    boolean[] storeStateBools;
    /**
     * False until presentRunning has copied the full duration into powerUpTime for the current
     * power-up; it is cleared when a timed power-up ends.
     */
    private boolean powerUpTimeBool;
    ParallaxForeground parallaxForeground;
    ParallaxBackground parallaxBackground;
    WaitingForStartStack waitingForStartStack;
    ReinviteStack reinviteStack;
    MultiplayerPauseStack pauseStack;
    RectangleRenderer2 rectangleRenderer;
    BoxAnim boxAnim;
    /**
     * Stored "multiRank" value that grows with each win while signed in and online, and is
     * submitted as the multiplayer leaderboard score.
     */
    int multiplayerGlobalRank;
    /**
     * Built with 2000; each run call sends the current score to the opponent. update ticks it on
     * every frame, and it is started when the match begins.
     */
    MyTimer timer;
    DisconnectedPopup disconnectedPopup;
    Label targetScoreLabel;
    SequentialSounds grassGroundSounds,stoneGroundSounds,beachGroundSounds;

    /**
     * Press flags for the share buttons, which make presentGameOver draw the pressed sprites;
     * facebookBaglan is set and cleared but has no drawing of its own.
     */
    boolean twitterShare,facebookShare,facebookBaglan;


    /**
     * Builds the world, the renderer, the match logic and all stage popups, and registers the
     * button listeners. It ends with input routed to render.stage and the state set to waiting, so
     * no gameplay input is handled until MultiplayerLogic reports GameStart.
     */
    public MultiplayerOyunEkrani(EscapeFromRikon game,int shirtColor){
        this.game = game;
        stringBuilder = new StringBuilder();
        this.shirtColor = shirtColor;
        // Later overridden by setInputProcessor(render.stage) near the end of the constructor; the
        // last call is the one in effect.
        Gdx.input.setInputProcessor(this);
        batch = game.batch;
        touchPoint = new Vector2();
        vector3 = new Vector3();
        artanCoins = new Vector2(0,0);
        hedefAltin = new Vector2(0,0);
        drawText = new DrawText(batch);
        fps = new FPSLogger();
        dunya = new Dunya(game,false,true);
        render = new DunyaRender(batch,dunya);
        dunya.missions.setStage(render.stage);
        multiplayerLogic = new MultiplayerLogic(game,dunya,render,shirtColor);
        stringBuffer = new StringBuffer();
        // These x values are replaced on every game-over update with camera-relative positions;
        // the y, width and height set here remain.
        menuBounds = new Rectangle(109,109,175,60);
        storeBounds = new Rectangle(294,105,171,65);
        runAgainBounds = new Rectangle(474,103,220,72);
        pauseStoneBounds = new Rectangle(0,417,Assets.pauseStoneRegion.getWidth(),Assets.pauseStoneRegion.getHeight());
        tapOpenBox = new Rectangle(313,285,195,182);
        openBoxContinue = new Rectangle(304,92,Assets.pauseButton2.getWidth(),Assets.pauseButton2.getHeight());
        twitterBounds = new Rectangle(115,382,142,61);
        facebookBaglanBounds = new Rectangle(430,187,200,61);
        facebookShareBounds = new Rectangle(555,381,138,72);
        leaderboardsBounds = new Rectangle(240,191,294,48);
        // Counters are stored as strings and parsed with Long.parseLong/Integer.parseInt, which
        // throw NumberFormatException if a stored value is not numeric.
        sharedToplamOyunSuresi = Long.parseLong(EscapeFromRikon.preferences.getString("toplamsure","0"));
        // Language 1 selects the Turkish strings and 2 the English ones. Here the fallback is 2,
        // while show() and resetGame() fall back to 1 when "dil" is absent.
        language =Integer.parseInt(EscapeFromRikon.preferences.getString("dil","2"));
        oyunSayisi =Integer.parseInt(EscapeFromRikon.preferences.getString("oyunsayisi","0"));
        // The match waits for the start message; until then update calls updateRunning(0), so the
        // scene is drawn but nothing moves.
        state = GAME_WAITING_FOR_START;
        if(Settings.musicEnabled && !Assets.gameTheme.isPlaying())
            Assets.gameTheme.play();
        storeStateBools = new boolean[1];
        powerUpTimeBool = false;
        parallaxForeground = new ParallaxForeground(render);
        parallaxBackground = new ParallaxBackground(render);
        waitingForStartStack = new WaitingForStartStack(game,language);
        render.stage.addActor(waitingForStartStack);
        waitingForStartStack.setVisible(true);
        reinviteStack = new ReinviteStack(game,language);
        render.stage.addActor(reinviteStack);
        reinviteStack.setVisible(true);
        // Hidden until a pause; pause requests call updateRows() and make it visible.
        pauseStack = new MultiplayerPauseStack(game,dunya.missions,multiplayerLogic,language);
        render.stage.addActor(pauseStack);
        pauseStack.setVisible(false);
        // Leaving from the pause menu tells the opponent, drops the game's references to this
        // screen and to the realtime session, unregisters the listener and returns to the loading
        // screen.
        pauseStack.getBackButton().addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                pauseStack.setVisible(false);
                // Reads game.multiplayerOyunEkrani before it is cleared two lines later, so the
                // processor is this screen and not null.
                Gdx.input.setInputProcessor(game.multiplayerOyunEkrani);
                multiplayerLogic.sendDisconnected();
                game.multiplayerOyunEkrani = null;
                game.realtimeMultiplayer = null;
                game.googleInterface.registerRealtimeMultiplayerListener(null);
                game.setScreen(new LoadingScreen(game,0));
                Assets.quited = true;
                game.realtimeMultiplayer = null;
            }
        });
        pauseStack.getRestartButton().addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // If game.multiplayerOyunEkrani is this screen, setScreen calls hide() and then
                // show() on it. show() resets the run when Assets.paused is false and sets the
                // waiting state, but the match already runs and sends no start again, so the new
                // run is set running here.
                game.setScreen(game.multiplayerOyunEkrani);
                state = GAME_RUNNING;
                pauseStack.setVisible(false);
                Gdx.input.setInputProcessor(game.multiplayerOyunEkrani);
            }
        });
        // Resuming clears the touch state and the jump count, so a tap that was in progress when
        // pausing does not turn into a jump.
        pauseStack.getResumeButton().addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                state = GAME_RUNNING;
                dunya.myMan.touchState = Man.TOUCH_STATE_DONT_TOUCH;
                dunya.myMan.dokunmaSayi = 0;
                pauseStack.setVisible(false);
                Gdx.input.setInputProcessor(game.multiplayerOyunEkrani);
            }
        });
        // Translucent black (alpha 0.3) rectangle the size of the view, drawn over the scene
        // behind the pause and game-over content.
        rectangleRenderer = new RectangleRenderer2(new Color(0f, 0f, 0f, .3f), render.w, render.h);
        boxAnim = new BoxAnim(174,168);
        multiplayerGlobalRank = EscapeFromRikon.preferences.getInteger("multiRank",0);

        // Periodic score broadcast; super.run() keeps MyTimer's own behaviour after sending.
        timer = new MyTimer(2000) {
            @Override
            public void run() {
                multiplayerLogic.sendScore(dunya.puan);
                Gdx.app.log("event","score sended");
                super.run();
            }
        };
        // Announces to the opponent that this side has loaded; the match starts only when
        // MultiplayerLogic moves to GameStart.
        multiplayerLogic.sendGameLoaded();
        reinviteStack.setPlayerName(multiplayerLogic.otherPlayer.playerName);
        Missions.missionsDoneSize = 20;
        // The logic keeps the stack so that an incoming invite can show it; it is hidden here
        // until that happens.
        multiplayerLogic.setReinviteStack(reinviteStack);
        reinviteStack.setVisible(false);
        // Declining a rematch invite notifies the opponent and leaves to the loading screen with
        // the session cleared.
        reinviteStack.getBackButton().addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                multiplayerLogic.sendInviteRejected();
                game.setScreen(new LoadingScreen(game,0));
                Assets.quited = true;
                game.realtimeMultiplayer = null;
            }
        });
        // Accepting a rematch resets the logic and the world before sending the acceptance, so the
        // start message that follows finds a fresh run in the waiting state.
        reinviteStack.getRestartButton().addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                multiplayerLogic.reset();
                resetGame();
                multiplayerLogic.sendInviteAccepted();
                reinviteStack.setVisible(false);
            }
        });
        // Quitting while waiting disconnects in the same way as the pause back button, but does
        // not set Assets.quited.
        waitingForStartStack.getQuitButton().addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                multiplayerLogic.sendDisconnected();
                game.multiplayerOyunEkrani = null;
                game.realtimeMultiplayer = null;
                game.googleInterface.registerRealtimeMultiplayerListener(null);
                game.setScreen(new LoadingScreen(game,0));

            }
        });
        // The logic keeps the popup so it can show it when the opponent drops.
        disconnectedPopup = new DisconnectedPopup(game,language,multiplayerLogic);
        render.stage.addActor(disconnectedPopup);
        disconnectedPopup.setVisible(false);
        multiplayerLogic.setDisconnectedPopup(disconnectedPopup);
        // Stage input is required while the waiting stack's quit button is the only control.
        Gdx.input.setInputProcessor(render.stage);

        // Centered banner for the target score, scaled to 0.65 and set not to receive touches, so
        // it never blocks taps.
        targetScoreLabel = new Label("",new Label.LabelStyle(Assets.coinsText60,null));
        targetScoreLabel.setAlignment(Align.center,Align.center);
        targetScoreLabel.setColor(1f,1f,1f,1f);
        targetScoreLabel.setFontScale(0.65f);
        // y = 3000 places it far above the view; the start animation in update brings it down to
        // the center and sends it back up.
        targetScoreLabel.setPosition(Assets.assumedWidth/2,3000);
        targetScoreLabel.setTouchable(Touchable.disabled);
        render.stage.addActor(targetScoreLabel);

        // One step loop per ground type; only the grass loop starts here, and updateRunning swaps
        // loops as the level type changes.
        grassGroundSounds = new SequentialSounds(new SoundSegment(Assets.grassStep4,351));
        grassGroundSounds.start();
        stoneGroundSounds = new SequentialSounds(new SoundSegment(Assets.stoneStep1,351));
        beachGroundSounds = new SequentialSounds(new SoundSegment(Assets.beachStep1,351));
        // Releasing any key but Escape, whose press paused, resumes while paused, the same as the
        // resume button.
        render.stage.addListener(new InputListener(){
            @Override
            public boolean keyUp(InputEvent event, int keycode) {

                if(state==GAME_PAUSED && keycode != Input.Keys.ESCAPE) {
                    state = GAME_RUNNING;
                    dunya.myMan.touchState = Man.TOUCH_STATE_DONT_TOUCH;
                    dunya.myMan.dokunmaSayi = 0;
                    pauseStack.setVisible(false);
                    Gdx.input.setInputProcessor(game.multiplayerOyunEkrani);
                }
                return super.keyUp(event, keycode);
            }
        });

    }
    /**
     * Runs once per frame before present: it turns the match logic's state into a screen state,
     * checks the win condition, steps the world through the branch of the current state and ticks
     * the score timer.
     */
    public void update(float deltaTime){

        // Caps the step at 0.1 s so that a long stall cannot move the world, the camera and the
        // timers by a large jump in one step.
        if(deltaTime>0.1f)
            deltaTime = 0.1f;

        // Runs once per match, because it moves the logic on to GameRunning at once. It hides the
        // waiting stack, gives gameplay input back to this screen, starts the score timer and
        // animates the target-score banner.
        if(multiplayerLogic.getState() == MultiplayerLogic.MultiplayerState.GameStart){
            waitingForStartStack.setVisible(false);
            Gdx.input.setInputProcessor(game.multiplayerOyunEkrani);
            multiplayerLogic.setState(MultiplayerLogic.MultiplayerState.GameRunning);
            state = GAME_RUNNING;
            timer.start();
            if(language==1) {
                targetScoreLabel.setText("Rakibinden önce " + MultiplayerLogic.puanSabiti + " puana ulaş");
            }else if(language==2)
                targetScoreLabel.setText("Reach "+MultiplayerLogic.puanSabiti+ " point before your opponent");
            // The banner drops to screen center over 1 s (exp5Out), stays 2 s, then rises back to
            // y 3000 over 1 s (exp5In).
            targetScoreLabel.addAction(Actions.sequence(Actions.moveTo(Assets.assumedWidth/2,Assets.assumedHeight/2,1, Interpolation.exp5Out),
                    Actions.delay(2,Actions.moveTo(Assets.assumedWidth/2,3000,1,Interpolation.exp5In))));
        }

        // A death does not end a multiplayer match: while the match is not over, the dead runner
        // is revived on the next update, and every collision flag and the slow-down factor are
        // reset.
        if(dunya.myMan.olu && multiplayerLogic.getState() != MultiplayerLogic.MultiplayerState.GameOver) {
            yavaslatmaKatsayisi = 1f;
            dunya.myMan.olu = false;
            dunya.myMan.olumBaslangic = false;
            dunya.myMan.sesKontrol = false;
            dunya.carpisma = false;
            dunya.yesilCarpisma=false;
            ElectricFence.isWorking = false;
            Missile.carpisma = false;
            dunya.myMan.touchState = Man.TOUCH_STATE_DONT_TOUCH;
            dunya.myMan.setState(Man.STATE_RUN);
            // Reviving into the after-blue-potion state gives 3 seconds without collisions,
            // counted by the AFTER_BLUEPOTION branch in updateRunning. That branch also releases
            // the stateLock set below.
            Man.storeState = Man.STORE_STATE_AFTER_BLUEPOTION;
            storeStateBools[0] = false;
            state  =  GAME_RUNNING;
            dunya.myMan.velocity.set(0,0);
            dunya.myMan.dokunmaSayi = 0;
            kontrol=false;
            dunya.myMan.stateLock  = true;
            batch.setProjectionMatrix(render.guiCam.combined);
        }else if(multiplayerLogic.getState() == MultiplayerLogic.MultiplayerState.GameOver){
            state = GAME_OVER;
        }

        // shirtColor 0 plays the red bar and any other value the blue bar. Reaching progress 100
        // ends the running match, won unless the opponent's final score came first
        // (sendFinalScore). This is checked on every update, independent of the screen state, but
        // only while the match runs, so the final score is sent once.
        if(shirtColor == MultiplayerLogic.REDSHIRT){
            if(dunya.bar.getRedBar().getProgress() >=100 && multiplayerLogic.getState() == MultiplayerLogic.MultiplayerState.GameRunning){
                multiplayerLogic.sendFinalScore(dunya.puan);
                multiplayerLogic.setState(MultiplayerLogic.MultiplayerState.GameOver);
            }
        }else{
            if(dunya.bar.getBlueBar().getProgress() >=100 && multiplayerLogic.getState() == MultiplayerLogic.MultiplayerState.GameRunning){
                multiplayerLogic.sendFinalScore(dunya.puan);
                multiplayerLogic.setState(MultiplayerLogic.MultiplayerState.GameOver);
            }
        }

        // Only GAME_RUNNING steps the parallax layers. Paused and waiting call updateRunning with
        // 0, so the world is stepped but nothing advances. GAME_CONTINUE does not act the stage.
        switch (state){
            case GAME_RUNNING:
                updateRunning(deltaTime);
                updateBackgrounds();
                render.stage.act(Gdx.graphics.getDeltaTime());
                break;
            case GAME_PAUSED:
                updateRunning(0);
                updatePaused();
                break;
            case GAME_OVER:
                updateGameOver(deltaTime);
                render.stage.act(Gdx.graphics.getDeltaTime());
                break;
            case GAME_CONTINUE:
                updateRunning(deltaTime);
                break;
            case GAME_WAITING_FOR_START:
                updateRunning(0);
                updateWaitingForStart();
                render.stage.act(Gdx.graphics.getDeltaTime());
                break;

        }
        // Ticked in every state, but it only sends once start() has been called at match start.
        timer.update();

        // Called on every update in every state; this screen puts no condition on it.
        multiplayerLogic.sendStartGame();

        // The popups are placed at (150,69) on every frame.
        pauseStack.setPosition(150,69);
        waitingForStartStack.setPosition(150,69);
        reinviteStack.setPosition(150,69);
        disconnectedPopup.setPosition(150,69);

        // debug shortcut, only with debug logging on: force a win
        if(Gdx.app.getLogLevel() == Application.LOG_DEBUG && Gdx.input.isKeyPressed(Input.Keys.G)){
            multiplayerLogic.setMeWon(true);
            multiplayerLogic.setState(MultiplayerLogic.MultiplayerState.GameOver);
            multiplayerLogic.setFinalScoreArrived(true);
        }
    }

    /**
     * Called only from the running branch of update, so the parallax layers stay still while
     * paused, waiting or over.
     */
    private void updateBackgrounds() {
        parallaxForeground.update();
        parallaxBackground.update();
    }

    public void updateWaitingForStart(){
    }

    /**
     * Draws one frame with the batch in a fixed layer order: background, foreground, electric
     * fences, then the state's content. The stage is drawn last, on top of everything.
     */
    public void present(float deltaTime){
        Gdx.gl.glClearColor(1,1,1,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(render.guiCam.combined);
        // debug shortcut: force the game to start
        if(Gdx.input.isKeyPressed(Input.Keys.B)){
            multiplayerLogic.setState(MultiplayerLogic.MultiplayerState.GameStart);
        }
        fps.log();
        batch.begin();
        // The background is drawn with blending off, so its pixels overwrite the white clear
        // color; blending is turned back on for every later layer.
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
                // Drawn at the camera's lower-left corner (camera center minus half the view), so
                // the dim rectangle covers exactly the visible area wherever the camera has
                // scrolled.
                rectangleRenderer.draw(batch, render.guiCam.position.x-(render.w/2),render.guiCam.position.y-(render.h/2));
                presentPaused();
                break;

            case GAME_OVER:
                presentRunning(deltaTime);
                rectangleRenderer.draw(batch,render.guiCam.position.x-(render.w/2),render.guiCam.position.y-(render.h/2));
                presentGameOver();
                break;
            case GAME_CONTINUE:
                presentRunning(deltaTime);
                break;
            case GAME_WAITING_FOR_START:
                presentRunning(deltaTime);
                break;
        }
        // The batch is ended before stage.draw(), so the stage's actors appear above everything
        // drawn in this frame.
        batch.end();
        render.stage.draw();
    }
    public void presentPaused(){
    }

    /**
     * Draws the results panel in guiCam coordinates offset from the camera's x, so it stays
     * centred on screen however far the run scrolled. It shows both players' names and scores, the
     * share and leaderboard buttons, and the menu labels in the chosen language.
     */
    public void presentGameOver(){
        hedefAltin.set(dunya.altinSayisi,0);
        // Moves 5% of the remaining gap per frame; for example, toward 100 coins from 0 it reads
        // 5, then 9.75, then about 14.3.
        artanCoins.lerp(hedefAltin,0.05f);

        sprite = Assets.gameoverBase;

        // The panel's left edge is the camera center minus 400.
        sprite.setPosition(render.guiCam.position.x-400,0);
        sprite.draw(batch);


        // The pressed sprites are drawn only while a finger is down on the button, from touchDown
        // until touchUp.
        if(facebookShare) {
            sprite = Assets.faceup;
            sprite.setPosition(render.guiCam.position.x+147, 368);
            sprite.draw(batch);
        }


        if(twitterShare)
        {
            sprite = Assets.twitterButtonUp;
            sprite.setPosition(render.guiCam.position.x-298,367);
            sprite.draw(batch);
        }



        Assets.leaderboardSprite.setPosition(render.guiCam.position.x-150,193);
        Assets.leaderboardSprite.draw(batch);

        // Only languages 1 and 2 draw text; with any other value the panel shows only its sprites.
        if(language==1) {
            drawText.setScale(1);
            drawText.setColor(0,0, 0);
            drawText.drawCentered(Assets.glTextSize40, "LİDERLİK TABLOSU", render.guiCam.position.x+20, 240);
            drawText.setColor(1, 1, 1);
            drawText.drawCentered(Assets.glTextSize60, "OYUN BİTTİ",render.guiCam.position.x+5,510);

            sprite = Assets.tweet;
            sprite.setPosition(render.guiCam.position.x - 263, 390);
            sprite.draw(batch);

            sprite = Assets.paylas;
            sprite.setPosition(render.guiCam.position.x + 205, 389);
            sprite.draw(batch);

            stringBuffer.delete(0,stringBuffer.length());
            drawText.setColor(0, 0, 0);
            // Names are drawn through the reused stringBuffer, which is emptied before and after
            // each use so that the next append starts clean.
            drawText.drawCentered(Assets.glTextSize40,stringBuffer.append(multiplayerLogic.myName),render.guiCam.position.x-110,520-150,1f);
            stringBuffer.delete(0,stringBuffer.length());
            drawText.setColor(0, 0, 0);
            drawText.drawCentered(Assets.glTextSize40, "SKOR:",render.guiCam.position.x-190,460-150, 1);
            drawText.setColor(1, 1, 1);
            stringBuilder.delete(0, stringBuilder.length());
            Appender.append(stringBuilder, dunya.puan, '.');
            drawText.drawCentered(Assets.distanceText, stringBuilder, render.guiCam.position.x - 70, 490-150, 0.9f);

            stringBuffer.delete(0,stringBuffer.length());
            drawText.setColor(0, 0, 0);
            drawText.drawCentered(Assets.glTextSize40,stringBuffer.append(multiplayerLogic.otherPlayer.playerName),render.guiCam.position.x+130,520-150,1f);
            stringBuffer.delete(0,stringBuffer.length());
            drawText.setColor(0, 0, 0);
            drawText.drawCentered(Assets.glTextSize40, "SKOR:",render.guiCam.position.x+60,460-150, 1);
            drawText.setColor(1, 1, 1);

            // A final score of 0 or less counts as "not yet arrived", so the opponent's last live
            // score (point) is shown instead.
            if(multiplayerLogic.otherPlayer.finalScore>0) {
                stringBuilder.delete(0, stringBuilder.length());
                Appender.append(stringBuilder, multiplayerLogic.otherPlayer.finalScore, '.');
                drawText.drawCentered(Assets.distanceText, stringBuilder, render.guiCam.position.x + 180, 490-150, 0.9f);
            }else{
                stringBuilder.delete(0, stringBuilder.length());
                Appender.append(stringBuilder, multiplayerLogic.otherPlayer.point, '.');
                drawText.drawCentered(Assets.distanceText, stringBuilder, render.guiCam.position.x + 180, 490-150, 0.9f);
            }


            stringBuffer.delete(0, stringBuffer.length());
            // A pressed label is drawn black; the color is reset to white after each label, so the
            // highlight does not carry over to the next one.
            if (dokunma2)
                drawText.setColor(0, 0, 0);
            drawText.drawCentered(Assets.menuText, "MENÜ", render.guiCam.position.x-170, 186);
            drawText.setColor(1, 1, 1);

            if (dokunma1)
                drawText.setColor(0, 0, 0);
            drawText.drawCentered(Assets.menuText, "MARKET", render.guiCam.position.x+12, 188);
            drawText.setColor(1,1,1);

            if(dokunma3)
                drawText.setColor(0,0,0);
            drawText.drawCentered(Assets.menuText, "TEKRAR KOŞ", render.guiCam.position.x+220, 182, 0.9f);
            // The batch draw color is left at this brown tint after the panel; presentRunning sets
            // its own colors before drawing text in the next frame.
            drawText.setColor(0.533f,0.141f,0.0509f);


        }

        else if(language==2) {
            drawText.setScale(1);
            drawText.setColor(0,0, 0);
            drawText.drawCentered(Assets.glTextSize40, "LEADER BOARD", render.guiCam.position.x+20, 240);
            drawText.setColor(1, 1, 1);
            drawText.drawCentered(Assets.glTextSize60, "GAME OVER",render.guiCam.position.x+5,520);

            sprite = Assets.tweet;
            sprite.setPosition(render.guiCam.position.x - 263, 390);
            sprite.draw(batch);

            sprite = Assets.shareText;
            sprite.setPosition(render.guiCam.position.x + 205, 389);
            sprite.draw(batch);
            stringBuffer.delete(0,stringBuffer.length());
            drawText.setColor(0, 0, 0);
            drawText.drawCentered(Assets.glTextSize40,stringBuffer.append(multiplayerLogic.myName),render.guiCam.position.x-110,520-150,1f);
            stringBuffer.delete(0,stringBuffer.length());
            drawText.setColor(0, 0, 0);
            drawText.drawCentered(Assets.glTextSize40, "SCORE:",render.guiCam.position.x-190,460-150, 1);
            drawText.setColor(1, 1, 1);
            stringBuilder.delete(0, stringBuilder.length());
            Appender.append(stringBuilder, dunya.puan, '.');
            drawText.drawCentered(Assets.distanceText, stringBuilder, render.guiCam.position.x - 70, 490-150, 0.9f);

            stringBuffer.delete(0,stringBuffer.length());
            drawText.setColor(0, 0, 0);
            drawText.drawCentered(Assets.glTextSize40,stringBuffer.append(multiplayerLogic.otherPlayer.playerName),render.guiCam.position.x+130,520-150,1f);
            stringBuffer.delete(0,stringBuffer.length());
            drawText.setColor(0, 0, 0);
            drawText.drawCentered(Assets.glTextSize40, "SCORE:",render.guiCam.position.x+60,460-150, 1);
            drawText.setColor(1, 1, 1);

            if(multiplayerLogic.otherPlayer.finalScore>0) {
                stringBuilder.delete(0, stringBuilder.length());
                Appender.append(stringBuilder, multiplayerLogic.otherPlayer.finalScore, '.');
                drawText.drawCentered(Assets.distanceText, stringBuilder, render.guiCam.position.x + 180, 490-150, 0.9f);
            }else{
                stringBuilder.delete(0, stringBuilder.length());
                Appender.append(stringBuilder, multiplayerLogic.otherPlayer.point, '.');
                drawText.drawCentered(Assets.distanceText, stringBuilder, render.guiCam.position.x + 180, 490-150, 0.9f);
            }


            stringBuffer.delete(0, stringBuffer.length());
            if (dokunma2)
                drawText.setColor(0, 0, 0);
            drawText.drawCentered(Assets.menuText, "MENU", render.guiCam.position.x-170, 186);
            drawText.setColor(1, 1, 1);

            if (dokunma1)
                drawText.setColor(0, 0, 0);
            drawText.drawCentered(Assets.menuText, "STORE", render.guiCam.position.x+12, 188);
            drawText.setColor(1,1,1);

            if(dokunma3)
                drawText.setColor(0,0,0);
            drawText.drawCentered(Assets.menuText, "RUN AGAIN", render.guiCam.position.x+220, 182, 0.9f);
            drawText.setColor(0.533f,0.141f,0.0509f);


        }

    }

    /**
     * Draws the world, the HUD bar, the helicopter and the man, then the power-up indicator and
     * the score and coin counters. It switches projection between guiCam for world items and
     * constantCam for fixed HUD items, and ends on guiCam for the code that follows.
     */
    public void presentRunning(float deltaTime){
        render.renderAll();
        render.renderGui();
        // constantCam does not follow the runner, so the bar and helicopter keep their screen
        // positions while guiCam scrolls.
        batch.setProjectionMatrix(render.constantCam.combined);
        dunya.bar.draw(batch);
        dunya.helicopter.drawHelicopter(batch);

        batch.setProjectionMatrix(render.guiCam.combined);

        // The man is drawn in world coordinates, between the fence bodies drawn in present and the
        // front poles drawn next, so he appears to pass between the poles.
        render.renderMan(deltaTime);


        dunya.gameLevels.managers1.electricFenceManager.renderFrontPole(batch);
        dunya.gameLevels.managers2.electricFenceManager.renderFrontPole(batch);

        batch.setProjectionMatrix(render.constantCam.combined);

        // The hourglass and countdown are shown only for timed power-ups; the blue potion and its
        // after-state have no countdown.
        if (Man.storeState != Man.STORE_STATE_NOELEMENT) {
            if (Man.storeState != Man.STORE_STATE_BLUEPOTION && Man.storeState != Man.STORE_STATE_AFTER_BLUEPOTION) {
                Assets.hourSprite.setPosition( 410, 403);
                Assets.hourSprite.setOrigin(0,0);
                Assets.hourSprite.setScale(0.9f);
                Assets.hourSprite.draw(batch);
                drawText.setColor(1, 1, 1);
                // The remaining time is cut to a whole number, so 2.9 s shows as 2, and the label
                // sits at the hourglass offset (410+43.5, 403+89).
                drawText.drawCentered(Assets.glTextSize22, String.valueOf((int) powerUpTime), 410 + 43.5f, 403 + 89);
            }
            if (Man.storeState == Man.STORE_STATE_MAGNET) {
                Assets.magnetSprite.setPosition(330, 410);
                Assets.magnetSprite.draw(batch);
            } else if (Man.storeState == Man.STORE_STATE_IMMORTALITY) {
                Assets.skullSprite.setPosition(290,410);
                Assets.skullSprite.draw(batch);
            }else if (Man.storeState == Man.STORE_STATE_REDPOTION) {
                Assets.redPotionSprite.setPosition(330,401);
                Assets.redPotionSprite.draw(batch);
            } else if (Man.storeState == Man.STORE_STATE_BLUEPOTION) {

            } else if (Man.storeState == Man.STORE_STATE_GREENPOTION) {
                Assets.greenPotionSprite.setPosition(330,402);
                Assets.greenPotionSprite.draw(batch);
            }else if (Man.storeState == Man.STORE_STATE_SHOCKITEM) {
                Assets.shockSprite.setPosition(335,391);
                Assets.shockSprite.draw(batch);
            }



            // Shows the full duration before the first running update subtracts the elapsed time.
            if (!powerUpTimeBool) {
                powerUpTime = toplamStoreItemSuresi;
                powerUpTimeBool = true;
            }

        }

        drawText.setColor(1,0.76f,0.52f);

        // Only this player's own bar follows the score; update ends the match when that bar's
        // progress reaches 100.
        if(shirtColor == MultiplayerLogic.REDSHIRT){
            dunya.bar.redBar.goToProgress((dunya.puan));
        }else{
            dunya.bar.blueBar.goToProgress((dunya.puan));
        }
        stringBuilder.delete(0, stringBuilder.length());
        Appender.append(stringBuilder, dunya.puan, '.');
        // HUD positions are in constantCam coordinates: the score at x 713 and the coin count at x
        // 556, both at y 458.
        drawText.drawCentered(Assets.glTextSize32, stringBuilder, 713, 458, 0.95f);
        drawText.drawCentered(Assets.glTextSize32, String.valueOf(dunya.altinSayisi), 556, 458, 0.95f);

        drawText.setColor(1,1,1);

        batch.setProjectionMatrix(render.guiCam.combined);
    }

    /**
     * Steps the power-up timers and the world by one frame. The if blocks run in sequence, so a
     * power-up that ends in one block can start the next block in the same call (blue potion into
     * after-blue). It then scales the time step, advances the camera and the runner at
     * Dunya.SABIT.x, and drives the ground-step sounds.
     */
    public void updateRunning(float deltaTime){




        // Dying slows time to 0.4 and moves to GAME_CONTINUE; the revive block in update brings
        // the state back to GAME_RUNNING.
        if(dunya.myMan.olumBaslangic){
            yavaslatmaKatsayisi = 0.4f;
            state = GAME_CONTINUE;
        }

        // Red potion: slows the world to 0.6 for storeItemProgress[3]*3 seconds, then clears
        // itself. Its start block adds 3 to powerUpGet.
        if(Man.storeState == Man.STORE_STATE_REDPOTION)
        {
            if(!storeStateBools[0])
            {
                baslangicSuresi = 0f;
                storeStateBools[0] = true;
                // For example, storeItemProgress[3] = 4 gives 12 s of slow motion, counted in
                // unscaled seconds because baslangicSuresi adds the deltaTime before scaling.
                toplamStoreItemSuresi = GameLevels.storeItemProgress[3]*3;
                dunya.powerUpGet.add(3);
            }
            baslangicSuresi+=deltaTime;


            if(baslangicSuresi<toplamStoreItemSuresi){
                yavaslatmaKatsayisi = 0.6f;
            }else{
                yavaslatmaKatsayisi = 1f;
                Man.storeState = Man.STORE_STATE_NOELEMENT;
                storeStateBools[0] = false;
                powerUpTimeBool = false;
            }
        }

        // Blue potion: speeds the world up by 1.5 and eases the scroll speed toward 1000 while
        // every collision is off, for a distance rather than a time. When it ends, the after-blue
        // grace period follows.
        if(Man.storeState == Man.STORE_STATE_BLUEPOTION)
        {
            if(!storeStateBools[0])
            {
                baslangicSuresi = 0f;
                storeStateBools[0] = true;
                storeItemStartX = dunya.myMan.position.x;
                yedekSABIT = Dunya.SABIT.x;
            }
            // The distance is measured in steps of 25 world units against toplamStoreItemSuresi as
            // it stands; for example, starting at x 2000 with a limit of 10, the potion lasts
            // until x reaches 2250.
            if((dunya.myMan.position.x / 25) - (storeItemStartX / 25) < toplamStoreItemSuresi)
            {
                yavaslatmaKatsayisi = 1.5f;
                // Each frame closes 10% of the gap to 1000, so from 450 the speed goes to 505,
                // then 554.5, and so on.
                Dunya.SABIT.x = Interpolation.linear.apply(Dunya.SABIT.x,1000,0.1f);
                dunya.carpisma = false;
                dunya.yesilCarpisma = false;
                ElectricFence.isWorking  = false;
                Missile.carpisma = false;

            }else
            {
                yavaslatmaKatsayisi = 1f;
                Man.storeState = Man.STORE_STATE_AFTER_BLUEPOTION;
                // A fresh array has element 0 false, so the AFTER_BLUEPOTION block below
                // initialises in the same call.
                storeStateBools = new boolean[1];
                // Moves 10% of the way back toward the speed saved when the potion started; later
                // frames do not continue this easing, so SABIT keeps this single step.
                Dunya.SABIT.x = Interpolation.linear.apply(Dunya.SABIT.x,yedekSABIT,0.1f);

                powerUpTimeBool = false;
            }
        }

        // Grace period after a blue potion or a revive: collisions stay off and the man's
        // stateLock is released at the start. After 3 s of unscaled time, collisions are switched
        // back on.
        if(Man.storeState == Man.STORE_STATE_AFTER_BLUEPOTION)
        {
            if(!storeStateBools[0])
            {
                baslangicSuresi = 0f;
                storeStateBools[0] = true;
                dunya.carpisma = false;
                dunya.yesilCarpisma = false;
                ElectricFence.isWorking = false;
                Missile.carpisma = false;
                dunya.myMan.stateLock = false;
            }
            baslangicSuresi+=deltaTime;

            // Paused and waiting states pass deltaTime 0, so the grace period does not run out
            // while the game is paused.
            if(baslangicSuresi > 3f){
                Man.storeState = Man.STORE_STATE_NOELEMENT;
                storeStateBools[0] = false;
                dunya.carpisma = true;
                dunya.yesilCarpisma = true;
                ElectricFence.isWorking = true;
                Missile.carpisma = true;
            }
        }
        // Magnet: lasts storeItemProgress[1]*3 seconds and only tracks time here; what the magnet
        // does happens elsewhere under Man.storeState.
        if(Man.storeState == Man.STORE_STATE_MAGNET)
        {
            if(!storeStateBools[0])
            {
                baslangicSuresi = 0f;
                storeStateBools[0] = true;
                toplamStoreItemSuresi = GameLevels.storeItemProgress[1]*3;
                dunya.powerUpGet.add(1);
            }
            baslangicSuresi+=deltaTime;

            if(baslangicSuresi>toplamStoreItemSuresi){
                Man.storeState = Man.STORE_STATE_NOELEMENT;
                storeStateBools[0] = false;
                powerUpTimeBool = false;
            }
        }

        // Green potion: keeps yesilCarpisma off for its duration and switches it back on when it
        // ends.
        if(Man.storeState == Man.STORE_STATE_GREENPOTION)
        {
            if(!storeStateBools[0])
            {
                baslangicSuresi=0f;
                storeStateBools[0] = true;
                toplamStoreItemSuresi = GameLevels.storeItemProgress[5]*3;
                dunya.powerUpGet.add(5);
            }
            baslangicSuresi+=deltaTime;


            if(baslangicSuresi<toplamStoreItemSuresi){
                dunya.yesilCarpisma = false;
            }
            else{
                Man.storeState = Man.STORE_STATE_NOELEMENT;
                storeStateBools[0] = false;
                dunya.yesilCarpisma = true;
                powerUpTimeBool = false;
            }
        }

        // Immortality: turns off all four collision flags on every frame while active, and turns
        // all four back on when it ends.
        if(Man.storeState == Man.STORE_STATE_IMMORTALITY)
        {
            if(!storeStateBools[0])
            {
                baslangicSuresi=0f;
                storeStateBools[0] = true;
                toplamStoreItemSuresi = GameLevels.storeItemProgress[2]*3;
                dunya.powerUpGet.add(2);
            }
            baslangicSuresi+=deltaTime;

            if(baslangicSuresi<toplamStoreItemSuresi){
                dunya.carpisma = false;
                dunya.yesilCarpisma = false;
                Missile.carpisma = false;
                ElectricFence.isWorking=false;
            }
            else{
                Man.storeState = Man.STORE_STATE_NOELEMENT;
                storeStateBools[0] = false;
                dunya.carpisma = true;
                dunya.yesilCarpisma = true;
                Missile.carpisma = true;
                ElectricFence.isWorking = true;
                powerUpTimeBool=false;
            }

        }

        // Shock item: disables only electric fences and missiles. Its duration comes from
        // storeItemProgress[10] and it records 7 in powerUpGet.
        if(Man.storeState == Man.STORE_STATE_SHOCKITEM)
        {
            if(!storeStateBools[0])
            {
                baslangicSuresi=0f;
                storeStateBools[0] = true;
                toplamStoreItemSuresi = GameLevels.storeItemProgress[10]*3;
                dunya.powerUpGet.add(7);
            }
            baslangicSuresi+=deltaTime;

            if(baslangicSuresi<toplamStoreItemSuresi){
                ElectricFence.isWorking=false;
                Missile.carpisma=false;
            }
            else{
                Man.storeState = Man.STORE_STATE_NOELEMENT;
                storeStateBools[0] = false;
                ElectricFence.isWorking = true;
                Missile.carpisma = true;
                powerUpTimeBool=false;
            }

        }

        // Evaluated after the branches, so on the frame a power-up ends (state NOELEMENT)
        // powerUpTime keeps its last value.
        if(Man.storeState != Man.STORE_STATE_NOELEMENT){
            powerUpTime = toplamStoreItemSuresi - baslangicSuresi;
        }


        // The multipliers stack: below x 1000 the factor is applied once, a red or blue potion
        // applies it again, and GAME_CONTINUE applies it once more. For example, red potion at x
        // 500 gives 0.0175 × 0.6 × 0.6 ≈ 0.0063 s.
        if(dunya.myMan.position.x<1000){
            deltaTime*=yavaslatmaKatsayisi;
        }


        if(Man.storeState == Man.STORE_STATE_BLUEPOTION || Man.storeState==Man.STORE_STATE_REDPOTION)
            deltaTime*=yavaslatmaKatsayisi;

        if (state==GAME_CONTINUE)
            deltaTime*=yavaslatmaKatsayisi;

        // Keeps the pause hit area on the left edge of the scrolled view.
        pauseStoneBounds.x = render.guiCam.position.x-400;


        // The world is stepped with the scaled time before the camera moves, so the camera follows
        // the position reached in this step.
        dunya.update(deltaTime);
        // The camera and the runner advance together by speed × deltaTime, except during trap,
        // plant and shock deaths or while the man is below y 65; in those cases the view holds
        // still.
        if(dunya.myMan.getState() != Man.STATE_TRAP_DEATH_RUNINTO&&dunya.myMan.getState()!=Man.STATE_PLANT_AUC&& dunya.myMan.getState() != Man.STATE_PLANT_DEATH&&
                dunya.myMan.getState() != Man.STATE_SHOCKED&& !(dunya.myMan.position.y<65)) {
            if(Man.storeState!=Man.STORE_STATE_BLUEPOTION&&Man.storeState!=Man.STORE_STATE_REDPOTION) {
                render.guiCam.translate(Dunya.SABIT.x * deltaTime, 0);
                render.guiCam.update();
                dunya.myMan.position.x += Dunya.SABIT.x * deltaTime;
            }
            else {
                render.guiCam.position.x += Dunya.SABIT.x * deltaTime;
                render.guiCam.update();
                dunya.myMan.position.x += Dunya.SABIT.x * deltaTime;
            }
        }

        // Negative speeds are clamped to 0, so the runner never scrolls backward.
        if(Dunya.SABIT.x<0)
            Dunya.SABIT.x = 0;



        // Step sounds play only while the man is on or near the ground or on a platform, with
        // sound on, alive, and not sliding.
        if( (dunya.myMan.position.y < Man.BASE_HEIGHT + 10) || dunya.myMan.platformCarpisma)
            if(Settings.soundEnabled && !dunya.myMan.olumBaslangic && !dunya.myMan.olu && dunya.myMan.getState()!=Man.STATE_SLIDE_BEGIN && dunya.myMan.getState()!=Man.STATE_SLIDE){
                grassGroundSounds.update(deltaTime);
                stoneGroundSounds.update(deltaTime);
                beachGroundSounds.update(deltaTime);
                // The step loop switches once the runner passes the first position of a configured
                // ground layer for the current level type; each switch stops the grass loop, or
                // starts it for the forest.
                if(!isStoneSoundStarted && GameLevels.gameLevelState == GameLevels.LEVEL_BRIDGE && dunya.myMan.position.x >= parallaxForeground.bridgeGroundLayer.firstPosition && parallaxForeground.bridgeGroundLayer.firstConfigurated) {
                    stoneGroundSounds.start();
                    grassGroundSounds.stop();
                    isStoneSoundStarted = true;
                }
                if(!isGrassSoundStarted && GameLevels.gameLevelState == GameLevels.LEVEL_FOREST && dunya.myMan.position.x >= parallaxForeground.forestGroundLayer.firstPosition && parallaxForeground.forestGroundLayer.firstConfigurated) {
                    stoneGroundSounds.stop();
                    grassGroundSounds.start();
                    isGrassSoundStarted = true;

                }
                if(!isBeachSoundStarted && GameLevels.gameLevelState == GameLevels.LEVEL_BEACH && dunya.myMan.position.x >= parallaxForeground.beachGroundLayer.firstPosition && parallaxForeground.beachGroundLayer.firstConfigurated) {
                    beachGroundSounds.start();
                    grassGroundSounds.stop();
                    isBeachSoundStarted = true;
                }
            }

    }
    /**
     * While paused only the stage is animated; the world was already stepped with 0 in update.
     */
    public void updatePaused(){
        render.stage.act(Gdx.graphics.getDeltaTime());
    }

    /**
     * Moves the game-over hit areas to follow the camera, then once per game over stores the run
     * in the rank, the stats database, preferences and the Missions statics.
     */
    private void updateGameOver(float deltaTime) {
        newBestCounter+=deltaTime;
        coinShineCounter+=deltaTime;

        // The offsets match the panel drawn at the camera center minus 400; facebookBaglanBounds
        // and leaderboardsBounds are not moved.
        menuBounds.x   = render.guiCam.position.x-291;
        storeBounds.x = render.guiCam.position.x-106;


        runAgainBounds.x= render.guiCam.position.x+74;
        twitterBounds.x = render.guiCam.position.x-285;
        facebookShareBounds.x =  render.guiCam.position.x+155;


        // Without this guard the totals would be added again on every frame of the game-over
        // screen.
        if(kontrol==false){


            // The rank grows only for a win while signed in and online, by puanSabiti / 250000 *
            // 100 evaluated left to right; for example 500000 gives 2 × 100 = 200.
            if(game.googleInterface.getSignedIn() && multiplayerLogic.isMeWon()){
                if(game.socialize.internetConnection()) {
                    multiplayerGlobalRank+= MultiplayerLogic.puanSabiti/250000*100;
                    EscapeFromRikon.preferences.putInteger("multiRank",multiplayerGlobalRank);
                    game.googleInterface.submitMultiplayerScore(multiplayerGlobalRank);
                    Gdx.app.log("score","multi"+multiplayerGlobalRank);
                }
            }
            // The stats database returns strings, which are parsed as ints; the coins are added to
            // the stored total and best becomes the larger of the stored best and this run's
            // score.
            String staticsBest = game.staticsDatabaseInterface.getBest();
            String staticsCoins = game.staticsDatabaseInterface.getCoins();
            int number = dunya.altinSayisi;
               number += Integer.parseInt(staticsCoins);
            int sayi = Integer.parseInt(staticsBest);
            if(dunya.puan>sayi)
                best=dunya.puan;
            else
                best = Integer.parseInt(staticsBest);
            game.staticsDatabaseInterface.updateDatabase(number, best);

            // Re-reads the stored total play time at this moment and adds the time since
            // oyunBaslangicZamani, for example 1,200,000 ms stored plus 95,000 ms played gives
            // 1,295,000.
            sharedToplamOyunSuresi = Long.parseLong(EscapeFromRikon.preferences.getString("toplamsure", "0"));
            EscapeFromRikon.preferences.putString("toplamsure", String.valueOf(System.currentTimeMillis()-oyunBaslangicZamani+sharedToplamOyunSuresi));

            oyunSayisi = Integer.parseInt(EscapeFromRikon.preferences.getString("oyunsayisi", "0"));
            EscapeFromRikon.preferences.putString("oyunsayisi",String.valueOf(oyunSayisi+1));

            toplamAltin = Integer.parseInt(EscapeFromRikon.preferences.getString("totalCoins", "0"));
            EscapeFromRikon.preferences.putString("totalCoins", String.valueOf(toplamAltin + dunya.altinSayisi));

            toplamMetre = Integer.parseInt(EscapeFromRikon.preferences.getString("totalMeters", "0"));
            // Distance is counted as position.x / 50, truncated; x 25,000 adds 500 meters.
            EscapeFromRikon.preferences.putString("totalMeters", String.valueOf(toplamMetre + (int)(dunya.myMan.position.x / 50)));

            int toplamKirmiziAltin = Integer.parseInt(EscapeFromRikon.preferences.getString("totalRedCoins", "0"));
            // The per-run red and blue coin counts are added to the stored totals, copied into the
            // Missions statics and reset to 0, so a later game over cannot count them again.
            EscapeFromRikon.preferences.putString("totalRedCoins",String.valueOf(Missions.redCoinsTemp + toplamKirmiziAltin));

            Missions.redCoins = Missions.toplamKirmiziAltin = Missions.redCoinsTemp + toplamKirmiziAltin;
            Missions.redCoinsTemp = 0;

            int toplamMaviAltin = Integer.parseInt(EscapeFromRikon.preferences.getString("totalBlueCoins", "0"));
            EscapeFromRikon.preferences.putString("totalBlueCoins",String.valueOf(Missions.blueCoinsTemp + toplamMaviAltin));

            Missions.blueCoins = Missions.toplamMaviAltin = Missions.blueCoinsTemp + toplamMaviAltin;
            Missions.blueCoinsTemp = 0;

            // These counters are stored as preference integers, while the ones above are strings,
            // so each key must be read with the same type it was written with.
            int electricFence = EscapeFromRikon.preferences.getInteger("electricFence",0);
            EscapeFromRikon.preferences.putInteger("electricFence",Missions.electricFencesPassed+electricFence);

            Missions.electricFencesPassedTotal = Missions.electricFencesPassed + electricFence;

            // A passed helicopter adds one to the stored count.
            if(dunya.helicopter.isPassed) {
                int totalHelicopter = EscapeFromRikon.preferences.getInteger("totalHelicopters",0);
                EscapeFromRikon.preferences.putInteger("totalHelicopters",totalHelicopter + 1);
                Missions.helicoptersPassed = totalHelicopter + 1;
            }

            // The Missions totals are set to the values just written, so mission checks see this
            // run's results.
            Missions.toplamAltin = toplamAltin + dunya.altinSayisi;
            Missions.toplamMetre = toplamMetre + (int)(dunya.myMan.position.x / 50);
            Missions.toplamOyunSayisi = oyunSayisi + 1;

            // flush() saves the preference writes before the missions store their own data.
            EscapeFromRikon.preferences.flush();

            dunya.missions.updateDatabase();

            kontrol = true;

        }




    }

    /**
     * Records the start time and, when story equals 4, switches to running.
     */
    public void updateStory(float deltaTime){
        oyunBaslangicZamani = System.currentTimeMillis();
        if(story ==4) {
            oyunBaslangicZamani = System.currentTimeMillis();
            state = GAME_RUNNING;
        }
    }

    /**
     * Keyboard equivalents of the touch controls: Escape pauses, the up key jumps and the down key
     * starts a slide.
     */
    @Override
    public boolean keyDown(int keycode) {
        // The stage takes input while paused, so its keyUp listener (see the constructor) can
        // resume on any key other than Escape.
        if(keycode == Input.Keys.ESCAPE){
            state = GAME_PAUSED;
            pauseStack.updateRows();
            pauseStack.setVisible(true);
            pauseStack.time=3.5f;
            Gdx.input.setInputProcessor(render.stage);
        }
        // A jump press counts only from run or jump; dokunmaSayi 1 is a jump and 2 a double jump,
        // and a platform contact marks the jump as a platform jump.
        if(keycode == Input.Keys.DPAD_UP){
            if(dunya.myMan.getState() == Man.STATE_RUN ||dunya.myMan.getState() == Man.STATE_JUMP){
                dunya.myMan.dokunmaSayi++;
                if(dunya.myMan.platformCarpisma)
                    dunya.myMan.platformZiplama = 1;
            }

            // One of five jump sounds is picked uniformly with nextInt(5). The second press plays
            // a sound only when double jumps are enabled.
            if(dunya.myMan.dokunmaSayi == 1){
                int i = Dunya.rand.nextInt(5);
                if(i == 0) {
                    Assets.playSound(Assets.jumpSound1);
                }else if(i == 1){
                    Assets.playSound(Assets.jumpSound2);
                }else if(i == 2){
                    Assets.playSound(Assets.jumpSound3);
                }else if(i == 3){
                    Assets.playSound(Assets.jumpSound4);
                }else if(i == 4){
                    Assets.playSound(Assets.jumpSound5);
                }
            }else if(dunya.myMan.dokunmaSayi == 2 && Man.canDoubleJump){
                int j = Dunya.rand.nextInt(5);
                if(j == 0) {
                    Assets.playSound(Assets.jumpSound1);
                }else if(j == 1){
                    Assets.playSound(Assets.jumpSound2);
                }else if(j == 2){
                    Assets.playSound(Assets.jumpSound3);
                }else if(j == 3){
                    Assets.playSound(Assets.jumpSound4);
                }else if(j == 4){
                    Assets.playSound(Assets.jumpSound5);
                }
            }
        }

        // Down sets the same touch state as a right-half tap; the slide ends in keyUp.
        if(keycode == Input.Keys.DPAD_DOWN){
            dunya.myMan.touchState = Man.TOUCH_STATE_RIGHT_ONE_DOWN;
            if(!slideBoolean) {
                slideBoolean = true;
            }
        }

        return false;
    }

    /**
     * Keyboard shortcuts: A and S set the scroll speed to 1200 and 500, R resets the helicopter,
     * and B and N clear the power-up or give the magnet. Back and Menu pause, and releasing down
     * ends a slide.
     */
    @Override
    public boolean keyUp(int keycode) {



        if(keycode == Input.Keys.A)
            Dunya.SABIT.x = 1200;

        if(keycode == Input.Keys.S)
            Dunya.SABIT.x = 500;

        if(keycode == Input.Keys.R)
            dunya.helicopter.reset();

        // Back and Menu pause in every state except game over, with the same steps as Escape and
        // the pause stone.
        if(keycode == Input.Keys.BACK && state != GAME_OVER) {
            state = GAME_PAUSED;
            pauseStack.updateRows();
            pauseStack.setVisible(true);
            pauseStack.time=3.5f;
            Gdx.input.setInputProcessor(render.stage);
        }
        if(keycode == Input.Keys.MENU && state != GAME_OVER) {
            state = GAME_PAUSED;
            pauseStack.updateRows();
            pauseStack.setVisible(true);
            pauseStack.time=3.5f;
            Gdx.input.setInputProcessor(render.stage);
        }
        if(keycode == Input.Keys.B)
            Man.storeState = Man.STORE_STATE_NOELEMENT;

        if(keycode == Input.Keys.N)
            Man.storeState = Man.STORE_STATE_MAGNET;

        // A slide is released only while running and alive, outside plant states and at or above y
        // 65: a sliding man goes back to running and the touch state becomes "up".
        if(state==GAME_RUNNING && keycode == Input.Keys.DPAD_DOWN &&!dunya.myMan.olumBaslangic && dunya.myMan.getState() != Man.STATE_PLANT_DEATH && dunya.myMan.getState() != Man.STATE_PLANT_AUC && (!(dunya.myMan.position.y<65))) {
            slideBoolean=false;
            if(dunya.myMan.getState()==Man.STATE_SLIDE)
                dunya.myMan.setState(Man.STATE_RUN);
            dunya.myMan.touchState = Man.TOUCH_STATE_RIGHT_ONE_UP;
        }

        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    /**
     * Handles a finger press. On the game-over screen it only lights up the button under the
     * finger, because the actions run in touchUp. While running it pauses, jumps or starts a
     * slide. It returns true only when a game-over button or the pause stone was hit.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // The touch is unprojected through guiCam into world coordinates, which is why the hit
        // rectangles follow the camera's x.
        vector3.set(screenX, screenY, 0);
        render.guiCam.unproject(vector3);
        touchPoint.set(vector3.x, vector3.y);

        // At most one button lights up per press: the first rectangle that contains the point wins
        // and the method returns.
        if(state==GAME_OVER){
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
            // Run again cannot be pressed once the opponent has disconnected.
            if (runAgainBounds.contains(touchPoint.x, touchPoint.y) && !multiplayerLogic.otherPlayer.isDisconnected) {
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




        // Gameplay taps are ignored while dying, in plant states, below y 65, or in any state
        // other than running.
        if (!dunya.myMan.olumBaslangic && dunya.myMan.getState() != Man.STATE_PLANT_DEATH && dunya.myMan.getState() != Man.STATE_PLANT_AUC && (!(dunya.myMan.position.y < 65)) && state == GAME_RUNNING) {
            vector3.set(screenX, screenY, 0);
            render.guiCam.unproject(vector3);
            touchPoint.set(vector3.x, vector3.y);

            // The pause stone is tested first, so a tap on it pauses without also jumping.
            if(pauseStoneBounds.contains(touchPoint.x, touchPoint.y)){
                Assets.playSound(Assets.buttonSound);
                state = GAME_PAUSED;
                pauseStack.updateRows();
                pauseStack.setVisible(true);
                pauseStack.time=3.5f;
                Gdx.input.setInputProcessor(render.stage);
                return true;
            }


            // left half of the screen jumps, right half slides
            if (screenX < Gdx.graphics.getWidth() / 2) {
                // A left-half tap jumps from run, jump or any slide phase; setting DONT_TOUCH
                // cancels a slide in progress.
                if (dunya.myMan.getState() == Man.STATE_RUN || dunya.myMan.getState() == Man.STATE_JUMP || dunya.myMan.getState() == Man.STATE_SLIDE||dunya.myMan.getState() == Man.STATE_SLIDE_BEGIN||dunya.myMan.getState() ==Man.STATE_SLIDE_END) {
                    dunya.myMan.dokunmaSayi++;
                    dunya.myMan.touchState = Man.TOUCH_STATE_DONT_TOUCH;
                    if (dunya.myMan.platformCarpisma)
                        dunya.myMan.platformZiplama = 1;

                }

                if (dunya.myMan.dokunmaSayi == 1) {
                    int i = Dunya.rand.nextInt(5);
                    if (i == 0) {
                        Assets.playSound(Assets.jumpSound1);
                    } else if (i == 1) {
                        Assets.playSound(Assets.jumpSound2);
                    } else if (i == 2) {
                        Assets.playSound(Assets.jumpSound3);
                    } else if (i == 3) {
                        Assets.playSound(Assets.jumpSound4);
                    } else if (i == 4) {
                        Assets.playSound(Assets.jumpSound5);
                    }
                } else if (dunya.myMan.dokunmaSayi == 2 && Man.canDoubleJump) {
                    int j = Dunya.rand.nextInt(5);
                    if (j == 0) {
                        Assets.playSound(Assets.jumpSound1);
                    } else if (j == 1) {
                        Assets.playSound(Assets.jumpSound2);
                    } else if (j == 2) {
                        Assets.playSound(Assets.jumpSound3);
                    } else if (j == 3) {
                        Assets.playSound(Assets.jumpSound4);
                    } else if (j == 4) {
                        Assets.playSound(Assets.jumpSound5);
                    }
                }
            } else if (screenX > Gdx.graphics.getWidth() / 2) {
                // Only a tap strictly right of center slides; a tap exactly at the middle pixel
                // does nothing.
                if (dunya.myMan.getState() == Man.STATE_RUN || dunya.myMan.getState() == Man.STATE_JUMP|| dunya.myMan.getState()==Man.STATE_DOUBLE_JUMP) {
                    dunya.myMan.touchState = Man.TOUCH_STATE_RIGHT_ONE_DOWN;
                }
                if (!slideBoolean) {
                    slideBoolean = true;
                }
            }
        }

        // Returning false here lets a running-state touch that did not hit the pause stone pass on
        // to any other processor.
        return false;
    }

    /**
     * Handles a finger release. On the game-over screen it clears all highlights and runs the
     * action of the button under the finger; while running it ends a slide, and on game over it
     * also checks the leaderboard button.
     */
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        vector3.set(screenX, screenY, 0);
        render.guiCam.unproject(vector3);
        touchPoint.set(vector3.x, vector3.y);
        // The highlights are cleared before the hit tests, so releasing outside every button
        // cancels the press without any action.
        if(state==GAME_OVER){
            vector3.set(screenX, screenY, 0);
            render.guiCam.unproject(vector3);
            touchPoint.set(vector3.x, vector3.y);
            dokunma2 = false;
            dokunma1 = false;
            dokunma3 = false;
            twitterShare = false;
            facebookShare = false;
            facebookBaglan = false;

            // Menu and store both end the session: the opponent is told, the game's references to
            // this screen and the session are cleared, and Assets.quited makes the next show()
            // rebuild missions and the pause stack.
            if (menuBounds.contains(touchPoint.x, touchPoint.y)) {
                Assets.quited = true;
                multiplayerLogic.sendDisconnected();
                game.multiplayerOyunEkrani = null;
                game.realtimeMultiplayer = null;
                game.googleInterface.registerRealtimeMultiplayerListener(null);
                game.setScreen(new LoadingScreen(game,0));
                return true;
            }
            // Both languages open loading screen 3, and the final return covers any other language
            // value.
            if (storeBounds.contains(touchPoint.x, touchPoint.y)) {
                Assets.quited = true;
                multiplayerLogic.sendDisconnected();
                game.multiplayerOyunEkrani = null;
                game.realtimeMultiplayer = null;
                game.googleInterface.registerRealtimeMultiplayerListener(null);
                if(language==1) {
                    game.setScreen(new LoadingScreen(game,3));
                    return true;
                }
                else if(language==2) {
                    game.setScreen(new LoadingScreen(game,3));
                    return true;
                }
                return true;
            }
            // Sends a rematch invite and returns this side to waiting with both bars set to 0, so
            // the next GameStart begins a clean race.
            if (runAgainBounds.contains(touchPoint.x, touchPoint.y) && !multiplayerLogic.otherPlayer.isDisconnected) {
                multiplayerLogic.sendInvite();
                resetGame();
                multiplayerLogic.setState(MultiplayerLogic.MultiplayerState.WaitingForStart);
                state = GAME_WAITING_FOR_START;
                // Each bar gets both setProgress and goToProgress(0), which sets its value and its
                // animation target to 0.
                dunya.bar.getRedBar().setProgress(0);
                dunya.bar.getRedBar().goToProgress(0f);
                dunya.bar.getBlueBar().goToProgress(0f);
                dunya.bar.getBlueBar().setProgress(0);
                waitingForStartStack.setVisible(true);
                return true;
            }
            // Sharing is allowed once per run (show() and resetGame() clear the flag). When not
            // logged in, the tap only starts the login and the player taps again to post.
            if (twitterBounds.contains(touchPoint.x, touchPoint.y) &&!Man.twitterShared) {
                if (game.socialize.internetConnection()) {
                    if(language==1){
                        if (game.socialize.isTwitterLoggedIn()) {
                            game.socialize.publishGameOnTwitter("Biraz önce #EscapeFromRikon da "+ dunya.puan + " puan yaptım.  @SampleRunnerGame", language);
                            Man.twitterShared = true;
                        } else {
                            game.socialize.TwitterLogin();
                        }

                    }
                    else if(language==2){
                        if (game.socialize.isTwitterLoggedIn()) {
                            game.socialize.publishGameOnTwitter("I just scored "+ dunya.puan + " in #EscapeFromRikon @SampleRunnerGame", language);
                            Man.twitterShared = true;
                        } else {
                            game.socialize.TwitterLogin();
                        }

                    }

                } else {
                    if(language==1) {
                        game.socialize.showDialog("Lütfen internet bağlantınızı kontrol ediniz");
                        return true;
                    }
                    else if(language==2) {
                        game.socialize.showDialog("Please check your internet connection");
                        return true;
                    }

                }
                return true;
            }
            // Same flow as Twitter, except that the language number is passed with the score for
            // the Facebook screenshot post.
            if (facebookShareBounds.contains(touchPoint.x, touchPoint.y) && !Man.facebookShared) {
                if (game.socialize.internetConnection()) {
                    if(language==1) {
                        if (game.socialize.isFacebookLoggedIn()) {
                            game.socialize.publishScreenshotOnFacebook(dunya.puan, 1);
                            Man.facebookShared = true;
                        } else {
                            game.socialize.FacebookLogin();
                        }
                        return true;
                    }
                    else if(language==2) {
                        if (game.socialize.isFacebookLoggedIn()) {
                            game.socialize.publishScreenshotOnFacebook(dunya.puan, 2);
                            Man.facebookShared = true;
                        } else {
                            game.socialize.FacebookLogin();
                        }
                        return true;
                    }
                } else {
                    if(language==1) {
                        game.socialize.showDialog("Lütfen internet bağlantınızı kontrol ediniz");
                        return true;
                    }
                    else if(language==2) {
                        game.socialize.showDialog("Please check your internet connection");
                        return true;
                    }

                }
                return true;
            }
            // Takes the release so that it does not fall through to the code below.
            if (facebookBaglanBounds.contains(touchPoint.x, touchPoint.y)) {
                return true;
            }


        }
        // Unlike keyUp, which uses y 65, this guard compares the man's y with Man.BASE_HEIGHT.
        if (state==GAME_RUNNING && !dunya.myMan.olumBaslangic && dunya.myMan.getState() != Man.STATE_PLANT_DEATH&& dunya.myMan.getState()!=Man.STATE_PLANT_AUC&& (!(dunya.myMan.position.y<Man.BASE_HEIGHT))) {
            slideBoolean=false;
            if(dunya.myMan.getState()==Man.STATE_SLIDE)
                dunya.myMan.setState(Man.STATE_RUN);
            dunya.myMan.touchState = Man.TOUCH_STATE_RIGHT_ONE_UP;
        }
        // The leaderboard area is tested with constantCam, which does not scroll, so its fixed
        // rectangle needs no camera-relative update. Without a sign-in the tap starts the login
        // instead of opening the scores.
        if(state==GAME_OVER){
            vector3.set(screenX, screenY, 0);
            render.constantCam.unproject(vector3);
            touchPoint.set(vector3.x, vector3.y);
            if(leaderboardsBounds.contains(touchPoint.x, touchPoint.y)){
                if (game.socialize.internetConnection()) {
                    if(!game.googleInterface.getSignedIn())
                        game.googleInterface.Login();
                    else
                        game.googleInterface.getMultiplayerScores();
                  } else {
                    if(language==1)
                        game.socialize.showDialog("Lütfen internet bağlantınızı kontrol ediniz");
                    else if(language==2)
                        game.socialize.showDialog("Please check your internet connection");

                }
            }
        }
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }
    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    /**
     * Steps and draws with the smoothed frame time from the previous call, then measures the real
     * gap and updates the average for the next frame.
     */
    @Override
    public void render(float delta) {
        update(smoothedDeltaRealTime_ms/1000f);
        present(smoothedDeltaRealTime_ms/1000f);
        currTimePick_ms = System.currentTimeMillis();
        // lastRealTimeMeasurement_ms is 0 only before the first frame, so the first frame feeds
        // 17.5 ms into the average rather than a gap from the epoch.
        if (lastRealTimeMeasurement_ms > 0) //not the first time
        {
            // After a pause the filter restarts at 17.5 ms, so the time spent in the background
            // never enters the average.
            if(Assets.paused){
                smoothedDeltaRealTime_ms = 17.5f;
                realTimeElapsed_ms = smoothedDeltaRealTime_ms;
                movAverageDeltaTime_ms = smoothedDeltaRealTime_ms;

            }else{
                realTimeElapsed_ms = (currTimePick_ms - lastRealTimeMeasurement_ms);
            }
        }
        else //first time
        {
            realTimeElapsed_ms = smoothedDeltaRealTime_ms;
        }

        // Example: average 17.5, gap 33.5 gives (33.5 + 17.5 × 39) / 40 = 17.9, then the smoothed
        // value moves 10% toward it: 17.5 + 0.4 × 0.1 = 17.54.
        movAverageDeltaTime_ms = (realTimeElapsed_ms + movAverageDeltaTime_ms * (movAveragePeriod - 1 ) ) / movAveragePeriod;
        smoothedDeltaRealTime_ms += ( movAverageDeltaTime_ms - smoothedDeltaRealTime_ms ) * smoothFactor;

        // A rise of more than 1 ms in one frame is rejected and the whole filter is reset to the
        // previous value; only increases are checked, so drops pass through.
        if((smoothedDeltaRealTime_ms/1000f - lastSmoothedDeltaRealTime_ms/1000f) > 0.001){
            // The rejected values are written under the preference key "Deltatimehatasi" without
            // flush; fps.log() reports the frame rate.
            EscapeFromRikon.preferences.putString("Deltatimehatasi"," Smoothed"+smoothedDeltaRealTime_ms+"Last one"+lastSmoothedDeltaRealTime_ms);
            smoothedDeltaRealTime_ms = lastSmoothedDeltaRealTime_ms;
            realTimeElapsed_ms = smoothedDeltaRealTime_ms;
            movAverageDeltaTime_ms = smoothedDeltaRealTime_ms;
            fps.log();
        }
        lastSmoothedDeltaRealTime_ms = smoothedDeltaRealTime_ms;
        lastRealTimeMeasurement_ms = currTimePick_ms;
    }
    /**
     * The view does not depend on the window size; the cameras are owned by DunyaRender.
     */
    @Override
    public void resize(int width, int height) {
    }
    /**
     * Called by setScreen. Unless Assets.paused is set, it resets the run the same way resetGame
     * does. When Assets.quited is set, it rebuilds Missions and the pause stack with fresh
     * listeners. It then restarts music if enabled.
     */
    @Override
    public void show() {
        grassGroundSounds.start();
        stoneGroundSounds.stop();
        beachGroundSounds.stop();
        isStoneSoundStarted = false;
        isGrassSoundStarted = false;
        isBeachSoundStarted = false;
        // This choice is overridden by the last line of show(), which always gives input to the
        // stage; update hands it to this screen at game start.
        if(Assets.paused){
            Gdx.input.setInputProcessor(render.stage);
        }else {
            Gdx.input.setInputProcessor(this);
        }
        // The shirt sprite index is read from preferences, with 13 as the fallback.
        Man.tshirtState = Integer.parseInt(EscapeFromRikon.preferences.getString("tshirt", "13"));

        // Restores every per-run value: mission counters, share flags, the man's position and
        // state, camera, scroll speed, score, coins, power-ups and collision flags. It then builds
        // two level segments, the second starting 700 converted units after the first one ends.
        if(!Assets.paused){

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

            oyunBaslangicZamani = System.currentTimeMillis();
            parallaxBackground.updateAssets(render);
            parallaxForeground.updateAssets(render);
            dunya.myMan.sesKontrol = false;
            dunya.myMan.ziplama = 0;
            dunya.myMan.ciftZiplama = 0;
            dunya.myMan.set(Assets.convertWidth(105),Man.BASE_HEIGHT);
            dunya.myMan.fixedPosition.set(Assets.convertWidth(105), Man.BASE_HEIGHT);
            dunya.myMan.olu = false;
            dunya.myMan.olumBaslangic = false;
            dunya.myMan.setState(Man.STATE_RUN);
            state = GAME_WAITING_FOR_START;
            render.guiCam.position.set(render.w / 2, render.h / 2, 0);
            render.guiCam.update();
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
            yavaslatmaKatsayisi = 1f;
            Man.storeState = Man.STORE_STATE_NOELEMENT;
            storeStateBools[0] = false;
            powerUpTimeBool = false;
            dunya.yesilCarpisma = true;
            dunya.carpisma = true;
            ElectricFence.isWorking  = true;
            dunya.myMan.touchState = Man.TOUCH_STATE_DONT_TOUCH;
            // Falls back to 1 here, while the constructor falls back to 2.
            language = Integer.parseInt(EscapeFromRikon.preferences.getString("dil", "1"));
            // A tutorial world is started through tutorialBaslat instead of generating level
            // segments.
            if(!dunya.isTutorial) {
                dunya.gameLevels.managers1.removeAll();
                dunya.gameLevels.managers2.removeAll();
                dunya.levelEnd1 = dunya.gameLevels.levelOlustur(dunya.myMan.position.x + Assets.convertWidth(1500), dunya.gameLevels.managers1);
                dunya.levelEnd2 = dunya.gameLevels.levelOlustur(dunya.levelEnd1 + Assets.convertWidth(700), dunya.gameLevels.managers2);
            }else {
                dunya.gameLevels.tutorialBaslat();
            }
        }

        if(Settings.musicEnabled && !Assets.gameTheme.isPlaying())
            Assets.gameTheme.play();
        // Missions is rebuilt against the stage and the world, and the pause stack is rebuilt
        // because it takes dunya.missions in its constructor.
        if(Assets.quited){

            dunya.missions=new Missions(game);
            dunya.missions.setStage(render.stage);
            dunya.missions.setDunya(dunya);

            // A new screen's first show() replaces the constructor's stack, which leaves the stage.
            if(pauseStack != null)
                pauseStack.remove();
            pauseStack = new MultiplayerPauseStack(game,dunya.missions,multiplayerLogic,language);
            render.stage.addActor(pauseStack);
            pauseStack.setVisible(false);
            pauseStack.getBackButton().addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    pauseStack.setVisible(false);
                    Assets.quited = true;
                    multiplayerLogic.sendDisconnected();
                    game.multiplayerOyunEkrani = null;
                    game.realtimeMultiplayer = null;
                    game.googleInterface.registerRealtimeMultiplayerListener(null);
                    game.setScreen(new LoadingScreen(game, 0));
                }
            });
            pauseStack.getRestartButton().addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    game.setScreen(game.multiplayerOyunEkrani);
                    state = GAME_RUNNING;
                    pauseStack.setVisible(false);
                    Gdx.input.setInputProcessor(game.multiplayerOyunEkrani);
                }
            });
            pauseStack.getResumeButton().addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    state = GAME_RUNNING;
                    dunya.myMan.touchState = Man.TOUCH_STATE_DONT_TOUCH;
                    dunya.myMan.dokunmaSayi = 0;
                    pauseStack.setVisible(false);
                    Gdx.input.setInputProcessor(game.multiplayerOyunEkrani);
                }
            });

            // Cleared so that later show() calls keep the rebuilt objects.
            Assets.quited = false;
        }

        // Gameplay input returns to this screen only when update sees GameStart, or after a
        // pause-stack resume or restart.
        Gdx.input.setInputProcessor(render.stage);
    }
    /**
     * Adds the run's magnet and immortality item counts to the stored totals, flushes after each,
     * zeroes the temporary counts and reloads the totals into Missions. After a quit it also drops
     * the pause stack and missions, which show() rebuilds.
     */
    @Override
    public void hide() {
        EscapeFromRikon.preferences.putInteger("magnet",EscapeFromRikon.preferences.getInteger("magnet",0)+Missions.magnetItemTempCount);
        EscapeFromRikon.preferences.flush();
        Missions.magnetItemTempCount = 0;
        Missions.magnetItemCount = EscapeFromRikon.preferences.getInteger("magnet",0);
        EscapeFromRikon.preferences.putInteger("immortality",EscapeFromRikon.preferences.getInteger("immortality",0)+Missions.immortalityItemTempCount);
        EscapeFromRikon.preferences.flush();
        Missions.immortalityItemTempCount = 0;
        Missions.immortalityItemCount = EscapeFromRikon.preferences.getInteger("immortality",0);

        // The rebuild in show() depends on Assets.quited still being set when show() runs.
        if(Assets.quited){
            pauseStack = null;
            dunya.missions = null;

        }
    }
    /**
     * When the app goes to the background the match ends: the game pauses, Assets.paused is set
     * for the filter and show(), the opponent is told of a disconnect, and the game moves to the
     * loading screen.
     */
    @Override
    public void pause() {
        if(state==GAME_RUNNING){
            state = GAME_PAUSED;
            pauseStack.updateRows();
            pauseStack.setVisible(true);
            Gdx.input.setInputProcessor(render.stage);
        }
        if(Settings.musicEnabled)
            Assets.gameTheme.pause();
        Assets.paused = true;
        Gdx.app.log("event","paused");
        // Disconnects even when the state is not running, so any pause of the app ends the
        // session.
        multiplayerLogic.sendDisconnected();
        game.multiplayerOyunEkrani = null;
        game.realtimeMultiplayer = null;
        game.googleInterface.registerRealtimeMultiplayerListener(null);
        game.setScreen(new LoadingScreen(game,0));
    }
    /**
     * Restarts the theme if enabled and rebuilds the dim rectangle's texture by disposing it and
     * calling reload().
     */
    @Override
    public void resume() {
        if(Settings.musicEnabled && !Assets.gameTheme.isPlaying()){
            Assets.gameTheme.play();
        }
        rectangleRenderer.texture.dispose();
        rectangleRenderer.reload();
        Gdx.app.log("event","resumed");

    }
    /**
     * Stops the music and releases the dim texture; the other objects used here are not disposed
     * in this method.
     */
    @Override
    public void dispose() {
        if(Settings.musicEnabled)
            Assets.gameTheme.stop();
        rectangleRenderer.texture.dispose();
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    /**
     * Restores the per-run state for a rematch with the same steps as show()'s non-paused branch,
     * and also shows the waiting stack. It is called when run again is pressed and when an invite
     * is accepted.
     */
    public void resetGame(){
        grassGroundSounds.start();
        stoneGroundSounds.stop();
        beachGroundSounds.stop();
        isStoneSoundStarted = false;
        isGrassSoundStarted = false;
        isBeachSoundStarted = false;
        // The waiting stack stays visible until update sees GameStart.
        waitingForStartStack.setVisible(true);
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

        oyunBaslangicZamani = System.currentTimeMillis();
        parallaxBackground.updateAssets(render);
        parallaxForeground.updateAssets(render);
        dunya.myMan.sesKontrol = false;
        dunya.myMan.ziplama = 0;
        dunya.myMan.ciftZiplama = 0;
        dunya.myMan.set(Assets.convertWidth(105),Man.BASE_HEIGHT);
        dunya.myMan.fixedPosition.set(Assets.convertWidth(105), Man.BASE_HEIGHT);
        dunya.myMan.olu = false;
        dunya.myMan.olumBaslangic = false;
        dunya.myMan.setState(Man.STATE_RUN);
        state = GAME_WAITING_FOR_START;
        render.guiCam.position.set(render.w / 2, render.h / 2, 0);
        render.guiCam.update();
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
        yavaslatmaKatsayisi = 1f;
        Man.storeState = Man.STORE_STATE_NOELEMENT;
        storeStateBools[0] = false;
        powerUpTimeBool = false;
        dunya.yesilCarpisma = true;
        dunya.carpisma = true;
        ElectricFence.isWorking  = true;
        dunya.myMan.touchState = Man.TOUCH_STATE_DONT_TOUCH;
        // Falls back to language 1 when "dil" is missing, like show() and unlike the constructor.
        language = Integer.parseInt(EscapeFromRikon.preferences.getString("dil", "1"));
        if(!dunya.isTutorial) {
            dunya.gameLevels.managers1.removeAll();
            dunya.gameLevels.managers2.removeAll();
            dunya.levelEnd1 = dunya.gameLevels.levelOlustur(dunya.myMan.position.x + Assets.convertWidth(1500), dunya.gameLevels.managers1);
            dunya.levelEnd2 = dunya.gameLevels.levelOlustur(dunya.levelEnd1 + Assets.convertWidth(700), dunya.gameLevels.managers2);
        }else {
            dunya.gameLevels.tutorialBaslat();
        }
    }
}
