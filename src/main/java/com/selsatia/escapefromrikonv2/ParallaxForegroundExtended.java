/*
 * Scrolls a two-row scenery strip: a full-height scenery row and a ground row. The strip runs from
 * a start tile into forest, through a forest-to-bridge piece, a bridge and a bridge-to-forest
 * piece, back into forest, and then through a forest-to-beach piece to a beach. The constructor
 * builds every tile and groups them into BackgroundLayers, and updateAssets puts all of them back
 * to those starting values. Two slot arrays choose which groups are live. Each update call first
 * reads the tiles' passed counters to place, stop and restart groups and to rewrite slots, then
 * steps the live groups in slot order. render draws them in that same order, and
 * GameLevels.gameLevelState follows the ground row's scene changes.
 */
package com.selsatia.escapefromrikonv2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * No layer object is created outside the constructor; updateAssets reapplies arguments to the same
 * objects, so the set of tiles and groups is fixed for the life of an instance.
 */
public class ParallaxForegroundExtended {
	
	/**
	 * Scenery tiles, each BGWIDTH by BGHEIGHT; every four-tile set and every single transition or
	 * start tile gets its own BackgroundLayers group below.
	 */
	private BackgroundLayerExtended bgForest1, bgForest2, bgForest3,bgForest4, bgStart;
	private BackgroundLayerExtended bgBridge1, bgBridge2, bgBridge3,bgBridge4;
	private BackgroundLayerExtended bgBeach1, bgBeach2, bgBeach3, bgBeach4, bgForestToBeach;
	/**
	 * Ground tiles, each GROUNDWIDTH by GROUNDHEIGHT; the three-tile sets and the single
	 * transition tiles are grouped the same way as the scenery.
	 */
	private BackgroundLayer groundLayerBeach, groundLayerBeach2, groundLayerBeach3, groundLayerForestBeach;
	
	private BackgroundLayerExtended bgForestToBridge;
	private BackgroundLayerExtended bgBridgeToForest;
	
	private BackgroundLayer groundLayer, groundLayer2,groundLayer3,groundLayer4, groundLayerForestStone, groundLayerStoneForest;
	private BackgroundLayer groundLayerStone, groundLayerStone2,groundLayerStone3;

	/**
	 * Both values are passed by value to each tile when it is built or reset, so changing a field
	 * later reaches only tiles set up after the change; updateVel is the runtime path for the
	 * forest scenery speed.
	 */
	public float GROUND_VELOCITY = 0;
	public float FOREGROUND_VELOCITY = -.7f;
	
	/**
	 * One group per scene or transition, and each is driven only when its state code sits in a
	 * slot.
	 */
	BackgroundLayers forestLayer;
	BackgroundLayers bridgeLayer;
	private BackgroundLayers beachLayer, forestToBeachLayer, beachGroundLayer, forestToBeachGroundLayer;
	private BackgroundLayers startLayer;
	private BackgroundLayers bridgeToForestLayer;
	private BackgroundLayers forestToBridgeLayer;
	private BackgroundLayers forestGroundLayer;
	private BackgroundLayers bridgeGroundLayer;
	private BackgroundLayers forestToStoneGroundLayer;
	private BackgroundLayers bridgeToForestGroundLayer;
	
	/**
	 * Latched once the bridge-to-forest tile reports its first pass; it gates both beach triggers,
	 * so the beach can only follow the bridge. Only updateAssets clears it.
	 */
	boolean isBridgePassed = false;
	
	int x = 0;
	
