/*
 * Queues randomly rolled gift boxes, credits their rewards to the game's stored coin and progress
 * counters, and draws and drives an open-the-box screen for the newest box. addGift builds a Gift
 * and appends its state. The next updateGift pass credits every uncredited entry and advances the
 * opening animation. presentGift draws the screen around horizontal position x, and the touch
 * handlers start the animation and, on a release over the continue area once the animation ends,
 * discard the newest gift. Gifts are thus shown last in, first out. presentGift and the sound
 * check in updateGift both read index boxCount - 1, so they need at least one stored gift.
 */
package com.selsatia.utils.dialogs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.items.BoxAnim;
import com.selsatia.escapefromrikonv2.items.Gift;
import com.selsatia.escapefromrikonv2.items.ParachuteBox;
import com.selsatia.utils.DrawText;

import java.util.Random;

public class GiftBoxManager implements InputProcessor {

  /**
   * False while stored gifts may still need crediting; updateGift sets it and addGift clears it.
   */
  private boolean isGiftsCompleted = false;
  private Vector2 touchPoint = new Vector2();
  /**
   * Scratch vector reused by the touch handlers for camera unprojection, so no allocation happens
   * per event.
   */
  Vector3 vector3 = new Vector3();
  /**
   * Accumulated angle in degrees for the rays drawn by presentGift, growing by 20 per second of
   * frame time.
   */
  private float rotation;
  private Sprite sprite;
  Camera camera;
  /**
   * Gift state codes in the order they were added; the last entry is the one presented and the one
   * touchUp removes.
   */
  public Array<Integer> boxGifts;
  SpriteBatch batch;
  BoxAnim boxAnim;
  /**
   * Set by a tap on the box area; while true, updateGift advances boxAnim, and it clears once the
   * behind animation has finished.
   */
  private boolean startBoxAnim;
  int language;
  /**
   * True between a touch-down on the continue area and the next touch-up; presentGift then draws
   * the continue label at reduced alpha as pressed feedback.
   */
  private boolean continueDokunma;

  DrawText drawText;

  /**
   * Number of stored boxes; addGift and touchUp change it together with boxGifts, so the two stay
   * equal as long as only these methods modify them.
   */
  private int boxCount;
  /** How many of the stored gifts, from the first, have been credited. */
  private int giftsCredited;

  EscapeFromRikon game;

  /**
   * Hit areas in world coordinates after camera unprojection; they stay fixed and do not follow
   * the x passed to presentGift. tapOpenBox spans x 313 to 477 and y 168 to 321.
   */
  Rectangle tapOpenBox;
  Rectangle openBoxContinue;

  Random random;

  /**
   * The sprite batch comes from game, so presentGift must run between that batch's begin and end
   * calls.
   */
  public GiftBoxManager(EscapeFromRikon game, int language, Camera camera) {
    this.camera = camera;
    this.boxGifts = new Array<Integer>();
    this.batch = game.batch;
    this.boxAnim = new BoxAnim(174, 168);
    this.language = language;
    this.drawText = new DrawText(batch);
    this.game = game;
    this.tapOpenBox = new Rectangle(313, 168, 164, 153);
    this.openBoxContinue = new Rectangle(304, 51, 194, 51);
    this.random = new Random();
  }

  /**
   * Clearing the flag makes the next updateGift pass credit the gifts stored since the last pass.
   */
  public void addGift() {
    // The Gift is built from the shared Random, and only its giftState is kept.
    Gift gift1 = new Gift(random);
    boxCount++;
    boxGifts.add(gift1.giftState);
    isGiftsCompleted = false;
  }

