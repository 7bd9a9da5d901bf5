/*
 * Holds every texture atlas, sprite, animation, font, sound and music track the game draws or
 * plays, as static fields on one class around a single libGDX AssetManager. Work happens in two
 * phases. loadOutGame or loadInGame only queues file paths on the manager. After the manager has
 * finished loading, the matching getLoadedOutOfGame or getLoadedInGame pulls each asset out and
 * fills the static fields, cutting sprites and building animations from the atlases. The in-game
 * pair must get the same tutorial flag and shirt value, because the second call only fetches what
 * the first one queued; a path that was never queued makes the manager's get call throw.
 */
package com.selsatia.escapefromrikonv2;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.selsatia.utils.TexturePart;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, so the fields are one shared set of assets for the whole process, and
 * each later resolve call replaces what the earlier one put there.
 */
public class Assets {
	/**
	 * The one manager behind every load* and get* helper below. Loaded assets stay in this
	 * manager, and the fields below only point at them, so a field is usable only after the
	 * manager has loaded its path.
	 */
	public static AssetManager manager = new AssetManager();
	public static boolean quited = false;
	/**
	 * Mission icon sprites keyed by the localized string for "gr1" to "gr63". Both resolve methods
	 * fill it and nothing here clears it. TextureAtlas.createSprite returns null when a region is
	 * missing, so a key can map to null.
	 */
	public static Map<String,Sprite> missionIcons = new HashMap<>();
	
	//general
	public static Sprite helicopterBase;
	/**
	 * Four frames per rotor, cut from the helicopter atlas and then combined into
	 * mainRotorAnimation and tailRotorAnimation at 0.1 s per frame.
	 */
	public static Sprite mainRotor1, mainRotor2, mainRotor3, mainRotor4;
	public static Sprite tailRotor1, tailRotor2, tailRotor3, tailRotor4;
	/**
	 * Cut from the helicopter atlas's "missile" regions with indices 0 to 3. Only missile2 to
	 * missile4 go into missileAnimation; missile1 is kept as a separate sprite.
	 */
	public static Sprite missile1, missile2, missile3, missile4;
	public static Sprite parachute;
	public static Sprite parachuteBox;
	//----------------------------------------------------------
	//menu
	public static BitmapFont glTextSize22;
	public static BitmapFont glTextSize32;
	public static BitmapFont glTextSize40;
	/**
	 * Unlike the three fonts above, which come from chop22, chop32 and chop40, this one is read
	 * from titles.fnt. Both resolve methods reassign it.
	 */
	public static BitmapFont glTextSize60;
	/**
	 * distanceText, menuText, coinsText and coinsText60 are assigned only by getLoadedInGame, so
	 * they stay null after an out-of-game-only load.
	 */
	public static BitmapFont distanceText;
	public static BitmapFont menuText; 
	public static BitmapFont glTextTutorial;
	public static BitmapFont coinsText;
	public static BitmapFont coinsText60;
	//----------------------------------------------------------
	
	public static Animation runAnim;
	/**
	 * The character, item and trap animations in this block are all built in getLoadedInGame. Each
	 * call creates new Animation objects and new sprites from the current atlases.
	 */
	public static Animation jumpAnim;
	public static Animation doubleJumpAnim;
	public static Animation slideAnim;
	public static Animation slideAnimBegin;
	public static Animation slideAnimEnd;
	public static Animation shockAnim;
	public static Animation trapAnim;
	public static Animation deathTrapRunIntoAnim;
	/**
	 * Built from frames 01 to 08 and then 08 back to 01, so the trap closes again inside one
	 * cycle.
	 */
	public static Animation bridgeTrapAnimation;
	public static Animation plantBlackAnim;
	public static Animation plantAucAnim;
	public static Animation plantDeathAnim;
	public static Animation electricFenceAnimation;
	public static Animation mainRotorAnimation;
	public static Animation tailRotorAnimation;
	public static Animation ivyAnimation;
	public static Animation missileAnimation;
	public static Animation beachTrapAnim;
	
	/**
	 * Built from redBarSprite and blueBarSprite, so these two exist only once getLoadedInGame has
	 * assigned those sprites.
	 */
	public static TexturePart redBar;
	public static TexturePart blueBar;
	public static Sprite redBarSprite;
	public static Sprite blueBarSprite;
	public static Sprite barBody;
	public static Sprite barBackground;
	
	/**
	 * Frames 1–10 and 11–17 of the same "openbox_anim" region sequence, split into a front part
	 * and a behind part. Both resolve methods rebuild them.
	 */
	public static Animation boxAnimFront;
	public static Animation boxAnimBehind;
	
	public static Sprite poleFront;
	public static Sprite poleBack;
	
	public static Animation magnetAnim;
	public static Animation bluePotionAnim;
	public static Animation greenPotionAnim;
	public static Animation redPotionAnim;
	public static Animation shockItemAnim;
	public static Animation diamondAnim;
	public static Animation immortalityAnim;
	public static Animation newAnimation;
	public static Animation yeniAnimation;
	public static Animation coinShineAnim;
	
	public static Animation yellowCoinAnim;
	public static Animation redCoinAnim;
	public static Animation blueCoinAnim;
	public static Animation yellowGlitterAnim;
	public static Animation redGlitterAnim;
	public static Animation blueGlitterAnim;
	
	public static boolean paused;
	
	//INGAME GUI ASSETS
	public static Sprite pauseButton1;
	public static Sprite pauseButton2;
	public static Sprite pauseBackButton1;
	public static Sprite pauseBackButton2;
	public static Sprite pausePage;
	public static Sprite pauseMissionRow;
	public static Sprite pauseMissionExampleIcon;
	public static Sprite pauseStoneRegion;
	public static Sprite coinCollectedRegion;
	public static Sprite shareText;
	public static Sprite faceup;
	public static Sprite heartup;
	public static Sprite faceConnect;
	public static Sprite faceConnectUp;
	public static Sprite gameoverBase;
	public static Sprite tekoyunculuLiderliktablosu;
	public static Sprite cokoyunculuLiderliktablosu;
	public static Sprite singlePlayerLeaderboard;
	public static Sprite multiPlayerLeaderboard;
	public static Sprite facebookCountSprite;
	public static Sprite faceBaglan;
	public static Sprite paylas;
	public static Sprite tweet;
	public static Sprite twitterButtonUp;
	public static Sprite continueGame;
	public static Sprite devamet;
	
	//TEXTURE ATLASES
	public static TextureAtlas close;
	public static TextureAtlas multiMenuAtlas;
	public static TextureAtlas gplusPack;
	/**
	 * The private atlases are used only inside this class to cut sprites and frames, and other
	 * code reads the results through the public fields.
	 */
	private static TextureAtlas facebookGuiPack;
	public static TextureAtlas missionsInGame;
	public static TextureAtlas missionIconTextureAtlas;
	private static TextureAtlas loadingPack;
	public static TextureAtlas itemsPack;
	public static TextureAtlas helicopterPack;
	public static TextureAtlas ground;
	public static TextureAtlas guiPack;
	public static TextureAtlas skyBg;
	private static TextureAtlas characterAnim;
	private static TextureAtlas boxAnimAtlas;
	private static TextureAtlas boxGiftsAtlas;
	private static TextureAtlas giftAtlas;
	public static TextureAtlas leaderboardAtlas;
	private static TextureAtlas platformsPack;
	private static TextureAtlas parachutePack;
	public static TextureAtlas ivyAnim;
	public static TextureAtlas bg;
	public static TextureAtlas coinsPack;
	public static TextureAtlas logoEfr;
	private static TextureAtlas newLogoPackage;
	public static TextureAtlas languagePack;
	public static TextureAtlas gameOverAtlas;
	public static TextureAtlas startBg;
	public static TextureAtlas bgb2;
	public static TextureAtlas bgb3;
	public static TextureAtlas bgForestBeach;
	
	/**
	 * Assigned in getLoadedInGame from cavernStart.txt. Its only sprite is outOfPrison.
	 */
	public static TextureAtlas cavernStart;
	
	/**
	 * Gift and box sprites from giftPack.txt. Both resolve methods assign them, so they exist on
	 * either path.
	 */
	public static Sprite rotatedOne;
	public static Sprite openBox;
	public static Sprite closeSprite;
	public static Sprite openBoxButton;
	public static Sprite openBoxBallon;
	/**
	 * A separate Sprite copied from openBoxBallon and mirrored on both axes. Only
	 * getLoadedOutOfGame builds it.
	 */
	public static Sprite openBoxBallonFlipped;
	
	//----------------------------------------------------------
	//general game
	public static Sound hitSound;
	public static Sound newHighScore;
	public static Sound bonusEnd;
	/**
	 * The first yellow coin frame ("yellow1") as a standalone sprite, apart from the sprites that
	 * make up yellowCoinAnim.
	 */
	public static Sprite coinSprite;
	public static Sprite missionTitle;
	public static Sprite missionsBar;
	public static Sprite missionTitleIcon;
	public static Sprite videoIcon;
	public static Sprite closeButton;
	public static Sprite gcontroller;
	public static Sprite gplusIcon;
	public static Sprite gplusSignIn;
	public static Sprite gplusSignOut;
	public static Sprite gplusShare;
	public static Sprite gplusPaylas;
	/**
	 * Both the Tr and En variants are always cut from the same atlas. Nothing in this class picks
	 * between them.
	 */
	public static Sprite facebookConnectWithCoinsTr;
	public static Sprite facebookConnectWithCoinsEn;
	public static Sprite facebookConnectTr;
	public static Sprite facebookConnectEn;
	
	public static Sprite gplusBaglan;
	public static Sprite gplusCikis;
	public static Sprite singlePlayerSprite;
	public static Sprite multiPlayerSprite;
	public static Sprite quickGameSprite;
	public static Sprite inviteFriendsSprite;
	public static Sprite invitesSprite;
	
	public static Sprite newLogoSprite;
	public static Sprite logoEfrSprite;
	public static Sprite magnetSprite;
	public static Sprite missionUnlockButton1;
	public static Sprite missionUnlockButton2;
	public static Sprite missionRow;
	public static Sprite missionRowIcon;
	public static Sprite missionIconRow;
	public static Sprite missionIconBorder;
	public static Sprite missionRowFacebook;
	public static Sprite storeRowLevel;
	public static Sprite facebookFriendFrame;
	public static Sprite achievements;
	public static Sprite playButton;
	
	/**
	 * Each of these is the first frame of the matching item animation ("bluePotion1", "skull1",
	 * "shock1" and so on), cut as its own sprite instance.
	 */
	public static Sprite bluePotionSprite;
	public static Sprite redPotionSprite;
	public static Sprite greenPotionSprite;
	public static Sprite skullSprite;
	public static Sprite shockSprite;
	
	public static Sprite leaderboardSprite;
	public static Sprite levelUpSprite;
	public static Sprite storyBoard1Region;
	public static Sprite storyBoard2Region;
	public static Sprite storyBoard3Region;
	public static Sprite storyBoard4Region;
	
	public static Sprite nopaqueBack;
	public static Sprite missionsButton;
	public static Sprite scoreButton;
	public static Sprite settingsButton;
	public static Sprite facebookButton;
	public static Sprite twitterButton;
	
