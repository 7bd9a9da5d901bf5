/*
 * Builds and runs an in-game store screen on a libGDX Stage. The constructor opens the store
 * database, may add a one-time coin bonus, and builds every actor into one MyStack. It creates
 * three tab labels and three overlapping scroll panes of item rows; a tab click shows its
 * highlight image and its pane and hides the other two. Each row is keyed by one of the item id
 * constants and loads its saved progress from storeDatabaseInterface. show() slides the stack in
 * from above and reloads the coin count, and render() draws a logo sprite and then the stage.
 */
package com.selsatia.escapefromrikonv2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;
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
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.utils.DrawText;
import com.selsatia.utils.dialogs.ClothRow;
import com.selsatia.utils.dialogs.StoreDialog;
import com.selsatia.utils.dialogs.StoreRow;
import com.selsatia.utils.dialogs.ToolsRow;
import com.selsatia.utils.scene2d.MyStack;
import com.selsatia.utils.scene2d.RectangleRenderer;

public class StoreScreen implements Screen {
    int state = 0;
    boolean dokunma1, dokunma2, dokunma3, dokunma4;
    DrawText drawText;
    boolean dokunmaDown, dokunmaUp;
    Vector3 touchPoint;
    static int STORE_NORMAL = 0, STORE_INFORMATION1 = 1, STORE_INFORMATION2 = 2;
    public final EscapeFromRikon game;
    /**
     * Static, so each new StoreScreen replaces the Stage reachable as StoreScreen.stage; the
     * constructor builds it and show() hands it input again.
     */
    public static Stage stage;
    /**
     * Item ids are passed both to the row constructors and to
     * storeDatabaseInterface.getProgress/updateProgress as keys, so a row and its stored progress
     * are linked only by sharing the same number, e.g. MAGNET = 2.
     */
    public final int
            DOUBLE_JUMP = 1,
            MAGNET = 2,
            IMMORTALITY = 3,
            RED_POTION = 4,
            BLUE_POTION = 5,
            GREEN_POTION = 6,
            DOUBLE_COINS = 7,
            HIGH_VALUE_COINS = 8,
            DIRECT_RUN_500 = 9,
            DIRECT_RUN_1000 = 10,
            NOPOWER = 11,
            HEART = 12,
            REDTSHIRT = 13,
            BLUETSHIRT = 14,
            ORANGETSHIRT = 15,
            YELLOWTSHIRT = 16;
    Sprite sprite;
    MyStack myStack;
    Label coinsAmountLabel;
    ScrollPane pane1, pane2, pane3;
    /**
     * Order matters: the upgrade rows pick icons by index, using 0 magnet, 1 immortality, 2 red
     * potion, 4 green potion, 5 coins and 6 for the NOPOWER row.
     */
    Sprite[] regionsYukseltmeler = new Sprite[]{
            Assets.storeMagnet, Assets.storeImmortal,
            Assets.storeRedPotion, Assets.storeBluePotion, Assets.storeGreenPotion,
            Assets.storeColorCoins, Assets.storeShock};
    /**
     * Tools rows use indices 0 to 3 in order: double jump, double coins, 500 m run, 1000 m run.
     */
    Sprite[] regionsAraclar = {
            Assets.storeDjump, Assets.storeDoubleCoins, Assets.storeRun500m, Assets.storeRun1000m, Assets.storeHeart};
    /**
     * The four clothes rows use these in order, index 0 for REDTSHIRT through index 3 for
     * YELLOWTSHIRT.
     */
    Sprite[] regionsKiyafetler = {Assets.storeRedShirt, Assets.storeBlueShirt,
            Assets.storeOrangeShirt, Assets.storeGoldShirt};
    boolean tabSelected1, tabSelected2, tabSelected3;
    /**
     * Cached integer copy of the coin string from staticsDatabaseInterface, parsed in the
     * constructor and parsed again on every show().
     */
    int coins;
    String[] prices = {"2500", "5000", "10000", "20000", "30000", "Tamam"};
    int[] storePrices = {2500, 5000, 7500, 10000, 12500};
    /**
     * Read from the "dil" preference as a string; 1 selects the Turkish label texts and 2 the
     * English ones.
     */
    private int language;
    /**
     * Half-transparent black overlay at the assumed screen size, shared by every row and added to
     * the stack above the panes.
     */
    RectangleRenderer rectangleRenderer;

