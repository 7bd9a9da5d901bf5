/*
 * Builds a waiting panel: the pausePage background, a title, a quit button with a caption, then in
 * draw a wrapped message and a spinning loading sprite. The title and message come from language 1
 * or 2, but the quit caption comes from languageManager's "quit" entry. The quit button has no
 * listener here; callers get it through getQuitButton.
 */
package com.selsatia.utils.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.badlogic.gdx.utils.Align;

public class WaitingForStartStack extends MyStack {
    /**
     * Set only for language 1 or 2; any other value leaves it null.
     */
    String waitingText;
    ImageButton quitButton;

    public WaitingForStartStack(final EscapeFromRikon game, int language) {
        Label store = new Label("", new Label.LabelStyle(Assets.glTextSize60, null));
        store.setPosition(270, 300);
        store.setAlignment(Align.center);
        if (language == 1) {
            store.setText("BEKLENİYOR");
            waitingText = "Diğer oyuncu bekleniyor";
        } else if (language == 2) {
            store.setText("WAITING");
            waitingText = "Waiting for other player";
        }
        add(new Image(new SpriteDrawable(Assets.pausePage)));
        add(store);
        quitButton = new ImageButton(new SpriteDrawable(Assets.pauseButton1), new SpriteDrawable(Assets.pauseButton2));
        quitButton.setPosition(146, 15);

        Label quitLabel = new Label("", new Label.LabelStyle(Assets.glTextSize32, null));
        quitLabel.setColor(0, 0, 0, 1);
        quitLabel.setPosition(220, 43);
        // Touches on the caption are not taken by the label, so they can reach the quit button
        // under it.
        quitLabel.setTouchable(Touchable.disabled);
        quitLabel.setText(EscapeFromRikon.languageManager.getString("quit"));

        add(quitButton);
        add(quitLabel);
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The shared font is reset to black at scale 1 and the text wrapped at 300 units, starting
        // at offset (150, 120).
        Assets.glTextSize32.setColor(0, 0, 0, 1);
        Assets.glTextSize32.getData().setScale(1);
        Assets.glTextSize32.draw(batch, waitingText, getX() + 150, getY() + 120, 300, Align.left, true);
        // Rotation is deltaTime × 150, so about 150 degrees per second; at 60 fps that is 2.5
        // degrees a frame. The sprite is a static in Assets, so its angle builds up across every
        // draw that rotates it.
        Assets.loadingSprite.rotate(Gdx.graphics.getDeltaTime() * 150);
        Assets.loadingSprite.setPosition(getX() + 190, getY() + 130);
        Assets.loadingSprite.draw(batch);
    }

    public ImageButton getQuitButton() {
        return quitButton;
    }
}
