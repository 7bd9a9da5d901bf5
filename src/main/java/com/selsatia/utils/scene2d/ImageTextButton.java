/*
 * An image that draws a white caption over itself each frame, centered at a fixed offset from the
 * image's own position.
 */
package com.selsatia.utils.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.utils.DrawText;

public class ImageTextButton extends Image {
    DrawText drawText;
    String text;
    Vector2 position;

    public ImageTextButton(Drawable drawable, String text, Vector2 textPosition, Batch batch) {
        super(drawable);
        drawText = new DrawText(batch);
        this.text  = text;
        position = textPosition;
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        drawText.setColor(1,1,1);
        // The offset moves with the actor: an image at 100,50 with textPosition 40,20 centers the
        // caption at 140,70, drawn in the 60-size font with 0.6 passed as the last argument.
        drawText.drawCentered(Assets.glTextSize60, text, this.getX() + this.position.x, this.getY() + position.y, 0.6f);
    }
}
