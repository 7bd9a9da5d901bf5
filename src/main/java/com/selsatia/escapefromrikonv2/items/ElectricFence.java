/*
 * A hazard whose set converts designY through Assets.convertHeight, clears isPassed and puts the
 * bounds at the position; the next update then shifts the bounds 30 right and 20 up. isWorking is
 * static, so a single flag covers every fence.
 */
package com.selsatia.escapefromrikonv2.items;

import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.utils.DynamicGameObject;

public class ElectricFence extends DynamicGameObject {
	public static final float WIDTH = 20;
	public static final float HEIGHT = 80;
	public static boolean isWorking = true;
	public float stateTime = 0;

	public ElectricFence(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}

	public void update(float deltaTime) {
		bounds.x = position.x + 30;
		bounds.y = position.y + 20;
		stateTime += deltaTime;

	}

	@Override
	public ElectricFence set(float x, float designY) {

		float y = Assets.convertHeight(designY);
		isPassed = false;
		this.position.set(x, y);
		this.bounds.x = x;
		this.bounds.y = y;

		return this;

	}

}