  /**
   * Call once per frame. The crediting block runs only while isGiftsCompleted is false, so a frame
   * after it finishes credits nothing until addGift clears the flag again. Gifts credited by an
   * earlier pass and still stored are skipped.
   */
  public void updateGift(float delta) {

    if(!isGiftsCompleted) {
      // Starting at giftsCredited skips entries already credited. Each reward reads the stored
      // value, parses it as an int and writes it back increased, so a stored value that is not an
      // integer makes Integer.parseInt throw NumberFormatException.
      for (int i = giftsCredited; i < boxGifts.size; i++) {
        // COINS_25, COINS_50, COINS_75 and COINS_100 add 100, 250, 500 and 1000 coins
        // respectively, matching the amounts presentGift prints.
        if (boxGifts.get(i) == ParachuteBox.COINS_25) {
          int coins = Integer.parseInt(game.staticsDatabaseInterface
              .getCoins());
          game.staticsDatabaseInterface.updateCoins(coins + 100);
        } else if (boxGifts.get(i) == ParachuteBox.COINS_50) {
          int coins = Integer.parseInt(game.staticsDatabaseInterface
              .getCoins());
          game.staticsDatabaseInterface.updateCoins(coins + 250);
        } else if (boxGifts.get(i) == ParachuteBox.COINS_75) {
          int coins = Integer.parseInt(game.staticsDatabaseInterface
              .getCoins());
          game.staticsDatabaseInterface.updateCoins(coins + 500);
        } else if (boxGifts.get(i) == ParachuteBox.COINS_100) {
          int coins = Integer.parseInt(game.staticsDatabaseInterface
              .getCoins());
          game.staticsDatabaseInterface.updateCoins(coins + 1000);
        } else if (boxGifts.get(i) == ParachuteBox.RUN500) {
          int currentCounter = Integer.parseInt
              (game.storeDatabaseInterface.getProgress(9));
          game.storeDatabaseInterface.updateProgress(9,currentCounter + 1);
        } else if (boxGifts.get(i) == ParachuteBox.RUN1000) {
          int currentCounter = Integer.parseInt
              (game.storeDatabaseInterface.getProgress(10));
          game.storeDatabaseInterface.updateProgress(10,currentCounter + 1);
        }
      }
      // Recording the size marks every current entry as credited. With 2 credited and one more
      // added, the next pass runs i over index 2 only.
      giftsCredited = boxGifts.size;
      isGiftsCompleted = true;
    }

    sprite = Assets.rotatedOne;
    sprite.rotate(20*delta);

    if (startBoxAnim) {
      boxAnim.update(delta);
    }
    // The finish is checked on the behind animation's stateTime. The sound plays once because
    // startBoxAnim clears in the same step, and an empty box (NOGIFT) gets no sound.
    if ((Assets.boxAnimBehind.isAnimationFinished(boxAnim.stateTime) == true)
        && startBoxAnim) {
      if(boxGifts.get(boxCount - 1) != ParachuteBox.NOGIFT) {
        Assets.playSound(Assets.winPrize);
      }
      startBoxAnim = false;
    }

    // Both hit areas are put back at their fixed x each frame, undoing any change made to them
    // between frames.
    tapOpenBox.x = 313;
    openBoxContinue.x = 304;
  }

