/*
 * Keeps two animation clocks that advance together on each update and both go back to zero on
 * reset; the object has zero width and height.
 */
package com.selsatia.escapefromrikonv2.items;

import com.selsatia.utils.GameObject;

public class BoxAnim extends GameObject {
	public float stateTime = 0;
	public float stateTime2 = 0;

	public BoxAnim(float x, float y) {
		super(x, y, 0, 0);

	}

	public void update(float deltaTime) {

		stateTime += deltaTime;
		stateTime2 += deltaTime;
	}

	public void reset() {

		stateTime = 0;
		stateTime2 = 0;

	}
}
