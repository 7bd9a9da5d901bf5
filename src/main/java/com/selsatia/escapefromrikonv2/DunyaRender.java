/*
 * Draws a Dunya through a SpriteBatch supplied by the caller: the item managers of both chunks,
 * the man's current animation frame and fixed GUI images. It builds a Stage over a StretchViewport
 * of the assumed size on the game's batch and keeps that stage's camera as constantCam, plus a
 * separate guiCam over the same area. The methods only issue draw calls, so the caller has to
 * begin and end the batch and set its projection.
 */
package com.selsatia.escapefromrikonv2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.selsatia.utils.Shake;
import com.selsatia.utils.scene2d.RectangleRenderer;

public class DunyaRender {
	Dunya dunya;
	float deneme;
	public float w, h;


	Sprite sprite;

	int konum, len;
	float SABIT = 7;

	public OrthographicCamera constantCam;
	public Stage stage;
	public OrthographicCamera guiCam;

	SpriteBatch batcher;

	public static Shake shake;
	
	RectangleRenderer rectangleRenderer;

	public DunyaRender(SpriteBatch spriteBatch, Dunya dunya) {
		// Seferlik bir miktarda deðiþik nesneleri assagida initialize edelim
		this.dunya = dunya;
		w = Assets.assumedWidth;
		h = Assets.assumedHeight;
		// StretchViewport scales the assumed width and height to fill the screen without keeping
		// the aspect ratio.
		stage = new Stage(new StretchViewport(w, h), dunya.game.batch);

		// The cast holds because StretchViewport(w, h) creates an OrthographicCamera.
		constantCam = (OrthographicCamera) stage.getCamera();

		guiCam = new OrthographicCamera(w, h);
		// Centring at (w/2, h/2) makes the camera cover 0..w and 0..h with the origin at the
		// bottom left.
		guiCam.position.set(w / 2, h / 2, 0);
		guiCam.update();

		this.batcher = spriteBatch;
		
		rectangleRenderer = new RectangleRenderer(new Color(1, 1, 1, 1), 200, 200);

	}

	/**
	 * Call order is layer order: each item type draws chunk 1 and then chunk 2, so coins end up
	 * lowest and shock items on top.
	 */
	public void renderAll() {
		
		dunya.gameLevels.managers1.coinManager.render(batcher);
		dunya.gameLevels.managers2.coinManager.render(batcher);

		dunya.gameLevels.managers1.ivyManager.render(batcher);
		dunya.gameLevels.managers2.ivyManager.render(batcher);

		dunya.gameLevels.managers1.longPlatformManager.render(batcher);
		dunya.gameLevels.managers2.longPlatformManager.render(batcher);

		dunya.gameLevels.managers1.plantManager.render(batcher);
		dunya.gameLevels.managers2.plantManager.render(batcher);

		dunya.gameLevels.managers1.platformManager.render(batcher);
		dunya.gameLevels.managers2.platformManager.render(batcher);

		dunya.gameLevels.managers1.trapManager.render(batcher);
		dunya.gameLevels.managers2.trapManager.render(batcher);

		dunya.gameLevels.managers1.magnetManager.render(batcher);
		dunya.gameLevels.managers2.magnetManager.render(batcher);

		dunya.gameLevels.managers1.potionManager.render(batcher);
		dunya.gameLevels.managers2.potionManager.render(batcher);

		dunya.gameLevels.managers1.diamondManager.render(batcher);
		dunya.gameLevels.managers2.diamondManager.render(batcher);

		dunya.gameLevels.managers1.skullManager.render(batcher);
		dunya.gameLevels.managers2.skullManager.render(batcher);
		
		dunya.gameLevels.managers1.shockItemManager.render(batcher);
		dunya.gameLevels.managers2.shockItemManager.render(batcher);

		// The prison exit image is drawn at world (0, 33) only while guiCam's x is below 900.
		if (guiCam.position.x < 900) {
			sprite = Assets.outOfPrison;
			sprite.setPosition(0, 33);
			sprite.draw(batcher);
		}

	}