	public ParallaxForegroundExtended(DunyaRender aRender)
		{
				
			// The slot arrays come from field initializers, which Java runs before this body, so
			// they can be filled here although they are declared further down. Slot 0 holds the
			// forest and slot 5 the start tile, so the start tile is stepped and drawn after the
			// forest.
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
			
			// The third argument steps by BGWIDTH from 800 to 3200 for the forest set, while the
			// start tile below gets 0, one width ahead of the first forest tile.
			bgForest1 = new BackgroundLayerExtended(aRender.guiCam, Assets.bg1Region, BGWIDTH, 0, BGWIDTH, BGHEIGHT, FOREGROUND_VELOCITY, BGWIDTH*4,  true);
			bgForest2 = new BackgroundLayerExtended(aRender.guiCam, Assets.bg2Region, 2*BGWIDTH, 0, BGWIDTH, BGHEIGHT, FOREGROUND_VELOCITY, BGWIDTH*4, true);
			bgForest3 = new BackgroundLayerExtended(aRender.guiCam, Assets.bg3Region, 3*BGWIDTH, 0, BGWIDTH, BGHEIGHT, FOREGROUND_VELOCITY, BGWIDTH*4, true);
			bgForest4 = new BackgroundLayerExtended(aRender.guiCam, Assets.bg4Region, 4*BGWIDTH, 0, BGWIDTH, BGHEIGHT, FOREGROUND_VELOCITY, BGWIDTH*4, true);
			
			bgStart = new BackgroundLayerExtended(aRender.guiCam, Assets.bgStartRegion, 0, 0, BGWIDTH, BGHEIGHT, FOREGROUND_VELOCITY, BGWIDTH,  true);
		
			// Bridge and beach sets start at 0 to 2400; before either is driven, update passes the
			// preceding group's getLastPosition() to its configureLayers.
			bgBridge1 = new BackgroundLayerExtended(aRender.guiCam, Assets.bg1BridgeRegion, 0, 0, BGWIDTH, BGHEIGHT, FOREGROUND_VELOCITY, BGWIDTH*4,  true);
			bgBridge2 = new BackgroundLayerExtended(aRender.guiCam, Assets.bg2BridgeRegion, BGWIDTH, 0, BGWIDTH, BGHEIGHT, FOREGROUND_VELOCITY, BGWIDTH*4, true);
			bgBridge3 = new BackgroundLayerExtended(aRender.guiCam, Assets.bg3BridgeRegion, 2*BGWIDTH, 0, BGWIDTH, BGHEIGHT, FOREGROUND_VELOCITY, BGWIDTH*4, true);
			bgBridge4 = new BackgroundLayerExtended(aRender.guiCam, Assets.bg4BridgeRegion, 3*BGWIDTH, 0, BGWIDTH, BGHEIGHT, FOREGROUND_VELOCITY, BGWIDTH*4, true);
			
			bgBeach1 = new BackgroundLayerExtended(aRender.guiCam, Assets.bg1BeachRegion, 0, 0, BGWIDTH, BGHEIGHT, FOREGROUND_VELOCITY, BGWIDTH*4,  true);
			bgBeach2 = new BackgroundLayerExtended(aRender.guiCam, Assets.bg2BeachRegion, BGWIDTH, 0, BGWIDTH, BGHEIGHT, FOREGROUND_VELOCITY, BGWIDTH*4, true);
			bgBeach3 = new BackgroundLayerExtended(aRender.guiCam, Assets.bg3BeachRegion, 2*BGWIDTH, 0, BGWIDTH, BGHEIGHT, FOREGROUND_VELOCITY, BGWIDTH*4, true);
			bgBeach4 = new BackgroundLayerExtended(aRender.guiCam, Assets.bg4BeachRegion, 3*BGWIDTH, 0, BGWIDTH, BGHEIGHT, FOREGROUND_VELOCITY, BGWIDTH*4, true);

			bgForestToBeach = new BackgroundLayerExtended(aRender.guiCam, Assets.bgForestToBeachRegion, 0, 0, BGWIDTH, BGHEIGHT, FOREGROUND_VELOCITY, BGWIDTH,  true);
		
			groundLayerBeach  = new BackgroundLayer(aRender.guiCam, Assets.groundBeach, 0, 0, GROUNDWIDTH, GROUNDHEIGHT, GROUND_VELOCITY, GROUNDWIDTH*3);
			groundLayerBeach2  = new BackgroundLayer(aRender.guiCam, Assets.groundBeach, GROUNDWIDTH, 0, GROUNDWIDTH, GROUNDHEIGHT, GROUND_VELOCITY, GROUNDWIDTH*3);
			groundLayerBeach3 = new BackgroundLayer(aRender.guiCam, Assets.groundBeach, GROUNDWIDTH*2, 0, GROUNDWIDTH, GROUNDHEIGHT, GROUND_VELOCITY, GROUNDWIDTH*3);
			
			groundLayerForestBeach  = new BackgroundLayer(aRender.guiCam, Assets.groundForestBeach, 0, 0, GROUNDWIDTH, GROUNDHEIGHT, GROUND_VELOCITY, GROUNDWIDTH);
			
			bgForestToBridge = new BackgroundLayerExtended(aRender.guiCam, Assets.bgForestStoneRegion, 0, 0, BGWIDTH, BGHEIGHT, FOREGROUND_VELOCITY, BGWIDTH,  true);
			
			bgBridgeToForest = new BackgroundLayerExtended(aRender.guiCam, Assets.bgStoneForestRegion, 0, 0, BGWIDTH, BGHEIGHT, FOREGROUND_VELOCITY, BGWIDTH,  true);
			
			groundLayer  = new BackgroundLayer(aRender.guiCam, Assets.groundGreen, 0, 0, GROUNDWIDTH, GROUNDHEIGHT, GROUND_VELOCITY, GROUNDWIDTH*3);
			groundLayer2  = new BackgroundLayer(aRender.guiCam, Assets.groundGreen, GROUNDWIDTH, 0, GROUNDWIDTH, GROUNDHEIGHT, GROUND_VELOCITY, GROUNDWIDTH*3);
			groundLayer3 = new BackgroundLayer(aRender.guiCam, Assets.groundGreen, GROUNDWIDTH*2, 0, GROUNDWIDTH, GROUNDHEIGHT, GROUND_VELOCITY, GROUNDWIDTH*3);
			groundLayer4 = new BackgroundLayer(aRender.guiCam, Assets.groundGreen, 0, 0,GROUNDWIDTH, GROUNDHEIGHT, GROUND_VELOCITY, GROUNDWIDTH*2);
			
			groundLayerForestStone = new BackgroundLayer(aRender.guiCam, Assets.groundForestStone, 0, 0,GROUNDWIDTH, GROUNDHEIGHT, GROUND_VELOCITY, GROUNDWIDTH);
			groundLayerStoneForest = new BackgroundLayer(aRender.guiCam, Assets.groundStoneForest, 0, 0,GROUNDWIDTH, GROUNDHEIGHT, GROUND_VELOCITY, GROUNDWIDTH);
			
			groundLayerStone  = new BackgroundLayer(aRender.guiCam, Assets.groundStone, 0, 0, GROUNDWIDTH, GROUNDHEIGHT, GROUND_VELOCITY,GROUNDWIDTH*3);
			groundLayerStone2  = new BackgroundLayer(aRender.guiCam, Assets.groundStone, GROUNDWIDTH, 0, GROUNDWIDTH, GROUNDHEIGHT, GROUND_VELOCITY,GROUNDWIDTH*3);
			groundLayerStone3 = new BackgroundLayer(aRender.guiCam, Assets.groundStone, GROUNDWIDTH*2, 0, GROUNDWIDTH, GROUNDHEIGHT,GROUND_VELOCITY, GROUNDWIDTH*3);
			
			
			// The tile lists differ in length (four scenery tiles, three ground tiles, or one
			// transition tile), and every group is given the same leading 4.
			forestLayer = new BackgroundLayers(4, BGWIDTH, bgForest1,bgForest2,bgForest3,bgForest4);
			bridgeLayer = new BackgroundLayers(4, BGWIDTH, bgBridge1,bgBridge2,bgBridge3,bgBridge4);
			beachLayer = new BackgroundLayers(4, BGWIDTH, bgBeach1,bgBeach2,bgBeach3,bgBeach4);
			forestToBeachLayer = new BackgroundLayers(4, BGWIDTH, bgForestToBeach);
			
			beachGroundLayer = new BackgroundLayers(4,GROUNDWIDTH, groundLayerBeach,groundLayerBeach2,groundLayerBeach3);
			forestToBeachGroundLayer = new BackgroundLayers(4,GROUNDWIDTH, groundLayerForestBeach);
			
			startLayer = new BackgroundLayers(4, BGWIDTH, bgStart);
			// The start group is stopped as soon as it is built, and updateAssets repeats this
			// after its reset.
			startLayer.stopIt();
			
			bridgeToForestLayer = new BackgroundLayers(4, BGWIDTH, bgBridgeToForest);
			
			forestToBridgeLayer = new BackgroundLayers(4, BGWIDTH, bgForestToBridge);
			
			forestGroundLayer = new BackgroundLayers(4,GROUNDWIDTH, groundLayer,groundLayer2,groundLayer3);
			bridgeGroundLayer = new BackgroundLayers(4,GROUNDWIDTH,groundLayerStone, groundLayerStone2,groundLayerStone3);
			
			forestToStoneGroundLayer = new BackgroundLayers(4,GROUNDWIDTH,groundLayerForestStone);
			bridgeToForestGroundLayer = new BackgroundLayers(4,GROUNDWIDTH,groundLayerStoneForest);
			
		}
	
