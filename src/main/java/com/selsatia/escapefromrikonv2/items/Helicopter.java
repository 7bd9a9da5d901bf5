/*
 * Scripts a helicopter attack: it flies in, tilts and fires missile1, levels out, and outside the
 * tutorial waits and repeats this for missile2 and missile3 before flying off. update advances the
 * rotor clocks and calls ease1, ease2 and ease3 on every frame; the two isTimerFor flags make at
 * most one of them act at a time. In tutorial mode only missile1 is drawn and updated, and the
 * helicopter leaves after firing it.
 */
package com.selsatia.escapefromrikonv2.items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.Man;
import com.selsatia.utils.GameObject;

import java.util.Random;

public class Helicopter extends GameObject {
	public static final int HELICOPTER_BEFORE = 0;
	public static final int HELICOPTER_ACTIVE = 1;
	public static final int HELICOPTER_AFTER = 2;
	public static final float WIDTH = 343;
	public static final float HEIGHT = 175;
	public int helicopterState = HELICOPTER_BEFORE;
	public float rotation = 0;
	float stateTimeMainRotor = 0;
	float stateTimeTailRotor = 0;
	float stateTimeMissile = 0;
	public Missile missile1, missile2, missile3;
	/**
	 * Both false runs ease1, the first true runs ease2, and the second true runs ease3; only reset
	 * clears them.
	 */
	boolean isTimerForMissile2Set;
	boolean isTimerForMissile3Set;
	long timerForMissile2;
	long timerForMissile3;
	Random rand;
	/**
	 * Delays in milliseconds, (nextInt(4) + 1) * 1000, so from 1000 to 4000.
	 */
	int missile2Seconds;
	int missile3Seconds;
	/**
	 * Tilt in degrees at which each missile fires: nextInt(7) + 15, so from 15 to 21.
	 */
	int missile1Degree;
	int missile2Degree;
	int missile3Degree;
	Sprite sprite;
	boolean isTutorial;

	public Helicopter(float x, float y, boolean isTutorial) {
		super(x, y, WIDTH, HEIGHT);

		// Each missile sits 221 right of the helicopter and genislik above it; with Missile's
		// origin (4, 97 - genislik), every missile pivots at (x + 225, y + 97).
		missile1 = new Missile(x + 221, y + 35, 35);
		missile2 = new Missile(x + 221, y + 41, 41);
		missile3 = new Missile(x + 221, y + 46, 46);
		rand = new Random();
		missile2Seconds = (rand.nextInt(4) + 1) * 1000;
		missile3Seconds = (rand.nextInt(4) + 1) * 1000;
		missile1Degree = rand.nextInt(7) + 15;
		missile2Degree = rand.nextInt(7) + 15;
		missile3Degree = rand.nextInt(7) + 15;
		this.isTutorial = isTutorial;
	}

	public void drawHelicopter(SpriteBatch batch) {
		Assets.helicopterBase.setPosition((position.x + 89f), position.y);

		// The origins of the base, tail rotor and main rotor all land on one world pivot, (x +
		// 225, y + 97.5). Across, this comes from 89 + 136, 375 - 150 and 0 + 225; upward, from
		// 97.5, 109 - 11.5 and 142 - 44.5. So the three parts tilt as one body.
		Assets.helicopterBase.setOrigin(136, 97.5f);
		Assets.helicopterBase.setRotation(rotation);
		Assets.helicopterBase.draw(batch);

		sprite = (Sprite) Assets.tailRotorAnimation.getKeyFrame(
				stateTimeTailRotor, true);

		sprite.setOrigin(-150, -11.5f);
		sprite.setRotation(rotation);
		sprite.setPosition((position.x + 375f), position.y + 109);
		sprite.draw(batch);

		sprite = (Sprite) Assets.mainRotorAnimation.getKeyFrame(
				stateTimeMainRotor, true);
		sprite.setOrigin(225, -44.5f);
		sprite.setRotation(rotation);
		sprite.setPosition(position.x, position.y + 142);
		sprite.draw(batch);

		missile1.draw(batch);

		if (!isTutorial) {

			missile3.draw(batch);
			missile2.draw(batch);
		}

	}

