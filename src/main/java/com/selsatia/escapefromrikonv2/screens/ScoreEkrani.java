/*
 * Builds a score screen with three tabs: local statistics, a Facebook friends leaderboard and
 * Google Play leaderboard buttons. The tabs sit on a stack that slides down into place. The
 * constructor reads counters from preferences and the statistics and missions databases, and
 * builds the labels in Turkish or English. It wraps three tables in overlapping ScrollPanes and
 * registers one LeaderboardsListener with both the Google interface and socialize, so that results
 * arriving later replace the Facebook and Google tables. Each frame, render hands input to the
 * gift box manager or the stage, then present draws and starts the Facebook score request once.
 * show replays the slide-in, retries score loading until a list has arrived, and grants the
 * one-time Facebook coin bonus.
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
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.GoogleInterface;
import com.selsatia.escapefromrikonv2.GooglePlusLoginListener;
import com.selsatia.escapefromrikonv2.LeaderboardsListener;
import com.selsatia.utils.Appender;
import com.selsatia.utils.FacebookRequest;
import com.selsatia.utils.FacebookScore;
import com.selsatia.utils.dialogs.FacebookFriendRow;
import com.selsatia.utils.dialogs.FacebookListRequests;
import com.selsatia.utils.dialogs.GiftBoxManager;
import com.selsatia.utils.scene2d.FacebookInviteMoreFriendsRow;
import com.selsatia.utils.scene2d.MyStack;

import java.util.ArrayList;

/**
 * Besides being a Screen, it acts as the Google login listener; show registers it, so that onLogin
 * can swap the Google tab's login button for the leaderboard buttons.
 */
public class ScoreEkrani implements Screen,GooglePlusLoginListener {
    public EscapeFromRikon game;
    int language;
    Sprite sprite;
    Stage stage;
    /**
     * Filled only by findActiveMissions, with up to three 1-based mission ids whose progress is 0.
     */
    private ArrayList <Integer> activeMissions = new ArrayList<Integer>();
    MyStack myStack;
    long baslangicZamani;
    StringBuilder stringBuilder;
    Vector2 touchPoint;
    Label bestLabel,totalGamesLabel,totalPlayTimeLabel,coinsCollectedLabel,totalDistanceLabel,missionsDoneLabel;
    /**
     * ms is the stored total play time in milliseconds; the constructor splits it into the other
     * fields, with x used as the running quotient.
     */
    long ms , hours , minutes,seconds,days,x;
    int oyunSayisi,missionsDoneSize,level;
    Image facebookButton;
    Table mytable2,mytable3;
    ScrollPane pane1,pane2,pane3;
   GiftBoxManager giftBoxManager;
    /**
     * isScoreListLoadStarted keeps present and show from asking for the Facebook high score list
     * more than once per load. isScoreListLoaded turns true once a non-empty list arrives; after
     * that, show no longer resets the started flag and later empty results add no "noscores"
     * label.
     */
    boolean isScoreListLoaded = false,isScoreListLoadStarted=false;
    LeaderboardsListener leaderboardsListener;

    FacebookListRequests facebookListRequests;
    /**
     * Hold the most recent arrays passed to the listener's Facebook and Google leaderboard
     * callbacks.
     */
    Array facebookLeaderboard,gamecenterLeaderboard;
    /**
     * tekLb is built in a field initializer, so it exists before the constructor body attaches its
     * listener. Both the Turkish pair (tekLb, cokLb) and the English pair (singleLb, multiLb) are
     * always built, and addLeaderboardButtons picks one pair by language.
     */
    Image tekLb = new Image(new SpriteDrawable(Assets.tekoyunculuLiderliktablosu)),cokLb,
            singleLb,multiLb;
    int best;


