/*
 * Top-level libGDX Game that gets platform services through its constructor, then on create builds
 * the shared SpriteBatch, loads preferences and shows the logo screen. A realtime multiplayer
 * callback opens a loading screen for the chosen side, and resuming during play sends the game
 * through a loading screen again.
 */
package com.selsatia.escapefromrikonv2;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.selsatia.escapefromrikonv2.multiplayer.MultiplayerOyunEkrani;
import com.selsatia.escapefromrikonv2.multiplayer.RealtimeMultiplayer;
import com.selsatia.escapefromrikonv2.multiplayer.RtmMenu;
import com.selsatia.escapefromrikonv2.screens.LoadingScreen;
import com.selsatia.escapefromrikonv2.screens.LogoEkrani;
import com.selsatia.escapefromrikonv2.screens.MenuEkrani;
import com.selsatia.escapefromrikonv2.screens.MissionsScreen;
import com.selsatia.escapefromrikonv2.screens.OyunEkrani;
import com.selsatia.escapefromrikonv2.screens.ScoreEkrani;
import com.selsatia.escapefromrikonv2.screens.StoreScreen;
import com.selsatia.escapefromrikonv2.screens.TutorialScreen;
import com.selsatia.utils.LanguageManager;

public class EscapeFromRikon extends Game {
	public SpriteBatch batch;

	public MenuEkrani menuEkrani;
	public MissionsScreen missionsScreen;
	public OyunEkrani oyunEkrani;
	public TutorialScreen tutorialScreen;
	public ScoreEkrani scoreEkrani;
	public boolean check = false;
	public StoreScreen storeScreen;
	public StaticsDatabaseInterface staticsDatabaseInterface;
	public StoreDatabaseInterface storeDatabaseInterface;
	public Socialize socialize;
	public MissionsDatabaseInterface missionsDatabaseInterface;

	public static Preferences preferences;
	public static LanguageManager languageManager;
	
	public GoogleInterface googleInterface;
	public static String myFacebookId;
	public DoInappPurchases inappPurchases;
	
	public MultiplayerOyunEkrani multiplayerOyunEkrani;

	public RealtimeMultiplayer realtimeMultiplayer;
	public RtmMenu rtmMenu;

	public EscapeFromRikon(
			StaticsDatabaseInterface staticsDatabaseInterface,
			StoreDatabaseInterface storeDatabaseInterface,
			DoInappPurchases doInappPurchases, Socialize socialize,
			MissionsDatabaseInterface missionsDatabaseInterface) {
		this.staticsDatabaseInterface = staticsDatabaseInterface;
		this.storeDatabaseInterface = storeDatabaseInterface;
		inappPurchases = doInappPurchases;
		this.socialize = socialize;
		this.missionsDatabaseInterface = missionsDatabaseInterface;
		// The purchases object must also implement GoogleInterface, or construction fails with a
		// ClassCastException.
		googleInterface = (GoogleInterface) doInappPurchases;
	}

	@Override
	public void create() {

		batch = new SpriteBatch();

		preferences = Gdx.app.getPreferences("escapefromrikon");
		// The shirt is stored as a string with default "13"; a non-numeric value throws
		// NumberFormatException here.
		Man.tshirtState = Integer.parseInt(preferences.getString("tshirt",
				"13"));

		this.setScreen(new LogoEkrani(this));

		// The multiplayer menu callback opens a LoadingScreen in mode 4 and passes blueOrRed on
		// through setColor.
		rtmMenu = new RtmMenu() {

			@Override
			public void goToGameScreen(int blueOrRed) {
				LoadingScreen loadingScreen = new LoadingScreen(EscapeFromRikon.this, 4);
				loadingScreen.setColor(blueOrRed);
				EscapeFromRikon.this.setScreen(loadingScreen);
			}
		};

		// Registration comes after rtmMenu is built so the listener is never null.
		googleInterface.registerRtmMenuListener(rtmMenu);
		googleInterface.showAds(false);
	}

	public void dispose() {
		super.dispose();
		// Loaded assets are cleared after the screens have been disposed, then the shared batch.
		Assets.manager.clear();
		batch.dispose();
	}

	public void render() {
		super.render();
	}

	public void resize(int width, int height) {
		super.resize(width, height);
	}

	public void pause() {
		super.pause();
	}

	public void resume() {
		super.resume();
		// Only gameplay screens are wrapped in a LoadingScreen built with -1 and the interrupted
		// screen; menus resume as they were.
		if (this.getScreen() instanceof OyunEkrani
				|| this.getScreen() instanceof TutorialScreen
				|| this.getScreen() instanceof MultiplayerOyunEkrani) {
			setScreen(new LoadingScreen(this, -1, getScreen()));
		}
	}

}
