package com.selsatia.utils;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * A world object: a position and a hit box whose lower-left corner starts at the position.
 * Subclasses may offset the box from the position.
 */
public class GameObject {
	public final Vector2 position;
	/**
	 * Not final: an object may replace its box with another rectangle.
	 */
	public Rectangle bounds;
	/**
	 * Set once the player has passed the object, so it is counted only once.
	 */
	public boolean isPassed;

	public GameObject(float x, float y, float width, float height) {
		// The position and the box hold separate numbers. Changing one field alone leaves the
		// other where it was; set moves both.
		this.position = new Vector2(x, y);
		this.bounds = new Rectangle(x, y, width, height);
	}

	/**
	 * Moves the position and the box's lower-left corner to (x, y); the size stays.
	 */
	public GameObject set(float x, float y) {
		position.set(x, y);
		// This puts the corner exactly at (x, y), dropping any offset a subclass gave the box.
		bounds.setPosition(x, y);
		return this;
	}
}
