package com.selsatia.utils;

import com.badlogic.gdx.math.Vector2;

/**
 * A GameObject that moves: its velocity starts at zero.
 */
public class DynamicGameObject extends GameObject {
	public final Vector2 velocity;

	public DynamicGameObject(float x, float y, float width, float height) {
		super(x, y, width, height);
		// Starts at (0, 0). The field is final, so callers change the vector in place rather than
		// replacing it.
		velocity = new Vector2();
	}
}