	public static Sprite popupPage;
	public static Sprite storeRow;
	public static Sprite coinIcon;
	public static Sprite storeLevelBar;
	public static Sprite storeDjump;
	public static Sprite storeRun1000m;
	public static Sprite storeRun500m;
	public static Sprite storeHeart;
	public static Sprite storeBluePotion;
	public static Sprite storeRedPotion;
	public static Sprite storeGreenPotion;
	public static Sprite storeImmortal;
	public static Sprite storeColorCoins;
	public static Sprite storeDoubleCoins;
	public static Sprite storeMagnet;
	public static Sprite storeShock;
	public static Sprite storeBlueShirt;
	public static Sprite storeRedShirt;
	public static Sprite storeGoldShirt;
	public static Sprite storeOrangeShirt;
	public static Sprite hourSprite;
	public static Sprite scoreRegion;
	public static Sprite coinPurchaseSprite5;
	public static Sprite coinPurchaseSprite4;
	public static Sprite coinPurchaseSprite3;
	public static Sprite coinPurchaseSprite2;
	public static Sprite coinPurchaseSprite1;
	public static Sprite coinCounter;
	public static Sprite tab_active1;
	public static Sprite tab_active2;
	public static Sprite tab_active3;
	public static Sprite marketBgShadow;
	public static Sprite buy_button1;
	public static Sprite buy_button2;
	public static Sprite back_btn1;
	public static Sprite back_btn2;
	public static Sprite getCoins1;
	public static Sprite getCoins2;
	public static Sprite missionsTitle;
	public static Sprite missionsTitleBar;
	public static Sprite marketButton;
	public static Sprite marketBuyBg;
	public static Sprite upperPartNormalRegion;
	public static Sprite upperPartShortRegion;
	public static Sprite upperPartWithNetRegion;
	public static Sprite platformGreenLongRegion;
	public static Sprite platformGreenShortRegion;
	public static Sprite upperPartElementedRegion;
	public static Sprite play_glow;
	
	public static Sprite loadingSprite;
	
	//backgrounds and grounds
	public static Sprite skyRegion;
	public static Sprite bgb1Region;
	public static Sprite bgb2Region;
	public static Sprite bgb3Region;
	public static Sprite bgb4Region;
	public static Sprite bgStartRegion;
	public static Sprite bg1Region;
	public static Sprite bg2Region;
	public static Sprite bg3Region;
	public static Sprite bg4Region;
	public static Sprite bg1BridgeRegion;
	public static Sprite bg2BridgeRegion;
	public static Sprite bg3BridgeRegion;
	public static Sprite bg4BridgeRegion;
	public static Sprite bgForestStoneRegion;
	public static Sprite bgStoneForestRegion;
	public static Sprite bg1BeachRegion;
	public static Sprite bg2BeachRegion;
	public static Sprite bg3BeachRegion;
	public static Sprite bg4BeachRegion;
	public static Sprite bgForestToBeachRegion;
	public static Sprite groundGreen;
	public static Sprite groundBeach;
	public static Sprite groundForestBeach;
	public static Sprite groundForestStone;
	public static Sprite groundStone;
	public static Sprite groundStoneForest;
	public static Sprite groundStoneBroken;
	public static Sprite groundPartSpacedRegion;
	public static Sprite tileBgRegion;
	public static Sprite tileGroundRegion;
	public static Sprite islandAndSea;
	public static Sprite giraffeSignRegion;
	public static Sprite sunSignRegion;
	public static Sprite holeInCaveRegion;
	public static Sprite outOfPrison;
	
	//store icons
	public static TextureAtlas storePack;
	public static TextureAtlas iconsPack;
	public static TextureAtlas storyBoard1;
	public static TextureAtlas storyBoard2;
	public static TextureAtlas storyBoard3;
	public static TextureAtlas storyBoard4;
	public static TextureAtlas bgBeach;
	private static TextureAtlas bgBridge;
	
	public static Sprite purchaseItem1;
	public static Sprite purchaseItem2;
	public static Sprite purchaseItem3;
	public static Sprite purchaseItem4;
	
	public static Music gameTheme;
	public static Music menuMusic;
	
	public static Sound jumpSound;
	public static Sound jumpSound1;
	public static Sound jumpSound2;
	public static Sound jumpSound3;
	public static Sound jumpSound4;
	public static Sound jumpSound5;
	public static Sound doubleJumpSound;
	public static Sound powerupSound;
	public static Sound coinSound;
	public static Sound winPrize;
	public static Sound takeBox;
	public static Sound highJumpSound;
	public static Sound takeShockItem;
	public static Sound takeMagnet;
	public static Sound takeSkull;
	public static Sound countdownEndSound;
	public static Sound countdownSingleSound;
	public static Sound takeRedPotion;
	public static Sound takeGreenPotion;
	public static Sound buttonSound;
	public static Sound btnClickSound;
	public static Sound clickSound;
	public static Sound buySound;
	public static Sound deathElectric;
	public static Sound deathSpearsSound;
	public static Sound deathPlantSound;
	public static Sound slideNoiseSound;
	public static Sound helicopterShot;
	public static Sound helicopterLoop;
	
	public static Sound grassStep1;
	public static Sound grassStep2;
	public static Sound grassStep3;
	public static Sound grassStep4;
	public static Sound stoneStep1;
	public static Sound stoneStep2;
	public static Sound stoneStep3;
	public static Sound stoneStep4;
	public static Sound beachStep1;
	public static Sound beachStep2;
	public static Sound beachStep3;
	public static Sound beachStep4;
	
	/**
	 * A compile-time constant of 480, the same value that assumedHeight starts with. Unlike this
	 * one, assumedHeight and assumedWidth are not final.
	 */
	public static final int height = 480;
	
	//outgame specific
	public static TextureAtlas pageBg;
	public static Sprite pageBgRegion;
	public static Sprite logo;
	public static Sprite menuRun1Region,menuRun2Region, menuBasla1Region, menuBasla2Region,menuCikis1Region,menuCikis2Region;
	public static Sprite menuMarket1Region,menuMarket2Region,menuGorevler1Region,menuGorevler2Region,menuMissions1Region,menuMissions2Region,
		menuStore2Region, menuStore1Region,menuExit1Region,menuExit2Region,menuIstatistik1Region,menuIstatistik2Region,menuStatics1Region,menuStatics2Region;
	public static Sprite menuBaseEnglishRegion;
	public static Sprite menuBaseTurkishRegion;
	public static Sprite coinGiftSprite;
	public static Sprite meter500GiftSprite;
	public static Sprite meter1000GiftSprite;
	public static Sprite heartGiftSprite;
	
	//--------------------------------------------------------------
	
	//COORDINATE SYSTEM
	public static float assumedWidth = 800;
	public static float assumedHeight = 480;
	public static String key = "SECRET_KEY_PLACEHOLDER";
	
	/**
	 * Only queues the path with its type on the manager and returns at once. The file is read
	 * later, while the manager works through its queue, so a get for this path before then fails.
	 */
	public static void loadTexture(String fileName) {
		manager.load(fileName, Texture.class);
	}
	
	/**
	 * Queues an atlas. Most paths in both load methods go through here, and the same path string
	 * must later be passed to getTextureAtlas.
	 */
	public static void loadTextureAtlas(String fileName){
		manager.load(fileName, TextureAtlas.class);
	}
	
	/**
	 * Queues a .fnt font. The manager also loads the font's page texture, which the resolve
	 * methods then filter through getRegion().
	 */
	public static void loadBitmapFont(String fileName){
		manager.load(fileName, BitmapFont.class);
	}
	
	/**
	 * Queues a short sound effect. Both load methods queue "data/sounds/button.ogg" and
	 * "data/sounds/bonus_prize.ogg", so those paths get queued again on every load.
	 */
	public static void loadSound(String fileName){
		manager.load(fileName, Sound.class);
	}
	
	/**
	 * Queues a streamed music track. Each load method queues exactly one.
	 */
	public static void loadMusic(String fileName){
		manager.load(fileName, Music.class);
	}
	
	/**
	 * Returns the loaded instance for this path and type. libGDX's AssetManager.get throws when
	 * the path is not loaded, so each get below depends on a matching load call that has finished.
	 */
	public static TextureAtlas getTextureAtlas(String fileName){
		return manager.get(fileName, TextureAtlas.class);
	}
	
	/**
	 * Same contract as getTextureAtlas, for a plain Texture.
	 */
	public static Texture getTexture(String fileName){
		return manager.get(fileName, Texture.class);
	}
	
	/**
	 * Returns the shared font instance. Changing its texture filter therefore affects every user
	 * of that font.
	 */
	public static BitmapFont getBitmapFont(String fileName) {
		return manager.get(fileName, BitmapFont.class);
	}
	
	/**
	 * Returns the manager's Sound for the path. Calling it again returns that same instance, not a
	 * new one.
	 */
	public static Sound getSound(String fileName) {
		return manager.get(fileName, Sound.class);
	}
	
	/**
	 * Returns the manager's Music for the path. Looping set on it through one field is seen
	 * through any other reference to it.
	 */
	public static Music getMusic(String fileName) {
		return manager.get(fileName, Music.class);
	}
	
	/**
	 * Queues what the menu and store screens need: their atlases, the menu theme, three sounds and
	 * four fonts. getLoadedOutOfGame reads exactly these paths once loading has finished.
	 */
	public static void loadOutGame() {
		// Clears the manager that libGDX Textures use for reloading after a graphics context loss,
		// so textures created from now on reload themselves. loadInGame sets it back to this
		// class's manager.
		Texture.setAssetManager(null);
		Assets.loadTextureAtlas("data/outGame/facebookGuiPack.pack");
		// Box, gift and box-animation atlases come from the inGame folder, but they are queued
		// here as well because getLoadedOutOfGame cuts gift sprites and box animations from them.
		Assets.loadTextureAtlas("data/inGame/boxGifts.txt");
		Assets.loadTextureAtlas("data/inGame/giftPack.txt");
		Assets.loadTextureAtlas("data/inGame/boxAnimPack.txt");
		Assets.loadTextureAtlas("data/outGame/close.pack");
		Assets.loadTextureAtlas("data/outGame/gplusPack.pack");
		Assets.loadTextureAtlas("data/outGame/multiPack.pack");
		Assets.loadTextureAtlas("data/outGame/outGame.pack");
		Assets.loadTextureAtlas("data/outGame/languagePack.txt");
		Assets.loadTextureAtlas("data/outGame/icons.txt");
		Assets.loadTextureAtlas("data/outGame/logoEfr.txt");
		Assets.loadTextureAtlas("data/outGame/coins.txt");
		// All four storyboard atlases are queued without any condition on this path. loadInGame
		// queues them only for the tutorial.
		Assets.loadTextureAtlas("data/inGame/storyBoard/storyBoard1.txt");
		Assets.loadTextureAtlas("data/inGame/storyBoard/storyBoard2.txt");
		Assets.loadTextureAtlas("data/inGame/storyBoard/storyBoard3.txt");
		Assets.loadTextureAtlas("data/inGame/storyBoard/storyBoard4.txt");
		Assets.loadTextureAtlas("data/outGame/newLogo.txt");
		// getLoadedOutOfGame needs this atlas for its 63-entry mission icon loop, which reads from
		// it directly.
		Assets.loadTextureAtlas("data/outGame/missionIconPack.txt");
		Assets.loadMusic("data/musics/main_theme.mp3");
		Assets.loadSound("data/sounds/button.ogg");
		Assets.loadSound("data/sounds/buy.ogg");
		Assets.loadSound("data/sounds/bonus_prize.ogg");
		// These four fonts are queued on both paths. Out of game, glTextSize22 to glTextSize60 are
		// the only fonts that get resolved.
		Assets.loadBitmapFont("data/fonts/chop22.fnt");
		Assets.loadBitmapFont("data/fonts/chop32.fnt");
		Assets.loadBitmapFont("data/fonts/chop40.fnt");
		Assets.loadBitmapFont("data/fonts/titles.fnt");
	}
	
