/*
 * A 30 by 83 trap whose hitbox height rises and falls with a 16-frame animation loop. update
 * derives the height from stateTime, then advances time unless stop has frozen it; set resets
 * position, timer, stop flag and isPassed for reuse.
 */
package com.selsatia.escapefromrikonv2.items;

import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.utils.GameObject;

public class Trap extends GameObject {

    public static final float WIDTH = 30f;
    public static final float HEIGHT = 83f;

    public static final int FOREST = 0;
    public static final int BRIDGE = 1;
    public static final int BEACH = 2;

    int type;
    int frameNumber;

    public float stateTime;
    public boolean stopped;

    public Trap(float x, float y) {
        super(x, y, WIDTH, HEIGHT);
        bounds.x = 90f + x;
        stateTime = 0;
        stopped = false;
    }

    public void update(float deltaTime) {
        // Hitbox height follows the current animation frame
        frameNumber = (int) (stateTime / Assets.trapAnim.getFrameDuration());
        // Frames 0-2 and 13-15 give height 0, frames 3-7 give frame*11 (frame 5 gives 55), and
        // frames 8-12 give (15-frame)*11 (frame 10 gives 55), so the rise and fall mirror each
        // other.
        frameNumber %= 16;
        if (frameNumber < 8) {
            if (frameNumber < 3) {
                bounds.height = 0f;
            } else {
                bounds.height = frameNumber * 11;
            }
        } else if (frameNumber >= 8 && frameNumber < 16) {
            if (frameNumber < 13) {
                bounds.height = (15 - frameNumber) * 11;
            } else {
                bounds.height = 0f;
            }
        }
        // A stopped trap keeps the height of its current frame, because stateTime no longer moves.
        if (!stopped) {
            stateTime += deltaTime;
        }
    }

    @Override
    public Trap set(float x, float y) {
        position.set(x, y);
        bounds.x = Assets.convertWidth(90f) + x;
        bounds.y = y;
        stopped = false;
        stateTime = 0f;
        isPassed = false;
        return this;
    }

    public void stop() {
        stopped = true;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
