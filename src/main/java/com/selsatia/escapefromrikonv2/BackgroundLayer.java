/*
 * Scrolls one background strip against a libGDX camera for a parallax effect and draws it only
 * while it overlaps a view-sized rectangle. Each update shifts the strip by the camera's movement
 * times velocity.x. Once the strip's right edge passes the view's left edge, it jumps ahead by
 * lenght so that it loops. Foreground strips count each pass in innerPASSED and in the shared
 * static PASSED. After stopIt, a foreground strip counts one last pass and is killed, so it stops
 * looping until unKill or BackgroundLayerUpdate.
 */
package com.selsatia.escapefromrikonv2;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.selsatia.utils.DynamicGameObject;

public class BackgroundLayer extends DynamicGameObject {

	/**
	 * This class only ever increments it, so it sums the passes of every foreground layer across
	 * all instances.
	 */
	public static int PASSED = 0;

	protected boolean isVisible = false;

	public int innerPASSED = 0;

	private boolean isStopped = false;
	private boolean isKilled = false;
	
	boolean isFirstConfiguration = false;
	
	float lenght;

	Camera camera;
	float cameraX;

	float lastOffset;
	Rectangle bounds2;

	Sprite sprite;

	boolean foreGround;

	public BackgroundLayer(Camera camera, Sprite sprite, float x, float y, float width, float height, float velX, float lenght) {
		super(x, y, width, height);
		velocity.x = velX;
		this.camera = camera;
		cameraX = camera.position.x;
		lastOffset = 0;
		this.lenght = lenght;
		this.sprite = sprite;
		// update keeps this converted 900 by 480 rectangle at the view's left edge, and render
		// draws only while bounds overlaps it.
		bounds2 = new Rectangle(x, y, Assets.convertWidth(900f), Assets.convertHeight(480f));
	}

	public BackgroundLayer(Camera camera, Sprite sprite, float x, float y, float width, float height, float velX, float lenght, boolean foreGround) {
		super(x, y, width, height);
		velocity.x = velX;
		this.camera = camera;
		cameraX = camera.position.x;
		lastOffset = 0;
		this.sprite = sprite;
		bounds2 = new Rectangle(x, y, Assets.convertWidth(900f), Assets.convertHeight(480f));
		this.foreGround = foreGround;
		this.lenght = lenght;
	}
	
	/**
	 * Reinitialises the layer in place as the constructor does, and also clears the pass count and
	 * the stop and kill flags.
	 */
	public void BackgroundLayerUpdate(Camera camera, Sprite sprite, float x, float y, float width, float height, float velX, float lenght, boolean foreGround){
		position.set(x, y);
		bounds.x = x;
		bounds.y = y;
		bounds.width = width;
		bounds.height = height;
		velocity.x = velX;
		this.camera = camera;
		cameraX = camera.position.x;
		lastOffset = 0;
		this.sprite = sprite;
		bounds2.set(x, y, Assets.convertWidth(900f), Assets.convertHeight(480f));
		this.foreGround = foreGround;
		this.lenght = lenght;
		innerPASSED = 0;
		isKilled = false;
		isStopped = false;
	}
	
	/**
	 * Same reset, except that foreGround keeps its previous value.
	 */
	public void BackgroundLayerUpdate(Camera camera, Sprite sprite, float x, float y, float width, float height, float velX, float lenght){
		position.set(x, y);
		bounds.x = x;
		bounds.y = y;
		bounds.width = width;
		bounds.height = height;
		velocity.x = velX;
		this.camera = camera;
		cameraX = camera.position.x;
		lastOffset = 0;
		this.lenght = lenght;
		this.sprite = sprite;
		bounds2.set(x, y, Assets.convertWidth(900f), Assets.convertHeight(480f));
		innerPASSED = 0;
		isKilled = false;
		isStopped = false;
	}

	public void update() {
		cameraX = camera.position.x;
		// The view's left edge, used for looping and for bounds2, is taken as the camera x minus
		// converted 400.
		cameraX -= Assets.convertWidth(400f);
		// lastOffset holds last frame's cameraX * velocity.x, so only this frame's change applies. With
		// velocity.x 0.5 and a camera move of 10, the layer moves 5 back. Right after construction
		// lastOffset is 0, so the full product is subtracted.
		position.x += (lastOffset - cameraX * velocity.x);
		if (position.x + bounds.width <= cameraX) {
			if(!isStopped && !isKilled){
				// A running strip jumps ahead: at x -1000 with lenght 2700 it moves to 1700.
				position.x += lenght;
			}
			if (foreGround && !isStopped) {
				innerPASSED += 1;
				PASSED += 1;
			}
			// A stopped foreground strip counts this pass once and is then killed. The kill also
			// blocks the jump above, so later frames leave the strip behind.
			if (foreGround && isStopped && !isKilled) {
				innerPASSED += 1;
				PASSED += 1;
				isKilled = true;
			}
		}
		lastOffset = cameraX * velocity.x;
		bounds2.x = cameraX;
		bounds.x = position.x;
	}

	public void render(SpriteBatch batch) {
		if (bounds.overlaps(bounds2)) {
			sprite.setPosition(position.x, 0);
			sprite.draw(batch);
			isVisible = true;
		} else {
			isVisible = false;
		}
	}

	public void stopIt() {
		isStopped = true;
	}

	public void startAgain() {
		innerPASSED = 0;
		isStopped = false;
	}
	
	public boolean isStopped(){
		return isStopped;
	}
	
	public void unKill(){
		isKilled = false;
	}
	
	public int getInnerPassed(){
		return innerPASSED;
	}

	public boolean isVisible() {
		return isVisible;
	}
	
	public void updateVelx(float velX){
		velocity.x = velX;
	}
}
