/*
 * A missile that, until fired, sits at the x its owner passes in and re-aims on each frame at the
 * man's fixedPosition shifted by ekleme. Once fired, it flies along its last aim at 650 units per
 * second. On every update it also tests the man's fixedBounds and, while the static carpisma flag
 * is true, shocks the man and hides itself.
 */
package com.selsatia.escapefromrikonv2.items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.Man;
import com.selsatia.utils.GameObject;

import java.util.Random;

public class Missile extends GameObject {

	boolean isFired = false;
	boolean visible = true;
	float stateTime;
	float rotation;
	Sprite sprite;
	float genislik;
	Vector2 temp, temp2;
	Vector2 direction;
	public static boolean carpisma = true;
	Random rand;
	/**
	 * A vertical aim offset from -14 to 14: nextInt(15), negated on a coin flip, and drawn again
	 * by reset.
	 */
	int ekleme;

	public Missile(float x, float y, float genislik) {

		super(x, y, 62, 20);
		this.genislik = genislik;
		temp = new Vector2();
		temp2 = new Vector2();
		direction = new Vector2();

		rand = new Random();
		ekleme = rand.nextInt(15);
		if (rand.nextBoolean()) {
			ekleme = ekleme * -1;

		}

	}

	public void setRotation(float rotation) {
		if (!isFired)
			this.rotation = rotation;

	}

	public void draw(SpriteBatch batch) {

		if (visible) {

			if (isFired) {

				sprite = (Sprite) Assets.missileAnimation.getKeyFrame(
						stateTime, true);
				sprite.setPosition(position.x, position.y);
				sprite.setOrigin(4, (97 - genislik));
				sprite.setRotation(rotation);
				sprite.draw(batch);

			} else {
				sprite = Assets.missile1;
				sprite.setPosition(position.x, position.y);
				sprite.setOrigin(4, (97 - genislik));
				sprite.setRotation(rotation);
				sprite.draw(batch);

			}
		}
	}

	public void update(float deltaTime, float miktar, Man myMan) {

		stateTime += deltaTime;
		// The bounds take the position before this frame's move, so collisions use the previous
		// spot.
		bounds.x = position.x;
		bounds.y = position.y;
		if (isFired != true) {

			this.position.x = miktar;

			direction.set(position.x - myMan.fixedPosition.x, position.y
					- myMan.fixedPosition.y);

			direction.nor();
			temp2.set(position.x, position.y);
			// A unit vector toward the man's point: with the missile at (300, 250), the man at
			// (600, 250) and ekleme 0, it gives (1, 0).
			temp.set(myMan.fixedPosition.x - temp2.x, myMan.fixedPosition.y+ekleme  - temp2.y);
			temp.nor();
			direction.set(temp);
		}

		if (isFired == true) {

			// At deltaTime 0.016, this is 10.4 units per frame.
			this.position.add(direction.x * deltaTime * 650, direction.y
					* deltaTime * 650);

		}

		// A hit counts whenever carpisma is true, whether or not the missile has been fired.
		if (myMan.fixedBounds.overlaps(this.bounds) && carpisma) {

			myMan.setState(Man.STATE_SHOCKED);
			myMan.olumBaslangic = true;
			visible = false;

		}
	}

	public void fireMissile() {

		Assets.playSound(Assets.helicopterShot);
		this.isFired = true;

	}

	public boolean isFired() {
		return isFired;
	}

	/**
	 * stateTime and rotation are kept; the owner sets the rotation again on its next update.
	 */
	public void reset(float x, float y) {

		isFired = false;
		visible = true;
		this.bounds.x = x;
		this.bounds.y = y;
		this.position.x = x;
		this.position.y = y;
		
		ekleme = rand.nextInt(15);
		if (rand.nextBoolean()) {
			ekleme = ekleme * -1;

		}

	}

}
