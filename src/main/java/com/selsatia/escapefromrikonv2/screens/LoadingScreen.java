package com.selsatia.escapefromrikonv2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.Settings;
import com.selsatia.escapefromrikonv2.multiplayer.MultiplayerOyunEkrani;
import com.selsatia.utils.DrawText;
import com.selsatia.utils.LanguageManager;

import java.util.Random;

/**
 * Shows logos, a progress bar and a random tip while Assets.manager loads. state picks what is
 * loaded and which screen follows. The screen registers itself as input processor so the previous
 * screen stops receiving input; every handler returns false.
 */
public class LoadingScreen implements InputProcessor, Screen {
    private SpriteBatch batch;
    private TextureAtlas logo;
    private TextureAtlas gameLogo;

    private TextureAtlas loadingBar;
    private TextureAtlas.AtlasRegion logoRegion;
    private Sprite gameLogoSprite;
    private Sprite loadingRegionEmpty;
    private Sprite loadingRegionFull;

    int state;

    float stateTime = 0;
    float x = 0;

    Random random;
    int randomSentence;

    private OrthographicCamera camera;

    EscapeFromRikon game;
    public static final int MULTIPLAYER = 4;
    int language;

    /**
     * Both tip arrays must keep six entries, because randomSentence indexes them with nextInt(6),
     * giving 0-5.
     */
    String[] sentencesTR = {"Topladığınız altınlarla marketten yeni özellikler satın alabilirsiniz",
            "Skor çarpanını arttırmak için görevleri tamamlayın",
            "Her oyunda skorunuzu paylaşın ve 250 altın kazanın",
            "Ücretsiz altınlar için marketteki Ücretsiz Altın sayfasını ziyaret edin!",
            "Facebook girişi yaparak 15.000 altın kazanabilirsin",
            "Ücretsiz altınlar için marketteki Ücretsiz Altın sayfasını ziyaret edin!"};

    String[] sentencesEN = {"Use your coins to buy items from store",
            "Complete missions to increase your score multiplier",
            "Share your score to get 250 coins in every game",
            "Visit Free Coins page from Store to get free coins",
            "Login to your Facebook account and get 15.000 coins",
            "Visit Free Coins page from Store to get free coins"
    };

    boolean check = false;
    Screen returnScreen;
    int shirtColor;


    BitmapFont font32;
    private DrawText drawText;

    /**
     * Used for a fresh load: clears the asset manager and fixes the assumed frame at 800x480.
     */
    public LoadingScreen(EscapeFromRikon game, int state) {
        this.game = game;
        this.state = state;
        batch = game.batch;

        font32 = new BitmapFont(Gdx.files.internal("data/fonts/chop32.fnt"));
        drawText = new DrawText(batch);

        random = new Random();
        randomSentence = random.nextInt(6);

        // Drops everything loaded before, so screens built on earlier assets are rebuilt once this
        // load finishes in draw.
        Assets.manager.clear();
        logo = new TextureAtlas("data/outGame/logoEfr.txt");
        gameLogo = new TextureAtlas("data/outGame/newLogo.txt");

        logoRegion = logo.findRegion("efrLogo");
        gameLogoSprite = gameLogo.createSprite("efrLogo");
        gameLogoSprite.setPosition(261, 272);

        loadingBar = new TextureAtlas("data/outGame/loadingbar.txt");
        loadingRegionEmpty = loadingBar.createSprite("empty");
        loadingRegionFull = loadingBar.createSprite("full");

        Settings.soundEnabled = EscapeFromRikon.preferences.getBoolean("soundEnabled", true);
        Settings.musicEnabled = EscapeFromRikon.preferences.getBoolean("musicEnabled", true);

        // These must be set before the camera below reads them.
        Assets.assumedWidth = 800;
        Assets.assumedHeight = 480;

        // "dil" 1 selects Turkish and 2 selects English, the default when unset. Any other value
        // leaves languageManager as it was and language at 0, so no tip is drawn.
        if (Integer.parseInt(EscapeFromRikon.preferences.getString("dil", "2")) == 1) {
            EscapeFromRikon.languageManager = new LanguageManager("tr_TR");
            language = 1;
        } else if (Integer.parseInt(EscapeFromRikon.preferences.getString("dil", "2")) == 2) {
            EscapeFromRikon.languageManager = new LanguageManager("en_UK");
            language = 2;
        }

        Gdx.input.setInputProcessor(this);
        // The bar starts empty until the first draw sets its width from the load progress.
        loadingRegionFull.setSize(0, 0);
        loadingRegionFull.setRegionWidth(0);

        float frameWidth = Assets.assumedWidth;
        float frameHeight = Assets.assumedHeight;
        camera = new OrthographicCamera(frameWidth, frameHeight);
        camera.position.set(frameWidth / 2, frameHeight / 2, 0);
    }

