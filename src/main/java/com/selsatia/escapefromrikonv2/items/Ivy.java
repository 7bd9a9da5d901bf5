/*
 * set converts designY through Assets.convertHeight, clears isPassed and offsets the bounds 30
 * right and 10 up. update then advances stateTime and keeps bounds.y 10 above the position,
 * leaving bounds.x as set placed it.
 */
package com.selsatia.escapefromrikonv2.items;

import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.utils.GameObject;

public class Ivy extends GameObject {
	public static final float WIDTH = 190;
	public static final float HEIGHT = 326;
	public float stateTime = 0;

	public Ivy(float x, float y) {

		super(x, y, WIDTH, HEIGHT);
	}

	public void update(float deltaTime) {

		stateTime += deltaTime;
		bounds.y = position.y + 10;

	}

	public Ivy set(float x, float designY) {

		float y = Assets.convertHeight(designY);
		isPassed = false;
		this.position.set(x, y);
		this.bounds.x = x + 30;
		this.bounds.y = y + 10;
		return this;
	}

}
