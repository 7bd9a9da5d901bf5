/*
 * A 173 by 44 platform object that only advances an animation timer; set hands repositioning to
 * GameObject.set and returns this so calls can be chained.
 */
package com.selsatia.escapefromrikonv2.items;

import com.selsatia.utils.GameObject;

public class Platform extends GameObject {

    public static final float WIDTH = 173f;
    public static final float HEIGHT = 44f;
    public static final int COIN_SCORE = 10;

    float stateTime;

    public Platform(float x, float y) {
        super(x, y, WIDTH, HEIGHT);
        stateTime = 0f;
    }

    public void update(float deltaTime) {
        stateTime += deltaTime;
    }

    @Override
    public Platform set(float x, float y) {
        super.set(x, y);
        return this;
    }

}