	public void ease1(float deltaTime) {

		if (!isTimerForMissile2Set) {

			if (!missile1.isFired()) {
				// Each frame covers a deltaTime fraction of the remaining gap: from -1000 at
				// deltaTime 0.016, x gains 1300 * 0.016 = 20.8.
				this.position.x = Interpolation.linear.apply(position.x, 300,
						deltaTime);
			}
			// After reset, x is -1000, already under 350, so tilting starts during the approach;
			// at 15 degrees per second, a 15 to 21 degree target takes 1 to 1.4 seconds.
			if (position.x <= 350) {

				if (rotation <= missile1Degree && !missile1.isFired())
					rotation = rotation + (deltaTime * 15);

				if (rotation >= missile1Degree) {

					missile1.fireMissile();
				}

			}
			if (missile1.isFired()) {

				if (rotation >= 0)
					rotation = rotation - (deltaTime * 15);

				if (rotation <= 0 && !isTimerForMissile2Set) {

					timerForMissile2 = System.currentTimeMillis();

					// The tutorial never sets the flag, so this runs again on each frame,
					// refreshing timerForMissile2 while the helicopter drifts toward x = -2000 and
					// upward.
					if (isTutorial == true) {

						if (rotation >= 10) {
							rotation = rotation - (deltaTime * 15);
						}

						if (rotation <= 10) {

							this.position.x = Interpolation.linear.apply(
									position.x, -2000, 0.2f * deltaTime);
							this.position.y = Interpolation.linear.apply(
									position.y, position.y + 400, 0.1f
											* deltaTime);
						}
					}

					else {
						isTimerForMissile2Set = true;

					}
				}

			}
		}

	}

	public void ease2(float deltaTime) {

		if (isTimerForMissile2Set && !isTimerForMissile3Set) {

			// Here the approach target is 350 and the fire threshold 400, both 50 further right
			// than in ease1 and ease3.
			if (timerForMissile2 + missile2Seconds < System
					.currentTimeMillis()) {

				if (!missile2.isFired()) {
					this.position.x = Interpolation.linear.apply(position.x,
							350, deltaTime);
				}

				if (position.x <= 400) {

					if (rotation <= missile2Degree && !missile2.isFired())
						rotation = rotation + (deltaTime * 15);

					if (rotation >= missile2Degree) {
						missile2.fireMissile();
					}
				}

				if (missile2.isFired()) {

					if (rotation >= 0)
						rotation = rotation - (deltaTime * 15);

					if (rotation <= 0 && !isTimerForMissile3Set) {
						timerForMissile3 = System.currentTimeMillis();
						isTimerForMissile3Set = true;
					}

				}
			}

		}

	}

	public void ease3(float deltaTime) {

		if (isTimerForMissile3Set) {

			if (timerForMissile3 + missile3Seconds < System.currentTimeMillis()) {

				if (!missile3.isFired()) {
					this.position.x = Interpolation.linear.apply(position.x,
							300, deltaTime);
				}

				if (position.x <= 350) {

					if (rotation <= missile3Degree &&  !missile3.isFired())
						rotation = rotation + (deltaTime * 15);

					if (rotation >= missile3Degree) {
						missile3.fireMissile();
					}

				}

				if (missile3.isFired()) {

					// This phase levels only to 10 degrees before flying off. x then closes 0.2 *
					// deltaTime of its gap to -2000, which is 7.36 left from 300 at deltaTime
					// 0.016, and y climbs 400 * 0.1 = 40 units per second.
					if (rotation >= 10)
						rotation = rotation - (deltaTime * 15);

					if (rotation <= 10) {

						this.position.x = Interpolation.linear.apply(
								position.x, -2000, 0.2f * deltaTime);
						this.position.y = Interpolation.linear.apply(
								position.y, position.y + 400, 0.1f * deltaTime);
					}

				}
			}
		}

	}

	public void update(float deltaTime, float miktar, Man myMan) {
		stateTimeMainRotor = stateTimeMainRotor + deltaTime;
		stateTimeMissile = stateTimeMissile + deltaTime;
		stateTimeTailRotor = stateTimeTailRotor + deltaTime;

		// This triggers once per reset, when the right edge is more than 500 left of
		// convertWidth(105).
		if (Assets.convertWidth(105) > position.x + WIDTH + 500 && !isPassed) {
			isPassed = true;
			helicopterState = HELICOPTER_AFTER;

		}

		ease1(deltaTime);

		ease2(deltaTime);

		ease3(deltaTime);

		missile1.update(deltaTime, position.x + 221, myMan);

		if (!isTutorial) {
			missile2.update(deltaTime, position.x + 221, myMan);
			missile3.update(deltaTime, position.x + 221, myMan);

		}

		// Fired missiles ignore this and keep the angle they left with.
		missile1.setRotation(rotation);
		missile2.setRotation(rotation);
		missile3.setRotation(rotation);

	}

	public void reset() {
		// The rotor clocks keep running; everything else returns to the pre-attack state with
		// fresh delays and angles.
		position.set(-1000, 200);
		missile1.reset(position.x + 221, position.y + 35);
		missile2.reset(position.x + 221, position.y + 41);
		missile3.reset(position.x + 221, position.y + 46);
		isTimerForMissile2Set = false;
		isTimerForMissile3Set = false;
		rotation = 0;
		isPassed = false;
		helicopterState = HELICOPTER_BEFORE;

		missile2Seconds = (rand.nextInt(4) + 1) * 1000;
		missile3Seconds = (rand.nextInt(4) + 1) * 1000;
		missile1Degree = rand.nextInt(7) + 15;
		missile2Degree = rand.nextInt(7) + 15;
		missile3Degree = rand.nextInt(7) + 15;

	}
}
