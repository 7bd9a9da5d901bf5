/*
 * A 90 by 80 plant object whose two timers advance together each frame and whose hitbox is offset
 * from its position; set lets an instance be reused at new coordinates with isPassed cleared.
 */
package com.selsatia.escapefromrikonv2.items;

import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.utils.GameObject;

public class Plant extends GameObject {

    public static final float WIDTH = 90f;
    public static final float HEIGHT = 80f;
    public static final int COIN_SCORE = 10;

    public float stateTime;
    float stateTimeAuc;

    public Plant(float x, float y) {
        super(x, y, WIDTH, HEIGHT);
        bounds.x = Assets.convertWidth(20f + x);
        stateTime = 0f;
        stateTimeAuc = 0f;
    }

    public void update(float deltaTime) {
        // Every update re-places the hitbox 40 right of and 10 above the position, which replaces
        // whatever the constructor or set wrote to bounds.
        bounds.x = position.x + 40f;
        bounds.y = position.y + 10f;
        stateTime += deltaTime;
        stateTimeAuc += deltaTime;
    }

    @Override
    public Plant set(float x, float y) {
        isPassed = false;
        position.set(x, y);
        bounds.x = x;
        bounds.y = y;
        return this;
    }
}