    public ScoreEkrani(final EscapeFromRikon game){
        // The listener reaches game through ScoreEkrani.this only at click time, by which point
        // the constructor has assigned the field further down.
        tekLb.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // A leaderboard is opened only when the player is signed in to Google and a
                // connection is reported; otherwise the click does nothing.
                if (ScoreEkrani.this.game.googleInterface.getSignedIn() && ScoreEkrani.this.game.socialize.internetConnection()){
                    ScoreEkrani.this.game.googleInterface.getLeaderboards(GoogleInterface.LeaderboardType.SINGLE);
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Tints the image on press; touchUp restores full white, so the tint lasts only
                // while the touch is held.
                tekLb.setColor(0.8f,1f,1f,1f);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                tekLb.setColor(1f,1f,1f,1f);
            }
        });
        cokLb = new Image(new SpriteDrawable(Assets.cokoyunculuLiderliktablosu));
        cokLb.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (ScoreEkrani.this.game.googleInterface.getSignedIn() && ScoreEkrani.this.game.socialize.internetConnection()) {
                    ScoreEkrani.this.game.googleInterface.getLeaderboards(GoogleInterface.LeaderboardType.MULTI);
                }

            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                cokLb.setColor(0.8f, 1f, 1f, 1f);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                cokLb.setColor(1f, 1f, 1f, 1f);
            }
        });

        singleLb = new Image(new SpriteDrawable(Assets.singlePlayerLeaderboard));
        singleLb.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (ScoreEkrani.this.game.googleInterface.getSignedIn() && ScoreEkrani.this.game.socialize.internetConnection()) {
                    ScoreEkrani.this.game.googleInterface.getLeaderboards(GoogleInterface.LeaderboardType.SINGLE);
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                singleLb.setColor(0.8f, 1f, 1f, 1f);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                singleLb.setColor(1f, 1f, 1f, 1f);
            }
        });

        multiLb = new Image(new SpriteDrawable(Assets.multiPlayerLeaderboard));
        multiLb.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (ScoreEkrani.this.game.googleInterface.getSignedIn() && ScoreEkrani.this.game.socialize.internetConnection()) {
                    ScoreEkrani.this.game.googleInterface.getLeaderboards(GoogleInterface.LeaderboardType.MULTI);
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                multiLb.setColor(0.8f, 1f, 1f, 1f);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                multiLb.setColor(1f, 1f, 1f, 1f);
            }
        });

        // Set after the image listeners are attached, which is fine because they read it only on
        // click; missionsDoneSize on the next lines needs it already assigned.
        this.game = game;
        stringBuilder = new StringBuilder();

        // Counted once here, so the "missions done" label does not change while this screen
        // instance lives.
        missionsDoneSize = missionsDoneSize();
        touchPoint=new Vector2();
        baslangicZamani=System.currentTimeMillis();

        // The language is stored as a string under "dil" and defaults to "2". Value 1 selects the
        // Turkish texts and value 2 the English ones; only these two values build the statistics
        // labels.
        language = Integer.parseInt(EscapeFromRikon.preferences.getString("dil","2"));

        // Counters are stored as strings, so a non-numeric stored value makes parseLong or
        // parseInt throw during construction.
        ms=Long.parseLong(EscapeFromRikon.preferences.getString("toplamsure","0"));
        oyunSayisi = Integer.parseInt(EscapeFromRikon.preferences.getString("oyunsayisi","0"));

        // Splits the milliseconds into days, hours, minutes and seconds. For example, 90061000 ms
        // gives 90061 s: seconds 1, then 1501 min: minutes 1, then 25 h: hours 25, and days 1. The
        // labels print only hours and minutes, so the hours are the whole count.
        x = ms / 1000;
        seconds = x % 60;
        x /= 60;
        minutes = x % 60;
        x /= 60;
        hours = x;
        x /= 24;
        days = x;

        // The best score comes from the statistics database as a string and is later written into
        // the label through Appender with '.' as the separator character.
        best = Integer.parseInt(game.staticsDatabaseInterface.getBest());


        //Startup DB
        game.staticsDatabaseInterface.startDatabase();
        this.game=game;

        // A StretchViewport at the assumed size stretches the layout to any screen. Sharing
        // game.batch lets present draw the logo sprite with the stage's own batch. Pressing O
        // empties the Facebook table.
        stage = new Stage(new StretchViewport(Assets.assumedWidth, Assets.assumedHeight), game.batch){
            @Override
            public boolean keyDown(int keyCode) {
                if (keyCode == Input.Keys.O){
                    mytable2.clear();
                }
                return super.keyDown(keyCode);
            }
        };
        // Releasing BACK returns to the menu screen. The listener returns true for every key
        // release, so each one counts as handled.
        stage.addListener(new InputListener(){
            @Override
            public boolean keyUp(InputEvent event, int keycode) {
                if (keycode == Input.Keys.BACK){
                    game.setScreen(game.menuEkrani);
                }
                return true;
            }
        });
        myStack = new MyStack();
        // The stack starts 1000 units above its rest position, and the moveTo action added later
        // slides it to (0,0) over 0.5 s; show repeats both steps on every visit.
        myStack.setY(1000f);

        Image image = new Image(new SpriteDrawable(Assets.pageBgRegion));
        image.setX(107f);
        myStack.addActor(image);

        Assets.glTextSize40.getData().setScale(1.0f);
        // The two back-button sprites are rotated 180 degrees here, and show applies the same
        // rotation again each time the screen is shown.
        Assets.back_btn1.setRotation(180f);
        Assets.back_btn2.setRotation(180f);

        Label label1 = new Label("", new Label.LabelStyle(Assets.glTextSize60,null));
        label1.setText(EscapeFromRikon.languageManager.getString("statistics"));
        label1.setAlignment(Align.center);
        label1.setPosition(410f,423f);
        myStack.addActor(label1);

        // All three tab highlights share one position, and only the one matching the visible pane
        // is shown; each tab label's listener switches a highlight and a pane together so they
        // stay in step.
        final Image tab_active1 = new Image(new SpriteDrawable(Assets.tab_active1));
        tab_active1.setPosition(161f,325f);

        final Image tab_active2 = new Image(new SpriteDrawable(Assets.tab_active2));
        tab_active2.setPosition(161f,325f);
        tab_active2.setVisible(false);

        final Image tab_active3 = new Image(new SpriteDrawable(Assets.tab_active3));
        tab_active3.setPosition(161f,325f);
        tab_active3.setVisible(false);

        myStack.addActor(tab_active1);
        myStack.addActor(tab_active2);
        myStack.addActor(tab_active3);

        // The tab listeners refer to pane1 to pane3, which are created further down; they are only
        // used on click, after construction has finished.
        final Label statisticsTab = new Label(EscapeFromRikon.languageManager.getString("statistics2"), new Label.LabelStyle(Assets.glTextSize32, null));
        statisticsTab.setColor(0.0f, 0.0f, 0.0f, 1.0f);
        statisticsTab.setFontScale(0.85f);
        statisticsTab.setPosition(193f,326f);
        statisticsTab.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                tab_active1.setVisible(true);
                tab_active2.setVisible(false);
                tab_active3.setVisible(false);
                pane1.setVisible(true);
                pane2.setVisible(false);
                pane3.setVisible(false);
            }
        });

        final Label facebookTab = new Label("Facebook", new Label.LabelStyle(Assets.glTextSize32, null));
        facebookTab.setColor(0.0f, 0.0f, 0.0f, 1.0f);
        facebookTab.setFontScale(0.85f);
        facebookTab.setPosition(370f,326f);
        facebookTab.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                tab_active1.setVisible(false);
                tab_active2.setVisible(true);
                tab_active3.setVisible(false);
                pane1.setVisible(false);
                pane2.setVisible(true);
                pane3.setVisible(false);

            }
        });

        final Label googlePlayTab = new Label("Google Play", new Label.LabelStyle(Assets.glTextSize32, null));
        googlePlayTab.setColor(0.0f, 0.0f, 0.0f, 1.0f);
        googlePlayTab.setFontScale(0.85f);
        googlePlayTab.setPosition(515f,326f);
        googlePlayTab.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                tab_active1.setVisible(false);
                tab_active2.setVisible(false);
                tab_active3.setVisible(true);
                pane1.setVisible(false);
                pane2.setVisible(false);
                pane3.setVisible(true);
            }
        });
        myStack.addActor(statisticsTab);
        myStack.addActor(facebookTab);
        myStack.addActor(googlePlayTab);

        //Back button
        Button button2 = new Button(new SpriteDrawable(Assets.back_btn1), new SpriteDrawable(Assets.back_btn2));
        button2.setPosition(41f,0f);
        button2.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                game.setScreen(game.menuEkrani);
            }
        });

        Label backLabel = new Label(EscapeFromRikon.languageManager.getString("back"), new Label.LabelStyle(Assets.glTextSize32,null));
        backLabel.setPosition(93f,23f);
        backLabel.setColor(0.18f, 0.1f, 0.04f, 1f);
        // The label lies on top of the back button because it is added after it; disabling touch
        // lets taps on the text reach the button underneath.
        backLabel.setTouchable(Touchable.disabled);

        myStack.addActor(button2);
        myStack.addActor(backLabel);

        // Both branches build the same six labels with the same colour and differ only in text.
        // The shared stringBuilder is emptied first so that only the best score is appended.
        if (language == 1) {
            stringBuilder.delete(0, stringBuilder.length());
            Appender.append(stringBuilder, best, '.');
            bestLabel = new Label("En iyi Skor: " + this.stringBuilder, new Label.LabelStyle(Assets.glTextSize32, null));
            bestLabel.setColor(0.18f, 0.1f, 0.04f, 1.0f);

            totalGamesLabel = new Label("Toplam Oyun Sayısı: " + this.oyunSayisi, new Label.LabelStyle(Assets.glTextSize32, null));
            totalGamesLabel.setColor(0.18f, 0.1f, 0.04f, 1.0f);
            totalPlayTimeLabel = new Label("Toplam Oynama Zamanı: " + this.hours + " saat " + this.minutes + " dakika", new Label.LabelStyle(Assets.glTextSize32, null));
            totalPlayTimeLabel.setColor(0.18f, 0.1f, 0.04f, 1.0f);
            // Coins and distance are shown exactly as stored in preferences, with no parsing or
            // formatting.
            coinsCollectedLabel = new Label("Toplam Altın: " + EscapeFromRikon.preferences.getString("totalCoins"), new Label.LabelStyle(Assets.glTextSize32, null));
            coinsCollectedLabel.setColor(0.18f, 0.1f, 0.04f, 1.0f);
            totalDistanceLabel = new Label("Toplam Mesafe: " + EscapeFromRikon.preferences.getString("totalMeters"), new Label.LabelStyle(Assets.glTextSize32, null));
            totalDistanceLabel.setColor(0.18f, 0.1f, 0.04f, 1.0f);
            missionsDoneLabel = new Label("Tamamlanan Görevler: " + missionsDoneSize, new Label.LabelStyle(Assets.glTextSize32, null));
            missionsDoneLabel.setColor(0.18f, 0.1f, 0.04f, 1.0f);
        } else if (language == 2) {
            stringBuilder.delete(0, stringBuilder.length());
            Appender.append(stringBuilder, best, '.');
            bestLabel = new Label("Best Score: " + this.stringBuilder, new Label.LabelStyle(Assets.glTextSize32, null));
            bestLabel.setColor(0.18f, 0.1f, 0.04f, 1.0f);

            totalGamesLabel = new Label("Total Games: " + this.oyunSayisi, new Label.LabelStyle(Assets.glTextSize32, null));
            totalGamesLabel.setColor(0.18f, 0.1f, 0.04f, 1.0f);
            totalPlayTimeLabel = new Label("Total Play Time: " + this.hours + " hours " + this.minutes + " minutes", new Label.LabelStyle(Assets.glTextSize32, null));
            totalPlayTimeLabel.setColor(0.18f, 0.1f, 0.04f, 1.0f);
            coinsCollectedLabel = new Label("Total Coins: " + EscapeFromRikon.preferences.getString("totalCoins"), new Label.LabelStyle(Assets.glTextSize32, null));
            coinsCollectedLabel.setColor(0.18f, 0.1f, 0.04f, 1.0f);
            totalDistanceLabel = new Label("Total Distance: " + EscapeFromRikon.preferences.getString("totalMeters"), new Label.LabelStyle(Assets.glTextSize32, null));
            totalDistanceLabel.setColor(0.18f, 0.1f, 0.04f, 1.0f);
            missionsDoneLabel = new Label("Missions Done: " + missionsDoneSize, new Label.LabelStyle(Assets.glTextSize32, null));
            missionsDoneLabel.setColor(0.18f, 0.1f, 0.04f, 1.0f);
        }
        // One statistic per row, in the order best, games, time, coins, distance, missions.
        Table mytable1 = new Table();
        mytable1.setRound(true);
        mytable1.add(bestLabel);
        mytable1.row();
        mytable1.add(totalGamesLabel);
        mytable1.row();
        mytable1.add(totalPlayTimeLabel);
        mytable1.row();
        mytable1.add(coinsCollectedLabel);
        mytable1.row();
        mytable1.add(totalDistanceLabel);
        mytable1.row();
        mytable1.add(missionsDoneLabel);
        mytable1.row();

        mytable2 = new Table();
        mytable2.setRound(true);

        // If already logged in to Facebook, a loading label fills the table until the leaderboard
        // callback clears it. Otherwise a connect button is shown, whose image depends on the
        // language and on whether the fbCoins bonus has already been granted.
        if (game.socialize.isFacebookLoggedIn()){
            //Loading text
            Label loadingLabel = new Label(EscapeFromRikon.languageManager.getString("loading"),new Label.LabelStyle(Assets.glTextSize40,null));
            loadingLabel.setColor(0f,0f,0f,1f);
            mytable2.add(loadingLabel);
        } else {
            //Facebook login button
            if (language == 1) {
                if (!EscapeFromRikon.preferences.getBoolean("fbCoins",false)){
                    facebookButton = new Image(new TextureRegionDrawable(Assets.facebookConnectWithCoinsTr));
                } else {
                    facebookButton = new Image(new TextureRegionDrawable(Assets.facebookConnectTr));
                }

            } else {
                if (!EscapeFromRikon.preferences.getBoolean("fbCoins",false)){
                    facebookButton = new Image(new TextureRegionDrawable(Assets.facebookConnectWithCoinsEn));
                } else {
                    facebookButton = new Image(new TextureRegionDrawable(Assets.facebookConnectEn));
                }

            }
            // The origin always comes from the Turkish with-coins texture, whichever of the four
            // images was chosen, so every variant scales around that texture's centre.
            facebookButton.setOrigin(Assets.facebookConnectWithCoinsTr.getWidth()/2, Assets.facebookConnectWithCoinsTr.getHeight()/2);
            facebookButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    // Login is tried only when a connection is reported; otherwise a dialog is
                    // shown in Turkish for language 1 or English for language 2, and any other
                    // value shows nothing.
                    if (ScoreEkrani.this.game.socialize.internetConnection()) {
                        ScoreEkrani.this.game.socialize.FacebookLogin();
                    } else {
                        if (language == 1){
                            ScoreEkrani.this.game.socialize.showDialog("Lütfen internet bağlantınızı kontrol ediniz");
                        } else if (language ==2){
                            ScoreEkrani.this.game.socialize.showDialog("Please check your internet connection");
                        }
                    }
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Pressing grows the button to 1.1 over 0.5 s with a bounce, and touchUp
                    // shrinks it back to 1 the same way.
                    facebookButton.addAction(Actions.scaleTo(1.1f,1.1f,0.5f, Interpolation.bounceOut));
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                    facebookButton.addAction(Actions.scaleTo(1f,1f,0.5f,Interpolation.bounceOut));
                }
            });
            mytable2.add(facebookButton);
        }
        //Facebook Button End

        //GooglePlus

        mytable3 = new Table();
        mytable3.setRound(true);
        // A player already signed in gets the leaderboard buttons straight away; otherwise a login
        // button is shown, and onLogin replaces it after a successful login.
        if (game.googleInterface.getSignedIn()){
            addLeaderboardButtons();
        } else {
            mytable3.add(getLoginButton(language));
        }
        //End GooglePlus

        pane1 = new ScrollPane(mytable1);
        // The first flag disables horizontal scrolling, leaving vertical scrolling on. All three
        // panes share the same size and position, so visibility alone decides which tab is seen.
        pane1.setScrollingDisabled(true,false);

        pane1.setWidth(430f);
        pane1.setHeight(290f);
        pane1.setPosition(203f,26f);

        pane2 = new ScrollPane(mytable2);
        pane2.setScrollingDisabled(true,false);
        pane2.setWidth(430f);
        pane2.setHeight(290f);
        pane2.setPosition(203f,26f);
        pane2.setVisible(false);

        pane3 = new ScrollPane(mytable3);
        pane3.setScrollingDisabled(true,false);
        pane3.setWidth(430f);
        pane3.setHeight(290f);
        pane3.setPosition(203f,26f);
        pane3.setVisible(false);

        // Started here so the stack slides in on first display; show adds the same action again on
        // later visits.
        myStack.addAction(Actions.moveTo(0f,0f,0.5f,Interpolation.pow3Out));

        myStack.addActor(pane1);
        myStack.addActor(pane2);
        myStack.addActor(pane3);
        stage.addActor(myStack);
        // Set here, but render sets the input processor again on every frame.
        Gdx.input.setInputProcessor(stage);

        // The same listener object serves both services. Scene graph changes are wrapped in
        // Gdx.app.postRunnable so that they run on the render thread.
        leaderboardsListener = new LeaderboardsListener() {
            @Override
            public void getGooglePlayLeaderboard(final Array leaderBoard) {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        gamecenterLeaderboard = leaderBoard;
                        mytable3.clear();
                        if (leaderBoard != null  && leaderBoard.size > 0) {
                            for (Object entry : leaderBoard) {
                                if (entry != null) {
                                    Label label = new Label((String) entry, new Label.LabelStyle(Assets.glTextSize32, null));
                                    label.setColor(0f, 0f, 0f, 1f);
                                    mytable3.row().spaceBottom(10f);
                                    mytable3.add(label);
                                    mytable3.align(Align.top);
                                }
                            }
                        } else {
                            // A null or empty result leaves the cleared table with a single
                            // "noscores" label.
                            if (mytable3.getChildren().size <= 0) {
                                Label label = new Label(EscapeFromRikon.languageManager.getString("noscores"), new Label.LabelStyle(Assets.glTextSize32, null));
                                label.setColor(0f, 0f, 0f, 1f);

                                mytable3.row().spaceBottom(10f);
                                mytable3.add(label);
                            }

                        }
                    }
                });
            }

            @Override
            public void getFacebookLeaderboard(Array scores,String facebookId) {
                // The player's own id is stored on FacebookFriendRow before any row is built.
                FacebookFriendRow.myFacebookId = facebookId;
                facebookLeaderboard = scores;
                // A non-empty list clears the loading label and posts one row per score, ranked
                // from index+1, so the third score is shown as "3". Runnables run in the order
                // posted, so the invite-more-friends row posted after the loop always ends up
                // last.
                if (scores != null && scores.size > 0){
                    mytable2.clear();
                    for (int i = 0; i < scores.size; i++) {
                        final FacebookScore score = (FacebookScore) scores.get(i);
                        final int index = i;
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                FacebookFriendRow facebookFriendRow = new FacebookFriendRow(game,"" + (index+1), score,language);
                                mytable2.row().spaceBottom(10f);
                                mytable2.add(facebookFriendRow);
                                mytable2.align(Align.top);
                            }
                        });
                    }
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            FacebookInviteMoreFriendsRow friendsRow = new FacebookInviteMoreFriendsRow(game,language);
                            mytable2.row().spaceBottom(10f);
                            mytable2.add(friendsRow);
                            mytable2.align(Align.top);
                        }
                    });

                    // Set as soon as the rows are posted, before the runnables have added them to
                    // the table.
                    isScoreListLoaded = true;
                } else if (!isScoreListLoaded){
                    Label label = new Label(EscapeFromRikon.languageManager.getString("noscores"), new Label.LabelStyle(Assets.glTextSize32, null));
                    label.setColor(0f, 0f, 0f, 1f);

                    mytable2.row().spaceBottom(10f);
                    mytable2.add(label);
                }

            }

            @Override
            public void getFacebookRequests(final Array requests) {
                // A non-empty request list replaces any earlier request panel, removing the old
                // one first, with a new FacebookListRequests panel placed on the stack at
                // (243,114).
                if (requests != null && requests.size >0){
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            if (facebookListRequests != null){
                                facebookListRequests.remove();
                            }
                            facebookListRequests = new FacebookListRequests(game,language,giftBoxManager,requests);
                            facebookListRequests.setPosition(243f,114f);
                            myStack.add(facebookListRequests);
                        }
                    });

                }
                // Prints the type of each request, for null and non-empty lists alike (a null list
                // prints nothing).
                for (int i=0;requests != null && i<requests.size;i++){
                    System.out.println("Type:"+((FacebookRequest)requests.get(i)).getType());
                }
            }
        };
        game.googleInterface.registerLeaderboardsListener(leaderboardsListener);
        game.socialize.registerLeaderboardsListener(leaderboardsListener);

        // One-time bonus: the first time this screen sees a Facebook login while fbCoins is false,
        // 15000 is added to the database coin count, for example 2000 becomes 17000. The flag is
        // then set so the bonus is not granted again; here it is not flushed, whereas show flushes
        // it.
        if (game.socialize.isFacebookLoggedIn()){
            if (!EscapeFromRikon.preferences.getBoolean("fbCoins",false)){
                game.staticsDatabaseInterface.updateCoins(Integer.parseInt(game.staticsDatabaseInterface.getCoins()) + 15000);
                EscapeFromRikon.preferences.putBoolean("fbCoins",true);
            }
        }
        // Created last because it needs the stage camera; render and present read its boxGifts on
        // every frame.
        giftBoxManager = new GiftBoxManager(game,language,stage.getCamera());

    }
    /**
     * The screen is cleared to white and the logo is drawn in its own begin/end block before the
     * stage, so the stage is drawn on top. Stage actions advance by Gdx.graphics.getDeltaTime
     * rather than by the deltaTime argument.
     */
    public void present(float deltaTime) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.getBatch().begin();
        sprite = Assets.logoEfrSprite;
        sprite.draw(stage.getBatch());
        stage.getBatch().end();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        // Starts the Facebook high score request at most once per load, as soon as a login is
        // seen. Unlike show, it does not check for a connection.
        if (!isScoreListLoadStarted && game.socialize.isFacebookLoggedIn()){

            game.socialize.getHighscoreList();
            isScoreListLoadStarted = true;
        }
        // Pending gifts are drawn over the stage inside their own batch block.
        if (giftBoxManager.boxGifts.size > 0){
            stage.getBatch().begin();
            giftBoxManager.presentGift(400);
            stage.getBatch().end();
        }
    }
    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        // Restores stage input after a resume; render sets it again on the next frame anyway.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void dispose() {

    }

    @Override
    public void render(float delta) {
        // While any gift is pending, the gift manager is updated and receives all input, so the
        // stage ignores touches. Setting the processor on every frame hands input back to the
        // stage as soon as the last gift is gone.
        if (giftBoxManager.boxGifts.size > 0){
            giftBoxManager.updateGift(delta);
            Gdx.input.setInputProcessor(giftBoxManager);
        } else {
            Gdx.input.setInputProcessor(stage);
        }

        present(delta);
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        // Registers this screen for Google login events each time it is shown, then resets the
        // stack to 1000 so the slide-in plays again.
        game.googleInterface.setLoginListener(this);
        Gdx.input.setInputProcessor(stage);
        myStack.setY(1000f);
        // Until a non-empty list has arrived, the started flag is cleared so the high score
        // request is sent again here or in present.
        if (!isScoreListLoaded){
            isScoreListLoadStarted = false;
        }

        myStack.addAction(Actions.moveTo(0f,0f,0.5f,Interpolation.pow3Out));

        if (game.socialize.isFacebookLoggedIn() && game.socialize.internetConnection()){
            if (!isScoreListLoadStarted){
                game.socialize.getHighscoreList();
                isScoreListLoadStarted = true;
            }

        }
        if (game.socialize.isFacebookLoggedIn()){
            // Asks for pending Facebook requests on every visit while logged in; results arrive in
            // getFacebookRequests.
            game.socialize.getRequestsForScoreScreen();
        }

        // Grants the same one-time 15000-coin bonus as the constructor, here followed by a flush
        // so the fbCoins flag is written to storage.
        if (game.socialize.isFacebookLoggedIn()){
            if (!EscapeFromRikon.preferences.getBoolean("fbCoins",false)){
                game.staticsDatabaseInterface.updateCoins(Integer.parseInt(game.staticsDatabaseInterface.getCoins()) + 15000);
                EscapeFromRikon.preferences.putBoolean("fbCoins",true);
                EscapeFromRikon.preferences.flush();
            }
        }

        Assets.back_btn1.setRotation(180f);
        Assets.back_btn2.setRotation(180f);
    }

    @Override
    public void hide() {
        
    }
    /**
     * Mission ids are 1-based. The loop collects, in id order, the first three missions whose
     * progress is 0 and then stops; for progresses 100, 0, 50, 0, 0, 0 it collects ids 2, 4 and 5.
     */
    public void findActiveMissions() {
        activeMissions.clear();
        int size = game.missionsDatabaseInterface.getSize(),found=0;
        for (int i=0;i<size;i++){
            int progress = Integer.parseInt(game.missionsDatabaseInterface.getProgress(i+1));
            if ( progress == 0 ){
                activeMissions.add(i+1);
                found++;
            }
            if (found==3){
                break;
            }
        }
    }
    /**
     * Counts only missions whose progress is exactly 100; for progresses 100, 50, 100 it returns
     * 2. Each progress is parsed from a string, so a non-numeric value throws.
     */
    public int missionsDoneSize(){
        int result = 0;
        int size = game.missionsDatabaseInterface.getSize();
        for (int i=0;i<size;i++){
            int progress = Integer.parseInt(game.missionsDatabaseInterface.getProgress(i+1));
            if ( progress == 100 ){
                result++;
            }
        }
        return result;
    }

    /**
     * Picks the Turkish sprite for language 1 and the English one for 2; any other value leaves
     * the sprite null. Both sign-in sprites are scaled to 0.6 after the drawable is built. A click
     * starts Google login only if the player is not already signed in.
     */
    public Image getLoginButton (int language){
        Sprite sprite = null;
        if (language == 1){
            sprite = Assets.gplusBaglan;
        } else if (language == 2){
            sprite = Assets.gplusSignIn;
        }
        final Image imageButton = new Image(new SpriteDrawable(sprite));
        imageButton.setPosition(245,10);
        Assets.gplusSignIn.setScale(0.6f);
        Assets.gplusBaglan.setScale(0.6f);
        imageButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (!ScoreEkrani.this.game.googleInterface.getSignedIn()){
                    ScoreEkrani.this.game.googleInterface.Login();
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                imageButton.setColor(0.8f,1f,1f,1f);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                imageButton.setColor(1f,1f,1f,1f);
            }
        });
        return imageButton;
    }

    /**
     * Empties the Google table and adds the two leaderboard buttons for the current language, one
     * per row, with 15 units of padding under the first. Every language other than 1 gets the
     * English pair.
     */
    public void addLeaderboardButtons (){
        mytable3.clear();
        if (language == 1){
            mytable3.add(tekLb).padBottom(15f);
            mytable3.row();
            mytable3.add(cokLb);
        } else {
            mytable3.add(singleLb).padBottom(15f);
            mytable3.row();
            mytable3.add(multiLb);
        }
    }

    @Override
    public void onLogin() {
        addLeaderboardButtons();
    }

    @Override
    public void onLogout() {

    }
}
