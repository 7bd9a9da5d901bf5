/*
 * Keeps a language and a text helper bound to the given batch, while draw only renders what the
 * stack itself holds, so the layer draws nothing of its own.
 */
package com.selsatia.utils.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.selsatia.utils.DrawText;

public class FacebookNotificationLayer extends MyStack {
    int language;
    private DrawText drawText;
    private Sprite sprite;

    Image facebookButton;

    public FacebookNotificationLayer(SpriteDrawable spriteDrawable, int language, SpriteBatch batch) {
        drawText = new DrawText(batch);
        this.language = language;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }
}
