package com.selsatia.escapefromrikonv2.items;

import com.selsatia.utils.GameObject;

/**
 * update does nothing, so the bounds move only through set.
 */
public class LongPlatform extends GameObject {
	public static final float WIDTH = 363;
	public static final float HEIGHT = 43;

	public static final int COIN_SCORE = 10;

	public LongPlatform(float x, float y) {

		super(x, y, WIDTH, HEIGHT);
	}

	public void update(float deltaTime) {

	}

	@Override
	public LongPlatform set(float x, float y) {
		super.set(x, y);
		return this;
	}
}