	/**
	 * Compile-time constants, so they hold their values even inside the constructor, which sits
	 * above them.
	 */
	public static final float GROUNDWIDTH = 500;
	public static final float GROUNDHEIGHT = 122;
	public static final float BGWIDTH = 800;
	public static final float BGHEIGHT = 480;
	
	/**
	 * Latched when the forest-to-bridge tile first reports a pass; it ends the forest-to-bridge
	 * trigger so that trigger stops rerunning.
	 */
	boolean isBridgeEnded;
	/**
	 * Set once the bridge-to-forest ground swap succeeds; until then the bridge-end branch keeps
	 * repositioning the forest scenery and ground.
	 */
	private boolean isForestOkey;
	/**
	 * Set once the forest-to-bridge ground swap succeeds, so that swap runs at most once between
	 * resets.
	 */
	private boolean isGroundOkey;
	/**
	 * Latched when the forest-to-beach tile first reports a pass; it ends the forest-to-beach
	 * scenery trigger.
	 */
	private boolean isBridgeEnded2;
	/**
	 * Set when the forest ground can be stopped for the beach swap; until then the beach ground
	 * trigger reruns on qualifying frames.
	 */
	private boolean isGroundOkey2;

	
	/**
	 * Returns the strip to its constructed state. It clears every latch, reapplies each tile's
	 * constructor arguments, hands the same tiles back to their groups, restores both slot arrays
	 * and stops the start group again. Tiles are refreshed before their groups receive them.
	 */
	public void updateAssets(DunyaRender aRender){
		
		isBridgePassed = false;
		isGroundOkey = false;
		isForestOkey = false;
		isBridgeEnded = false;
		isBridgeEnded2 = false;
		isGroundOkey2 = false;
		
		bgForest1.BackgroundLayerUpdate(aRender.guiCam, Assets.bg1Region, BGWIDTH, 0.0f, BGWIDTH,BGHEIGHT, FOREGROUND_VELOCITY, BGWIDTH*4,  true);
		
		bgForest2.BackgroundLayerUpdate(aRender.guiCam, Assets.bg2Region, 2*BGWIDTH, 0.0f, BGWIDTH, BGHEIGHT,  FOREGROUND_VELOCITY, BGWIDTH*4, true);
		
		bgForest3.BackgroundLayerUpdate(aRender.guiCam, Assets.bg3Region, 3*BGWIDTH, 0.0f, BGWIDTH, BGHEIGHT,  FOREGROUND_VELOCITY, BGWIDTH*4, true);
		
		bgForest4.BackgroundLayerUpdate(aRender.guiCam, Assets.bg4Region, 4*BGWIDTH, 0.0f, BGWIDTH, BGHEIGHT,  FOREGROUND_VELOCITY, BGWIDTH*4, true);
		
		bgStart.BackgroundLayerUpdate(aRender.guiCam, Assets.bgStartRegion, 0.0f, 0.0f, BGWIDTH, BGHEIGHT,  FOREGROUND_VELOCITY, BGWIDTH,  true);
		
		bgBridge1.BackgroundLayerUpdate(aRender.guiCam, Assets.bg1BridgeRegion, 0.0f, 0.0f, BGWIDTH, BGHEIGHT, FOREGROUND_VELOCITY, BGWIDTH*4,  true);
		bgBridge2.BackgroundLayerUpdate(aRender.guiCam, Assets.bg2BridgeRegion, BGWIDTH, 0.0f, BGWIDTH, BGHEIGHT, FOREGROUND_VELOCITY, BGWIDTH*4, true);
		bgBridge3.BackgroundLayerUpdate(aRender.guiCam, Assets.bg3BridgeRegion, 2*BGWIDTH, 0.0f, BGWIDTH, BGHEIGHT, FOREGROUND_VELOCITY, BGWIDTH*4, true);
		bgBridge4.BackgroundLayerUpdate(aRender.guiCam, Assets.bg4BridgeRegion, 3*BGWIDTH, 0.0f, BGWIDTH, BGHEIGHT, FOREGROUND_VELOCITY, BGWIDTH*4, true);
		
		bgBeach1.BackgroundLayerUpdate(aRender.guiCam, Assets.bg1BeachRegion, 0.0f, 0.0f, BGWIDTH, BGHEIGHT, FOREGROUND_VELOCITY, BGWIDTH*4,  true);
		bgBeach2.BackgroundLayerUpdate(aRender.guiCam, Assets.bg2BeachRegion, BGWIDTH, 0.0f, BGWIDTH, BGHEIGHT, FOREGROUND_VELOCITY, BGWIDTH*4, true);
		bgBeach3.BackgroundLayerUpdate(aRender.guiCam, Assets.bg3BeachRegion, 2*BGWIDTH, 0.0f, BGWIDTH, BGHEIGHT, FOREGROUND_VELOCITY, BGWIDTH*4, true);
		bgBeach4.BackgroundLayerUpdate(aRender.guiCam, Assets.bg4BeachRegion, 3*BGWIDTH, 0.0f, BGWIDTH, BGHEIGHT, FOREGROUND_VELOCITY, BGWIDTH*4, true);
		
		bgForestToBeach.BackgroundLayerUpdate(aRender.guiCam, Assets.bgForestToBeachRegion, 0.0f, 0.0f,BGWIDTH, BGHEIGHT,  FOREGROUND_VELOCITY, BGWIDTH,  true);
		
		groundLayerBeach.BackgroundLayerUpdate(aRender.guiCam, Assets.groundBeach, 0.0f, 0.0f, GROUNDWIDTH, GROUNDHEIGHT, GROUND_VELOCITY, GROUNDWIDTH*3);
		groundLayerBeach2.BackgroundLayerUpdate(aRender.guiCam, Assets.groundBeach, GROUNDWIDTH, 0.0f, GROUNDWIDTH, GROUNDHEIGHT,  GROUND_VELOCITY, GROUNDWIDTH*3);
		groundLayerBeach3.BackgroundLayerUpdate(aRender.guiCam, Assets.groundBeach, GROUNDWIDTH*2, 0.0f, GROUNDWIDTH, GROUNDHEIGHT,  GROUND_VELOCITY, GROUNDWIDTH*3);
		
		groundLayerForestBeach.BackgroundLayerUpdate(aRender.guiCam, Assets.groundForestBeach, 0.0f, 0.0f, GROUNDWIDTH, GROUNDHEIGHT, GROUND_VELOCITY, GROUNDWIDTH);

		bgForestToBridge.BackgroundLayerUpdate(aRender.guiCam, Assets.bgForestStoneRegion, 0.0f, 0.0f, BGWIDTH, BGHEIGHT, FOREGROUND_VELOCITY, BGWIDTH,  true);
		
		bgBridgeToForest.BackgroundLayerUpdate(aRender.guiCam, Assets.bgStoneForestRegion, 0.0f, 0.0f, BGWIDTH, BGHEIGHT,  FOREGROUND_VELOCITY, BGWIDTH,  true);

		groundLayer.BackgroundLayerUpdate(aRender.guiCam, Assets.groundGreen, 0.0f, 0.0f, GROUNDWIDTH, GROUNDHEIGHT,GROUND_VELOCITY, GROUNDWIDTH*3);
		groundLayer2.BackgroundLayerUpdate(aRender.guiCam, Assets.groundGreen, GROUNDWIDTH, 0.0f, GROUNDWIDTH, GROUNDHEIGHT, GROUND_VELOCITY,GROUNDWIDTH*3);
		groundLayer3.BackgroundLayerUpdate(aRender.guiCam, Assets.groundGreen, GROUNDWIDTH*2, 0.0f, GROUNDWIDTH, GROUNDHEIGHT,  GROUND_VELOCITY, GROUNDWIDTH*3);
		groundLayer4.BackgroundLayerUpdate(aRender.guiCam, Assets.groundGreen, 0.0f,0.0f,GROUNDWIDTH, GROUNDHEIGHT,  GROUND_VELOCITY, GROUNDWIDTH*2);
		
		groundLayerForestStone.BackgroundLayerUpdate(aRender.guiCam, Assets.groundForestStone, 0.0f,0.0f,GROUNDWIDTH, GROUNDHEIGHT,GROUND_VELOCITY, GROUNDWIDTH);
		groundLayerStoneForest.BackgroundLayerUpdate(aRender.guiCam, Assets.groundStoneForest, 0.0f,0.0f,GROUNDWIDTH, GROUNDHEIGHT, GROUND_VELOCITY, GROUNDWIDTH);
		
		groundLayerStone.BackgroundLayerUpdate(aRender.guiCam, Assets.groundStone, 0.0f, 0.0f,GROUNDWIDTH, GROUNDHEIGHT, GROUND_VELOCITY, GROUNDWIDTH*3);
		groundLayerStone2.BackgroundLayerUpdate(aRender.guiCam, Assets.groundStone, GROUNDWIDTH, 0.0f, GROUNDWIDTH, GROUNDHEIGHT, GROUND_VELOCITY, GROUNDWIDTH*3);
		groundLayerStone3.BackgroundLayerUpdate(aRender.guiCam, Assets.groundStone, GROUNDWIDTH*2, 0.0f, GROUNDWIDTH, GROUNDHEIGHT, GROUND_VELOCITY, GROUNDWIDTH*3);
		
		forestLayer.updateContexts(4,BGWIDTH,bgForest1,bgForest2,bgForest3,bgForest4);
		bridgeLayer.updateContexts(4,BGWIDTH,bgBridge1,bgBridge2,bgBridge3,bgBridge4);
		beachLayer.updateContexts(4,BGWIDTH,bgBeach1,bgBeach2,bgBeach3,bgBeach4);
		forestToBeachLayer.updateContexts(4, BGWIDTH, bgForestToBeach);
		
		beachGroundLayer.updateContexts(4,GROUNDWIDTH, groundLayerBeach,groundLayerBeach2,groundLayerBeach3);
		forestToBeachGroundLayer.updateContexts(4, GROUNDWIDTH, groundLayerForestBeach);
		
		startLayer.updateContexts(4, BGWIDTH, bgStart);
		startLayer.stopIt();
		
		bridgeToForestLayer.updateContexts(4, BGWIDTH, bgBridgeToForest);
		
		forestToBridgeLayer.updateContexts(4, BGWIDTH, bgForestToBridge);
		
		forestGroundLayer.updateContexts(4,GROUNDWIDTH, groundLayer,groundLayer2,groundLayer3);
		bridgeGroundLayer.updateContexts(4,GROUNDWIDTH,groundLayerStone, groundLayerStone2,groundLayerStone3);
		
		forestToStoneGroundLayer.updateContexts(4,GROUNDWIDTH,groundLayerForestStone);
		bridgeToForestGroundLayer.updateContexts(4,GROUNDWIDTH,groundLayerStoneForest);
		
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
		
		// Shared static state read elsewhere; it is reset here because the scene triggers in
		// update move it to bridge, forest and beach.
		GameLevels.gameLevelState = GameLevels.LEVEL_FOREST;
		
	}
	
