/*
 * A 74 by 57 pickup with a visibility flag and an animation timer; set repositions it through
 * GameObject.set and makes it visible again for reuse.
 */
package com.selsatia.escapefromrikonv2.items;

import com.selsatia.utils.GameObject;

public class ShockItem extends GameObject {

	public static final float WIDTH = 74;
	public static final float HEIGHT = 57;
	
	public boolean visible;
	public float stateTime;
	
	public ShockItem(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
		visible = true;
		stateTime = 0;
	}
	
	public void update(float deltaTime){
		stateTime += deltaTime;
	}

	@Override
	public ShockItem set(float x, float y) {
		super.set(x, y);
		visible = true;
		return this;
	}
}