	/**
	 * tutorial decides which background and storyboard atlases get queued. gotChosenShirt decides
	 * which single character atlas gets queued. getLoadedInGame has to be called later with the
	 * same two values, or it will ask for paths that were never queued.
	 */
	public static void loadInGame(boolean tutorial, int gotChosenShirt) {
		// Registers this class's manager with libGDX's Texture, so managed textures created from
		// now on are reloaded through it after a context loss. loadOutGame resets it to null.
		Texture.setAssetManager(Assets.manager);
		Assets.loadTextureAtlas("data/inGame/loadingPack.pack");
		Assets.loadTextureAtlas("data/inGame/parachutePack.txt");
		Assets.loadTextureAtlas("data/inGame/leaderboard.txt");
		Assets.loadTextureAtlas("data/inGame/platformsPack.pack");
		Assets.loadTextureAtlas("data/inGame/missionsInGame.pack");
		// Two out-of-game atlases are queued again here because getLoadedInGame fetches gplusPack
		// and the mission icon atlas from the manager as well.
		Assets.loadTextureAtlas("data/outGame/gplusPack.pack");
		Assets.loadTextureAtlas("data/outGame/missionIconPack.txt");
		Assets.loadTextureAtlas("data/inGame/boxGifts.txt");
		Assets.loadTextureAtlas("data/inGame/giftPack.txt");
		Assets.loadTextureAtlas("data/inGame/boxAnimPack.txt");
		Assets.loadTextureAtlas("data/inGame/bgForest/bgForest.txt");
		Assets.loadTextureAtlas("data/inGame/gameOverScreen.txt");
		Assets.loadTextureAtlas("data/inGame/helicopter.txt");
		// Beach and bridge backgrounds are skipped in the tutorial. getLoadedInGame skips the same
		// two atlases under the same condition, so the tutorial never fetches them.
		if(!tutorial){
			Assets.loadTextureAtlas("data/inGame/bgbeach/bgBeach.txt");
			Assets.loadTextureAtlas("data/inGame/bgStone/bgBridge.txt");
		}
		Assets.loadTextureAtlas("data/inGame/cavernStart.txt");
		Assets.loadTextureAtlas("data/inGame/bgSky.txt");
		Assets.loadTextureAtlas("data/inGame/itemPack.pack");
		Assets.loadTextureAtlas("data/inGame/guiPack.pack");
		Assets.loadTextureAtlas("data/inGame/grounds.txt");
		Assets.loadTextureAtlas("data/inGame/ivy.txt");
		// Storyboards are queued only for the tutorial, which matches getLoadedInGame fetching
		// them only when tutorial is true.
		if(tutorial) {
			Assets.loadTextureAtlas("data/inGame/storyBoard/storyBoard1.txt");
			Assets.loadTextureAtlas("data/inGame/storyBoard/storyBoard2.txt");
			Assets.loadTextureAtlas("data/inGame/storyBoard/storyBoard3.txt");
			Assets.loadTextureAtlas("data/inGame/storyBoard/storyBoard4.txt");
		}
		// A negative value means the shirt is taken from stored preferences. Otherwise the
		// argument itself picks between two packs. Example: -1 reads "tshirt" and, for "15",
		// queues the orange pack; 0 queues red; 1 or 7 queue blue.
		if(gotChosenShirt < 0){
			// "13" is passed as the default and maps to the red pack below. Integer.parseInt
			// throws NumberFormatException if the stored text is not a whole number.
			String chosen = EscapeFromRikon.preferences.getString("tshirt", "13");
			int chosenInt = Integer.parseInt(chosen);
			// Only 13 to 16 have a pack here. Any other stored number leaves this branch without
			// queuing a character atlas.
			if(chosenInt == 13){
				Assets.loadTextureAtlas("data/inGame/characterAnim/redCharacterPack.pack");
			}else if(chosenInt == 14){
				Assets.loadTextureAtlas("data/inGame/characterAnim/blueCharacterPack.pack");
			}else if(chosenInt == 15){
				Assets.loadTextureAtlas("data/inGame/characterAnim/orangeCharacterPack.pack");
			}else if(chosenInt == 16){
				Assets.loadTextureAtlas("data/inGame/characterAnim/yellowCharacterPack.pack");
			}
		}else{
			// Zero selects the red pack. Every positive value falls into the else branch and
			// selects the blue one.
			if(gotChosenShirt == 0){
				Assets.loadTextureAtlas("data/inGame/characterAnim/redCharacterPack.pack");
			}else{
				Assets.loadTextureAtlas("data/inGame/characterAnim/blueCharacterPack.pack");
			}
		}
		
		// One music track and the in-game sound set. Each path matches a getSound or getMusic call
		// in getLoadedInGame.
		Assets.loadMusic("data/musics/game_theme.mp3");
		Assets.loadSound("data/sounds/jump1.ogg");
		Assets.loadSound("data/sounds/jump2.ogg");
		Assets.loadSound("data/sounds/jump3.ogg");
		Assets.loadSound("data/sounds/jump4.ogg");
		Assets.loadSound("data/sounds/jump5.ogg");
		Assets.loadSound("data/sounds/take_coin.ogg");
		Assets.loadSound("data/sounds/button.ogg");
		Assets.loadSound("data/sounds/take_crystal.ogg");
		Assets.loadSound("data/sounds/death_spikes.ogg");
		Assets.loadSound("data/sounds/death_poison.ogg");
		Assets.loadSound("data/sounds/slide_noise.ogg");
		Assets.loadSound("data/sounds/death_electric.ogg");
		Assets.loadSound("data/sounds/take_green_potion.ogg");
		Assets.loadSound("data/sounds/take_red_potion.ogg");
		Assets.loadSound("data/sounds/take_skull.ogg");
		Assets.loadSound("data/sounds/take_lightning.ogg");
		Assets.loadSound("data/sounds/take_magnet.ogg");
		Assets.loadSound("data/sounds/new_score_record_2.ogg");
		Assets.loadSound("data/sounds/bonus_prize.ogg");
		Assets.loadSound("data/sounds/take_box.ogg");
		Assets.loadSound("data/sounds/bonus_end.ogg");
		Assets.loadSound("data/sounds/helicopter_loop.ogg");
		Assets.loadSound("data/sounds/helicopter_shot.ogg");
		Assets.loadSound("data/sounds/grass_step1.ogg");
		Assets.loadSound("data/sounds/grass_step2.ogg");
		Assets.loadSound("data/sounds/grass_step3.ogg");
		Assets.loadSound("data/sounds/grass_step4.ogg");
		Assets.loadSound("data/sounds/stone_step1.ogg");
		Assets.loadSound("data/sounds/stone_step2.ogg");
		Assets.loadSound("data/sounds/stone_step3.ogg");
		Assets.loadSound("data/sounds/stone_step4.ogg");
		Assets.loadSound("data/sounds/sand_step1.ogg");
		Assets.loadSound("data/sounds/sand_step2.ogg");
		Assets.loadSound("data/sounds/sand_step3.ogg");
		Assets.loadSound("data/sounds/sand_step4.ogg");
		// Eight fonts. Besides the four shared ones, the distance, menu, coins and coinFont60
		// fonts are only ever queued on this path.
		Assets.loadBitmapFont("data/fonts/chop22.fnt");
		Assets.loadBitmapFont("data/fonts/chop32.fnt");
		Assets.loadBitmapFont("data/fonts/chop40.fnt");
		Assets.loadBitmapFont("data/fonts/titles.fnt");
		Assets.loadBitmapFont("data/fonts/distance.fnt");
		Assets.loadBitmapFont("data/fonts/menu.fnt");
		Assets.loadBitmapFont("data/fonts/coins.fnt");
		Assets.loadBitmapFont("data/fonts/coinFont60.fnt");
	}

