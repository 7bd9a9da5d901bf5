package com.selsatia.escapefromrikonv2.items;

import com.selsatia.utils.GameObject;

public class Magnet extends GameObject {
	public static final float WIDTH = 74;
	public static final float HEIGHT = 57;
	public boolean visible = true;
	public float stateTime = 0;

	public Magnet(float x, float y2) {

		super(x, y2, WIDTH, HEIGHT);

	}

	public void update(float deltaTime) {

		stateTime += deltaTime;

	}

	/**
	 * y2 is used as given, without the convertHeight used by Ivy and ElectricFence.
	 */
	public Magnet set(float x, float y2) {

		this.position.set(x, y2);
		this.bounds.x = x;
		this.bounds.y = y2;

		this.visible = true;
		return this;
	}

}
