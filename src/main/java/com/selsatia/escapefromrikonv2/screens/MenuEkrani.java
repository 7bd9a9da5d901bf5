/*
 * Main menu screen of the game, built on a libGDX Stage that shares game.batch. The constructor
 * builds every button and both dialogs once. show() runs on each visit: it reloads the button
 * images from Assets, replays the intro scale animations, resets multiplayer state and may open
 * the login or invite dialog. render() draws the logo sprites and additive pulsing lights around
 * the stage, plus a notification badge. bildirimSayisi is written by the notification listener and
 * read both by the Facebook button and by the badge. The sign-in state decides which of two
 * overlapping icons is visible, via show(), onLogin() and onLogout().
 */
package com.selsatia.escapefromrikonv2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.FacebookNotificationListener;
import com.selsatia.escapefromrikonv2.GooglePlusLoginListener;
import com.selsatia.escapefromrikonv2.Settings;
import com.selsatia.utils.DrawText;
import com.selsatia.utils.dialogs.FacebookInviteFriendsDialog;
import com.selsatia.utils.dialogs.FacebookLoginDialog;
import com.selsatia.utils.scene2d.MyStack;
import com.selsatia.utils.scene2d.RectangleRenderer;

/**
 * Implements GooglePlusLoginListener so that, once show() registers this screen, sign-in changes
 * can swap the two overlapping sign-in icons.
 */
public class MenuEkrani implements Screen, GooglePlusLoginListener {
  /**
   * Seconds of pulse animation, summed from frame deltas; it grows without bound and feeds the
   * sine in present().
   */
  private float pulseTime;
  long baslangicZamani;
  public OrthographicCamera guiCam;
  /**
   * Alpha shared by the large light and the two small lights; it stays in the range 0.01 to 1.
   */
  private float pulseAlpha;

  int removeads;
  boolean kontrol = false;

  /**
   * Count of pending requests reported by the notification listener; it is 0 until the first
   * report arrives.
   */
  int bildirimSayisi = 0;
  Sprite sprite;

  /**
   * Counts back presses that showed an interstitial; only keyDown changes it and nothing in this
   * class resets it, so after the first ad a later back press exits even on a new visit.
   */
  int reklamSayac = 0;
  Vector3 vector3;
  Vector2 touchPoint;
  DrawText drawText;
  public final EscapeFromRikon game;
  Texture light;
  Sprite lightSprite;
  /**
   * Language code from the "dil" preference; present() has text only for 1 and 2, and other values
   * draw the balloon with no text.
   */
  int language;
  int tutorialPassed;

  Stage stage;
  /**
   * Container for the four main buttons and the glow; present() checks its action count to pause
   * the small lights while actions run on it.
   */
  MyStack myStack;
  private TextureRegionDrawable playGlowDrawable;
  Image playGlow;
  private TextureRegionDrawable playButtonDrawable;
  Image playButton;
  private TextureRegionDrawable missionsButtonDrawable;
  private Image missionsButton;
  private TextureRegionDrawable marketButtonDrawable;
  private Image marketButton;
  private TextureRegionDrawable staticsButtonDrawable;
  private Image staticsButton;
  private SpriteDrawable settingsButtonDrawable;
  private Image settingsButton;
  private SpriteDrawable facebookButtonDrawable;
  private Image facebookButton;
  private SpriteDrawable achievementsButtonDrawable;
  private Image achievementsButton;
  private SpriteDrawable twitterButtonDrawable;
  private Image twitterButton;
  private SpriteDrawable gplusDrawable;
  private Image gplusButton;
  /**
   * Shown instead of gplusButton at nearly the same spot when signed in; only one of the two is
   * visible after show(), onLogin() or onLogout().
   */
  private Image gplusController;

  RectangleRenderer rectangleRenderer;
  FacebookLoginDialog facebookLoginDialog;
  FacebookInviteFriendsDialog facebookInviteFriendsDialog;

