/*
 * Only advances stateTime by each frame's delta; Coin owns one and updates it while the coin is
 * hidden.
 */
package com.selsatia.escapefromrikonv2.items;

import com.selsatia.utils.GameObject;

public class Glitter extends GameObject {
	public static final float WIDTH = 35;
	public static final float HEIGHT = 34;
	public float stateTime = 0;

	public Glitter(float x, float y) {

		super(x, y, WIDTH, HEIGHT);

	}

	public void update(float deltaTime) {

		stateTime += deltaTime;

	}

}