	public void renderMan(float deltaTime) {

		// A DEBUG_MODE of 0 draws the man's bounds rectangle under his sprite.
		if (Constants.DEBUG_MODE == 0) {
			RectangleRenderer.draw(batcher, dunya.myMan.bounds.x, dunya.myMan.bounds.y, dunya.myMan.bounds.width, dunya.myMan.bounds.height);
		}

		// Each state picks its animation and its own state timer. Run, jump, double jump and slide
		// loop; the other states play once and hold their last frame. Offsets align the frames
		// with the man: -12 for plant, (+10, -10) for trap, -30 for shock. A state without a
		// branch draws nothing.
		if (dunya.myMan.getState() == Man.STATE_RUN) {
			sprite = (Sprite) Assets.runAnim.getKeyFrame(dunya.myMan.stateTimeRun,
					true);
			sprite.setPosition(dunya.myMan.position.x, dunya.myMan.position.y);
			sprite.draw(batcher);

		} else if (dunya.myMan.getState() == Man.STATE_JUMP) {
			sprite = (Sprite) Assets.jumpAnim.getKeyFrame(
					dunya.myMan.stateTimeJump, true);
			sprite.setPosition(dunya.myMan.position.x, dunya.myMan.position.y);
			sprite.draw(batcher);

		} else if (dunya.myMan.getState() == Man.STATE_DOUBLE_JUMP) {
			sprite = (Sprite) Assets.doubleJumpAnim.getKeyFrame(
					dunya.myMan.stateTimeDoubleJump, true);
			sprite.setPosition(dunya.myMan.position.x, dunya.myMan.position.y);
			sprite.draw(batcher);

		} else if (dunya.myMan.getState() == Man.STATE_PLANT_AUC) {
			sprite = (Sprite) Assets.plantAucAnim.getKeyFrame(
					dunya.myMan.stateTimeAuc, false);
			sprite.setPosition(dunya.myMan.position.x,
					dunya.myMan.position.y - 12);
			sprite.draw(batcher);
		} else if (dunya.myMan.getState() == Man.STATE_PLANT_DEATH) {
			sprite = (Sprite) Assets.plantDeathAnim.getKeyFrame(
					dunya.myMan.stateTimePlantDeath, false);
			sprite.setPosition(dunya.myMan.position.x,
					dunya.myMan.position.y - 12);
			sprite.draw(batcher);
		} 
		
		else if (dunya.myMan.getState() == Man.STATE_SLIDE) {
			sprite = (Sprite) Assets.slideAnim.getKeyFrame(
					dunya.myMan.stateTimeSlide, true);
			sprite.setPosition(dunya.myMan.position.x, dunya.myMan.position.y);
			sprite.draw(batcher);
		} 
		else if (dunya.myMan.getState() == Man.STATE_TRAP_DEATH_RUNINTO) {
			sprite = (Sprite) Assets.deathTrapRunIntoAnim.getKeyFrame(
					dunya.myMan.stateTimeTrapDeathRunInto, false);
			sprite.setPosition(dunya.myMan.position.x + 10,
					dunya.myMan.position.y - 10);
			sprite.draw(batcher);
		} 
		else if (dunya.myMan.getState() == Man.STATE_SLIDE_BEGIN) {
			sprite = (Sprite) Assets.slideAnimBegin.getKeyFrame(
					dunya.myMan.stateTimeSlideBegin, false);
			sprite.setPosition(dunya.myMan.position.x,
					dunya.myMan.position.y);
			sprite.draw(batcher);
		} 
		
		else if (dunya.myMan.getState() == Man.STATE_SLIDE_END) {
			sprite = (Sprite) Assets.slideAnimEnd.getKeyFrame(
					dunya.myMan.stateTimeSlideEnd, false);
			sprite.setPosition(dunya.myMan.position.x,
					dunya.myMan.position.y);
			sprite.draw(batcher);
		} 
		
		else if (dunya.myMan.getState() == Man.STATE_SHOCKED) {
			sprite = (Sprite) Assets.shockAnim.getKeyFrame(
					dunya.myMan.stateTimeShock, false);
			sprite.setPosition(dunya.myMan.position.x,
					dunya.myMan.position.y - 30);
			sprite.draw(batcher);
		} 
		
	}

	/**
	 * x is relative to guiCam.position.x so the icons follow the camera sideways, while y and
	 * sizes are fixed.
	 */
	public void renderGui() {

		batcher.draw(Assets.scoreRegion, guiCam.position.x + 224, 378, 178, 102);
		batcher.draw(Assets.coinCollectedRegion, guiCam.position.x + 65, 395,
				153, 84);
		batcher.draw(Assets.pauseStoneRegion, guiCam.position.x - 400, 409, 82,
				68);

	};

}
