/*
 * Scrolls and draws the level's scenery: full-height panels for the start, forest, bridge and
 * beach regions and the transition panels between them, plus ground tiles drawn on top of them.
 * Each area's strips are gathered into a BackgroundLayers group, and two slot arrays record which
 * groups are live. update() reads the strips' getInnerPassed() counts and chains groups by placing
 * the next one at the previous group's getLastPosition(). It then writes that group's code into a
 * slot and updates every group named in a slot. render() draws the same groups in slot order, and
 * updateAssets() puts everything back to the opening forest state, also resetting
 * GameLevels.gameLevelState.
 */
package com.selsatia.escapefromrikonv2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ParallaxForeground {
	/**
	 * Used both as the panel size and as the step between panel offsets, so the four forest panels
	 * get offsets 800, 1600, 2400 and 3200, and each is given a span of 3200 (four widths).
	 */
	public static final float BGWIDTH = 800;
	public static final float BGHEIGHT = 480;
	/**
	 * Ground tiles are stepped the same way: three tiles at 0, 500 and 1000 with a span of 1500.
	 */
	public static final float GROUNDWIDTH = 500;
	public static final float GROUNDHEIGHT = 122;
	/**
	 * Both velocities are copied into the layers only when the constructor or updateAssets runs,
	 * so changing these fields affects nothing until the next updateAssets; ground tiles get 0 and
	 * panels get -0.7.
	 */
	public float GROUND_VELOCITY = 0f;
	public float FOREGROUND_VELOCITY = -0.7f;
	/**
	 * Set once the bridge-to-forest panel's count reaches 1; from then on the forest-to-bridge
	 * chain stays off and the forest-to-beach chain in update() is allowed to fire.
	 */
	boolean isBridgePassed = false;
	int x = 0; 
	/**
	 * Matches no case in any switch, so a slot holding it is neither updated nor drawn.
	 */
	static final int STATE_NONE = -1;
	static final int STATE_FOREST = 0;
	static final int STATE_BRIDGE = 1;
	static final int STATE_BRIDGE_TO_FOREST = 2;
	static final int STATE_FOREST_TO_BRIDGE = 3;
	/**
	 * These are stored values, not array indexes, so START can be 6 while BEACH is 4; foreground
	 * and ground codes overlap numerically and only mean something inside their own array's
	 * switch.
	 */
	static final int STATE_START = 6;
	static final int STATE_BEACH = 4;
	static final int STATE_FOREST_TO_BEACH = 5;
	/**
	 * Index order is update and draw order: slot 0 holds the forest, 1 the transition into the
	 * next region, 2 that region, 3 the bridge-to-forest panel and 5 the start panel.
	 */
	int[] stateSlotsForeground = new int[6];
	/**
	 * Ground slots follow the same pattern: 0 holds forest ground, 1 the ground transition, 2 the
	 * next region's ground and 3 the bridge-to-forest ground.
	 */
	int[] stateSlotsGround = new int[5];
	static final int STATE_GROUND = 0;
	static final int STATE_GROUND_FOREST_TO_BRIDGE = 1;
	static final int STATE_GROUND_BRIDGE_TO_FOREST = 2;
	static final int STATE_GROUND_BEACH = 3;
	static final int STATE_GROUND_BRIDGE = 4;
	static final int STATE_GROUND_FOREST_TO_BEACH = 5;
	private BackgroundLayerExtended bgForest1;
	private BackgroundLayerExtended bgForest2;
	private BackgroundLayerExtended bgForest3;
	private BackgroundLayerExtended bgForest4;
	private BackgroundLayerExtended bgStart;
	private BackgroundLayerExtended bgBridge1;
	private BackgroundLayerExtended bgBridge2;
	private BackgroundLayerExtended bgBridge3;
	private BackgroundLayerExtended bgBridge4;
	private BackgroundLayerExtended bgBeach1;
	private BackgroundLayerExtended bgBeach2;
	private BackgroundLayerExtended bgBeach3;
	private BackgroundLayerExtended bgBeach4;
	private BackgroundLayerExtended bgForestToBeach;
	private BackgroundLayer groundLayerBeach;
	private BackgroundLayer groundLayerBeach2;
	private BackgroundLayer groundLayerBeach3;
	private BackgroundLayer groundLayerForestBeach;

	private BackgroundLayerExtended bgForestToBridge;
	private BackgroundLayerExtended bgBridgeToForest;

	private BackgroundLayer groundLayer;
	private BackgroundLayer groundLayer2;
	private BackgroundLayer groundLayer3;
	private BackgroundLayer groundLayer4;
	private BackgroundLayer groundLayerForestStone;
	private BackgroundLayer groundLayerStoneForest;
	private BackgroundLayer groundLayerStone;
	private BackgroundLayer groundLayerStone2;
	private BackgroundLayer groundLayerStone3;
	/**
	 * Groups of strips that update() configures, stops and restarts as one unit; forestLayer also
	 * receives updateVel.
	 */
	BackgroundLayers forestLayer;
	BackgroundLayers bridgeLayer;
	private BackgroundLayers beachLayer;
	private BackgroundLayers forestToBeachLayer;
	public BackgroundLayers beachGroundLayer;
	private BackgroundLayers forestToBeachGroundLayer;

	private BackgroundLayers startLayer;
	private BackgroundLayers bridgeToForestLayer;
	private BackgroundLayers forestToBridgeLayer;
	public BackgroundLayers forestGroundLayer;
	public BackgroundLayers bridgeGroundLayer;
	private BackgroundLayers forestToStoneGroundLayer;
	private BackgroundLayers bridgeToForestGroundLayer;
	/**
	 * Once-only guards for update(): the two isBridgeEnded flags end the re-chaining of a
	 * transition panel, the isGroundOkey flags mark a finished ground switch, and isForestOkey
	 * marks the return to forest ground; updateAssets clears all of them.
	 */
	private boolean isBridgeEnded,isBridgeEnded2,isGroundOkey,isGroundOkey2,isForestOkey;

	/**
	 * Builds every strip against render.guiCam, groups them, and leaves only the forest, start and
	 * forest-ground groups in slots.
	 */
	public ParallaxForeground(DunyaRender render)
	{
		stateSlotsForeground[0] = STATE_FOREST;
		stateSlotsForeground[1] = STATE_NONE;
		stateSlotsForeground[2] = STATE_NONE;
		stateSlotsForeground[3] = STATE_NONE;
		stateSlotsForeground[4] = STATE_NONE;
		// The start panel sits in the last slot, so it is drawn after the forest in slot 0 and
		// covers it.
		stateSlotsForeground[5] = STATE_START;
		
		stateSlotsGround[0] = STATE_GROUND;
		stateSlotsGround[1] = STATE_NONE;
		stateSlotsGround[2] = STATE_NONE;
		stateSlotsGround[3] = STATE_NONE;
		stateSlotsGround[4] = STATE_NONE;
		//Forest-------------------------------
		bgForest1 = new BackgroundLayerExtended(render.guiCam,Assets.bg1Region,BGWIDTH,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH*4,true);
		// The forest panels begin one width to the right, leaving x 0 to 800 for the start panel.
		bgForest2 = new BackgroundLayerExtended(render.guiCam,Assets.bg2Region,BGWIDTH*2,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH*4,true);
		bgForest3 = new BackgroundLayerExtended(render.guiCam,Assets.bg3Region,BGWIDTH*3,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH*4,true);
		bgForest4 = new BackgroundLayerExtended(render.guiCam,Assets.bg4Region,BGWIDTH*4,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH*4,true);

		//Start-----------------------------
		bgStart = new BackgroundLayerExtended(render.guiCam,Assets.bgStartRegion,0,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH,true);
		//BridgeRegion----------------------------
		bgBridge1 = new BackgroundLayerExtended(render.guiCam,Assets.bg1BridgeRegion,0,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH*4,true);
		// Unlike the forest, bridge and beach panels begin at 0, because update() moves their
		// group to wherever the preceding transition ends.
		bgBridge2 = new BackgroundLayerExtended(render.guiCam,Assets.bg2BridgeRegion,BGWIDTH,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH*4,true);
		bgBridge3 = new BackgroundLayerExtended(render.guiCam,Assets.bg3BridgeRegion,BGWIDTH*2,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH*4,true);
		bgBridge4 = new BackgroundLayerExtended(render.guiCam,Assets.bg4BridgeRegion,BGWIDTH*3,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH*4,true);
		//Beach-----------------------------------------
		bgBeach1 = new BackgroundLayerExtended(render.guiCam,Assets.bg1BeachRegion,0,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH*4,true);
		bgBeach2 = new BackgroundLayerExtended(render.guiCam,Assets.bg2BeachRegion,BGWIDTH,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH*4,true);
		bgBeach3 = new BackgroundLayerExtended(render.guiCam,Assets.bg3BeachRegion,BGWIDTH*2,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH*4,true);
		bgBeach4 = new BackgroundLayerExtended(render.guiCam,Assets.bg4BeachRegion,BGWIDTH*3,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH*4,true);
		bgForestToBeach = new BackgroundLayerExtended(render.guiCam,Assets.bgForestToBeachRegion,0,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH,true);
		// Beach tiles reuse one texture three times at 0, 500 and 1000.
		groundLayerBeach = new BackgroundLayer(render.guiCam,Assets.groundBeach,0,0,GROUNDWIDTH,GROUNDHEIGHT,GROUND_VELOCITY,GROUNDWIDTH*3);
		groundLayerBeach2 = new BackgroundLayer(render.guiCam,Assets.groundBeach,GROUNDWIDTH,0,GROUNDWIDTH,GROUNDHEIGHT,GROUND_VELOCITY,GROUNDWIDTH*3);
		groundLayerBeach3 = new BackgroundLayer(render.guiCam,Assets.groundBeach,GROUNDWIDTH*2,0,GROUNDWIDTH,GROUNDHEIGHT,GROUND_VELOCITY,GROUNDWIDTH*3);
		// A single transition tile whose span is one tile width, unlike the 1500 span of the
		// repeating tiles.
		groundLayerForestBeach = new BackgroundLayer(render.guiCam,Assets.groundForestBeach,0,0,GROUNDWIDTH,GROUNDHEIGHT,GROUND_VELOCITY,GROUNDWIDTH);
		
		//ForestToBridge------------------------------------------------
		bgForestToBridge = new BackgroundLayerExtended(render.guiCam,Assets.bgForestStoneRegion,0,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH,true);
		//BridgeToForest--------------------------------------------------
		bgBridgeToForest = new BackgroundLayerExtended(render.guiCam,Assets.bgStoneForestRegion,0,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH,true);
		
		//GroundForestRegion----------------------------------
		groundLayer = new BackgroundLayer(render.guiCam,Assets.groundGreen,0,0,GROUNDWIDTH,GROUNDHEIGHT,GROUND_VELOCITY,GROUNDWIDTH*3);
		// Same green texture as groundLayer, offset by one and two tile widths.
		groundLayer2 = new BackgroundLayer(render.guiCam,Assets.groundGreen,GROUNDWIDTH,0,GROUNDWIDTH,GROUNDHEIGHT,GROUND_VELOCITY,GROUNDWIDTH*3);
		groundLayer3 = new BackgroundLayer(render.guiCam,Assets.groundGreen,GROUNDWIDTH*2,0,GROUNDWIDTH,GROUNDHEIGHT,GROUND_VELOCITY,GROUNDWIDTH*3);
		groundLayer4 = new BackgroundLayer(render.guiCam,Assets.groundGreen,0,0,GROUNDWIDTH,GROUNDHEIGHT,GROUND_VELOCITY,GROUNDWIDTH*2);
		groundLayerForestStone = new BackgroundLayer(render.guiCam,Assets.groundForestStone,0,0,GROUNDWIDTH,GROUNDHEIGHT,GROUND_VELOCITY,GROUNDWIDTH);
		groundLayerStoneForest = new BackgroundLayer(render.guiCam,Assets.groundStoneForest,0,0,GROUNDWIDTH,GROUNDHEIGHT,GROUND_VELOCITY,GROUNDWIDTH);
		groundLayerStone = new BackgroundLayer(render.guiCam,Assets.groundStone,0,0,GROUNDWIDTH,GROUNDHEIGHT,GROUND_VELOCITY,GROUNDWIDTH*3);
		groundLayerStone2 = new BackgroundLayer(render.guiCam,Assets.groundStone,GROUNDWIDTH,0,GROUNDWIDTH,GROUNDHEIGHT,GROUND_VELOCITY,GROUNDWIDTH*3);
		groundLayerStone3 = new BackgroundLayer(render.guiCam,Assets.groundStone,GROUNDWIDTH*2,0,GROUNDWIDTH,GROUNDHEIGHT,GROUND_VELOCITY,GROUNDWIDTH*3);

		// The first argument is 4 for every group, including the one-strip groups below.
		forestLayer = new BackgroundLayers(4,BGWIDTH,bgForest1,bgForest2,bgForest3,bgForest4);
		bridgeLayer = new BackgroundLayers(4,BGWIDTH,bgBridge1,bgBridge2,bgBridge3,bgBridge4);
		beachLayer = new BackgroundLayers(4,BGWIDTH,bgBeach1,bgBeach2,bgBeach3,bgBeach4);
		// Transition and start groups hold one panel each and are placed on demand by
		// configureLayers.
		forestToBeachLayer = new BackgroundLayers(4,BGWIDTH,bgForestToBeach);
		beachGroundLayer = new BackgroundLayers(4,GROUNDWIDTH,groundLayerBeach,groundLayerBeach2,groundLayerBeach3);
		forestToBeachGroundLayer = new BackgroundLayers(4,GROUNDWIDTH,groundLayerForestBeach);
		startLayer = new BackgroundLayers(4,BGWIDTH,bgStart);
		// Called right after building, so the start group differs from the others from the outset.
		startLayer.stopIt();
		bridgeToForestLayer = new BackgroundLayers(4,BGWIDTH,bgBridgeToForest);
		forestToBridgeLayer = new BackgroundLayers(4,BGWIDTH,bgForestToBridge);

		forestGroundLayer = new BackgroundLayers(4,GROUNDWIDTH,groundLayer,groundLayer2,groundLayer3);
		bridgeGroundLayer = new BackgroundLayers(4,GROUNDWIDTH,groundLayerStone,groundLayerStone2,groundLayerStone3);
		forestToStoneGroundLayer = new BackgroundLayers(4,GROUNDWIDTH,groundLayerForestStone);
		bridgeToForestGroundLayer = new BackgroundLayers(4,GROUNDWIDTH,groundLayerStoneForest);
	}

	/**
	 * Restart path: repeats the constructor's setup on the existing objects instead of allocating
	 * new ones, then clears the progress flags and slots.
	 */
	public void updateAssets(DunyaRender render){
		isBridgePassed = false;
		isGroundOkey = false;
		isForestOkey = false;
		isBridgeEnded = false;
		isBridgeEnded2 = false;
		isGroundOkey2 = false;
	// Arguments match the constructor call for each strip exactly, so a reset layout equals the
	// first-run layout.
	bgForest1.BackgroundLayerUpdate(render.guiCam,Assets.bg1Region,BGWIDTH,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH*4,true);
	bgForest2.BackgroundLayerUpdate(render.guiCam,Assets.bg2Region,BGWIDTH*2,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH*4,true);
	bgForest3.BackgroundLayerUpdate(render.guiCam,Assets.bg3Region,BGWIDTH*3,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH*4,true);
	bgForest4.BackgroundLayerUpdate(render.guiCam,Assets.bg4Region,BGWIDTH*4,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH*4,true);
	bgStart.BackgroundLayerUpdate(render.guiCam,Assets.bgStartRegion,0,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH,true);
	bgBridge1.BackgroundLayerUpdate(render.guiCam,Assets.bg1BridgeRegion,0,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH*4,true);
	bgBridge2.BackgroundLayerUpdate(render.guiCam,Assets.bg2BridgeRegion,BGWIDTH,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH*4,true);
	bgBridge3.BackgroundLayerUpdate(render.guiCam,Assets.bg3BridgeRegion,BGWIDTH*2,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH*4,true);
	bgBridge4.BackgroundLayerUpdate(render.guiCam,Assets.bg4BridgeRegion,BGWIDTH*3,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH*4,true);
	bgBeach1.BackgroundLayerUpdate(render.guiCam,Assets.bg1BeachRegion,0,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH*4,true);
	bgBeach2.BackgroundLayerUpdate(render.guiCam,Assets.bg2BeachRegion,BGWIDTH,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH*4,true);
	bgBeach3.BackgroundLayerUpdate(render.guiCam,Assets.bg3BeachRegion,BGWIDTH*2,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH*4,true);
	bgBeach4.BackgroundLayerUpdate(render.guiCam,Assets.bg4BeachRegion,BGWIDTH*3,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH*4,true);
	bgForestToBeach.BackgroundLayerUpdate(render.guiCam,Assets.bgForestToBeachRegion,0,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH,true);
	groundLayerBeach.BackgroundLayerUpdate(render.guiCam,Assets.groundBeach,0,0,GROUNDWIDTH,GROUNDHEIGHT,GROUND_VELOCITY,GROUNDWIDTH*3);
	groundLayerBeach2.BackgroundLayerUpdate(render.guiCam,Assets.groundBeach,GROUNDWIDTH,0,GROUNDWIDTH,GROUNDHEIGHT,GROUND_VELOCITY,GROUNDWIDTH*3);
	groundLayerBeach3.BackgroundLayerUpdate(render.guiCam,Assets.groundBeach,GROUNDWIDTH*2,0,GROUNDWIDTH,GROUNDHEIGHT,GROUND_VELOCITY,GROUNDWIDTH*3);
	groundLayerForestBeach.BackgroundLayerUpdate(render.guiCam,Assets.groundForestBeach,0,0,GROUNDWIDTH,GROUNDHEIGHT,GROUND_VELOCITY,GROUNDWIDTH);
	bgForestToBridge.BackgroundLayerUpdate(render.guiCam,Assets.bgForestStoneRegion,0,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH,true);
	bgBridgeToForest.BackgroundLayerUpdate(render.guiCam,Assets.bgStoneForestRegion,0,0,BGWIDTH,BGHEIGHT,FOREGROUND_VELOCITY,BGWIDTH,true);
	groundLayer.BackgroundLayerUpdate(render.guiCam,Assets.groundGreen,0,0,GROUNDWIDTH,GROUNDHEIGHT,GROUND_VELOCITY,GROUNDWIDTH*3);
	groundLayer2.BackgroundLayerUpdate(render.guiCam,Assets.groundGreen,GROUNDWIDTH,0,GROUNDWIDTH,GROUNDHEIGHT,GROUND_VELOCITY,GROUNDWIDTH*3);
	groundLayer3.BackgroundLayerUpdate(render.guiCam,Assets.groundGreen,GROUNDWIDTH*2,0,GROUNDWIDTH,GROUNDHEIGHT,GROUND_VELOCITY,GROUNDWIDTH*3);
	groundLayer4.BackgroundLayerUpdate(render.guiCam,Assets.groundGreen,0,0,GROUNDWIDTH,GROUNDHEIGHT,GROUND_VELOCITY,GROUNDWIDTH*2);
	groundLayerForestStone.BackgroundLayerUpdate(render.guiCam,Assets.groundForestStone,0,0,GROUNDWIDTH,GROUNDHEIGHT,GROUND_VELOCITY,GROUNDWIDTH);
	groundLayerStoneForest.BackgroundLayerUpdate(render.guiCam,Assets.groundStoneForest,0,0,GROUNDWIDTH,GROUNDHEIGHT,GROUND_VELOCITY,GROUNDWIDTH);
	groundLayerStone.BackgroundLayerUpdate(render.guiCam,Assets.groundStone,0,0,GROUNDWIDTH,GROUNDHEIGHT,GROUND_VELOCITY,GROUNDWIDTH*3);
	groundLayerStone2.BackgroundLayerUpdate(render.guiCam,Assets.groundStone,GROUNDWIDTH,0,GROUNDWIDTH,GROUNDHEIGHT,GROUND_VELOCITY,GROUNDWIDTH*3);
	groundLayerStone3.BackgroundLayerUpdate(render.guiCam,Assets.groundStone,GROUNDWIDTH*2,0,GROUNDWIDTH,GROUNDHEIGHT,GROUND_VELOCITY,GROUNDWIDTH*3);

	// Regroups the refreshed strips in the same order and widths as the constructor.
	forestLayer.updateContexts(4,BGWIDTH,bgForest1,bgForest2,bgForest3,bgForest4);
	bridgeLayer.updateContexts(4,BGWIDTH,bgBridge1,bgBridge2,bgBridge3,bgBridge4);
	beachLayer.updateContexts(4,BGWIDTH,bgBeach1,bgBeach2,bgBeach3,bgBeach4);
	forestToBeachLayer.updateContexts(4,BGWIDTH,bgForestToBeach);
	beachGroundLayer.updateContexts(4,GROUNDWIDTH,groundLayerBeach,groundLayerBeach2,groundLayerBeach3);
	forestToBeachGroundLayer.updateContexts(4,GROUNDWIDTH,groundLayerForestBeach);
	startLayer.updateContexts(4,BGWIDTH,bgStart);
	// Repeated here because updateContexts is called again on the start group, matching the
	// constructor's build-then-stopIt order.
	startLayer.stopIt();
	bridgeToForestLayer.updateContexts(4,BGWIDTH,bgBridgeToForest);
	forestToBridgeLayer.updateContexts(4,BGWIDTH,bgForestToBridge);

	forestGroundLayer.updateContexts(4,GROUNDWIDTH,groundLayer,groundLayer2,groundLayer3);
	bridgeGroundLayer.updateContexts(4,GROUNDWIDTH,groundLayerStone,groundLayerStone2,groundLayerStone3);
	forestToStoneGroundLayer.updateContexts(4,GROUNDWIDTH,groundLayerForestStone);
	bridgeToForestGroundLayer.updateContexts(4,GROUNDWIDTH,groundLayerStoneForest);
	// Slots are reset only after every group is rebuilt, so the next update() again sees forest,
	// forest ground and the start panel only.
	stateSlotsForeground[0] = STATE_FOREST;
	stateSlotsForeground[1] = STATE_NONE;
	stateSlotsForeground[2] = STATE_NONE;
	stateSlotsForeground[3] = STATE_NONE;
	stateSlotsForeground[4] = STATE_NONE;
	stateSlotsForeground[5] = STATE_START;
	stateSlotsGround[0] = STATE_GROUND;
	stateSlotsGround[1] = STATE_NONE;
	stateSlotsGround[2] = STATE_NONE;
	stateSlotsGround[3] = STATE_NONE;
	stateSlotsGround[4] = STATE_NONE;
	// The constructor never sets this; only the reset and update() write the level state.
	GameLevels.gameLevelState = GameLevels.LEVEL_FOREST;
	}
	/**
	 * Runs the transition checks first, so slot changes made here take effect in the update loops
	 * at the end of the same call.
	 */
	public void update()
	{
//Forest to Bridge Layer-----------------------------------------	
	if(forestLayer.backgroundLayer[3].getInnerPassed() == 1 && !isBridgeEnded)
	{
		// Forest-to-bridge chain: the transition panel is placed at the forest group's last
		// position, and the bridge group at the transition's last position. This repeats each
		// frame the count is 1 until isBridgeEnded is set.
		stateSlotsForeground[1] = STATE_FOREST_TO_BRIDGE;
		// The order matters: the bridge group reads forestToBridgeLayer.getLastPosition(), so the
		// transition must be configured first.
		forestToBridgeLayer.configureLayers(forestLayer.getLastPosition());
		forestToBridgeLayer.stopIt();
		forestLayer.stopIt();
		bridgeLayer.configureLayers(forestToBridgeLayer.getLastPosition());
		stateSlotsForeground[2] = STATE_BRIDGE;
	}
	// The ground switch keys off the forest panels' count, not the ground tiles, and waits for
	// isGroundOkey to prevent a second switch.
	if(forestLayer.backgroundLayer[2].getInnerPassed() == 2 && !isGroundOkey)
	{	if(forestGroundLayer.backgroundLayer[2].position.x > forestGroundLayer.backgroundLayer[0].position.x)
	{
		// Only reached on a frame where the third ground tile lies right of the first, i.e. in
		// their starting left-to-right order; otherwise the check retries on later frames.
		forestGroundLayer.stopIt();
		isGroundOkey = true;
		// Same two-step chain as the panels: ground transition after forest ground, then bridge
		// ground after the transition.
		forestToStoneGroundLayer.configureLayers(forestGroundLayer.getLastPosition());
		// The level state changes only when the ground actually switches, which can be frames
		// later than the panel switch.
		GameLevels.gameLevelState = GameLevels.LEVEL_BRIDGE;
		forestToStoneGroundLayer.stopIt();
		bridgeGroundLayer.configureLayers(forestToStoneGroundLayer.getLastPosition());
		stateSlotsGround[1] = STATE_GROUND_FOREST_TO_BRIDGE;
		stateSlotsGround[2] = STATE_GROUND_BRIDGE;
	}
	}
	
//Bridge To Forest And Forest----------------------------------------------------------
	if(bridgeLayer.backgroundLayer[3].getInnerPassed() == 3)
	{
		// This block has no once-only flag, so these steps repeat on every frame the bridge count
		// stays 3; isForestOkey limits only the inner part.
		bridgeToForestLayer.configureLayers(bridgeLayer.getLastPosition());
		bridgeLayer.stopIt();
		bridgeToForestLayer.stopIt();
		stateSlotsForeground[3] = STATE_BRIDGE_TO_FOREST;
		
		// The forest group is moved to follow the bridge-to-forest panel, so the forest panels
		// resume right after it.
		if(!isForestOkey){
			forestLayer.configureLayers(bridgeToForestLayer.getLastPosition());
			// The same ordering test as the forest-to-bridge ground switch, applied to the bridge
			// tiles before handing over to the forest ground.
			if(bridgeGroundLayer.backgroundLayer[2].position.x > bridgeGroundLayer.backgroundLayer[0].position.x)
			{
			bridgeGroundLayer.stopIt();
			bridgeToForestGroundLayer.configureLayers(bridgeGroundLayer.getLastPosition());
			bridgeToForestGroundLayer.stopIt();
			stateSlotsGround[3] = STATE_GROUND_BRIDGE_TO_FOREST;
			isForestOkey = true;
			GameLevels.gameLevelState = GameLevels.LEVEL_FOREST;
			}
			// These run on every frame before isForestOkey is set, whether or not the switch above
			// happened, placing the forest ground after the bridge-to-forest tile.
			bridgeToForestGroundLayer.unKill();
			forestGroundLayer.configureLayers(bridgeToForestGroundLayer.getLastPosition());
			forestGroundLayer.unKill();
			forestGroundLayer.startAgain();
		}
		// Forest panels are restarted on each frame this block fires.
		forestLayer.startAgain();
		forestLayer.unKill();
	}

//Forest to Beach End--------------------------------------------------------------------------
	if(forestLayer.backgroundLayer[3].getInnerPassed() == 1 && !isBridgeEnded2 && isBridgePassed)
	{
		// Forest-to-beach chain: it overwrites slots 1 and 2, so the bridge transition and bridge
		// groups stop being updated and drawn.
		stateSlotsForeground[1] = STATE_FOREST_TO_BEACH;
		forestToBeachLayer.configureLayers(forestLayer.getLastPosition());
		forestToBeachLayer.stopIt();
		forestLayer.stopIt();
		beachLayer.configureLayers(forestToBeachLayer.getLastPosition());
		stateSlotsForeground[2] = STATE_BEACH;
	}
	// Counted on the second forest panel rather than the third, and needs isBridgePassed, so it
	// fires only on the second forest pass.
	if(forestLayer.backgroundLayer[1].getInnerPassed() == 2 && !isGroundOkey2 && isBridgePassed)
	{
		// Positioned from the forest panel group, not the forest ground: a last position of 3200
		// places the ground transition at 2700.
		forestToBeachGroundLayer.configureLayers(forestLayer.getLastPosition()-GROUNDWIDTH);
		GameLevels.gameLevelState = GameLevels.LEVEL_BEACH;
		forestToBeachGroundLayer.stopIt();
		beachGroundLayer.configureLayers(forestToBeachGroundLayer.getLastPosition());
		stateSlotsGround[1] = STATE_GROUND_FOREST_TO_BEACH;
		stateSlotsGround[2] = STATE_GROUND_BEACH;
		// Unlike the bridge switch, the beach ground is configured and slotted first; the ordering
		// test only decides when the forest ground is stopped and the block is closed off.
		if( forestGroundLayer.backgroundLayer[2].position.x >  forestGroundLayer.backgroundLayer[0].position.x)
		{
			forestGroundLayer.stopIt();
			
			isGroundOkey2 = true;
		}
	}
	
   // These flags close off the chaining blocks above once each transition panel's count reaches 1.
   if(forestToBeachLayer.backgroundLayer[0].getInnerPassed() == 1){
	   isBridgeEnded2 = true;
   }
   // Flags set here take effect on the next call, since the chaining blocks have already run this
   // frame.
   if(forestToBridgeLayer.backgroundLayer[0].getInnerPassed() == 1){
	   isBridgeEnded = true;
   }
  // Guarded by its own flag so that forestLayer.startAgain() runs once per bridge pass.
  if(bridgeToForestLayer.backgroundLayer[0].getInnerPassed() == 1 && !isBridgePassed){
	   forestLayer.startAgain();
      isBridgePassed = true;
  }
   // Each slot dispatches to at most one group; STATE_NONE slots fall through with no effect.
   for(int i=0;i< stateSlotsForeground.length;i++)
		{
			switch(stateSlotsForeground[i]){
			case STATE_BRIDGE:
				bridgeLayer.update();
				break;
			case STATE_FOREST:
				forestLayer.update();
				break;
			case STATE_START:
				startLayer.update();
				break;
			case STATE_FOREST_TO_BRIDGE:
				forestToBridgeLayer.update();
				break;
			case STATE_BRIDGE_TO_FOREST:
				bridgeToForestLayer.update();
				break;
			case STATE_FOREST_TO_BEACH:
				forestToBeachLayer.update();
				break;
			case STATE_BEACH:
				beachLayer.update();
				break;
				
			}
		}
		
		// Ground groups are updated after all foreground groups in each frame.
		for(int i=0;i< stateSlotsGround.length;i++)
		{
			switch(stateSlotsGround[i]){
			case STATE_GROUND_BRIDGE_TO_FOREST:
				bridgeToForestGroundLayer.update();
				break;
			case STATE_GROUND_FOREST_TO_BRIDGE:
				forestToStoneGroundLayer.update();
				break;
			case STATE_GROUND_BRIDGE:
				bridgeGroundLayer.update();
				break;
			case STATE_GROUND:
				forestGroundLayer.update();
				break;
			case STATE_GROUND_FOREST_TO_BEACH:
				forestToBeachGroundLayer.update();
				break;
			case STATE_GROUND_BEACH:
				beachGroundLayer.update();
				break;
			}
				
		}

	}
	/**
	 * Draws foreground slots in index order, then all ground slots, so ground tiles land on top of
	 * every panel.
	 */
	public void render(SpriteBatch batch){
		for(int i=0;i< stateSlotsForeground.length;i++)
		{
			switch(stateSlotsForeground[i]){
			case STATE_BRIDGE:
				bridgeLayer.render(batch);
				break;
			case STATE_FOREST:
				forestLayer.render(batch);
				break;
			case STATE_START:
				startLayer.render(batch);
				break;
			case STATE_FOREST_TO_BRIDGE:
				forestToBridgeLayer.render(batch);
				break;
			case STATE_BRIDGE_TO_FOREST:
				bridgeToForestLayer.render(batch);
				break;
			case STATE_FOREST_TO_BEACH:
				forestToBeachLayer.render(batch);
				break;
			case STATE_BEACH:
				beachLayer.render(batch);
				break;
				
			}
		}
		// Same slot-to-group mapping as in update(), so a group is drawn exactly when it is
		// updated.
		for(int i=0;i< stateSlotsGround.length;i++)
		{
			switch(stateSlotsGround[i]){
			case STATE_GROUND_BRIDGE_TO_FOREST:
				bridgeToForestGroundLayer.render(batch);
				break;
			case STATE_GROUND_FOREST_TO_BRIDGE:
				forestToStoneGroundLayer.render(batch);
				break;
			case STATE_GROUND_BRIDGE:
				bridgeGroundLayer.render(batch);
				break;
			case STATE_GROUND:
				forestGroundLayer.render(batch);
				break;
			case STATE_GROUND_FOREST_TO_BEACH:
				forestToBeachGroundLayer.render(batch);
				break;
			case STATE_GROUND_BEACH:
				beachGroundLayer.render(batch);
				break;
			}
				
		}
		
	}
	
	/**
	 * Forwards only to the forest panel group; the bridge, beach, transition and ground groups
	 * keep the velocities they were built with.
	 */
	public void updateVel(float velX){
		forestLayer.updateVelx(velX);

	}
}