    /**
     * Used to return to returnScreen once loading finishes. The manager is not cleared here, and the
     * assumed frame size must already be set.
     */
    public LoadingScreen(EscapeFromRikon game, int state, Screen returnScreen) {
        this.game = game;
        this.state = state;

        float frameWidth = Assets.assumedWidth;
        float frameHeight = Assets.assumedHeight;
        // Collapses a chain: when built from another loading screen, this returns to that screen's
        // target instead of to the loading screen. It falls back to the loading screen only when
        // that one had no target.
        if (returnScreen instanceof LoadingScreen) {
            if (((LoadingScreen) returnScreen).returnScreen != null) {
                this.returnScreen = ((LoadingScreen) returnScreen).returnScreen;
            } else {
                this.returnScreen = returnScreen;
            }
        } else {
            this.returnScreen = returnScreen;
        }

        camera = new OrthographicCamera(frameWidth, frameHeight);
        camera.position.set(frameWidth / 2, frameHeight / 2, 0);

        batch = game.batch;
        drawText = new DrawText(batch);
        font32 = new BitmapFont(Gdx.files.internal("data/fonts/chop32.fnt"));

        random = new Random();
        randomSentence = random.nextInt(6);

        logo = new TextureAtlas("data/outGame/logoEfr.txt");
        gameLogo = new TextureAtlas("data/outGame/newLogo.txt");
        logoRegion = logo.findRegion("efrLogo");
        gameLogoSprite = gameLogo.createSprite("efrLogo");
        gameLogoSprite.setPosition(261, 272);
        loadingBar = new TextureAtlas("data/outGame/loadingbar.txt");
        loadingRegionEmpty = loadingBar.createSprite("empty");
        loadingRegionFull = loadingBar.createSprite("full");
        Settings.soundEnabled = EscapeFromRikon.preferences.getBoolean("soundEnabled", true);
        Settings.musicEnabled = EscapeFromRikon.preferences.getBoolean("musicEnabled", true);
        Gdx.input.setInputProcessor(this);

        // Reuses an existing languageManager by reloading the locale instead of replacing it.
        if (Integer.parseInt(EscapeFromRikon.preferences.getString("dil", "2")) == 1) {
            if (EscapeFromRikon.languageManager == null) {
                EscapeFromRikon.languageManager = new LanguageManager("tr_TR");
            } else {
                EscapeFromRikon.languageManager.loadLanguage("tr_TR");
            }
            language = 1;
        } else if (Integer.parseInt(EscapeFromRikon.preferences.getString("dil", "2")) == 2) {
            if (EscapeFromRikon.languageManager == null) {
                EscapeFromRikon.languageManager = new LanguageManager("en_UK");
            } else {
                EscapeFromRikon.languageManager.loadLanguage("en_UK");
            }
            language = 2;
        }

        loadingRegionFull.setSize(0, 0);
        loadingRegionFull.setRegionWidth(0);
    }

