/*
 * Subclass of BackgroundLayer that takes an OrthographicCamera and an int y. Each override either
 * delegates to the parent or repeats its code, so the subclass scrolls, loops and counts passes
 * exactly as BackgroundLayer does.
 */
package com.selsatia.escapefromrikonv2;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class BackgroundLayerExtended extends BackgroundLayer{

	public BackgroundLayerExtended(OrthographicCamera guiCam,Sprite sprite, float x, int y, float width, float height, float velX, float lenght, boolean foreGround) {
		super(guiCam, sprite, x, y, width, height, velX, lenght, foreGround);
	}

	@Override
	public void BackgroundLayerUpdate(Camera camera, Sprite sprite, float x, float y, float width, float height, float velX, float lenght){
		super.BackgroundLayerUpdate(camera, sprite, x, y, width, height, velX, lenght);
	}

	@Override
	public void BackgroundLayerUpdate(Camera camera, Sprite sprite, float x,
			float y, float width, float height, float velX, float lenght,
			boolean foreGround) {
		super.BackgroundLayerUpdate(camera, sprite, x, y, width, height, velX, lenght, foreGround);
	}

	@Override
	public void render(SpriteBatch batch) {
		// Same overlap test as the parent. It draws at the layer's x with y fixed at 0 and records
		// the result for isVisible.
		if (bounds.overlaps(bounds2)) {
			sprite.setPosition(position.x, 0);
			sprite.draw(batch);
			isVisible = true;
		} else {
			isVisible = false;
		}
	}

}