    /**
     * Builds the whole screen up front; the order of additions to myStack sets the draw order, and
     * later additions are drawn on top.
     */
    public StoreScreen(final EscapeFromRikon game) {
        game.storeDatabaseInterface.startDatabase();
        // Progress 1 is written for REDTSHIRT on every construction, before the
        // clothes rows below read their progress back.
        game.storeDatabaseInterface.updateProgress(REDTSHIRT, 1);

        // One-time coin bonus for a Facebook login
        if (game.socialize.isFacebookLoggedIn() && !EscapeFromRikon.preferences.getBoolean("fbCoins", false)) {
            // The coin total is kept as a string, so it is parsed, increased and written back; for
            // example, "3000" becomes 18000.
            game.staticsDatabaseInterface.updateCoins((Integer.parseInt(game.staticsDatabaseInterface.getCoins()) + 15000));
            // The flag is flushed right away so the bonus is granted only once, even if the app
            // stops before the preferences are saved again.
            EscapeFromRikon.preferences.putBoolean("fbCoins", true);
            EscapeFromRikon.preferences.flush();
        }
        // The preference is stored as text and defaults to "2"; a value that is not numeric makes
        // parseInt throw.
        language = Integer.parseInt(EscapeFromRikon.preferences.getString("dil", "2"));

        rectangleRenderer = new RectangleRenderer(new Color(0f, 0f,
                0f, 0.5f), Assets.assumedWidth, Assets.assumedHeight);
        this.game = game;

        // Shares game.batch with the rest of the game, and StretchViewport scales the assumed
        // virtual size to fill the window whatever its aspect ratio.
        stage = new Stage(new StretchViewport(Assets.assumedWidth, Assets.assumedHeight), game.batch);
        myStack = new MyStack();
        // Starts off-screen above the view; show() animates the stack down to y 0.
        myStack.setY(1000);
        Image coinCount = new Image(new SpriteDrawable(Assets.coinCounter));
        coinCount.setPosition(3, 318);
        myStack.addActor(coinCount);


        coinsAmountLabel = new Label("0",
                new Label.LabelStyle(Assets.glTextSize32, null));

        // Placed over the coin counter image at (3, 318) so the number reads inside it.
        coinsAmountLabel.setPosition(70, 324);
        coinsAmountLabel.setAlignment(Align.center);
        coinsAmountLabel.setColor(0.18f, 0.10f, 0.04f, 1f);
        coinsAmountLabel.setTouchable(Touchable.disabled);
        // Shows the database string as is, without formatting.
        coinsAmountLabel.setText(game.staticsDatabaseInterface.getCoins());

        Image image = new Image(new SpriteDrawable(Assets.pageBgRegion));
        image.setX(107);
        myStack.addActor(image);


        // The first drawable is the button's up state and the second its pressed state.
        Button getCoinsButton = new Button(new SpriteDrawable(Assets.getCoins1), new SpriteDrawable(Assets.getCoins2));
        getCoinsButton.setPosition(9, 257);
        getCoinsButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Each click creates a fresh InAppBillingScreen instead of reusing one.
                game.setScreen(new InAppBillingScreen(game));
            }
        });
        myStack.addActor(getCoinsButton);
        Label getCoinsText = null;
        if (language == 1) {
            getCoinsText = new Label("DAHA FAZLA ALTIN",
                    new Label.LabelStyle(Assets.glTextSize32, null));
            getCoinsText.setFontScale(0.7f);
        } else if (language == 2) {
            getCoinsText = new Label("GET MORE COINS",
                    new Label.LabelStyle(Assets.glTextSize32, null));
            getCoinsText.setFontScale(0.75f);
        }
        getCoinsText.setColor(0.18f, 0.10f, 0.04f, 1f);
        getCoinsText.setPosition(22, 260);
        // Touch is disabled so clicks on the text fall through to the button drawn beneath it.
        getCoinsText.setTouchable(Touchable.disabled);
        myStack.addActor(getCoinsText);

        Button getFreeCoinsButton = new Button(new SpriteDrawable(Assets.getCoins1),
                new SpriteDrawable(Assets.getCoins2));
        getFreeCoinsButton.setPosition(9, 197);
        getFreeCoinsButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                game.setScreen(new FreeCoinsScreen(game));
            }
        });
        myStack.addActor(getFreeCoinsButton);
        Label getFreeCoinsText = null;
        if (language == 1) {
            getFreeCoinsText = new Label("ÜCRETSİZ ALTIN",
                    new Label.LabelStyle(Assets.glTextSize32, null));
            getFreeCoinsText.setFontScale(0.7f);
        } else if (language == 2) {
            getFreeCoinsText = new Label("GET FREE COINS",
                    new Label.LabelStyle(Assets.glTextSize32, null));
            getFreeCoinsText.setFontScale(0.75f);
        }
        getFreeCoinsText.setColor(0.18f, 0.10f, 0.04f, 1f);
        getFreeCoinsText.setPosition(22, 200);
        getFreeCoinsText.setTouchable(Touchable.disabled);
        myStack.addActor(getFreeCoinsText);

        // Rotation is set on the shared Assets sprites, so it affects every user of those sprites;
        // show() sets it again each time the screen appears.
        Assets.back_btn1.setRotation(180);
        Assets.back_btn2.setRotation(180);
        // All three highlight images sit at the same spot; the tab listeners keep exactly one
        // visible, with the first tab shown at the start.
        final Image tabActive1 = new Image(new SpriteDrawable(Assets.tab_active1));
        tabActive1.setPosition(161, 325);
        final Image tabActive2 = new Image(new SpriteDrawable(Assets.tab_active2));
        tabActive2.setPosition(161, 325);
        tabActive2.setVisible(false);
        final Image tabActive3 = new Image(new SpriteDrawable(Assets.tab_active3));
        tabActive3.setPosition(161, 325);
        tabActive3.setVisible(false);
        myStack.addActor(tabActive1);
        myStack.addActor(tabActive2);
        myStack.addActor(tabActive3);

        Label yukseltmeler = null;
        if (language == 1)
            yukseltmeler = new Label("Yükseltmeler", new Label.LabelStyle(Assets.glTextSize32, null));
        else if (language == 2)
            yukseltmeler = new Label("Upgrades", new Label.LabelStyle(Assets.glTextSize32, null));
        yukseltmeler.setColor(0, 0, 0, 1);
        yukseltmeler.setFontScale(0.85f);
        yukseltmeler.setPosition(193, 326);
        // pane1 to pane3 are read when the click happens; they are assigned further down the
        // constructor, so they exist before any click can arrive.
        yukseltmeler.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                tabActive1.setVisible(true);
                tabActive2.setVisible(false);
                tabActive3.setVisible(false);

                pane1.setVisible(true);
                pane2.setVisible(false);
                pane3.setVisible(false);
            }
        });

        Label gelistirmeler = null;
        if (language == 1)
            gelistirmeler = new Label("Araçlar", new Label.LabelStyle(Assets.glTextSize32, null));
        else if (language == 2)
            gelistirmeler = new Label("Tools", new Label.LabelStyle(Assets.glTextSize32, null));
        gelistirmeler.setColor(0, 0, 0, 1);
        gelistirmeler.setFontScale(0.85f);
        gelistirmeler.setPosition(370, 326);
        gelistirmeler.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                tabActive1.setVisible(false);
                tabActive2.setVisible(true);
                tabActive3.setVisible(false);

                pane1.setVisible(false);
                pane2.setVisible(true);
                pane3.setVisible(false);
            }
        });


        Label kiyafetler = null;
        if (language == 1)
            kiyafetler = new Label("Kıyafetler", new Label.LabelStyle(Assets.glTextSize32, null));
        else if (language == 2)
            kiyafetler = new Label("Clothes", new Label.LabelStyle(Assets.glTextSize32, null));
        kiyafetler.setColor(0, 0, 0, 1);
        kiyafetler.setFontScale(0.85f);
        kiyafetler.setPosition(515, 326);
        kiyafetler.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                tabActive1.setVisible(false);
                tabActive2.setVisible(false);
                tabActive3.setVisible(true);

                pane1.setVisible(false);
                pane2.setVisible(false);
                pane3.setVisible(true);
            }
        });

        myStack.addActor(yukseltmeler);
        myStack.addActor(gelistirmeler);
        myStack.addActor(kiyafetler);


        // The title comes from languageManager rather than from the language switch used for the
        // tab labels.
        Label store = new Label("", new Label.LabelStyle(Assets.glTextSize60, null));
        store.setText(EscapeFromRikon.languageManager.getString("store"));
        store.setAlignment(Align.center);
        store.setPosition(410, 430);
        store.setFontScale(1f);
        myStack.addActor(store);


        Button backButton = new Button(new SpriteDrawable(Assets.back_btn1), new SpriteDrawable(Assets.back_btn2));
        backButton.setPosition(41, 0);

        backButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Returns to the game's existing menu screen instance instead of building a new
                // one.
                game.setScreen(game.menuEkrani);
            }
        });
        Label backLabel = new Label("" + EscapeFromRikon.languageManager.getString("back"),
                new Label.LabelStyle(Assets.glTextSize32, null));
        backLabel.setPosition(93, 23);
        backLabel.setColor(0.18f, 0.10f, 0.04f, 1f);
        backLabel.setTouchable(Touchable.disabled);
        myStack.addActor(backButton);
        myStack.addActor(backLabel);

        // The three row classes get this screen's label through static fields rather than through
        // their constructors; each new StoreScreen overwrites them with its own label.
        StoreRow.coinsAmountLabel = coinsAmountLabel;
        ClothRow.coinsAmountLabel = coinsAmountLabel;
        ToolsRow.coinsAmountLabel = coinsAmountLabel;


        // Each upgrade row gets its name and description from languageManager, an icon, the game,
        // the shared overlay and its item id; its progress is then read from the database with the
        // same id.
        StoreRow storeRow = new StoreRow(-10, 1, 1, EscapeFromRikon.languageManager.getString("magnet"),
                regionsYukseltmeler[0], game, rectangleRenderer,
                EscapeFromRikon.languageManager.getString("upgrademagnet"), MAGNET);
        storeRow.setProgress(game.storeDatabaseInterface.getProgress(MAGNET));


        StoreRow storeRow2 = new StoreRow(-17, 9, 0.9f, EscapeFromRikon.languageManager.getString("immortality"),
                regionsYukseltmeler[1], game,
                rectangleRenderer, EscapeFromRikon.languageManager.getString("upgradeimmortality"), IMMORTALITY);

        storeRow2.setProgress(game.storeDatabaseInterface.getProgress(IMMORTALITY));

        StoreRow storeRow3 = new StoreRow(1, 1, 0.85f, EscapeFromRikon.languageManager.getString("redpot"),
                regionsYukseltmeler[2], game, rectangleRenderer,
                EscapeFromRikon.languageManager.getString("upgraderedpot"), RED_POTION);
        storeRow3.setProgress(game.storeDatabaseInterface.getProgress(RED_POTION));


        StoreRow storeRow5 = new StoreRow(1, 1, 0.85f, EscapeFromRikon.languageManager.getString("greenpot"),
                regionsYukseltmeler[4], game, rectangleRenderer,
                EscapeFromRikon.languageManager.getString("upgradegreenpot"), GREEN_POTION);
        storeRow5.setProgress(game.storeDatabaseInterface.getProgress(GREEN_POTION));


        StoreRow storeRow6 = new StoreRow(1, -3, 0.85f, EscapeFromRikon.languageManager.getString("valuablecoins"),
                regionsYukseltmeler[5], game,
                rectangleRenderer, EscapeFromRikon.languageManager.getString("upgradevaluablecoins"), HIGH_VALUE_COINS);

        storeRow6.setProgress(game.storeDatabaseInterface.getProgress(HIGH_VALUE_COINS));


        StoreRow storeRow16 = new StoreRow(1, -3, 0.85f, EscapeFromRikon.languageManager.getString("nopower"),
                regionsYukseltmeler[6], game, rectangleRenderer,
                EscapeFromRikon.languageManager.getString("upgradenopower"), NOPOWER);
        storeRow16.setProgress(game.storeDatabaseInterface.getProgress(NOPOWER));


        // ToolsRow takes two more arguments than StoreRow, and its setProgress also receives game.
        ToolsRow storeRow7 = new ToolsRow(1, 1, 0.9f, EscapeFromRikon.languageManager.getString("doublejump"),
                regionsAraclar[0], game, rectangleRenderer,
                EscapeFromRikon.languageManager.getString("upgradedoublejump"), DOUBLE_JUMP, 12500, true);
        storeRow7.setProgress(game.storeDatabaseInterface.getProgress(DOUBLE_JUMP), game);


        ToolsRow storeRow8 = new ToolsRow(7, -5, 0.9f, EscapeFromRikon.languageManager.getString("doublecoins"),
                regionsAraclar[1], game, rectangleRenderer,
                EscapeFromRikon.languageManager.getString("upgradedoublecoins"), DOUBLE_COINS, 17500, true);
        storeRow8.setProgress(game.storeDatabaseInterface.getProgress(DOUBLE_COINS), game);


        ToolsRow storeRow9 = new ToolsRow(1, 1, 0.9f, EscapeFromRikon.languageManager.getString("meters500"),
                regionsAraclar[2], game, rectangleRenderer,
                EscapeFromRikon.languageManager.getString("upgrademeters500"), DIRECT_RUN_500, 1500, false);
        storeRow9.setProgress(game.storeDatabaseInterface.getProgress(DIRECT_RUN_500), game);


        ToolsRow storeRow10 = new ToolsRow(1, 1, 0.9f, EscapeFromRikon.languageManager.getString("meters1000"),
                regionsAraclar[3], game, rectangleRenderer,
                EscapeFromRikon.languageManager.getString("upgrademeters1000"), DIRECT_RUN_1000, 3000, false);
        storeRow10.setProgress(game.storeDatabaseInterface.getProgress(DIRECT_RUN_1000), game);


        // Clothes rows follow the same pattern as upgrade rows, with their own ids from REDTSHIRT
        // to YELLOWTSHIRT.
        ClothRow clothRow12 = new ClothRow(1, 1, 0.9f, EscapeFromRikon.languageManager.getString("redshirt"),
                regionsKiyafetler[0], game, rectangleRenderer,
                EscapeFromRikon.languageManager.getString("upgraderedshirt"), REDTSHIRT);
        clothRow12.setProgress(game.storeDatabaseInterface.getProgress(REDTSHIRT));


        ClothRow clothRow13 = new ClothRow(1, 1, 0.9f, EscapeFromRikon.languageManager.getString("blueshirt"),
                regionsKiyafetler[1], game, rectangleRenderer,
                EscapeFromRikon.languageManager.getString("upgradeblueshirt"), BLUETSHIRT);
        clothRow13.setProgress(game.storeDatabaseInterface.getProgress(BLUETSHIRT));

        ClothRow clothRow14 = new ClothRow(1, 1, 0.9f, EscapeFromRikon.languageManager.getString("orangeshirt"),
                regionsKiyafetler[2], game, rectangleRenderer,
                EscapeFromRikon.languageManager.getString("upgradeorangeshirt"), ORANGETSHIRT);
        clothRow14.setProgress(game.storeDatabaseInterface.getProgress(ORANGETSHIRT));

        ClothRow clothRow15 = new ClothRow(1, 1, 0.9f, EscapeFromRikon.languageManager.getString("goldshirt"),
                regionsKiyafetler[3], game, rectangleRenderer,
                EscapeFromRikon.languageManager.getString("upgradegoldshirt"), YELLOWTSHIRT);
        clothRow15.setProgress(game.storeDatabaseInterface.getProgress(YELLOWTSHIRT));


        // setRound(true) rounds the layout positions to whole pixels; each add followed by row()
        // stacks the rows in one column.
        Table mytable1 = new Table();
        mytable1.setRound(true);
        mytable1.add(storeRow);
        mytable1.row();
        mytable1.add(storeRow2);
        mytable1.row();
        mytable1.add(storeRow3);
        mytable1.row();
        mytable1.add(storeRow5);
        mytable1.row();
        mytable1.add(storeRow6);
        mytable1.row();
        mytable1.add(storeRow16);
        mytable1.row();

        Table mytable2 = new Table();
        mytable2.setRound(true);
        mytable2.add(storeRow7);
        mytable2.row();
        mytable2.add(storeRow8);
        mytable2.row();
        mytable2.add(storeRow9);
        mytable2.row();
        mytable2.add(storeRow10);
        mytable2.row();

        Table mytable3 = new Table();
        mytable3.setRound(true);
        mytable3.add(clothRow12);
        mytable3.row();
        mytable3.add(clothRow13);
        mytable3.row();
        mytable3.add(clothRow14);
        mytable3.row();
        mytable3.add(clothRow15);
        mytable3.row();

        // Horizontal scrolling is off and vertical scrolling is on; all three panes share the same
        // 430 x 290 bounds at (203, 26), so visibility alone decides which tab's list shows.
        pane1 = new ScrollPane(mytable1);
        pane1.setScrollingDisabled(true, false);
        pane1.setWidth(430);
        pane1.setHeight(290);
        pane1.setPosition(203, 26);

        pane2 = new ScrollPane(mytable2);
        pane2.setScrollingDisabled(true, false);
        pane2.setWidth(430);
        pane2.setHeight(290);
        pane2.setPosition(203, 26);
        pane2.setVisible(false);

        pane3 = new ScrollPane(mytable3);
        pane3.setScrollingDisabled(true, false);
        pane3.setWidth(430);
        pane3.setHeight(290);
        pane3.setPosition(203, 26);
        pane3.setVisible(false);


        // The shadow sits slightly outside the panes, 435 x 295 at (195, 22), and is added first
        // so the panes draw over it.
        Image bgShadow = new Image(new SpriteDrawable(Assets.marketBgShadow));
        bgShadow.setPosition(195, 22);
        bgShadow.setSize(435, 295);
        myStack.add(bgShadow);

        myStack.addActor(pane1);
        myStack.addActor(pane2);
        myStack.addActor(pane3);
        // Added after the panes so the overlay covers them when it draws.
        myStack.add(rectangleRenderer);

        // All fourteen rows get a reference to the outer stack.
        storeRow.setOuterStack(myStack);
        storeRow2.setOuterStack(myStack);
        storeRow3.setOuterStack(myStack);
        storeRow5.setOuterStack(myStack);

        storeRow6.setOuterStack(myStack);
        storeRow16.setOuterStack(myStack);
        storeRow7.setOuterStack(myStack);
        storeRow8.setOuterStack(myStack);

        storeRow9.setOuterStack(myStack);
        storeRow10.setOuterStack(myStack);
        clothRow12.setOuterStack(myStack);
        clothRow13.setOuterStack(myStack);
        clothRow14.setOuterStack(myStack);
        clothRow15.setOuterStack(myStack);

        // Added last so the coin count draws above the panes and the overlay.
        myStack.addActor(coinsAmountLabel);

        stage.addActor(myStack);
        // show() sets the input processor again, so the stage gets input back after another screen
        // has used it.
        Gdx.input.setInputProcessor(stage);

        tabSelected1 = true;
        tabSelected2 = false;
        tabSelected3 = false;

        // Parsed once more after the bonus may have changed the stored total.
        coins = Integer.parseInt(game.staticsDatabaseInterface.getCoins());

        // The listener is on the stage, so it receives key events; Back goes to the menu only
        // while no StoreDialog is visible, and returning true marks every key as handled.
        stage.addListener(new InputListener() {
            @Override
            public boolean keyDown(InputEvent event, int keyCode) {
                if (keyCode == Keys.BACK) {
                    if (!StoreDialog.isVisible)
                        game.setScreen(game.menuEkrani);
                }
                return true;
            }
        });

    }

    @Override
    public void render(float delta) {
        // All drawing and updating is done in present().
        present(delta);
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
        // The stack is reset to y 1000 on each show, so the slide-in plays every time, moving to
        // (0, 0) over 0.5 s with pow3Out easing.
        myStack.setY(1000);
        myStack.addAction(Actions.moveTo(0, 0, .5f, Interpolation.pow3Out));

        // Reloaded on each show so that a coin total written while another screen was active
        // appears here.
        coins = Integer.parseInt(game.staticsDatabaseInterface.getCoins());
        coinsAmountLabel.setText(game.staticsDatabaseInterface.getCoins());
        Assets.back_btn1.setRotation(180);
        Assets.back_btn2.setRotation(180);

        // Reloads the overlay with the same color and size it was built with.
        rectangleRenderer.reload(new Color(0f, 0f,
                0f, 0.5f), Assets.assumedWidth, Assets.assumedHeight);

    }

    @Override
    public void hide() {
        // Hiding the store calls showAds(false).
        game.googleInterface.showAds(false);
    }

    public void present(float deltaTime) {
        // Clears to white before drawing.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The logo is drawn in its own begin/end pass before stage.draw(), so the stage actors are
        // drawn over it on the shared batch.
        stage.getBatch().begin();

        sprite = Assets.logoEfrSprite;
        sprite.draw(stage.getBatch());

        stage.getBatch().end();

        // The stage advances by the frame time from Gdx.graphics rather than by the deltaTime
        // argument.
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
}