	/**
	 * Call this only after loadOutGame's queue has finished loading. Every Assets.get* below
	 * throws for a path the manager has not loaded yet, and createSprite returns null for a region
	 * name the atlas lacks.
	 */
	public static void getLoadedOutOfGame(){
		//ASSETS LOADED OUTGAME
		close = Assets.getTextureAtlas("data/outGame/close.pack");
		closeSprite = close.createSprite("close");
		missionRowFacebook = close.createSprite("pause_mission_scroll");
		facebookCountSprite = close.createSprite("count");
		
		multiMenuAtlas = Assets.getTextureAtlas("data/outGame/multiPack.pack");
		singlePlayerSprite = multiMenuAtlas.createSprite("singlePlayer");
		multiPlayerSprite = multiMenuAtlas.createSprite("multiPlayer");
		quickGameSprite = multiMenuAtlas.createSprite("quickGame");
		inviteFriendsSprite = multiMenuAtlas.createSprite("inviteFriends");
		invitesSprite = multiMenuAtlas.createSprite("invites");
		
		gplusPack = Assets.getTextureAtlas("data/outGame/gplusPack.pack");
		achievements = gplusPack.createSprite("achievements");
		gcontroller = gplusPack.createSprite("gplusController");
		gplusIcon = gplusPack.createSprite("gplus"); 
		gplusSignIn = gplusPack.createSprite("gplussignin");
		gplusSignOut = gplusPack.createSprite("gplussignout");
		gplusBaglan = gplusPack.createSprite("gplusbaglan");
		gplusCikis = gplusPack.createSprite("gpluscikis");
		tekoyunculuLiderliktablosu = gplusPack.createSprite("tekoyunculuLiderliktablosu");
		cokoyunculuLiderliktablosu = gplusPack.createSprite("cokoyunculuLiderliktablosu");
		singlePlayerLeaderboard = gplusPack.createSprite("singlePlayerLeaderboard");
		multiPlayerLeaderboard = gplusPack.createSprite("multiPlayerLeaderboard");
		// Each leaderboard button is scaled to 1.2 times its region. For example, a 100-pixel-wide
		// region is drawn 120 pixels wide when drawn through the Sprite's own draw.
		tekoyunculuLiderliktablosu.setScale(1.2f);
		cokoyunculuLiderliktablosu.setScale(1.2f);
		singlePlayerLeaderboard.setScale(1.2f);
		multiPlayerLeaderboard.setScale(1.2f);

		facebookGuiPack = Assets.getTextureAtlas("data/outGame/facebookGuiPack.pack");
		facebookConnectWithCoinsTr = facebookGuiPack.createSprite("facebookConnectCoinsTr");
		facebookConnectWithCoinsEn = facebookGuiPack.createSprite("facebookConnectCoinsEn");
		facebookConnectTr = facebookGuiPack.createSprite("facebookConnectTr");
		facebookConnectEn = facebookGuiPack.createSprite("facebookConnectEn");

		missionIconTextureAtlas = Assets.getTextureAtlas("data/outGame/missionIconPack.txt");
		// Runs i from 1 to 63. Each localized "gr"+i string is used both as the map key and as the
		// region name, so the map's contents depend on the current language. When two i values
		// give the same string, the later one overwrites the entry.
		for(int i=1;i<=63;i++) {
			String key = EscapeFromRikon.languageManager.getString("gr"+i);
			missionIcons.put(key,missionIconTextureAtlas.createSprite(key));
		}
		
		coinsPack = Assets.getTextureAtlas("data/outGame/coins.txt");
		// The regions are named "1" to "5", and the field numbers follow them, so
		// coinPurchaseSprite3 is region "3".
		coinPurchaseSprite1 = coinsPack.createSprite("1");
		coinPurchaseSprite2 = coinsPack.createSprite("2");
		coinPurchaseSprite3 = coinsPack.createSprite("3");
		coinPurchaseSprite4 = coinsPack.createSprite("4");
		coinPurchaseSprite5 = coinsPack.createSprite("5");
		
		newLogoPackage = Assets.getTextureAtlas("data/outGame/newLogo.txt");
		newLogoSprite = newLogoPackage.createSprite("efrLogo");
		
		logoEfr = Assets.getTextureAtlas("data/outGame/logoEfr.txt");
		logoEfrSprite = logoEfr.createSprite("efrLogo");
		
		languagePack = Assets.getTextureAtlas("data/outGame/languagePack.txt");
		storyBoard1 = Assets.getTextureAtlas("data/inGame/storyBoard/storyBoard1.txt");
		storyBoard2 = Assets.getTextureAtlas("data/inGame/storyBoard/storyBoard2.txt");
		storyBoard3 = Assets.getTextureAtlas("data/inGame/storyBoard/storyBoard3.txt");
		storyBoard4 = Assets.getTextureAtlas("data/inGame/storyBoard/storyBoard4.txt");
		
		storyBoard1Region = storyBoard1.createSprite("1");
		storyBoard2Region = storyBoard2.createSprite("2");
		storyBoard3Region = storyBoard3.createSprite("3");
		storyBoard4Region = storyBoard4.createSprite("4");
		storePack = Assets.getTextureAtlas("data/outGame/outGame.pack");
		missionIconBorder = storePack.createSprite("mission_icon_border");
		storeRow = storePack.createSprite("storeRow");
		pageBgRegion = storePack.createSprite("regular_bg");
		storeLevelBar = storePack.createSprite("storeRow_level_bar");
		storeRowLevel = storePack.createSprite("storeRow_level");
		coinCounter = storePack.createSprite("coins_counter");
		// The two-argument createSprite picks the region with that name and that index inside the
		// atlas. Here indices 1 and 2 (or 1 to 3 for tabs) are two or three states of one button.
		tab_active1 = storePack.createSprite("tab_active",1);
		tab_active2 = storePack.createSprite("tab_active", 2);
		tab_active3 = storePack.createSprite("tab_active", 3);
		buy_button1 = storePack.createSprite("buy_button", 1);
		buy_button2 = storePack.createSprite("buy_button", 2);
		back_btn1 = storePack.createSprite("back_btn", 1);
		back_btn2 = storePack.createSprite("back_btn", 2);
		getCoins1 = storePack.createSprite("getcoins_button", 1);
		getCoins2 = storePack.createSprite("getcoins_button", 2);
		coinIcon = storePack.createSprite("coin_icon");
		missionsTitle = storePack.createSprite("mission_title");
		missionsTitleBar = storePack.createSprite("missionsBar");
		missionRow = storePack.createSprite("missionRow");
		missionRowIcon = storePack.createSprite("missionRow_icon");
		missionUnlockButton1 = storePack.createSprite("mission_unlock",1);
		missionUnlockButton2 = storePack.createSprite("mission_unlock",2);
		missionIconRow = storePack.createSprite("mission_icon");
		popupPage = storePack.createSprite("pop_up_page");
		marketBuyBg = storePack.createSprite("mission_unlock_bg");
		marketBgShadow = storePack.createSprite("market_bg");
		play_glow = storePack.createSprite("play_glow");
		
		marketButton = storePack.createSprite("market");
		scoreButton = storePack.createSprite("score");
		playButton = storePack.createSprite("play");
		missionsButton = storePack.createSprite("missions");
		settingsButton = storePack.createSprite("settings");
		facebookButton = storePack.createSprite("facebook");
		twitterButton = storePack.createSprite("twitter");
		
		iconsPack = Assets.getTextureAtlas("data/outGame/icons.txt");
		storeDjump = iconsPack.createSprite("DJUMP");
		storeRun1000m = iconsPack.createSprite("1000MRUN");
		storeRun500m = iconsPack.createSprite("500MRUN");
		storeHeart = iconsPack.createSprite("HEART");
		storeBluePotion = iconsPack.createSprite("BLUEPOTION");
		storeRedPotion = iconsPack.createSprite("REDPOTION");
		storeGreenPotion = iconsPack.createSprite("GREENPOTION");
		storeImmortal = iconsPack.createSprite("IMORTALL2");
		storeColorCoins = iconsPack.createSprite("COLORCOINS");
		storeDoubleCoins = iconsPack.createSprite("DOUBLECOIN");
		storeMagnet = iconsPack.createSprite("MAGNET");
		storeShock = iconsPack.createSprite("SHOCK");
		storeBlueShirt = iconsPack.createSprite("BLUESHIRT");
		storeRedShirt = iconsPack.createSprite("REDSHIRT");
		storeGoldShirt = iconsPack.createSprite("YELLOWSHIRT");
		storeOrangeShirt = iconsPack.createSprite("ORANGESHIRT");
		
		boxGiftsAtlas = Assets.getTextureAtlas("data/inGame/boxGifts.txt");
		coinGiftSprite = boxGiftsAtlas.createSprite("coinInGame");
		meter500GiftSprite = boxGiftsAtlas.createSprite("meter500");
		meter1000GiftSprite = boxGiftsAtlas.createSprite("meter1000");
		heartGiftSprite = boxGiftsAtlas.createSprite("heartIcon");
		
		boxAnimAtlas = Assets.getTextureAtlas("data/inGame/boxAnimPack.txt");
		
		// Ten frames at 0.05 s make a 0.5 s sequence, so with stateTime 0.27 libGDX picks index
		// (int)(0.27/0.05) = 5, which is "openbox_anim" index 6.
		boxAnimFront = new Animation(0.05f, 
				boxAnimAtlas.createSprite("openbox_anim", 1),
				boxAnimAtlas.createSprite("openbox_anim", 2),
				boxAnimAtlas.createSprite("openbox_anim", 3),
				boxAnimAtlas.createSprite("openbox_anim", 4),
				boxAnimAtlas.createSprite("openbox_anim", 5),
				boxAnimAtlas.createSprite("openbox_anim", 6),
				boxAnimAtlas.createSprite("openbox_anim", 7),
				boxAnimAtlas.createSprite("openbox_anim", 8),
				boxAnimAtlas.createSprite("openbox_anim", 9),
				boxAnimAtlas.createSprite("openbox_anim", 10));
		// Seven frames at 0.071 s last about 0.497 s, which matches the 0.5 s of boxAnimFront
		// closely while using fewer frames.
		boxAnimBehind = new Animation(0.071f, 
				boxAnimAtlas.createSprite("openbox_anim", 11),
				boxAnimAtlas.createSprite("openbox_anim", 12),
				boxAnimAtlas.createSprite("openbox_anim", 13),
				boxAnimAtlas.createSprite("openbox_anim", 14),
				boxAnimAtlas.createSprite("openbox_anim", 15),
				boxAnimAtlas.createSprite("openbox_anim", 16),
				boxAnimAtlas.createSprite("openbox_anim", 17));
		
		giftAtlas = Assets.getTextureAtlas("data/inGame/giftPack.txt");
		rotatedOne = giftAtlas.createSprite("rotated");
		openBox = giftAtlas.createSprite("openBox");
		openBoxButton = giftAtlas.createSprite("openBoxButton");
		openBoxBallon = giftAtlas.createSprite("open_box_ballon");
		// Copies openBoxBallon into a new Sprite before flipping, so that flip(true, true) mirrors
		// only the copy and leaves the original as it is.
		openBoxBallonFlipped = new Sprite(openBoxBallon);
		openBoxBallonFlipped.flip(true, true);
		
		menuMusic = Assets.getMusic("data/musics/main_theme.mp3");
		// Looping makes the menu theme restart when it reaches its end instead of stopping.
		menuMusic.setLooping(true);
		
		buttonSound = Assets.getSound("data/sounds/button.ogg");
		buySound = Assets.getSound("data/sounds/buy.ogg");
		winPrize = Assets.getSound("data/sounds/bonus_prize.ogg");
		
		// Linear filtering is set on each font's page texture so that scaled text is smoothed and
		// not drawn with blocky pixels. Since the texture is shared, this holds wherever the font
		// is used.
		glTextSize22 = Assets.getBitmapFont("data/fonts/chop22.fnt");
		glTextSize22.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		glTextSize32 = Assets.getBitmapFont("data/fonts/chop32.fnt");
		glTextSize32.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		glTextSize40 = Assets.getBitmapFont("data/fonts/chop40.fnt");
		glTextSize40.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		glTextSize60 = Assets.getBitmapFont("data/fonts/titles.fnt");
		glTextSize60.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	}
	