  /**
   * Every element is offset by x - 400, so x = 400 draws the layout at its base coordinates and x
   * = 600 shifts everything 200 units right. At least one gift must be stored.
   */
  public void presentGift(float x) {
    // Uses the graphics frame time rather than a passed delta, so the rays turn at 20 degrees per
    // second of real frame time.
    rotation = rotation + 20 * Gdx.graphics.getDeltaTime();

    sprite = Assets.rotatedOne;
    // The origin sits 5 units past the sprite's top-right corner, so each copy swings around that
    // point outside the sprite.
    sprite.setOrigin(sprite.getWidth() + 5f, sprite.getHeight());
    // 16 copies spaced 22 degrees apart cover 352 degrees, and the whole ring is offset by the
    // accumulated rotation.
    for (int i = 0; i < 16; i++) {
      sprite.setPosition(x - 380, 150);
      sprite.setRotation(i * 22 + rotation);
      sprite.draw(batch);
    }

    sprite = Assets.openBox;
    sprite.setPosition(x - 400 + 236, 111);
    sprite.draw(batch);

    // The behind frame is drawn before the gift icon and the front frame after it, so the icon
    // appears between the two box layers. Non-looping key frames hold the last frame once the
    // animation is finished.
    sprite = (Sprite) Assets.boxAnimBehind.getKeyFrame(boxAnim.stateTime, false);
    sprite.setPosition(x - 400 + boxAnim.position.x, boxAnim.position.y);
    sprite.draw(batch);

    // All four coin states share one coin icon, the run rewards use their own icons at full
    // opacity, and NOGIFT draws no icon.
    if (boxGifts.get(boxCount - 1) == ParachuteBox.COINS_25) {
      Assets.coinGiftSprite.setPosition(x - 400 + 315, 221);
      Assets.coinGiftSprite.draw(batch);
    } else if (boxGifts.get(boxCount - 1) == ParachuteBox.COINS_50) {
      Assets.coinGiftSprite.setPosition(x - 400 + 315, 221);
      Assets.coinGiftSprite.draw(batch);
    } else if (boxGifts.get(boxCount - 1) == ParachuteBox.COINS_75) {
      Assets.coinGiftSprite.setPosition(x - 400 + 315, 221);
      Assets.coinGiftSprite.draw(batch);
    } else if (boxGifts.get(boxCount - 1) == ParachuteBox.COINS_100) {
      Assets.coinGiftSprite.setPosition(x - 400 + 315, 221);
      Assets.coinGiftSprite.draw(batch);
    } else if (boxGifts.get(boxCount - 1) == ParachuteBox.RUN500) {
      Assets.meter500GiftSprite.setColor(1f,1f,1f,1f);
      Assets.meter500GiftSprite.setPosition(x - 400 + 330, 201);
      Assets.meter500GiftSprite.draw(batch);
    } else if (boxGifts.get(boxCount - 1) == ParachuteBox.RUN1000) {
      Assets.meter1000GiftSprite.setColor(1f,1f,1f,1f);
      Assets.meter1000GiftSprite.setPosition(x - 400 + 330, 201);
      Assets.meter1000GiftSprite.draw(batch);
    }

    sprite = (Sprite) Assets.boxAnimFront.getKeyFrame(boxAnim.stateTime2, false);
    sprite.setPosition(x - 400 + boxAnim.position.x, boxAnim.position.y);
    sprite.draw(batch);


    sprite = Assets.openBoxBallon;
    sprite.setPosition(x - 400 + 482, 288);
    sprite.draw(batch);

    // Language 1 shows Turkish text and 2 shows English; for any other value the balloon stays
    // empty.
    if (language == 1) {

      drawText.setColor(0f, 0f, 0f);
      drawText.drawNormal(Assets.glTextSize32, "Açmak için", x - 400 + 514,
          380, 1f);
      drawText.drawNormal(Assets.glTextSize32, "dokunun",
          x - 400 + 524, 353, 1f);

    } else if (language == 2) {
      drawText.setColor(0f, 0f, 0f);
      drawText.drawNormal(Assets.glTextSize32, "TAP THE BOX", x - 400 + 510,
          380, 1f);
      drawText.drawNormal(Assets.glTextSize32, "TO OPEN IT", x - 400 + 520,
          348, 1f);
    }

    sprite = Assets.openBoxButton;
    sprite.setPosition(x - 400 + 241, 58);
    sprite.draw(batch);

    // While pressed, the label is drawn at 0.7 alpha, and setAlpha(1f) restores full opacity so
    // later text is not faded.
    if(continueDokunma) {
      drawText.setColor(0f, 0f, 0f,0.7f);
      // Any language other than 1 falls back to the English label here, unlike the balloon text
      // above.
      if (language == 1) {
        drawText.drawNormal(Assets.glTextSize32, "DEVAM ET", x - 400 + 354, 98,
            1f);
      } else {
        drawText.drawNormal(Assets.glTextSize32, "CONTINUE", x - 400 + 354, 98,
            1f);
      }
      drawText.setAlpha(1f);
    } else {
      drawText.setColor(0f, 0f, 0f);
      if (language == 1) {
        drawText.drawNormal(Assets.glTextSize32, "DEVAM ET", x - 400 + 354, 98,
            1f);
      } else {
        drawText.drawNormal(Assets.glTextSize32, "CONTINUE", x - 400 + 354, 98,
            1f);
      }
    }

    // The prize name appears only once the behind animation has finished, for example "250 COINS"
    // for COINS_50, matching the 250 credited by updateGift.
    if (Assets.boxAnimBehind.isAnimationFinished(boxAnim.stateTime) == true) {
      if (language == 2) {
        if (boxGifts.get(boxCount - 1) == ParachuteBox.NOGIFT) {
          drawText.drawCentered(Assets.glTextSize40, "EMPTY", x - 400 + 395,
              172, 1.25f);

        } else if (boxGifts.get(boxCount - 1) == ParachuteBox.COINS_25) {
          drawText.drawCentered(Assets.glTextSize40, "100 COINS",
              x - 400 + 395,
              172, 1.25f);
        } else if (boxGifts.get(boxCount - 1) == ParachuteBox.COINS_50) {
          drawText.drawCentered(Assets.glTextSize40, "250 COINS",
              x - 400 + 395,
              172, 1.25f);
        } else if (boxGifts.get(boxCount - 1) == ParachuteBox.COINS_75) {
          drawText.drawCentered(Assets.glTextSize40, "500 COINS",
              x - 400 + 395,
              172, 1.25f);
        } else if (boxGifts.get(boxCount - 1) == ParachuteBox.COINS_100) {
          drawText.drawCentered(Assets.glTextSize40, "1000 COINS",
              x - 400 + 395,
              172, 1.25f);
        } else if (boxGifts.get(boxCount - 1) == ParachuteBox.RUN500) {
          drawText.drawCentered(Assets.glTextSize40, "500M RUN",
              x - 400 + 395,
              172, 1.25f);
        } else if (boxGifts.get(boxCount - 1) == ParachuteBox.RUN1000) {
          drawText.drawCentered(Assets.glTextSize40, "1000M RUN",
              x - 400 + 395,
              172, 1.25f);
        }
      } else if (language == 1) {
        if (boxGifts.get(boxCount - 1) == ParachuteBox.NOGIFT) {
          drawText.drawCentered(Assets.glTextSize40, "BOŞ", x - 400 + 395,
              172, 1.25f);

        } else if (boxGifts.get(boxCount - 1) == ParachuteBox.COINS_25) {
          drawText.drawCentered(Assets.glTextSize40, "100 ALTIN", x - 400 +
                  395,
              172, 1.25f);
        } else if (boxGifts.get(boxCount - 1) == ParachuteBox.COINS_50) {
          drawText.drawCentered(Assets.glTextSize40, "250 ALTIN", x - 400 +
                  395,
              172, 1.25f);
        } else if (boxGifts.get(boxCount - 1) == ParachuteBox.COINS_75) {
          drawText.drawCentered(Assets.glTextSize40, "500 ALTIN", x - 400 +
                  395,
              172, 1.25f);
        } else if (boxGifts.get(boxCount - 1) == ParachuteBox.COINS_100) {
          drawText.drawCentered(Assets.glTextSize40, "1000 ALTIN", x - 400 +
                  395,
              172, 1.25f);
        } else if (boxGifts.get(boxCount - 1) == ParachuteBox.RUN500) {
          drawText.drawCentered(Assets.glTextSize40, "500M KOŞU", x - 400 +
                  395,
              172, 1.25f);
        } else if (boxGifts.get(boxCount - 1) == ParachuteBox.RUN1000) {
          drawText.drawCentered(Assets.glTextSize40, "1000M KOŞU", x - 400 +
                  395,
              172, 1.25f);
        }

      }

    }

  }

