/*
 * Places a mission row background at x,y with an example icon 11 to the right of it and 14 above;
 * both images get absolute positions from the constructor arguments.
 */
package com.selsatia.utils.scene2d;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.selsatia.escapefromrikonv2.Assets;

class MissionRow extends MyStack {

    public MissionRow(float x, float y) {
        Image pauseMissionRow = new Image(new SpriteDrawable(Assets.pauseMissionRow));
        pauseMissionRow.setPosition(x,y);

        Image icon = new Image(new SpriteDrawable(Assets.pauseMissionExampleIcon));
        icon.setPosition(11 + x, 14 + y);
        this.add(icon);
        this.add(pauseMissionRow);
    }
}
