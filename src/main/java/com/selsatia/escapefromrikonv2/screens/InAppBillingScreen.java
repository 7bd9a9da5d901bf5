/*
 * Builds a scene2d purchase page that lists six coin packs in a vertically scrolling table, and
 * returns to the store screen when the back button is clicked or the BACK key is released. The
 * constructor does all the setup: it starts the statistics database, reads the language and coin
 * count, builds every actor into one MyStack, and queues a slide-in action on it. Each frame,
 * present clears to white, draws a logo sprite straight onto the stage's batch, and then advances
 * and draws the stage on top. show hands input back to the stage whenever the screen becomes
 * active again.
 */
package com.selsatia.escapefromrikonv2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.utils.dialogs.IAPRow;
import com.selsatia.utils.scene2d.MyStack;

public class InAppBillingScreen implements Screen {
    public EscapeFromRikon game;
    ScrollPane pane1;
    Vector2 touchPoint;

    long baslangicZamani;
    Sprite sprite;
    MyStack myStack;
    Stage stage;
    int best;

    /**
     * Parsed from the "dil" preference with "2" as the default; 1 selects the Turkish row labels
     * below and 2 the English ones.
     */
    int language;
    /**
     * Read once at the end of the constructor and not refreshed afterwards.
     */
    int coins;

