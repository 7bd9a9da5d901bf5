/*
 * A 114 by 49 object with a visibility flag and an animation timer; set moves its position and
 * hitbox origin together and shows it again, so hidden instances can be reused.
 */
package com.selsatia.escapefromrikonv2.items;

import com.selsatia.utils.GameObject;

public class Skull extends GameObject{
	
	public static final float WIDTH = 114;
	public static final float HEIGHT = 49;
	
	public boolean visible;
	public float stateTime;
	
	public Skull(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
		visible = true;
		stateTime = 0;
	}
	
	public void update(float deltaTime){
		stateTime += deltaTime;
	}

	@Override
	public Skull set(float x, float y) {
		position.set(x, y);
		bounds.x = x;
		bounds.y = y;
		visible = true;
		return this;
	}
}