	/**
	 * Each entry is a state code, and index order is both step order and draw order. Foreground
	 * and ground codes overlap in value (0 is both STATE_FOREST and STATE_GROUND), so each array
	 * may hold only codes from its own set, since each is read by its own switch.
	 */
	int[] stateSlotsForeground = new int[6];
	int[] stateSlotsGround = new int[5];
	
	/**
	 * Scenery codes; STATE_NONE matches no case, so a slot holding it is skipped.
	 */
	static final int STATE_NONE = -1;
	static final int STATE_FOREST = 0;
	static final int STATE_BRIDGE = 1;
	static final int STATE_BRIDGE_TO_FOREST = 2;
	static final int STATE_FOREST_TO_BRIDGE = 3;
	static final int STATE_BEACH = 4;
	static final int STATE_FOREST_TO_BEACH = 5;
	static final int STATE_START = 6;
	
	/**
	 * Ground codes, numbered independently of the scenery codes above.
	 */
	static final int STATE_GROUND = 0;
	static final int STATE_GROUND_FOREST_TO_BRIDGE = 1;
	static final int STATE_GROUND_BRIDGE_TO_FOREST = 2;
	static final int STATE_GROUND_BEACH = 3;
	static final int STATE_GROUND_BRIDGE = 4;
	static final int STATE_GROUND_FOREST_TO_BEACH = 5;

