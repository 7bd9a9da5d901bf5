package com.selsatia.escapefromrikonv2.items;

import com.selsatia.utils.GameObject;

public class Magnet extends GameObject {
	public static final float WIDTH = 74;
	public static final float HEIGHT = 57;
	public boolean visible = true;
	public float stateTime = 0;

	public Magnet(float x, float y) {

		super(x, y, WIDTH, HEIGHT);

	}

	public void update(float deltaTime) {

		stateTime += deltaTime;

	}

	/**
	 * y is used as given, without the convertHeight used by Ivy and ElectricFence.
	 */
	public Magnet set(float x, float y) {

		this.position.set(x, y);
		this.bounds.x = x;
		this.bounds.y = y;

		this.visible = true;
		return this;
	}

}
