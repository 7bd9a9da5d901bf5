/*
 * A 59 by 65 potion pickup with a colour type, a visibility flag and an animation timer. set moves
 * the position and hitbox origin together and makes the potion visible again, so a hidden instance
 * can be placed anew.
 */
package com.selsatia.escapefromrikonv2.items;

import com.selsatia.utils.GameObject;

public class Potion extends GameObject {

    public static final float WIDTH = 59;
    public static final float HEIGHT = 65;

    public static final int BLUE = 0;
    public static final int RED = 1;
    public static final int GREEN = 2;

    /**
     * Defaults to 0, which equals BLUE, until setType runs.
     */
    int type;

    public boolean visible;
    public float stateTime;

    public Potion(float x, float y) {
        super(x, y, WIDTH, HEIGHT);
        visible = true;
        stateTime = 0;
    }

    public void update(float deltaTime) {
        stateTime += deltaTime;
    }

    @Override
    public Potion set(float x, float y) {
        position.set(x, y);
        bounds.x = x;
        bounds.y = y;
        visible = true;
        return this;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