	/**
	 * All trigger checks run before any group is stepped, so a slot rewritten here is already
	 * stepped in the same call. Several triggers have no latch of their own and rerun on every
	 * frame while their counter keeps the matching value.
	 */
	public void update() {
		
		// Forest-to-bridge: while forest tile 3 reads 24 and the transition tile has not yet
		// passed, this places the transition at the forest's last position and the bridge after
		// the transition, and takes slots 1 and 2. The forest stays in slot 0 but is stopped.
		if(forestLayer.backgroundLayer[3].getInnerPassed() == 24 && isBridgeEnded == false){
	
			stateSlotsForeground[1] = STATE_FOREST_TO_BRIDGE;			
			forestToBridgeLayer.configureLayers(forestLayer.getLastPosition());
			forestToBridgeLayer.stopIt();
			forestLayer.stopIt();
			bridgeLayer.configureLayers(forestToBridgeLayer.getLastPosition());
			stateSlotsForeground[2] = STATE_BRIDGE;
			
		}
		// The ground swap is keyed to scenery forest tile 2 reading 25, not to a ground counter,
		// and it also needs ground tile 2 at a greater x than tile 0. For example, tile 0 at 1000
		// and tile 2 at 500 means waiting, and the check is tried only on frames where the counter
		// reads 25.
		if(forestLayer.backgroundLayer[2].getInnerPassed() == 25 && isGroundOkey == false){
			if(forestGroundLayer.backgroundLayer[2].position.x > forestGroundLayer.backgroundLayer[0].position.x){
				forestGroundLayer.stopIt();
				isGroundOkey = true;
				forestToStoneGroundLayer.configureLayers(forestGroundLayer.getLastPosition());
				// The level turns to bridge here, at the ground swap, not when the scenery swaps.
				GameLevels.gameLevelState = GameLevels.LEVEL_BRIDGE;
				forestToStoneGroundLayer.stopIt();
				bridgeGroundLayer.configureLayers(forestToStoneGroundLayer.getLastPosition());
				stateSlotsGround[1] = STATE_GROUND_FOREST_TO_BRIDGE;
				stateSlotsGround[2] = STATE_GROUND_BRIDGE; 
			}
			
		}
		// Bridge end: runs on every frame while bridge tile 3 reads 6. It puts the
		// bridge-to-forest piece after the bridge in slot 3, and the forest group, still in slot
		// 0, is reused as the next forest stretch.
		if(bridgeLayer.backgroundLayer[3].getInnerPassed() == 6){
			
			bridgeToForestLayer.configureLayers(bridgeLayer.getLastPosition());
			bridgeLayer.stopIt();
			bridgeToForestLayer.stopIt();
			stateSlotsForeground[3] = STATE_BRIDGE_TO_FOREST;
			
			// Until the bridge ground swap succeeds, the forest scenery is placed after the
			// transition again on each qualifying frame.
			if(isForestOkey == false){
				forestLayer.configureLayers(bridgeToForestLayer.getLastPosition());
			// Same x-order check as the forest ground swap, here applied to the bridge ground set
			// before it is stopped.
			if(bridgeGroundLayer.backgroundLayer[2].position.x > bridgeGroundLayer.backgroundLayer[0].position.x){
				bridgeGroundLayer.stopIt();
				bridgeToForestGroundLayer.configureLayers(bridgeGroundLayer.getLastPosition());
				bridgeToForestGroundLayer.stopIt();
				stateSlotsGround[3] = STATE_GROUND_BRIDGE_TO_FOREST;
				isForestOkey = true;
				GameLevels.gameLevelState = GameLevels.LEVEL_FOREST;
			}
			// Runs whether or not the swap above succeeded this frame; the forest ground still
			// holds ground slot 0, so reusing it only needs repositioning after the transition and
			// a restart.
			bridgeToForestGroundLayer.unKill();
			forestGroundLayer.configureLayers(bridgeToForestGroundLayer.getLastPosition());
			forestGroundLayer.unKill();
			forestGroundLayer.startAgain();
			}
			// Outside the isForestOkey guard, so the forest scenery is restarted on every frame
			// the bridge counter reads 6.
			forestLayer.startAgain();
			forestLayer.unKill();
		}
		// Forest-to-beach: needs isBridgePassed, and it overwrites slots 1 and 2 (which held the
		// bridge transition and bridge) with the beach transition and beach, leaving slot 3 with
		// bridge-to-forest.
		if(forestLayer.backgroundLayer[3].getInnerPassed() == 5 && isBridgeEnded2 == false && isBridgePassed){
			stateSlotsForeground[1] = STATE_FOREST_TO_BEACH;
			forestToBeachLayer.configureLayers(forestLayer.getLastPosition());
			forestToBeachLayer.stopIt();
			forestLayer.stopIt();
			beachLayer.configureLayers(forestToBeachLayer.getLastPosition());
			stateSlotsForeground[2] = STATE_BEACH;

		}
		// Keyed to scenery forest tile 1 reading 6. The ground transition is placed one
		// GROUNDWIDTH before the scenery's last position, so a last position of 3200 passes 2700.
		// Ground slots 1 and 2 switch to the beach pieces and slot 3 keeps bridge-to-forest. This
		// reruns until the x-order check lets the forest ground stop.
		if(forestLayer.backgroundLayer[1].getInnerPassed() == 6 && isGroundOkey2 == false && isBridgePassed){
			forestToBeachGroundLayer.configureLayers(forestLayer.getLastPosition() - GROUNDWIDTH);
			GameLevels.gameLevelState = GameLevels.LEVEL_BEACH;
			forestToBeachGroundLayer.stopIt();
			beachGroundLayer.configureLayers(forestToBeachGroundLayer.getLastPosition());
			stateSlotsGround[1] = STATE_GROUND_FOREST_TO_BEACH;
			stateSlotsGround[2] = STATE_GROUND_BEACH;
			if(forestGroundLayer.backgroundLayer[2].position.x > forestGroundLayer.backgroundLayer[0].position.x){
				forestGroundLayer.stopIt();	
				isGroundOkey2 = true;
			}

		}
		
		// Latches below each fire on a transition tile's first reported pass and end the trigger
		// that placed it.
		if(forestToBeachLayer.backgroundLayer[0].getInnerPassed() == 1){
			isBridgeEnded2 = true;
			
		}
		if(forestToBridgeLayer.backgroundLayer[0].getInnerPassed() == 1){
			isBridgeEnded = true;
		}
		// The first pass of the bridge-to-forest tile restarts the forest scenery once and arms
		// both beach triggers.
		if(bridgeToForestLayer.backgroundLayer[0].getInnerPassed() == 1 && isBridgePassed == false){
			forestLayer.startAgain();
			isBridgePassed = true;
		}
		// Steps each live scenery group in slot order, so slot 0 (forest) moves before the
		// transitions in slots 1 to 3 and the start tile in slot 5.
		for (int i = 0; i < stateSlotsForeground.length; i++) {
			switch (stateSlotsForeground[i]) {
			case STATE_FOREST:
				forestLayer.update();
				break;
			case STATE_BRIDGE: 
				bridgeLayer.update();
				break;
			case STATE_BRIDGE_TO_FOREST: 
				bridgeToForestLayer.update();
				break;
			case STATE_FOREST_TO_BRIDGE: 
				forestToBridgeLayer.update();
				break;
			case STATE_BEACH: 
				beachLayer.update();
				break;
			case STATE_FOREST_TO_BEACH: 
				forestToBeachLayer.update();
				break;	
			case STATE_START: 
				startLayer.update();
				break;	
			default:
				break;
			}
		}
		// Steps the ground groups after all scenery, in ground slot order.
		for (int i = 0; i < stateSlotsGround.length; i++) {
			switch (stateSlotsGround[i]) {
			case STATE_GROUND:
				forestGroundLayer.update();
				break;
			case STATE_GROUND_FOREST_TO_BRIDGE: 
				forestToStoneGroundLayer.update();
				break;
			case STATE_GROUND_BRIDGE_TO_FOREST: 
				bridgeToForestGroundLayer.update();
				break;
			case STATE_GROUND_BEACH: 
				beachGroundLayer.update();
				break;
			case STATE_GROUND_BRIDGE: 
				bridgeGroundLayer.update();
				break;
			case STATE_GROUND_FOREST_TO_BEACH: 
				forestToBeachGroundLayer.update();
				break;
			default:
				break;
			}
		}
		
	}