    public InAppBillingScreen(final EscapeFromRikon game) {
        this.game = game;
        touchPoint = new Vector2();
        baslangicZamani = System.currentTimeMillis();
        language = Integer.parseInt(EscapeFromRikon.preferences.getString("dil", "2"));
        // The database is started here, before getCoins is called at the end of the constructor.
        game.staticsDatabaseInterface.startDatabase();

        this.game = game;

        // Stage coordinates follow Assets.assumedWidth by Assets.assumedHeight and are stretched
        // to the window, so every position set below is in that fixed frame; the stage draws with
        // the game's shared batch.
        stage = new Stage(new StretchViewport(Assets.assumedWidth, Assets.assumedHeight), game.batch);

        // Releasing BACK anywhere on the stage returns to the store, and returning true marks
        // every key-up as handled.
        stage.addListener(new InputListener() {
            public boolean keyUp(InputEvent event, int keycode) {
                if (keycode == Input.Keys.BACK) {
                    game.setScreen(game.storeScreen);
                }
                return true;
            }
        });

        myStack = new MyStack();
        // Starts the whole page 1000 units above its rest position; the moveTo action queued
        // further down slides it to (0, 0) over 0.5 s with pow3Out easing, fast at first and then
        // slowing.
        myStack.setY(1000);
        Image pageImage = new Image(new SpriteDrawable(Assets.pageBgRegion));
        pageImage.setX(107);
        myStack.addActor(pageImage);

        // setRotation is absolute, so building this screen again does not stack rotations; the
        // sprites are shared Assets objects, so the 180-degree turn also applies wherever else
        // they are drawn.
        Assets.back_btn1.setRotation(180f);
        Assets.back_btn2.setRotation(180f);
        Label title = new Label("", new Label.LabelStyle(Assets.glTextSize60, null));
        title.setText(EscapeFromRikon.languageManager.getString("purchase"));
        title.setAlignment(Align.center);
        title.setPosition(410, 423);
        myStack.addActor(title);

        Button back = new Button(new SpriteDrawable(Assets.back_btn1), new SpriteDrawable(Assets.back_btn2));
        back.setPosition(41, 0);
        back.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                game.setScreen(game.storeScreen);

            }
        });

        Label geriLabel = new Label(EscapeFromRikon.languageManager.getString("back"), new Label.LabelStyle(Assets.glTextSize32, null));
        geriLabel.setPosition(93, 23);
        geriLabel.setColor(0.18f, 0.10f, 0.04f, 1);
        // With touch disabled the label is skipped in hit testing, so a tap on the text reaches
        // the actors beneath it instead of stopping at the label.
        geriLabel.setTouchable(Touchable.disabled);


        // Each row gets a label, a sprite, the game and an index from 0 to 5 in display order;
        // rows are built only for language 1 or 2.
        IAPRow row1 = null, row2 = null, row3 = null, row4 = null, row5 = null, row6 = null;

        if (language == 1) {
            row1 = new IAPRow(-4f, 5f, 1f, "5.000 Altın", Assets.coinPurchaseSprite1, game, 0);
            row2 = new IAPRow(-5f, 6f, 1f, "25.000 Altın", Assets.coinPurchaseSprite2, game, 1);
            row3 = new IAPRow(-10f, 10f, 1f, "50.000 Altın", Assets.coinPurchaseSprite3, game, 2);
            row4 = new IAPRow(-10f, 7f, 1f, "100.000 Altın", Assets.coinPurchaseSprite4, game, 3);
            row5 = new IAPRow(-10f, 10f, 1f, "250.000 Altın", Assets.coinPurchaseSprite5, game, 4);
            row6 = new IAPRow(-10f, 10f, 1f, "500.000 Altın", Assets.coinPurchaseSprite5, game, 5);
        } else if (language == 2) {
            row1 = new IAPRow(-4f, 5f, 1f, "5.000 Coins", Assets.coinPurchaseSprite1, game, 0);
            row2 = new IAPRow(-5f, 6f, 1f, "25.000 Coins", Assets.coinPurchaseSprite2, game, 1);
            row3 = new IAPRow(-10f, 10f, 1f, "50.000 Coins", Assets.coinPurchaseSprite3, game, 2);
            row4 = new IAPRow(-10f, 7f, 1f, "100.000 Coins", Assets.coinPurchaseSprite4, game, 3);
            row5 = new IAPRow(-10f, 10f, 1f, "250.000 Coins", Assets.coinPurchaseSprite5, game, 4);
            row6 = new IAPRow(-10f, 10f, 1f, "500.000 Coins", Assets.coinPurchaseSprite5, game, 5);
        }


        myStack.addActor(back);
        myStack.addActor(geriLabel);


        // Each row() call ends a table line, so the six rows stack in a single column.
        Table mytable1 = new Table();
        mytable1.setRound(true);
        mytable1.add(row1);
        mytable1.row();
        mytable1.add(row2);
        mytable1.row();
        mytable1.add(row3);
        mytable1.row();
        mytable1.add(row4);
        mytable1.row();
        mytable1.add(row5);
        mytable1.row();
        mytable1.add(row6);
        mytable1.row();

        pane1 = new ScrollPane(mytable1);
        // Horizontal scrolling is off and vertical scrolling is on, so the column moves up and
        // down inside the 430 by 327 window.
        pane1.setScrollingDisabled(true, false);
        pane1.setWidth(430f);
        pane1.setHeight(327f);
        pane1.setPosition(195, 47);
        // The action is queued on the stack rather than the pane, so the whole page, list
        // included, slides in together; it advances each time stage.act runs in present.
        myStack.addAction(Actions.moveTo(0, 0, 0.5f, Interpolation.pow3Out));

        myStack.addActor(pane1);

        stage.addActor(myStack);

        Gdx.input.setInputProcessor(stage);

        // getCoins returns a string, and Integer.parseInt throws NumberFormatException if it is
        // not a plain integer.
        coins = Integer.parseInt(game.staticsDatabaseInterface.getCoins());




    }

    public void present(float deltaTime) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The logo gets its own begin/end pair before stage.draw, which begins the same batch
        // itself, so the logo sits behind every actor.
        stage.getBatch().begin();
        sprite = Assets.logoEfrSprite;
        sprite.draw(stage.getBatch());
        stage.getBatch().end();

        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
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

    @Override
    public void render(float delta) {
        present(delta);

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        // The constructor already set the stage as the input processor; setting it again here
        // restores it each time the game switches back to this screen after another screen took
        // input.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void hide() {

    }

}
