/*
 * A collectable that copies its position into its bounds on each update and advances stateTime,
 * while its Glitter animates only when the coin is not visible. set reuses the coin at a new spot:
 * it moves the glitter with it, zeroes both clocks and makes the coin visible again.
 */
package com.selsatia.escapefromrikonv2.items;

import com.selsatia.utils.DynamicGameObject;

public class Coin extends DynamicGameObject {
	public static final float WIDTH = 35;
	public static final float HEIGHT = 34;
	public static final int COIN_SCORE = 10;
	public static final int YELLOW = 0, BLUE = 1, RED = 2;
	public boolean visible = true;
	public float stateTime = 0;
	public Glitter glitter;
	int type;

	public Coin(float x, float y) {

		super(x, y, WIDTH, HEIGHT);
		this.glitter = new Glitter(x, y);
		velocity.set(10, 10);
	}

	public void update(float deltaTime) {

		this.bounds.x = position.x;
		this.bounds.y = position.y;
		stateTime += deltaTime;
		if (!visible) {
			glitter.update(deltaTime);
		}

	}

	public Coin set(float x, float y) {

		this.position.set(x, y);
		this.bounds.setX(x);
		this.bounds.setY(y);
		this.glitter.position.set(x, y);

		this.glitter.stateTime = 0;
		this.stateTime = 0;
		this.visible = true;
		return this;
	}

	public void setType(int type) {
		this.type = type;

	}

	public int getType() {
		return this.type;
	}

}
