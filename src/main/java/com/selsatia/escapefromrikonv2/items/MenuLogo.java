/*
 * Has the same 74 by 57 size as Magnet and does nothing but advance stateTime by each frame's
 * delta.
 */
package com.selsatia.escapefromrikonv2.items;

import com.selsatia.utils.GameObject;

public class MenuLogo extends GameObject {
	public static final float WIDTH = 74;
	public static final float HEIGHT = 57;
	public float stateTime = 0;

	public MenuLogo(float x, float y) {

		super(x, y, WIDTH, HEIGHT);

	}

	public void update(float deltaTime) {

		stateTime += deltaTime;

	}

}
