/*
 * A scene2d stack row that shows a mission icon over a pause-menu background image, plus a black
 * text label. The constructor picks the icon from the language string at key "gr" + id, but leaves
 * the label empty. setId later replaces both: the text comes from key "g" + id and the icon from
 * key "gr" + id. The same spriteDrawable is reused and reassigned to the icon on each call.
 */
package com.selsatia.escapefromrikonv2;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.selsatia.utils.scene2d.MyStack;

class MissionRow extends MyStack {
    EscapeFromRikon game;
    Image icon;
    SpriteDrawable spriteDrawable;
    Label lb;

    public MissionRow(float x, float y, final EscapeFromRikon game, int id) {
        this.game = game;

        Image pauseMissionRow = new Image(new SpriteDrawable(Assets.pauseMissionRow));
        pauseMissionRow.setPosition(x, y);

        spriteDrawable = new SpriteDrawable(Assets.getMissionAsset(EscapeFromRikon.languageManager.getString("gr" + id)));
        icon = new Image(spriteDrawable);
        // Child positions are offsets from x and y, the same point passed to setPosition below.
        icon.setPosition(11 + x, 14 + y);
        icon.setSize(42, 42);

        lb = new Label("", new Label.LabelStyle(Assets.glTextSize32, null));
        lb.setFontScale(0.8f);
        lb.setColor(0, 0, 0, 1);
        lb.setPosition(62 + x, 30 + y);

        setPosition(x, y);

        add(icon);
        add(pauseMissionRow);
        add(lb);
    }

    public void setId(int id) {
        lb.setText(EscapeFromRikon.languageManager.getString("g" + id));
        spriteDrawable.setSprite(Assets.getMissionAsset(EscapeFromRikon.languageManager.getString("gr" + id)));
        // Reassigns the drawable after setSprite so the image uses the new sprite.
        icon.setDrawable(spriteDrawable);
    }
}