  /**
   * Builds all actors once; show() later refreshes their images and animations, so this work is
   * not repeated on each visit.
   */
  public MenuEkrani(final EscapeFromRikon game) {
    drawText = new DrawText(game.batch);
    this.game = game;

    light = new Texture(Gdx.files.internal("data/outGame/light.png"));
    lightSprite = new Sprite(light);

    if (Settings.musicEnabled) {
      if (!Assets.menuMusic.isPlaying()) {
        Assets.menuMusic.play();
      }
    }

    // The preference is stored as a string and parsed, so a non-numeric value would throw
    // NumberFormatException here and in show().
    language = Integer.parseInt(game.preferences.getString("dil", "1"));
    tutorialPassed = Integer.parseInt(game.preferences.getString("tutorialPassed", "0"));
    System.out.println(Assets.assumedWidth + " " + Assets.assumedHeight);

    // Without catching the back key, Android would handle BACK itself and the Stage keyDown
    // override would never see it.
    Gdx.input.setCatchBackKey(true);
    // StretchViewport maps the assumedWidth by assumedHeight virtual space to the whole screen, so
    // every hard-coded position below is in virtual units and stretches with the aspect ratio.
    stage = new Stage(new StretchViewport(Assets.assumedWidth, Assets.assumedHeight), game.batch) {
      @Override
      public boolean keyDown(int keycode) {
        // Back closes an open dialog; otherwise the first press shows an ad and the next one exits
        if (keycode == Input.Keys.BACK) {
          // Dialog checks come first, so with a dialog open, back only closes it and neither the
          // ad counter nor exit is touched.
          if (facebookLoginDialog.isVisible()) {
            facebookLoginDialog.setVisible(false);
            facebookLoginDialog.close();
            rectangleRenderer.setVisible(false);
          } else if (facebookInviteFriendsDialog.isVisible()) {
            facebookInviteFriendsDialog.setVisible(false);
            rectangleRenderer.setVisible(false);
            facebookInviteFriendsDialog.close();
          } else if (reklamSayac == 0) {
            // The first back press with no dialog open shows an interstitial and counts it; the
            // second press goes to Gdx.app.exit().
            game.googleInterface.showAdmobInterstatial(false);
            reklamSayac++;
          } else {
            Gdx.app.exit();
          }
        }
        // SPACE builds a fresh login dialog in place of the field, so later back presses act on
        // this new instance.
        if (keycode == Input.Keys.SPACE) {
          facebookLoginDialog = new FacebookLoginDialog(game, language, rectangleRenderer);
          facebookLoginDialog.setPosition(243, 114);
          myStack.add(rectangleRenderer);
          myStack.add(facebookLoginDialog);
        }
        if (keycode == Input.Keys.M) {
          myStack.add(facebookLoginDialog);
        }

        // The new invite dialog starts at scale 0.2 and grows to full size in 0.5 s with exp10
        // easing.
        if (keycode == Input.Keys.N) {
          facebookInviteFriendsDialog =
              new FacebookInviteFriendsDialog(game, language, rectangleRenderer);
          facebookInviteFriendsDialog.setScale(0.2F);
          // Origin at (width, height) is the dialog's top-right corner, so the grow animation
          // expands out from that corner.
          facebookInviteFriendsDialog.setOrigin(facebookInviteFriendsDialog.getWidth(),
              facebookInviteFriendsDialog.getHeight());
          facebookInviteFriendsDialog.addAction(
              Actions.scaleTo(1F, 1F, 0.5F, Interpolation.exp10));
          facebookInviteFriendsDialog.setPosition(243, 114);
          myStack.add(rectangleRenderer);
          myStack.add(facebookInviteFriendsDialog);
        }

        // Passing the key on to Stage keeps normal key routing to focused actors after the special
        // cases.
        return super.keyDown(keycode);
      }
    };
    myStack = new MyStack();
    myStack.setY(0);
    //menu
    playGlowDrawable = new TextureRegionDrawable(Assets.play_glow);
    playGlow = new Image(playGlowDrawable);
    // Origin at the texture centre makes the glow spin in place instead of around its lower-left
    // corner.
    playGlow.setOrigin(Assets.play_glow.getWidth() / 2.0f, Assets.play_glow.getHeight() / 2.0f);
    // rotateBy with no duration finishes at once and forever restarts it on each act, so the glow
    // turns 1 degree per frame: at 60 fps that is 60 degrees a second, one full turn every 6 s,
    // and faster on faster frame rates.
    playGlow.addAction(Actions.forever(Actions.rotateBy(1)));
    playGlow.setPosition(279, 78);
    myStack.addActor(playGlow);

    playButtonDrawable = new TextureRegionDrawable(Assets.playButton);
    playButton = new Image(playButtonDrawable);
    // Centre origin so the press scaling below grows evenly about the middle of the button.
    playButton.setOrigin(Assets.playButton.getWidth() / 2.0f, Assets.playButton.getHeight() / 2.0f);
    playButton.setPosition(330, 130);
    playButton.addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // A new SelectGameScreen is built on every click, while the other main buttons reuse
        // screens held by game.
        game.setScreen(new SelectGameScreen(game));
      }

      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Press feedback: grows to 105% over 0.1 s on touch down, and touchUp scales back to 100%,
        // so a drag off the button still shrinks it.
        playButton.addAction(Actions.scaleTo(1.05f, 1.05f, 0.1f));
        return super.touchDown(event, x, y, pointer, button);
      }

      @Override
      public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        playButton.addAction(Actions.scaleTo(1f, 1f, 0.1f));
      }
    });
    myStack.addActor(playButton);

    missionsButtonDrawable = new TextureRegionDrawable(Assets.missionsButton);
    missionsButton = new Image(missionsButtonDrawable);
    missionsButton.setOrigin(Assets.missionsButton.getWidth() / 2.0f,
        Assets.missionsButton.getHeight() / 2.0f);
    missionsButton.setPosition(319, -5);
    missionsButton.addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Reuses the screen instance held on game, so its state lasts across visits.
        game.setScreen(game.missionsScreen);
      }

      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        missionsButton.addAction(Actions.scaleTo(1.05f, 1.05f, 0.1f));
        return super.touchDown(event, x, y, pointer, button);
      }

      @Override
      public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        missionsButton.addAction(Actions.scaleTo(1f, 1f, 0.1f));
      }
    });
    myStack.addActor(missionsButton);

    marketButtonDrawable = new TextureRegionDrawable(Assets.marketButton);
    marketButton = new Image(marketButtonDrawable);
    marketButton.setOrigin(Assets.marketButton.getWidth() / 2.0f,
        Assets.marketButton.getHeight() / 2.0f);
    marketButton.setPosition(17, -5);
    marketButton.addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        game.setScreen(game.storeScreen);
      }

      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        marketButton.addAction(Actions.scaleTo(1.05f, 1.05f, 0.1f));
        return super.touchDown(event, x, y, pointer, button);
      }

      @Override
      public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        marketButton.addAction(Actions.scaleTo(1f, 1f, 0.1f));
      }
    });
    myStack.addActor(marketButton);

    Assets.scoreButton.setOrigin(Assets.scoreButton.getWidth() / 2.0f,
        Assets.scoreButton.getHeight() / 2.0f);
    staticsButtonDrawable = new TextureRegionDrawable(Assets.scoreButton);
    staticsButton = new Image(staticsButtonDrawable);
    staticsButton.setOrigin(Assets.marketButton.getWidth() / 2.0f,
        Assets.marketButton.getHeight() / 2.0f);
    staticsButton.setPosition(632, -5);
    staticsButton.addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        game.setScreen(game.scoreEkrani);
      }

      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        staticsButton.addAction(Actions.scaleTo(1.05f, 1.05f, 0.1f));
        return super.touchDown(event, x, y, pointer, button);
      }

      @Override
      public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        staticsButton.addAction(Actions.scaleTo(1f, 1f, 0.1f));
      }
    });
    myStack.addActor(staticsButton);

    settingsButtonDrawable = new SpriteDrawable(Assets.settingsButton);
    settingsButton = new Image(settingsButtonDrawable);
    settingsButton.setOrigin(Assets.settingsButton.getWidth() / 2.0f,
        Assets.settingsButton.getHeight() / 2.0f);
    // Side buttons start about 800 virtual units to the right of their target and slide in over
    // 0.4 s with pow3Out, e.g. from 1536 to 736 here.
    settingsButton.setPosition(1536f, 423f);
    settingsButton.addAction(Actions.moveTo(736f, 423f, 0.4F, Interpolation.pow3Out));
    settingsButton.addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        game.setScreen(new SettingsEkrani(game));
      }
    });
    // Side buttons go straight on the stage, not into myStack, so their slide-in actions don't
    // block the small lights in present().
    stage.addActor(settingsButton);

    facebookButtonDrawable = new SpriteDrawable(Assets.facebookButton);
    facebookButton = new Image(facebookButtonDrawable);
    facebookButton.setOrigin(Assets.marketButton.getWidth() / 2.0f,
        Assets.marketButton.getHeight() / 2.0f);
    facebookButton.setPosition(1543f, 360f);
    facebookButton.addAction(Actions.moveTo(742f, 360f, 0.4F, Interpolation.pow3Out));
    facebookButton.addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // With pending requests the click opens the score screen; with none it opens the public
        // page through socialize.
        if (bildirimSayisi > 0) {
          game.setScreen(game.scoreEkrani);
        } else {
          game.socialize.openURL("http://www.facebook.com/ExampleGamePage");
        }
      }
    });
    stage.addActor(facebookButton);

    achievementsButtonDrawable = new SpriteDrawable(Assets.achievements);
    achievementsButton = new Image(achievementsButtonDrawable);
    achievementsButton.setOrigin(Assets.marketButton.getWidth() / 2.0f,
        Assets.marketButton.getHeight() / 2.0f);
    achievementsButton.setPosition(1543f, 180f);
    achievementsButton.addAction(Actions.moveTo(742f, 180f, 0.4F, Interpolation.pow3Out));
    achievementsButton.addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        game.googleInterface.getAchievements();
      }
    });
    stage.addActor(achievementsButton);

    twitterButtonDrawable = new SpriteDrawable(Assets.twitterButton);
    twitterButton = new Image(twitterButtonDrawable);
    twitterButton.setOrigin(Assets.marketButton.getWidth() / 2.0f,
        Assets.marketButton.getHeight() / 2.0f);
    twitterButton.setPosition(1542f, 300f);
    twitterButton.addAction(Actions.moveTo(742f, 300f, 0.4F, Interpolation.pow3Out));
    twitterButton.addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        game.socialize.openURL("https://twitter.com/examplegamepage");
      }
    });
    stage.addActor(twitterButton);

    gplusDrawable = new SpriteDrawable(Assets.gplusIcon);
    gplusButton = new Image(gplusDrawable);
    gplusButton.setOrigin(Assets.marketButton.getWidth() / 2.0f,
        Assets.marketButton.getHeight() / 2.0f);

    gplusButton.setPosition(1542f, 240f);
    gplusButton.addAction(Actions.moveTo(742f, 240f, 0.4F, Interpolation.pow3Out));
    gplusButton.addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Both sign-in icons share this logic: signed in opens the games view, otherwise it starts
        // a login.
        if (game.googleInterface.getSignedIn()) {
          game.googleInterface.openGamecenter();
        } else {
          game.googleInterface.Login();
        }
      }
    });
    stage.addActor(gplusButton);

    // Built with a throwaway drawable; show() replaces it on every visit with one made from the
    // current Assets.gcontroller.
    gplusController = new Image(new SpriteDrawable(Assets.gcontroller));
    gplusController.setOrigin(Assets.marketButton.getWidth() / 2.0f,
        Assets.marketButton.getHeight() / 2.0f);

    gplusController.setPosition(1542f, 240f);
    // Slides to x 737, five units left of gplusButton's 742, at the same y of 240.
    gplusController.addAction(Actions.moveTo(737f, 240f, 0.4F, Interpolation.pow3Out));
    gplusController.addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        if (game.googleInterface.getSignedIn()) {
          game.googleInterface.openGamecenter();
        } else {
          game.googleInterface.Login();
        }
      }
    });
    stage.addActor(gplusController);

    // Half-transparent black layer the size of the virtual screen, given to both dialogs and shown
    // behind whichever dialog is open.
    rectangleRenderer =
        new RectangleRenderer(new Color(0F, 0F, 0F, 0.5F), Assets.assumedWidth, Assets.assumedHeight);
    rectangleRenderer.setVisible(true);

    // Both dialogs start hidden and are not yet attached; show() adds one to myStack and makes it
    // visible when its dismiss count allows.
    facebookLoginDialog = new FacebookLoginDialog(game, language, rectangleRenderer);
    facebookLoginDialog.setPosition(243, 114);
    facebookLoginDialog.setVisible(false);

    facebookInviteFriendsDialog =
        new FacebookInviteFriendsDialog(game, language, rectangleRenderer);
    facebookInviteFriendsDialog.setPosition(243, 114);
    facebookInviteFriendsDialog.setVisible(false);

    stage.addActor(myStack);

    // Routes touches and keys to the stage; show() does this again because another screen may have
    // replaced the single input processor.
    Gdx.input.setInputProcessor(stage);

    // Called once here at construction, not on each show().
    game.storeDatabaseInterface.startDatabase();

    if (Settings.musicEnabled) {
      Assets.menuMusic.play();
    }
    // The callback only stores the request count; the badge in present() and the Facebook button
    // click both read it.
    game.socialize.registerFacebookNotificationListener(new FacebookNotificationListener() {
      @Override
      public void getFacebookRequests(Array requests) {
        bildirimSayisi = requests.size;
      }
    });
  }

  /**
   * Draw order: white clear, logo, large additive light, second logo, stage actors, small lights,
   * then the badge on top. The deltaTime parameter is unused; timing comes from
   * Gdx.graphics.getDeltaTime().
   */
  public void present(float deltaTime) {

    Gdx.gl.glClearColor(1, 1, 1, 1);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

    // The logo is drawn with the stage's batch before stage.draw(), so every actor paints over it.
    stage.getBatch().begin();
    sprite = Assets.logoEfrSprite;
    sprite.draw(stage.getBatch());
    stage.getBatch().end();

    // The large light is left out while either dialog is open, so the dimmed overlay isn't
    // brightened by it.
    if ((!facebookLoginDialog.isVisible()) && (!facebookInviteFriendsDialog.isVisible())) {
      stage.getBatch().begin();
      // GL_ONE as destination factor adds the light's colour onto what is already drawn, giving a
      // glow instead of a normal alpha blend.
      stage.getBatch().setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
      lightSprite.setSize(300, 300);
      lightSprite.setPosition(255, 230);
      // pulseAlpha is the value computed in the previous frame's pulse block, so this large light
      // lags by one frame. It also keeps its last value while that block is skipped.
      lightSprite.draw(stage.getBatch(), pulseAlpha);
      stage.getBatch().end();
    }

    // Restores the standard alpha blend before the second logo and stage.draw(); otherwise they
    // would be drawn additively too.
    stage.getBatch().setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

    stage.getBatch().begin();
    Assets.newLogoSprite.setPosition(190, 207);
    Assets.newLogoSprite.setScale(0.72f);
    Assets.newLogoSprite.draw(stage.getBatch());
    stage.getBatch().end();
    // act runs before draw, so actions such as the slide-ins and bounces move each frame before
    // the actors are drawn.
    stage.act(Gdx.graphics.getDeltaTime());
    stage.draw();

    // The two small pulsing lights are drawn after the stage, only while myStack has no running
    // actions and neither dialog is visible. pulseTime advances only in here, so the pulse pauses while
    // a dialog is open.
    if ((myStack.getActions().size <= 0) && (!facebookLoginDialog.isVisible())
        && (!facebookInviteFriendsDialog.isVisible())) {
      stage.getBatch().begin();
      stage.getBatch().setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
      stage.getBatch().setColor(1, 1, 1, 0);
      // pulsing alpha for the light sprites, kept slightly above zero
      pulseTime += Gdx.graphics.getDeltaTime();
      // pulseAlpha is sin(pulseTime * 1.3), a period of about 4.83 s. Negative values are clamped to 0.01,
      // so the lights stay faintly on for half of each cycle. For example, at pulseTime = 1.2 it is
      // sin(1.56), about 1.0, which is full brightness.
      pulseAlpha = MathUtils.sin(pulseTime * 1.3F);
      if (pulseAlpha <= 0) {
        pulseAlpha = 0.01f;
      }
      lightSprite.setSize(32, 32);
      lightSprite.setPosition(400, 220);
      lightSprite.draw(stage.getBatch(), pulseAlpha);

      lightSprite.setSize(32, 32);
      lightSprite.setPosition(350, 145);
      lightSprite.draw(stage.getBatch(), pulseAlpha);
      stage.getBatch().setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
      stage.getBatch().end();
    }

    // The badge waits until the Facebook button has finished sliding in (no actions left), so it
    // never trails a moving button.
    if ((facebookButton.getActions().size <= 0) && (bildirimSayisi > 0)) {
      stage.getBatch().begin();
      sprite = Assets.facebookCountSprite;
      // Placed from the button's current position: the count text sits 10 units right and 50 units
      // up from its origin, e.g. at (752, 410) for a button at (742, 360).
      sprite.setPosition(facebookButton.getX(), facebookButton.getY() + 30);
      sprite.draw(stage.getBatch());
      drawText.setColor(1f, 1f, 1f);
      drawText.drawNormal(Assets.glTextSize32, bildirimSayisi + "", facebookButton.getX() + 10,
          facebookButton.getY() + 50, 0.7f);
      drawText.setColor(0f, 0f, 0f);

      sprite = Assets.openBoxBallonFlipped;
      sprite.setPosition(575, 258);
      sprite.draw(stage.getBatch());

      // Only languages 1 and 2 get balloon text; any other code shows an empty balloon.
      if (language == 1) {
        drawText.setColor(0f, 0f, 0f);
        drawText.drawNormal(Assets.glTextSize32, "Yeni Facebook", 594, 350, 0.9f);
        drawText.drawNormal(Assets.glTextSize32, "istekleriniz var", 590, 317, 0.9f);
      } else if (language == 2) {
        drawText.setColor(0f, 0f, 0f);
        drawText.drawNormal(Assets.glTextSize32, "You have new", 594, 350, 0.9f);
        drawText.drawNormal(Assets.glTextSize32, "notifications", 595, 317, 0.9f);
      }

      stage.getBatch().end();
    }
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

  /**
   * libGDX calls this each frame while the screen is active; all drawing is done in present().
   */
  @Override
  public void render(float delta) {
    present(delta);
  }

  @Override
  public void resize(int width, int height) {
  }

  /**
   * Runs on each switch to this screen, after the constructor on the first visit.
   */
  @Override
  public void show() {
    game.googleInterface.setLoginListener(this);
    game.googleInterface.showAds(false);
    // Requests are only fetched when logged in and online; the result arrives later through the
    // listener set up in the constructor.
    if (game.socialize.isFacebookLoggedIn() && game.socialize.internetConnection()) {
      game.socialize.getRequestsForMainScreen();
    }
    Gdx.input.setInputProcessor(stage);

    // one-time coin reward for logging in with Facebook
    if (game.socialize.isFacebookLoggedIn()) {
      // The "fbCoins" flag makes the 15000 coin reward a one-time grant; flush writes it at once,
      // so a restart doesn't grant it again. Coins are stored as a string, e.g. "200" becomes
      // 15200.
      if (!game.preferences.getBoolean("fbCoins", false)) {
        game.staticsDatabaseInterface
            .updateCoins(Integer.parseInt(game.staticsDatabaseInterface.getCoins()) + 15000);
        game.preferences.putBoolean("fbCoins", true);
        game.preferences.flush();
      }
    }
    // multiplayer
    game.multiplayerOyunEkrani = null;
    game.realtimeMultiplayer = null;
    game.googleInterface.registerRealtimeMultiplayerListener(null);

    tutorialPassed = Integer.parseInt(game.preferences.getString("tutorialPassed", "0"));
    // Resets every drawable from the current Assets objects, so a change to those fields since the
    // constructor shows up on this visit.
    twitterButtonDrawable.setSprite(Assets.twitterButton);
    gplusDrawable.setSprite(Assets.gplusIcon);
    gplusController.setDrawable(new SpriteDrawable(Assets.gcontroller));

    playGlowDrawable.setRegion(Assets.play_glow);
    playButtonDrawable.setRegion(Assets.playButton);

    missionsButtonDrawable.setRegion(Assets.missionsButton);
    marketButtonDrawable.setRegion(Assets.marketButton);
    staticsButtonDrawable.setRegion(Assets.scoreButton);
    facebookButtonDrawable.setSprite(Assets.facebookButton);
    settingsButtonDrawable.setSprite(Assets.settingsButton);
    achievementsButtonDrawable.setSprite(Assets.achievements);

    if (Assets.menuMusic != null && Settings.musicEnabled && !Assets.menuMusic.isPlaying()) {
      Assets.menuMusic.play();
    }

    // Clearing first drops any press or leftover animation, so the bounce below always starts from
    // a known state.
    playButton.getActions().clear();
    missionsButton.getActions().clear();
    marketButton.getActions().clear();
    staticsButton.getActions().clear();

    // Each main button drops to 20% size and bounces back to full in 0.5 s; while these actions
    // run, present() skips the small lights.
    playButton.setScale(0.2f, 0.2f);
    playButton.addAction(Actions.scaleTo(1f, 1f, 0.5f, Interpolation.bounceOut));

    missionsButton.setScale(0.2f, 0.2f);
    missionsButton.addAction(Actions.scaleTo(1f, 1f, 0.5f, Interpolation.bounceOut));

    marketButton.setScale(0.2f, 0.2f);
    marketButton.addAction(Actions.scaleTo(1f, 1f, 0.5f, Interpolation.bounceOut));

    staticsButton.setScale(0.2f, 0.2f);
    staticsButton.addAction(Actions.scaleTo(1f, 1f, 0.5f, Interpolation.bounceOut));

    Assets.back_btn1.setRotation(180);
    Assets.back_btn2.setRotation(180);

    game.googleInterface.openGame();

    // Read again so a language change made on another screen takes effect here.
    language = Integer.parseInt(game.preferences.getString("dil", "1"));
    if(!game.socialize.isFacebookLoggedIn()){
      // The dialog is offered while the stored dismiss count is 0 to 3, four values in all; from 4
      // on it is no longer opened automatically.
      if (game.preferences.getInteger("facebookKapatmaSayisi", 0) <= 3) {
        myStack.add(rectangleRenderer);
        myStack.add(facebookLoginDialog);
        facebookLoginDialog.setVisible(true);
      }
    }else{
      if(game.preferences.getInteger("facebookInviteKapatmaSayisi", 0) <= 3){
        myStack.add(rectangleRenderer);
        myStack.add(facebookInviteFriendsDialog);
        facebookInviteFriendsDialog.setVisible(true);
      }
    }

    // Sets the sign-in icons from the current state, because onLogin and onLogout only fire on a
    // change.
    if (game.googleInterface.getSignedIn()) {
      gplusController.setVisible(true);
      gplusButton.setVisible(false);
    } else {
      gplusController.setVisible(false);
      gplusButton.setVisible(true);
    }
  }

  /**
   * The stage draws with game.batch, which other screens share; hide restores the normal blend and
   * the opaque white colour that present() may have changed.
   */
  @Override
  public void hide() {
    stage.getBatch().setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
    stage.getBatch().setColor(1, 1, 1, 1);
  }

  /**
   * Called through the listener registered in show(); it swaps to the signed-in icon.
   */
  @Override
  public void onLogin() {
    gplusController.setVisible(true);
    gplusButton.setVisible(false);
  }

  @Override
  public void onLogout() {
    gplusController.setVisible(false);
    gplusButton.setVisible(true);
  }

}