	/**
	 * Call this only after loadInGame(tutorial, gotChosenShirt) has finished loading, and with the
	 * same two arguments. Any branch here that differs from loadInGame would ask the manager for a
	 * path it never loaded.
	 */
	public static void getLoadedInGame(boolean tutorial, int gotChosenShirt){
		missionsInGame = Assets.getTextureAtlas("data/inGame/missionsInGame.pack");
		missionTitle = missionsInGame.createSprite("missionTitle");
		missionsBar = missionsInGame.createSprite("missionsBar");
		missionTitleIcon = missionsInGame.createSprite("missionTitleIcon");
		videoIcon = missionsInGame.createSprite("videoIcon");
		closeButton = missionsInGame.createSprite("close");
		
		// Fetched again here because the in-game path does not run getLoadedOutOfGame. The share
		// sprites come from the same gplusPack atlas as the sign-in sprites.
		Assets.gplusPack = Assets.getTextureAtlas("data/outGame/gplusPack.pack");
		gplusShare = gplusPack.createSprite("gplusShare");
		gplusPaylas = gplusPack.createSprite("gplusPaylas");
		
		Assets.missionIconTextureAtlas = Assets.getTextureAtlas("data/outGame/missionIconPack.txt");
		
		loadingPack = Assets.getTextureAtlas("data/inGame/loadingPack.pack");
		loadingSprite = loadingPack.createSprite("loading");
		facebookFriendFrame = loadingPack.createSprite("facebookFriendFrame");
		nopaqueBack = loadingPack.createSprite("nopaqueBack");
		
		Assets.missionIconTextureAtlas = Assets.getTextureAtlas("data/outGame/missionIconPack.txt");
		leaderboardAtlas = Assets.getTextureAtlas("data/inGame/leaderboard.txt");
		leaderboardSprite = leaderboardAtlas.createSprite("leaderboards");
		levelUpSprite = leaderboardAtlas.createSprite("levelUp");
		// Same 63-key fill as out of game. The map is not cleared first, so entries from an
		// earlier call stay in it and matching keys are overwritten with new sprites.
		for(int i=1;i<=63;i++) {
			String key = EscapeFromRikon.languageManager.getString("gr"+i);
			missionIcons.put(key,missionIconTextureAtlas.createSprite(key));
		}
		parachutePack = Assets.getTextureAtlas("data/inGame/parachutePack.txt");
		parachute = parachutePack.createSprite("parachute");
		parachuteBox = parachutePack.createSprite("box");
		// These lines repeat the gift and box-animation setup from getLoadedOutOfGame, so the
		// in-game path has them without running the out-of-game resolve. Each call replaces the
		// sprite and Animation objects.
		boxGiftsAtlas = Assets.getTextureAtlas("data/inGame/boxGifts.txt");
		coinGiftSprite = boxGiftsAtlas.createSprite("coinInGame");
		meter500GiftSprite = boxGiftsAtlas.createSprite("meter500");
		meter1000GiftSprite = boxGiftsAtlas.createSprite("meter1000");
		heartGiftSprite = boxGiftsAtlas.createSprite("heartIcon");
		
		boxAnimAtlas = Assets.getTextureAtlas("data/inGame/boxAnimPack.txt");
		
		boxAnimFront = new Animation(0.05f, 
				boxAnimAtlas.createSprite("openbox_anim", 1),
				boxAnimAtlas.createSprite("openbox_anim", 2),
				boxAnimAtlas.createSprite("openbox_anim", 3),
				boxAnimAtlas.createSprite("openbox_anim", 4),
				boxAnimAtlas.createSprite("openbox_anim", 5),
				boxAnimAtlas.createSprite("openbox_anim", 6),
				boxAnimAtlas.createSprite("openbox_anim", 7),
				boxAnimAtlas.createSprite("openbox_anim", 8),
				boxAnimAtlas.createSprite("openbox_anim", 9),
				boxAnimAtlas.createSprite("openbox_anim", 10));
		boxAnimBehind = new Animation(0.071f, 
				boxAnimAtlas.createSprite("openbox_anim", 11),
				boxAnimAtlas.createSprite("openbox_anim", 12),
				boxAnimAtlas.createSprite("openbox_anim", 13),
				boxAnimAtlas.createSprite("openbox_anim", 14),
				boxAnimAtlas.createSprite("openbox_anim", 15),
				boxAnimAtlas.createSprite("openbox_anim", 16),
				boxAnimAtlas.createSprite("openbox_anim", 17));
		
		giftAtlas = Assets.getTextureAtlas("data/inGame/giftPack.txt");
		rotatedOne = giftAtlas.createSprite("rotated");
		openBox = giftAtlas.createSprite("openBox");
		openBoxButton = giftAtlas.createSprite("openBoxButton");
		openBoxBallon = giftAtlas.createSprite("open_box_ballon");
		
		Assets.gameOverAtlas = Assets.getTextureAtlas("data/inGame/gameOverScreen.txt");
		shareText = gameOverAtlas.createSprite("share");
		gameoverBase = gameOverAtlas.createSprite("gameover_screen");
		// Four frames at 0.1 s, "new1" to "new4", giving a 0.4 s sequence.
		newAnimation = new Animation(0.1f, 
				gameOverAtlas.createSprite("new1"),
				gameOverAtlas.createSprite("new2"),
				gameOverAtlas.createSprite("new3"),
				gameOverAtlas.createSprite("new4"));
		// Same length as newAnimation, but the regions are listed from "yeni04" down to "yeni01",
		// so they play in descending order.
		yeniAnimation = new Animation(0.1f, 
				gameOverAtlas.createSprite("yeni04"),
				gameOverAtlas.createSprite("yeni03"),
				gameOverAtlas.createSprite("yeni02"),
				gameOverAtlas.createSprite("yeni01"));
		// Seventeen frames "00" to "16" at 0.1 s each, 1.7 s in total.
		coinShineAnim = new Animation(0.1f, 
				gameOverAtlas.createSprite("00"),
				gameOverAtlas.createSprite("01"),
				gameOverAtlas.createSprite("02"),
				gameOverAtlas.createSprite("03"),
				gameOverAtlas.createSprite("04"),
				gameOverAtlas.createSprite("05"),
				gameOverAtlas.createSprite("06"),
				gameOverAtlas.createSprite("07"),
				gameOverAtlas.createSprite("08"),
				gameOverAtlas.createSprite("09"),
				gameOverAtlas.createSprite("10"),
				gameOverAtlas.createSprite("11"),
				gameOverAtlas.createSprite("12"),
				gameOverAtlas.createSprite("13"),
				gameOverAtlas.createSprite("14"),
				gameOverAtlas.createSprite("15"),
				gameOverAtlas.createSprite("16"));
		twitterButtonUp = gameOverAtlas.createSprite("twitterup");
		faceBaglan = gameOverAtlas.createSprite("faceBaglan");
		paylas = gameOverAtlas.createSprite("paylas");
		tweet = gameOverAtlas.createSprite("tweet");
		devamet = gameOverAtlas.createSprite("devamet");
		faceup = gameOverAtlas.createSprite("faceup");
		continueGame = gameOverAtlas.createSprite("continue");
		heartup = gameOverAtlas.createSprite("heartup");
		faceConnectUp = gameOverAtlas.createSprite("faceConnectUp");
		faceConnect = gameOverAtlas.createSprite("faceConnect");

		// Index 1 and 2 of each button region are separate sprites, two states of the same back
		// and pause buttons.
		pauseBackButton1 = gameOverAtlas.createSprite("back_btn",1);
		pauseBackButton2 = gameOverAtlas.createSprite("back_btn",2);
		pauseButton1 = gameOverAtlas.createSprite("pause_btn",1);
		pauseButton2 = gameOverAtlas.createSprite("pause_btn",2);
		pausePage = gameOverAtlas.createSprite("pause_page");
		pauseMissionRow = gameOverAtlas.createSprite("pause_mission_scroll");
		pauseMissionExampleIcon = gameOverAtlas.createSprite("pause_mission_scroll_icon");
		// The storyboard atlases were queued by loadInGame only in the tutorial, so fetching them
		// outside it would throw. The four Region fields keep whatever an earlier call assigned.
		if(tutorial) {
			storyBoard1 = Assets.getTextureAtlas("data/inGame/storyBoard/storyBoard1.txt");
			storyBoard2 = Assets.getTextureAtlas("data/inGame/storyBoard/storyBoard2.txt");
			storyBoard3 = Assets.getTextureAtlas("data/inGame/storyBoard/storyBoard3.txt");
			storyBoard4 = Assets.getTextureAtlas("data/inGame/storyBoard/storyBoard4.txt");
			
			storyBoard1Region = storyBoard1.createSprite("1");
			storyBoard2Region = storyBoard2.createSprite("2");
			storyBoard3Region = storyBoard3.createSprite("3");
			storyBoard4Region = storyBoard4.createSprite("4");
		}
		// The single "cavern" region of the cavernStart atlas becomes outOfPrison.
		cavernStart = Assets.getTextureAtlas("data/inGame/cavernStart.txt");
		outOfPrison = cavernStart.createSprite("cavern");
		
		ivyAnim = Assets.getTextureAtlas("data/inGame/ivy.txt");
		// Every in-game font gets linear filtering, including the four that out-of-game resolution
		// already set. Setting the filter again on the same texture just applies it again.
		coinsText60=Assets.getBitmapFont("data/fonts/coinFont60.fnt");
		coinsText60.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		glTextSize22 = Assets.getBitmapFont("data/fonts/chop22.fnt");
		glTextSize22.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		glTextSize32 = Assets.getBitmapFont("data/fonts/chop32.fnt");
		glTextSize32.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		glTextSize40 = Assets.getBitmapFont("data/fonts/chop40.fnt");
		glTextSize40.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		glTextSize60 = Assets.getBitmapFont("data/fonts/titles.fnt");
		glTextSize60.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		distanceText = Assets.getBitmapFont("data/fonts/distance.fnt");
		distanceText.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		menuText = Assets.getBitmapFont("data/fonts/menu.fnt");
		menuText.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		coinsText = Assets.getBitmapFont("data/fonts/coins.fnt");
		coinsText.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		// The in-game theme loops, like menuMusic does out of game.
		Assets.gameTheme = Assets.getMusic("data/musics/game_theme.mp3");
		Assets.gameTheme.setLooping(true);
		// Five jump sound variants, each fetched as its own Sound.
		Assets.jumpSound1 = Assets.getSound("data/sounds/jump1.ogg");
		Assets.jumpSound2 = Assets.getSound("data/sounds/jump2.ogg");
		Assets.jumpSound3 = Assets.getSound("data/sounds/jump3.ogg");
		Assets.jumpSound4 = Assets.getSound("data/sounds/jump4.ogg");
		Assets.jumpSound5 = Assets.getSound("data/sounds/jump5.ogg");
		Assets.coinSound = Assets.getSound("data/sounds/take_coin.ogg");
		Assets.buttonSound = Assets.getSound("data/sounds/button.ogg");
		Assets.powerupSound = Assets.getSound("data/sounds/take_crystal.ogg");
		Assets.deathSpearsSound = Assets.getSound("data/sounds/death_spikes.ogg");
		Assets.deathPlantSound = Assets.getSound("data/sounds/death_poison.ogg");
		Assets.slideNoiseSound = Assets.getSound("data/sounds/slide_noise.ogg");
		Assets.deathElectric = Assets.getSound("data/sounds/death_electric.ogg");
		
		Assets.takeGreenPotion = Assets.getSound("data/sounds/take_green_potion.ogg");
		Assets.takeRedPotion = Assets.getSound("data/sounds/take_red_potion.ogg");
		Assets.takeSkull = Assets.getSound("data/sounds/take_skull.ogg");
		Assets.takeShockItem = Assets.getSound("data/sounds/take_lightning.ogg");
		Assets.takeMagnet = Assets.getSound("data/sounds/take_magnet.ogg");
		Assets.newHighScore = Assets.getSound("data/sounds/new_score_record_2.ogg");
		Assets.winPrize = Assets.getSound("data/sounds/bonus_prize.ogg");
		Assets.takeBox = Assets.getSound("data/sounds/take_box.ogg");
		Assets.bonusEnd = Assets.getSound("data/sounds/bonus_end.ogg");
		Assets.helicopterLoop = Assets.getSound("data/sounds/helicopter_loop.ogg");
		Assets.helicopterShot = Assets.getSound("data/sounds/helicopter_shot.ogg");
		
		Assets.grassStep1 = Assets.getSound("data/sounds/grass_step1.ogg");
		Assets.grassStep2 = Assets.getSound("data/sounds/grass_step2.ogg");
		Assets.grassStep3 = Assets.getSound("data/sounds/grass_step3.ogg");
		Assets.grassStep4 = Assets.getSound("data/sounds/grass_step4.ogg");
		Assets.stoneStep1 = Assets.getSound("data/sounds/stone_step1.ogg");
		Assets.beachStep1 = Assets.getSound("data/sounds/sand_step1.ogg");
		
		// Three sky layers come from bgSky.txt. The forest backgrounds below are always cut,
		// because loadInGame always queues bgForest.
		skyBg = Assets.getTextureAtlas("data/inGame/bgSky.txt");
		bgb1Region = Assets.skyBg.createSprite("skyBg1");
		Assets.bgb2Region = Assets.skyBg.createSprite("skyBg2");
		Assets.bgb3Region = Assets.skyBg.createSprite("skyBg3");
		bg = Assets.getTextureAtlas("data/inGame/bgForest/bgForest.txt");
		Assets.bgStartRegion = Assets.bg.createSprite("bgStart");
		Assets.bg1Region = Assets.bg.createSprite("bgForest1");
		Assets.bg2Region = Assets.bg.createSprite("bgForest2");
		Assets.bg3Region = Assets.bg.createSprite("bgForest3");
		Assets.bg4Region = Assets.bg.createSprite("bgForest4");
		// The bridge and beach regions are assigned only outside the tutorial. In the tutorial
		// these fields keep their earlier values, which are null if no non-tutorial load came
		// before.
		if(!tutorial) {
			Assets.bgBridge = Assets.getTextureAtlas("data/inGame/bgStone/bgBridge.txt");
			Assets.bgBeach = Assets.getTextureAtlas("data/inGame/bgbeach/bgBeach.txt");
			
			Assets.bg1BridgeRegion = Assets.bgBridge.createSprite("bgBridge1");
			Assets.bg2BridgeRegion = Assets.bgBridge.createSprite("bgBridge2");
			Assets.bg3BridgeRegion = Assets.bgBridge.createSprite("bgBridge3");
			Assets.bg4BridgeRegion = Assets.bgBridge.createSprite("bgBridge4");
			Assets.bgForestStoneRegion = Assets.bgBridge.createSprite("bgForestBridge");
			Assets.bgStoneForestRegion = Assets.bgBridge.createSprite("bgBridgeForest");
			
			Assets.bg1BeachRegion = Assets.bgBeach.createSprite("bgBeach1");
			Assets.bg2BeachRegion = Assets.bgBeach.createSprite("bgBeach2");
			Assets.bg3BeachRegion = Assets.bgBeach.createSprite("bgBeach3");
			Assets.bg4BeachRegion = Assets.bgBeach.createSprite("bgBeach4");
			Assets.bgForestToBeachRegion = Assets.bgBeach.createSprite("bgForestBeach");
		}
		// All six ground sprites come from one atlas, with the forest-to-bridge and
		// forest-to-beach transitions cut as separate regions.
		Assets.ground = Assets.getTextureAtlas("data/inGame/grounds.txt");
        Assets.groundGreen = Assets.ground.createSprite("groundForest");
        Assets.groundBeach = Assets.ground.createSprite("groundBeach");
        Assets.groundForestBeach = Assets.ground.createSprite("groundForestBeach");
        Assets.groundForestStone = Assets.ground.createSprite("groundForestBridge");
        Assets.groundStone = Assets.ground.createSprite("groundBridge");
        Assets.groundStoneForest = Assets.ground.createSprite("groundBridgeForest");
		
		helicopterPack = Assets.getTextureAtlas("data/inGame/helicopter.txt");
		helicopterBase = helicopterPack.createSprite("helicopter");
		mainRotor1 = helicopterPack.createSprite("main_rotor01");
		mainRotor2 = helicopterPack.createSprite("main_rotor02");
		mainRotor3 = helicopterPack.createSprite("main_rotor03");
		mainRotor4 = helicopterPack.createSprite("main_rotor04");
		tailRotor1 = helicopterPack.createSprite("tail_rotor01");
		tailRotor2 = helicopterPack.createSprite("tail_rotor02");
		tailRotor3 = helicopterPack.createSprite("tail_rotor03");
		tailRotor4 = helicopterPack.createSprite("tail_rotor04");
		// Indices 0 to 3 of the "missile" region map to missile1 to missile4, so missile2 is index
		// 1.
		missile1 = helicopterPack.createSprite("missile",0);
		missile2 = helicopterPack.createSprite("missile",1);
		missile3 = helicopterPack.createSprite("missile",2);
		missile4 = helicopterPack.createSprite("missile",3);
		
		// Four frames at 0.1 s give a 0.4 s rotor cycle. When looping, stateTime 0.45 gives index
		// (int)(4.5) = 4, and 4 % 4 = 0, which is mainRotor1.
		mainRotorAnimation = new Animation(0.1f, mainRotor1, mainRotor2, mainRotor3, mainRotor4);
		tailRotorAnimation = new Animation(0.1f, tailRotor1, tailRotor2, tailRotor3, tailRotor4);
		// Three frames, missile2 to missile4, for a 0.3 s cycle that leaves out missile1.
		missileAnimation = new Animation(0.1f, missile2,missile3,missile4);
		
		// Repeats loadInGame's shirt choice so that the atlas fetched here is the one that was
		// queued. Example: with gotChosenShirt -1 and "tshirt" set to "14", the blue pack is
		// fetched. A stored value outside 13–16 assigns nothing here, and characterAnim keeps its
		// previous value.
		if(gotChosenShirt < 0){
			String chosen = EscapeFromRikon.preferences.getString("tshirt", "13");
			int chosenInt = Integer.parseInt(chosen);
			if(chosenInt == 13){
				Assets.characterAnim = Assets.getTextureAtlas("data/inGame/characterAnim/redCharacterPack.pack");
			}else if(chosenInt == 14){
				Assets.characterAnim = Assets.getTextureAtlas("data/inGame/characterAnim/blueCharacterPack.pack");
			}else if(chosenInt == 15){
				Assets.characterAnim = Assets.getTextureAtlas("data/inGame/characterAnim/orangeCharacterPack.pack");
			}else if(chosenInt == 16){
				Assets.characterAnim = Assets.getTextureAtlas("data/inGame/characterAnim/yellowCharacterPack.pack");
			}
		}else{
			if(gotChosenShirt == 0){
				Assets.characterAnim = Assets.getTextureAtlas("data/inGame/characterAnim/redCharacterPack.pack");
			}else{
				Assets.characterAnim = Assets.getTextureAtlas("data/inGame/characterAnim/blueCharacterPack.pack");
			}
		}
		// Twenty-four frames at 0.025 s make a 0.6 s run cycle. With stateTime 0.11, index
		// (int)(0.11/0.025) = 4 gives "run5".
		Assets.runAnim = new Animation(0.025f, 
				characterAnim.createSprite("run1"),
				characterAnim.createSprite("run2"),
				characterAnim.createSprite("run3"),
				characterAnim.createSprite("run4"),
				characterAnim.createSprite("run5"),
				characterAnim.createSprite("run6"),
				characterAnim.createSprite("run7"),
				characterAnim.createSprite("run8"),
				characterAnim.createSprite("run9"),
				characterAnim.createSprite("run10"),
				characterAnim.createSprite("run11"),
				characterAnim.createSprite("run12"),
				characterAnim.createSprite("run13"),
				characterAnim.createSprite("run14"),
				characterAnim.createSprite("run15"),
				characterAnim.createSprite("run16"),
				characterAnim.createSprite("run17"),
				characterAnim.createSprite("run18"),
				characterAnim.createSprite("run19"),
				characterAnim.createSprite("run20"),
				characterAnim.createSprite("run21"),
				characterAnim.createSprite("run22"),
				characterAnim.createSprite("run23"),
				characterAnim.createSprite("run24"));
		
		// Twenty-nine frames at 0.0302 s give a sequence of about 0.876 s.
		Assets.jumpAnim = new Animation(0.0302f, 
				characterAnim.createSprite("jump1"),
				characterAnim.createSprite("jump2"),
				characterAnim.createSprite("jump3"),
				characterAnim.createSprite("jump4"),
				characterAnim.createSprite("jump5"),
				characterAnim.createSprite("jump6"),
				characterAnim.createSprite("jump7"),
				characterAnim.createSprite("jump8"),
				characterAnim.createSprite("jump9"),
				characterAnim.createSprite("jump10"),
				characterAnim.createSprite("jump11"),
				characterAnim.createSprite("jump12"),
				characterAnim.createSprite("jump13"),
				characterAnim.createSprite("jump14"),
				characterAnim.createSprite("jump15"),
				characterAnim.createSprite("jump16"),
				characterAnim.createSprite("jump17"),
				characterAnim.createSprite("jump18"),
				characterAnim.createSprite("jump19"),
				characterAnim.createSprite("jump20"),
				characterAnim.createSprite("jump21"),
				characterAnim.createSprite("jump22"),
				characterAnim.createSprite("jump23"),
				characterAnim.createSprite("jump24"),
				characterAnim.createSprite("jump25"),
				characterAnim.createSprite("jump26"),
				characterAnim.createSprite("jump27"),
				characterAnim.createSprite("jump28"),
				characterAnim.createSprite("jump29"));
		
		// Twenty-seven frames at 0.04 s give 1.08 s.
		Assets.doubleJumpAnim = new Animation(0.04f,
				characterAnim.createSprite("doubleJump1"),
				characterAnim.createSprite("doubleJump2"),
				characterAnim.createSprite("doubleJump3"),
				characterAnim.createSprite("doubleJump4"),
				characterAnim.createSprite("doubleJump5"),
				characterAnim.createSprite("doubleJump6"),
				characterAnim.createSprite("doubleJump7"),
				characterAnim.createSprite("doubleJump8"),
				characterAnim.createSprite("doubleJump9"),
				characterAnim.createSprite("doubleJump10"),
				characterAnim.createSprite("doubleJump11"),
				characterAnim.createSprite("doubleJump12"),
				characterAnim.createSprite("doubleJump13"),
				characterAnim.createSprite("doubleJump14"),
				characterAnim.createSprite("doubleJump15"),
				characterAnim.createSprite("doubleJump16"),
				characterAnim.createSprite("doubleJump17"),
				characterAnim.createSprite("doubleJump18"),
				characterAnim.createSprite("doubleJump19"),
				characterAnim.createSprite("doubleJump20"),
				characterAnim.createSprite("doubleJump21"),
				characterAnim.createSprite("doubleJump22"),
				characterAnim.createSprite("doubleJump23"),
				characterAnim.createSprite("doubleJump24"),
				characterAnim.createSprite("doubleJump25"),
				characterAnim.createSprite("doubleJump26"),
				characterAnim.createSprite("doubleJump27"));
		
		// The slide is split into three animations over frames 1–25: this opening part of 8 frames
		// at 0.04 s (0.32 s), a middle part, and an ending part.
		Assets.slideAnimBegin = new Animation(0.04f,
				characterAnim.createSprite("slide1"),
				characterAnim.createSprite("slide2"),
				characterAnim.createSprite("slide3"),
				characterAnim.createSprite("slide4"),
				characterAnim.createSprite("slide5"),
				characterAnim.createSprite("slide6"),
				characterAnim.createSprite("slide7"),
				characterAnim.createSprite("slide8"));
		
		// Frames 9–19, eleven of them, at 0.1 s, giving 1.1 s. This middle part is slower than the
		// two parts around it.
		Assets.slideAnim = new Animation(0.1f,
				characterAnim.createSprite("slide9"),
				characterAnim.createSprite("slide10"),
				characterAnim.createSprite("slide11"),
				characterAnim.createSprite("slide12"),
				characterAnim.createSprite("slide13"),
				characterAnim.createSprite("slide14"),
				characterAnim.createSprite("slide15"),
				characterAnim.createSprite("slide16"),
				characterAnim.createSprite("slide17"),
				characterAnim.createSprite("slide18"),
				characterAnim.createSprite("slide19"));
		
		// The closing part, frames 20–25, six frames at 0.04 s giving 0.24 s.
		Assets.slideAnimEnd = new Animation(0.04f,
				characterAnim.createSprite("slide20"),
				characterAnim.createSprite("slide21"),
				characterAnim.createSprite("slide22"),
				characterAnim.createSprite("slide23"),
				characterAnim.createSprite("slide24"),
				characterAnim.createSprite("slide25"));
		
		// Twenty-two character frames at 0.045 s, about 0.99 s. These "shock" regions come from
		// the character atlas, not from itemsPack's "shock" regions.
		Assets.shockAnim = new Animation(0.045f,
				characterAnim.createSprite("shock1"),
				characterAnim.createSprite("shock2"),
				characterAnim.createSprite("shock3"),
				characterAnim.createSprite("shock4"),
				characterAnim.createSprite("shock5"),
				characterAnim.createSprite("shock6"),
				characterAnim.createSprite("shock7"),
				characterAnim.createSprite("shock8"),
				characterAnim.createSprite("shock9"),
				characterAnim.createSprite("shock10"),
				characterAnim.createSprite("shock11"),
				characterAnim.createSprite("shock12"),
				characterAnim.createSprite("shock13"),
				characterAnim.createSprite("shock14"),
				characterAnim.createSprite("shock15"),
				characterAnim.createSprite("shock16"),
				characterAnim.createSprite("shock17"),
				characterAnim.createSprite("shock18"),
				characterAnim.createSprite("shock19"),
				characterAnim.createSprite("shock20"),
				characterAnim.createSprite("shock21"),
				characterAnim.createSprite("shock22"));
		
		// plantAucAnim uses the "hurt1" to "hurt10" regions: ten frames at 0.05 s, 0.5 s in total.
		Assets.plantAucAnim = new Animation(0.05f,
				characterAnim.createSprite("hurt1"),
				characterAnim.createSprite("hurt2"),
				characterAnim.createSprite("hurt3"),
				characterAnim.createSprite("hurt4"),
				characterAnim.createSprite("hurt5"),
				characterAnim.createSprite("hurt6"),
				characterAnim.createSprite("hurt7"),
				characterAnim.createSprite("hurt8"),
				characterAnim.createSprite("hurt9"),
				characterAnim.createSprite("hurt10"));
		
		// Thirty frames at 0.075 s, 2.25 s in total.
		Assets.plantDeathAnim = new Animation(0.075f,
				characterAnim.createSprite("plantDeath1"),
				characterAnim.createSprite("plantDeath2"),
				characterAnim.createSprite("plantDeath3"),
				characterAnim.createSprite("plantDeath4"),
				characterAnim.createSprite("plantDeath5"),
				characterAnim.createSprite("plantDeath6"),
				characterAnim.createSprite("plantDeath7"),
				characterAnim.createSprite("plantDeath8"),
				characterAnim.createSprite("plantDeath9"),
				characterAnim.createSprite("plantDeath10"),
				characterAnim.createSprite("plantDeath11"),
				characterAnim.createSprite("plantDeath12"),
				characterAnim.createSprite("plantDeath13"),
				characterAnim.createSprite("plantDeath14"),
				characterAnim.createSprite("plantDeath15"),
				characterAnim.createSprite("plantDeath16"),
				characterAnim.createSprite("plantDeath17"),
				characterAnim.createSprite("plantDeath18"),
				characterAnim.createSprite("plantDeath19"),
				characterAnim.createSprite("plantDeath20"),
				characterAnim.createSprite("plantDeath21"),
				characterAnim.createSprite("plantDeath22"),
				characterAnim.createSprite("plantDeath23"),
				characterAnim.createSprite("plantDeath24"),
				characterAnim.createSprite("plantDeath25"),
				characterAnim.createSprite("plantDeath26"),
				characterAnim.createSprite("plantDeath27"),
				characterAnim.createSprite("plantDeath28"),
				characterAnim.createSprite("plantDeath29"),
				characterAnim.createSprite("plantDeath30"));
		
		// Fifteen "runIntoTrap" frames at 0.05 s, 0.75 s in total.
		Assets.deathTrapRunIntoAnim = new Animation(0.05f,
		characterAnim.createSprite("runIntoTrap1"),
		characterAnim.createSprite("runIntoTrap2"),
		characterAnim.createSprite("runIntoTrap3"),
		characterAnim.createSprite("runIntoTrap4"),
		characterAnim.createSprite("runIntoTrap5"),
		characterAnim.createSprite("runIntoTrap6"),
		characterAnim.createSprite("runIntoTrap7"),
		characterAnim.createSprite("runIntoTrap8"),
		characterAnim.createSprite("runIntoTrap9"),
		characterAnim.createSprite("runIntoTrap10"),
		characterAnim.createSprite("runIntoTrap11"),
		characterAnim.createSprite("runIntoTrap12"),
		characterAnim.createSprite("runIntoTrap13"),
		characterAnim.createSprite("runIntoTrap14"),
		characterAnim.createSprite("runIntoTrap15"));
		
		// itemsPack is fetched before any item animation is built. Every createSprite call below
		// reads from it, so it must come first.
		itemsPack = Assets.getTextureAtlas("data/inGame/itemPack.pack");
		platformsPack = Assets.getTextureAtlas("data/inGame/platformsPack.pack");
		platformGreenShortRegion = platformsPack.createSprite("shortPlatform");
		platformGreenLongRegion = platformsPack.createSprite("longPlatform");
		// Sixteen frames at 0.1 s (1.6 s). Frame 08 is listed twice in the middle, so the fully
		// closed pose shows for 0.2 s before the frames run back to 01.
		bridgeTrapAnimation = new Animation(0.1f,
		itemsPack.createSprite("bridgeTrap01"),
		itemsPack.createSprite("bridgeTrap02"),
		itemsPack.createSprite("bridgeTrap03"),
		itemsPack.createSprite("bridgeTrap04"),
		itemsPack.createSprite("bridgeTrap05"),
		itemsPack.createSprite("bridgeTrap06"),
		itemsPack.createSprite("bridgeTrap07"),
		itemsPack.createSprite("bridgeTrap08"),
		itemsPack.createSprite("bridgeTrap08"),
		itemsPack.createSprite("bridgeTrap07"),
		itemsPack.createSprite("bridgeTrap06"),
		itemsPack.createSprite("bridgeTrap05"),
		itemsPack.createSprite("bridgeTrap04"),
		itemsPack.createSprite("bridgeTrap03"),
		itemsPack.createSprite("bridgeTrap02"),
		itemsPack.createSprite("bridgeTrap01"));
		
		// An extra standalone instance of region "yellow1". The animation below cuts its own
		// sprites and does not reuse this one.
		Assets.coinSprite = Assets.itemsPack.createSprite("yellow1");
		// Twenty-eight frames at 0.045 s give about 1.26 s per spin. When looping, stateTime 1.30
		// gives index 28, and 28 % 28 = 0, which is "yellow1" again.
		Assets.yellowCoinAnim = new Animation(0.045f,
				itemsPack.createSprite("yellow1"),
				itemsPack.createSprite("yellow2"),
				itemsPack.createSprite("yellow3"),
				itemsPack.createSprite("yellow4"),
				itemsPack.createSprite("yellow5"),
				itemsPack.createSprite("yellow6"),
				itemsPack.createSprite("yellow7"),
				itemsPack.createSprite("yellow8"),
				itemsPack.createSprite("yellow9"),
				itemsPack.createSprite("yellow10"),
				itemsPack.createSprite("yellow11"),
				itemsPack.createSprite("yellow12"),
				itemsPack.createSprite("yellow13"),
				itemsPack.createSprite("yellow14"),
				itemsPack.createSprite("yellow15"),
				itemsPack.createSprite("yellow16"),
				itemsPack.createSprite("yellow17"),
				itemsPack.createSprite("yellow18"),
				itemsPack.createSprite("yellow19"),
				itemsPack.createSprite("yellow20"),
				itemsPack.createSprite("yellow21"),
				itemsPack.createSprite("yellow22"),
				itemsPack.createSprite("yellow23"),
				itemsPack.createSprite("yellow24"),
				itemsPack.createSprite("yellow25"),
				itemsPack.createSprite("yellow26"),
				itemsPack.createSprite("yellow27"),
				itemsPack.createSprite("yellow28"));
		
		// Same frame count and timing as the yellow coin, taken from the "red" regions. The blue
		// coin below follows the same pattern.
		redCoinAnim = new Animation(0.045f, 
				itemsPack.createSprite("red1"),
				itemsPack.createSprite("red2"),
				itemsPack.createSprite("red3"),
				itemsPack.createSprite("red4"),
				itemsPack.createSprite("red5"),
				itemsPack.createSprite("red6"),
				itemsPack.createSprite("red7"),
				itemsPack.createSprite("red8"),
				itemsPack.createSprite("red9"),
				itemsPack.createSprite("red10"),
				itemsPack.createSprite("red11"),
				itemsPack.createSprite("red12"),
				itemsPack.createSprite("red13"),
				itemsPack.createSprite("red14"),
				itemsPack.createSprite("red15"),
				itemsPack.createSprite("red16"),
				itemsPack.createSprite("red17"),
				itemsPack.createSprite("red18"),
				itemsPack.createSprite("red19"),
				itemsPack.createSprite("red20"),
				itemsPack.createSprite("red21"),
				itemsPack.createSprite("red22"),
				itemsPack.createSprite("red23"),
				itemsPack.createSprite("red24"),
				itemsPack.createSprite("red25"),
				itemsPack.createSprite("red26"),
				itemsPack.createSprite("red27"),
				itemsPack.createSprite("red28"));
		
		blueCoinAnim = new Animation(0.045f, 
				itemsPack.createSprite("blue1"),
				itemsPack.createSprite("blue2"),
				itemsPack.createSprite("blue3"),
				itemsPack.createSprite("blue4"),
				itemsPack.createSprite("blue5"),
				itemsPack.createSprite("blue6"),
				itemsPack.createSprite("blue7"),
				itemsPack.createSprite("blue8"),
				itemsPack.createSprite("blue9"),
				itemsPack.createSprite("blue10"),
				itemsPack.createSprite("blue11"),
				itemsPack.createSprite("blue12"),
				itemsPack.createSprite("blue13"),
				itemsPack.createSprite("blue14"),
				itemsPack.createSprite("blue15"),
				itemsPack.createSprite("blue16"),
				itemsPack.createSprite("blue17"),
				itemsPack.createSprite("blue18"),
				itemsPack.createSprite("blue19"),
				itemsPack.createSprite("blue20"),
				itemsPack.createSprite("blue21"),
				itemsPack.createSprite("blue22"),
				itemsPack.createSprite("blue23"),
				itemsPack.createSprite("blue24"),
				itemsPack.createSprite("blue25"),
				itemsPack.createSprite("blue26"),
				itemsPack.createSprite("blue27"),
				itemsPack.createSprite("blue28"));
		
		// Ten itemsPack "shock" frames at 0.045 s give 0.45 s. This is the collectable item,
		// separate from the character's shockAnim.
		shockItemAnim = new Animation(0.045f, 
				itemsPack.createSprite("shock1"),
				itemsPack.createSprite("shock2"),
				itemsPack.createSprite("shock3"),
				itemsPack.createSprite("shock4"),
				itemsPack.createSprite("shock5"),
				itemsPack.createSprite("shock6"),
				itemsPack.createSprite("shock7"),
				itemsPack.createSprite("shock8"),
				itemsPack.createSprite("shock9"),
				itemsPack.createSprite("shock10"));
		
		// Nine frames at 0.04 s give 0.36 s. The red and blue glitters below use the same timing.
		yellowGlitterAnim = new Animation(0.04f,
				itemsPack.createSprite("glitterYellow1"),
				itemsPack.createSprite("glitterYellow2"),
				itemsPack.createSprite("glitterYellow3"),
				itemsPack.createSprite("glitterYellow4"),
				itemsPack.createSprite("glitterYellow5"),
				itemsPack.createSprite("glitterYellow6"),
				itemsPack.createSprite("glitterYellow7"),
				itemsPack.createSprite("glitterYellow8"),
				itemsPack.createSprite("glitterYellow9"));
		
		redGlitterAnim = new Animation(0.04f,
				itemsPack.createSprite("glitterRed1"),
				itemsPack.createSprite("glitterRed2"),
				itemsPack.createSprite("glitterRed3"),
				itemsPack.createSprite("glitterRed4"),
				itemsPack.createSprite("glitterRed5"),
				itemsPack.createSprite("glitterRed6"),
				itemsPack.createSprite("glitterRed7"),
				itemsPack.createSprite("glitterRed8"),
				itemsPack.createSprite("glitterRed9"));
		
		blueGlitterAnim = new Animation(0.04f,
				itemsPack.createSprite("glitterBlue1"),
				itemsPack.createSprite("glitterBlue2"),
				itemsPack.createSprite("glitterBlue3"),
				itemsPack.createSprite("glitterBlue4"),
				itemsPack.createSprite("glitterBlue5"),
				itemsPack.createSprite("glitterBlue6"),
				itemsPack.createSprite("glitterBlue7"),
				itemsPack.createSprite("glitterBlue8"),
				itemsPack.createSprite("glitterBlue9"));
		
		// The same mirrored layout as bridgeTrapAnimation: 01 to 08, 08 repeated, then back to 01,
		// sixteen frames at 0.1 s.
		beachTrapAnim = new Animation(0.1f,
				itemsPack.createSprite("beachTrap01"),
				itemsPack.createSprite("beachTrap02"),
				itemsPack.createSprite("beachTrap03"),
				itemsPack.createSprite("beachTrap04"),
				itemsPack.createSprite("beachTrap05"),
				itemsPack.createSprite("beachTrap06"),
				itemsPack.createSprite("beachTrap07"),
				itemsPack.createSprite("beachTrap08"),
				itemsPack.createSprite("beachTrap08"),
				itemsPack.createSprite("beachTrap07"),
				itemsPack.createSprite("beachTrap06"),
				itemsPack.createSprite("beachTrap05"),
				itemsPack.createSprite("beachTrap04"),
				itemsPack.createSprite("beachTrap03"),
				itemsPack.createSprite("beachTrap02"),
				itemsPack.createSprite("beachTrap01"));
		
		// Two separate sprites for the back and front of a pole.
		poleBack = itemsPack.createSprite("poleBack");
		poleFront = itemsPack.createSprite("poleFront");
		
		// Six "fx" frames at 0.06 s give 0.36 s.
		electricFenceAnimation = new Animation(0.06f,
				itemsPack.createSprite("fx01"),
				itemsPack.createSprite("fx02"),
				itemsPack.createSprite("fx03"),
				itemsPack.createSprite("fx04"),
				itemsPack.createSprite("fx05"),
				itemsPack.createSprite("fx06"));
		
		// Fifteen frames at 0.075 s give 1.125 s.
		plantBlackAnim = new Animation(0.075f,
				itemsPack.createSprite("blackPlant1"),
				itemsPack.createSprite("blackPlant2"),
				itemsPack.createSprite("blackPlant3"),
				itemsPack.createSprite("blackPlant4"),
				itemsPack.createSprite("blackPlant5"),
				itemsPack.createSprite("blackPlant6"),
				itemsPack.createSprite("blackPlant7"),
				itemsPack.createSprite("blackPlant8"),
				itemsPack.createSprite("blackPlant9"),
				itemsPack.createSprite("blackPlant10"),
				itemsPack.createSprite("blackPlant11"),
				itemsPack.createSprite("blackPlant12"),
				itemsPack.createSprite("blackPlant13"),
				itemsPack.createSprite("blackPlant14"),
				itemsPack.createSprite("blackPlant15"));
		
		// Mirrored like the other trap animations: "trap1" to "trap8", then "trap8" back to
		// "trap1", sixteen frames at 0.1 s.
		trapAnim = new Animation(0.1f,
				itemsPack.createSprite("trap1"),
				itemsPack.createSprite("trap2"),
				itemsPack.createSprite("trap3"),
				itemsPack.createSprite("trap4"),
				itemsPack.createSprite("trap5"),
				itemsPack.createSprite("trap6"),
				itemsPack.createSprite("trap7"),
				itemsPack.createSprite("trap8"),
				itemsPack.createSprite("trap8"),
				itemsPack.createSprite("trap7"),
				itemsPack.createSprite("trap6"),
				itemsPack.createSprite("trap5"),
				itemsPack.createSprite("trap4"),
				itemsPack.createSprite("trap3"),
				itemsPack.createSprite("trap2"),
				itemsPack.createSprite("trap1"));
		
		// The ivy atlas's regions are named just "1" to "12". Twelve frames at 0.075 s give 0.9 s.
		ivyAnimation = new Animation(0.075f,
				ivyAnim.createSprite("1"),
				ivyAnim.createSprite("2"),
				ivyAnim.createSprite("3"),
				ivyAnim.createSprite("4"),
				ivyAnim.createSprite("5"),
				ivyAnim.createSprite("6"),
				ivyAnim.createSprite("7"),
				ivyAnim.createSprite("8"),
				ivyAnim.createSprite("9"),
				ivyAnim.createSprite("10"),
				ivyAnim.createSprite("11"),
				ivyAnim.createSprite("12"));
		
		// Each static item sprite is the first region of the matching animation below, cut as its
		// own Sprite.
		Assets.magnetSprite =  itemsPack.createSprite("magnet1");
		Assets.bluePotionSprite =  itemsPack.createSprite("bluePotion1");
		Assets.greenPotionSprite =  itemsPack.createSprite("greenPotion1");
		Assets.redPotionSprite =  itemsPack.createSprite("redPotion1");
		Assets.skullSprite = itemsPack.createSprite("skull1");
		Assets.shockSprite = itemsPack.createSprite("shock1");
		
		// The three potion animations share one layout: ten frames at 0.075 s, 0.75 s in total.
		Assets.bluePotionAnim = new Animation(0.075f, 
				itemsPack.createSprite("bluePotion1"), 
				itemsPack.createSprite("bluePotion2"), 
				itemsPack.createSprite("bluePotion3"), 
				itemsPack.createSprite("bluePotion4"), 
				itemsPack.createSprite("bluePotion5"), 
				itemsPack.createSprite("bluePotion6"), 
				itemsPack.createSprite("bluePotion7"), 
				itemsPack.createSprite("bluePotion8"), 
				itemsPack.createSprite("bluePotion9"), 
				itemsPack.createSprite("bluePotion10"));
		
		Assets.greenPotionAnim = new Animation(0.075f, 
				itemsPack.createSprite("greenPotion1"), 
				itemsPack.createSprite("greenPotion2"), 
				itemsPack.createSprite("greenPotion3"), 
				itemsPack.createSprite("greenPotion4"), 
				itemsPack.createSprite("greenPotion5"), 
				itemsPack.createSprite("greenPotion6"), 
				itemsPack.createSprite("greenPotion7"), 
				itemsPack.createSprite("greenPotion8"), 
				itemsPack.createSprite("greenPotion9"), 
				itemsPack.createSprite("greenPotion10"));
		
		Assets.redPotionAnim = new Animation(0.075f, 
				itemsPack.createSprite("redPotion1"), 
				itemsPack.createSprite("redPotion2"), 
				itemsPack.createSprite("redPotion3"), 
				itemsPack.createSprite("redPotion4"), 
				itemsPack.createSprite("redPotion5"), 
				itemsPack.createSprite("redPotion6"), 
				itemsPack.createSprite("redPotion7"), 
				itemsPack.createSprite("redPotion8"), 
				itemsPack.createSprite("redPotion9"), 
				itemsPack.createSprite("redPotion10"));
		
		// Eleven frames at 0.075 s give 0.825 s.
		Assets.magnetAnim = new Animation(0.075f, 
				itemsPack.createSprite("magnet1"), 
				itemsPack.createSprite("magnet2"), 
				itemsPack.createSprite("magnet3"), 
				itemsPack.createSprite("magnet4"), 
				itemsPack.createSprite("magnet5"),
				itemsPack.createSprite("magnet6"), 
				itemsPack.createSprite("magnet7"), 
				itemsPack.createSprite("magnet8"), 
				itemsPack.createSprite("magnet9"), 
				itemsPack.createSprite("magnet10"),
				itemsPack.createSprite("magnet11"));
		
		// Nine frames at 0.075 s give 0.675 s.
		Assets.diamondAnim = new Animation(0.075f, 
				itemsPack.createSprite("diamond1"), 
				itemsPack.createSprite("diamond2"), 
				itemsPack.createSprite("diamond3"), 
				itemsPack.createSprite("diamond4"), 
				itemsPack.createSprite("diamond5"), 
				itemsPack.createSprite("diamond6"), 
				itemsPack.createSprite("diamond7"), 
				itemsPack.createSprite("diamond8"), 
				itemsPack.createSprite("diamond9"));
		
		// immortalityAnim is built from the "skull1" to "skull17" regions: seventeen frames at
		// 0.075 s, 1.275 s in total.
		immortalityAnim = new Animation(0.075f, 
				itemsPack.createSprite("skull1"), 
				itemsPack.createSprite("skull2"), 
				itemsPack.createSprite("skull3"), 
				itemsPack.createSprite("skull4"), 
				itemsPack.createSprite("skull5"),
				itemsPack.createSprite("skull6"), 
				itemsPack.createSprite("skull7"), 
				itemsPack.createSprite("skull8"), 
				itemsPack.createSprite("skull9"), 
				itemsPack.createSprite("skull10"),
				itemsPack.createSprite("skull11"), 
				itemsPack.createSprite("skull12"), 
				itemsPack.createSprite("skull13"), 
				itemsPack.createSprite("skull14"), 
				itemsPack.createSprite("skull15"),
				itemsPack.createSprite("skull16"),
				itemsPack.createSprite("skull17"));
		
		// The HUD sprites come from guiPack, including the two bar sprites that the TextureParts
		// below are built from.
		Assets.guiPack = Assets.getTextureAtlas("data/inGame/guiPack.pack");
		Assets.hourSprite = Assets.guiPack.createSprite("hour");
		Assets.scoreRegion = Assets.guiPack.createSprite("score");
		Assets.coinCollectedRegion = Assets.guiPack.createSprite("coinCollected");
		Assets.pauseStoneRegion = Assets.guiPack.createSprite("pauseStone");
		Assets.redBarSprite = Assets.guiPack.createSprite("redBar");
		Assets.blueBarSprite = Assets.guiPack.createSprite("blueBar");
		
		// Both TextureParts are built from the bar sprites assigned just above, so these two lines
		// have to stay after those assignments.
		Assets.blueBar = new TexturePart(blueBarSprite, 0,0);
		Assets.redBar = new TexturePart(redBarSprite, 0,0);
		
		Assets.barBody = Assets.guiPack.createSprite("barBody");
		Assets.barBackground = Assets.guiPack.createSprite("barBack");
	}
	