	/**
	 * Draws all scenery slots before any ground slot, so the ground row lies over the scenery.
	 * Within an array a lower index is drawn first; for example, the start tile in slot 5 lands
	 * over the forest in slot 0.
	 */
	public void render(SpriteBatch spriteBatch) {
		for (int i = 0; i < stateSlotsForeground.length; i++) {
			switch (stateSlotsForeground[i]) {
			case STATE_FOREST:
				forestLayer.render(spriteBatch);
				break;
			case STATE_BRIDGE: 
				bridgeLayer.render(spriteBatch);
				break;
			case STATE_BRIDGE_TO_FOREST: 
				bridgeToForestLayer.render(spriteBatch);
				break;
			case STATE_FOREST_TO_BRIDGE: 
				forestToBridgeLayer.render(spriteBatch);
				break;
			case STATE_BEACH: 
				beachLayer.render(spriteBatch);
				break;
			case STATE_FOREST_TO_BEACH: 
				forestToBeachLayer.render(spriteBatch);
				break;	
			case STATE_START: 
				startLayer.render(spriteBatch);
				break;	
			default:
				break;
			}
		}
		for (int i = 0; i < stateSlotsGround.length; i++) {
			switch (stateSlotsGround[i]) {
			case STATE_GROUND:
				forestGroundLayer.render(spriteBatch);
				break;
			case STATE_GROUND_FOREST_TO_BRIDGE: 
				forestToStoneGroundLayer.render(spriteBatch);
				break;
			case STATE_GROUND_BRIDGE_TO_FOREST: 
				bridgeToForestGroundLayer.render(spriteBatch);
				break;
			case STATE_GROUND_BEACH: 
				beachGroundLayer.render(spriteBatch);
				break;
			case STATE_GROUND_BRIDGE: 
				bridgeGroundLayer.render(spriteBatch);
				break;
			case STATE_GROUND_FOREST_TO_BEACH: 
				forestToBeachGroundLayer.render(spriteBatch);
				break;
			default:
				break;
			}
		}
		
	}

	/**
	 * Only the forest scenery group gets the new speed; bridge, beach, transition and ground
	 * groups keep what they were built or reset with.
	 */
	public void updateVel(float velx) {
		forestLayer.updateVelx(velx);
	}
}
