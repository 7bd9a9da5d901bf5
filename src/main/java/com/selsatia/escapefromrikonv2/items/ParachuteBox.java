/*
 * A falling gift box: each update moves it by the static gravity vector, sways it along a sine of
 * elapsed time and takes its bounds from the shared parachuteBox sprite. The first overlap with
 * the man adds one to dunya.boxCount and pushes the box's gift code onto dunya.boxGifts; after
 * that, the box is hidden and its parachute fades out.
 */
package com.selsatia.escapefromrikonv2.items;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.Dunya;
import com.selsatia.utils.DynamicGameObject;

import java.util.Random;

public class ParachuteBox extends DynamicGameObject {
	public static int NOGIFT = 0, COINS_25 = 31, COINS_50 = 32,
			COINS_75 = 33, COINS_100 = 34, RUN500 = 35, RUN1000 = 36;
	/**
	 * Static, so the gravity.x set by each reset, either 0 or -75, applies to every box.
	 */
	public static final Vector2 gravity = new Vector2(0, -200);
	public boolean visible;
	private float timeElapsed = 0;
	private float rotation = 30;
	public float alpha = 1;
	Random rand;
	Gift gift;

	public ParachuteBox(float x, float y) {
		super(x, y, 55.2f, 69.2f);
		Assets.parachuteBox.setOrigin(51, 372);
		Assets.parachute.setOrigin(120, 258);
		rand = new Random();
		gift = new Gift(rand);

	}

	public void draw(SpriteBatch batch) {

		Assets.parachute
				.setPosition(position.x - 73, (position.y + 110f));
		Assets.parachuteBox.setPosition(position.x, position.y);
		Assets.parachute.setRotation(rotation);
		Assets.parachuteBox.setRotation(rotation);
		Assets.parachute.setScale(0.6f);
		Assets.parachuteBox.setScale(0.6f);
		Assets.parachute.draw(batch, alpha);

		if (visible)
			Assets.parachuteBox.draw(batch);
	}

	public void update(float deltaTime, Dunya dunya) {

		if (!visible) {
			// Closes twice deltaTime of the gap to 0: at deltaTime 0.016, 1 becomes 0.968.
			alpha = Interpolation.linear.apply(alpha, 0, deltaTime * 2);
		}

		position.add(gravity.x * deltaTime, gravity.y * deltaTime);
		gravity.y = -200;
		timeElapsed += Gdx.graphics.getDeltaTime();
		// Swings ±30 degrees, one full cycle every π seconds, timed by Gdx's frame delta rather
		// than the deltaTime argument.
		rotation = (float) (30 * Math.sin(timeElapsed * 2));
		// The sprite's position comes from the last draw call of any box, since
		// Assets.parachuteBox is shared.
		bounds = Assets.parachuteBox.getBoundingRectangle();
		bounds.setWidth(55.2f);
		bounds.setHeight(69.2f);

		if (dunya.myMan.bounds.overlaps(bounds)) {
			if (visible) {

				dunya.boxCount++;
				dunya.boxGifts.add(gift.giftState);
				Assets.playSoundLoud(Assets.takeBox);

			}

			visible = false;
		}

	}

	public void reset(float x, float y) {
		Assets.parachuteBox.setOrigin(51, 372);
		Assets.parachute.setOrigin(120, 258);

		gravity.x = -(rand.nextInt(2)) * 75;
		gift.reset(rand);
		this.position.x = x;
		this.position.y = y;
		this.bounds.x = x;
		this.bounds.y = y;

		alpha = 1;
		visible = true;

	}

}