	/**
	 * Plays at half volume only when Settings.soundEnabled is true. The value of that flag is also
	 * printed to standard output on every call.
	 */
	public static void playSound(Sound sound){
		System.out.println("Sound:"+Settings.soundEnabled);
		if(Settings.soundEnabled)sound.play(0.5f);
	}
	
	/**
	 * Same half volume and same setting check as playSound, without the print.
	 */
	public static void playSoundLow(Sound sound){
		if(Settings.soundEnabled)sound.play(0.5f);
	}
	
	/**
	 * Plays at volume 1, twice the 0.5 that the other two helpers use, and is likewise silent when
	 * sound is disabled.
	 */
	public static void playSoundLoud(Sound sound){
		if(Settings.soundEnabled)sound.play(1f);
	}
	/**
	 * A plain map lookup. It returns null both for a key that was never put in and for a key whose
	 * region was missing from the atlas.
	 */
	public static Sprite getMissionAsset(String missionSpecific) {
		return Assets.missionIcons.get(missionSpecific);
	}
	
	public static float convertWidth(float exceptWidth){
		return exceptWidth;
	}
	
	public static float convertHeight(float exceptHeight){
		return exceptHeight;
	}
	
	public static float convertSpeed(float givenSpeedUnits){
		return givenSpeedUnits;
	}
}
