/*
 * A pickup whose bounds follow its position on each update while stateTime advances. set moves it
 * and makes it visible again, but leaves stateTime running.
 */
package com.selsatia.escapefromrikonv2.items;

import com.selsatia.utils.DynamicGameObject;

public class Diamond extends DynamicGameObject {
	public static final float WIDTH = 41;
	public static final float HEIGHT = 78;
	public static final int COIN_SCORE = 10;
	public boolean visible = true;
	public float stateTime = 0;

	public Diamond(float x, float y) {

		super(x, y, WIDTH, HEIGHT);

	}

	public void update(float deltaTime) {

		this.bounds.x = position.x;
		this.bounds.y = position.y;
		stateTime += deltaTime;

	}

	public Diamond set(float x, float y) {

		this.position.set(x, y);
		this.bounds.x = x;
		this.bounds.y = y;

		this.visible = true;
		return this;
	}

}