    public void draw() {
        Gdx.gl.glClearColor(1, 1, 1, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        batch.draw(logoRegion, 0, 0);
        // Overrides the constructor's position and sets the scale on every frame.
        gameLogoSprite.setPosition(190, 207);
        gameLogoSprite.setScale(0.72f);
        gameLogoSprite.draw(batch);

        loadingRegionEmpty.setPosition(220, 26);
        loadingRegionFull.setPosition(220, 26);
        // Fill width is 358 × progress; for example, 0.5 gives 179 units. The region width is cut
        // to match, so the texture is cropped instead of stretched.
        loadingRegionFull.setSize((int) (358 * Assets.manager.getProgress()), 29);
        loadingRegionFull.setRegionWidth((int) (358 * Assets.manager.getProgress()));
        loadingRegionFull.draw(batch);
        // The empty frame is drawn after the fill so it lies on top.
        loadingRegionEmpty.draw(batch);

        drawText.setColor(1, 1, 1);

        if (language == 1) {
            // x = 400 is the centre of the 800-wide frame.
            drawText.drawMultilineCentered(font32, sentencesTR[randomSentence], 400, 110, 1);
        } else if (language == 2) {
            drawText.drawMultilineCentered(font32, sentencesEN[randomSentence], 400, 110, 1);
        }
        batch.end();

        // Load requests are queued only once, on the first frame, and only when no return screen
        // is set. With a return screen, this just waits for whatever is already queued.
        if (!check) {
            if (returnScreen == null) {
                if (!check) {
                    Assets.missionIcons.clear();
                    check = true;
                }
                // States 0 and 3 queue the same out-of-game assets and differ only in the screen
                // shown next. MULTIPLAYER passes shirtColor, so setColor must be called before the
                // first render; the other states pass -1.
                if (state == 0) {
                    Assets.loadOutGame();
                } else if (state == 1) {
                    Assets.loadInGame(true, -1);  //tutorial = true
                } else if (state == 2) {
                    Assets.loadInGame(false, -1);
                } else if (state == 3) {
                    Assets.loadOutGame();
                } else if (state == MULTIPLAYER) {
                    Assets.loadInGame(false, shirtColor);//multiplayer
                }
            }
        }

        // update() advances loading one step per frame and returns true once everything queued is
        // loaded. The next screen is then built from the loaded assets.
        if (Assets.manager.update()) {
            if (state == 0) {
                Assets.getLoadedOutOfGame();
                game.menuEkrani = new MenuEkrani(game);
                game.storeScreen = new StoreScreen(game);
                game.scoreEkrani = new ScoreEkrani(game);
                game.missionsScreen = new MissionsScreen(game);
                game.setScreen(game.menuEkrani);
            } else if (state == 1) {
                Assets.paused = false;
                Assets.getLoadedInGame(true, -1);
                game.tutorialScreen = new TutorialScreen(game);
                game.setScreen(game.tutorialScreen);
            } else if (state == 2) {
                Assets.paused = false;
                Assets.getLoadedInGame(false, -1);
                game.oyunEkrani = null;
                game.oyunEkrani = new OyunEkrani(game);
                game.setScreen(game.oyunEkrani);
            } else if (state == 3) {
                Assets.paused = false;
                Assets.getLoadedOutOfGame();
                game.storeScreen = null;
                game.menuEkrani = new MenuEkrani(game);
                game.storeScreen = new StoreScreen(game);
                game.scoreEkrani = new ScoreEkrani(game);
                game.missionsScreen = new MissionsScreen(game);
                game.setScreen(game.storeScreen);
            } else if (state == MULTIPLAYER) {
                Assets.paused = false;
                Assets.getLoadedInGame(false, shirtColor);
                game.multiplayerOyunEkrani = null;
                game.multiplayerOyunEkrani = new MultiplayerOyunEkrani(game, shirtColor);
                game.setScreen(game.multiplayerOyunEkrani);
            } else if (returnScreen != null) {
                game.setScreen(returnScreen);
            }
        }

    }


    /**
     * Accumulates elapsed seconds.
     */
    public void update(float delta) {
        stateTime += delta;
    }

    @Override
    public void render(float delta) {
        update(delta);
        draw();
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    /**
     * Called when a key was released
     *
     * @param keycode one of the constants in {@link com.badlogic.gdx.Input.Keys}
     * @return whether the input was processed
     */
    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    /**
     * Called when a key was typed
     *
     * @param character The character
     * @return whether the input was processed
     */
    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    /**
     * Called when the screen was touched or a mouse button was pressed. The button parameter will be {@link com.badlogic.gdx.Input.Buttons#LEFT} on iOS.
     *
     * @param x       The x coordinate, origin is in the upper left corner
     * @param y       The y coordinate, origin is in the upper left corner
     * @param pointer the pointer for the event.
     * @param button  the button
     * @return whether the input was processed
     */
    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        return false;
    }

    /**
     * Called when a finger was lifted or a mouse button was released. The button parameter will be {@link com.badlogic.gdx.Input.Buttons#LEFT} on iOS.
     *
     * @param x       The x coordinate, origin is in the upper left corner
     * @param y       The y coordinate, origin is in the upper left corner
     * @param pointer the pointer for the event.
     * @param button  the button
     * @return whether the input was processed
     */
    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        return false;
    }

    /**
     * Called when a finger or the mouse was dragged.
     *
     * @param x       The x coordinate, origin is in the upper left corner
     * @param y       The y coordinate, origin is in the upper left corner
     * @param pointer the pointer for the event.
     * @return whether the input was processed
     */
    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        return false;
    }

    /**
     * Called when the mouse was moved without any buttons being pressed. Will not be called on iOS.
     *
     * @return whether the input was processed
     */
    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    /**
     * Called when the mouse wheel was scrolled. Will not be called on iOS.
     *
     * @param amount the scroll amount, -1 or 1 depending on the direction the wheel was scrolled.
     * @return whether the input was processed.
     */
    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {
        // The atlases and the font are disposed on hide, so this instance must not be shown again
        // afterwards.
        logo.dispose();
        gameLogo.dispose();
        loadingBar.dispose();
        font32.dispose();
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

    public void setColor(int shirtColor) {
        this.shirtColor = shirtColor;
    }
}