  @Override
  public boolean keyDown(int keycode) {
    return false;
  }

  @Override
  public boolean keyUp(int keycode) {
    return false;
  }

  @Override
  public boolean keyTyped(char character) {
    return false;
  }

  @Override
  public boolean touchDown(int screenX, int screenY, int pointer, int button) {
    vector3.set(screenX, screenY, 0);
    camera.unproject(vector3);
    touchPoint.set(vector3.x, vector3.y);

    // A tap on the box only starts the animation; the reward was already credited by updateGift
    // after the gift was stored.
    if (tapOpenBox.contains(touchPoint.x, touchPoint.y)) {
      Assets.playSound(Assets.buttonSound);
      startBoxAnim = true;
    }
    if (openBoxContinue.contains(touchPoint.x, touchPoint.y)) {
      Assets.playSound(Assets.buttonSound);
      continueDokunma = true;
    }
    // Returning false leaves the event unhandled, so later processors in an input multiplexer
    // still receive it.
    return false;
  }

  @Override
  public boolean touchUp(int screenX, int screenY, int pointer, int button) {
    vector3.set(screenX, screenY, 0);
    camera.unproject(vector3);
    touchPoint.set(vector3.x, vector3.y);
    // The pressed state clears on any release, even one outside the continue area.
    continueDokunma = false;
    // A gift is dismissed only on a release over the continue area, with a box present and its
    // opening animation finished, so a tap cannot skip the reveal.
    if ((openBoxContinue.contains(touchPoint.x, touchPoint.y))
        && boxCount > 0
        && Assets.boxAnimBehind.isAnimationFinished(boxAnim.stateTime)) {
      boxCount -= 1;
      boxAnim.reset();
      boxGifts.pop();
      // The clamp keeps giftsCredited within the shrunk list. With 3 gifts all credited, popping
      // leaves 2, and giftsCredited drops to 2, so a gift added next at index 2 still gets
      // credited instead of being skipped.
      giftsCredited = Math.min(giftsCredited, boxGifts.size);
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
}
