/*
 * Builds the end-of-tutorial panel: the pausePage background, a title, a button from the pause
 * sprites and a black caption on it. draw adds the wrapped message on top. language 1 picks the
 * Turkish texts and 2 the English ones. No listener is attached here; callers get the button
 * through getResumeButton.
 */
package com.selsatia.utils.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.Missions;
import com.badlogic.gdx.utils.Align;

public class TutorialEndStack extends MyStack {
    Missions missions;
    /**
     * Set only for language 1 or 2; any other value leaves it null.
     */
    String tutorialText;

    ImageButton resumeButton;

    public TutorialEndStack(final EscapeFromRikon game, Missions missions, int language) {
        this.missions = missions;
        if (language == 1) {
            tutorialText = "Öğrenme bölümünü başarıyla tamamladınız! Artık oyunu oynamaya başlayabilirsiniz";
        } else if (language == 2) {
            tutorialText = "You completed the tutorial successfully.You can start to play the game now";
        }

        Label store = new Label("", new Label.LabelStyle(Assets.glTextSize60, null));
        // Position is relative to the stack's own origin.
        store.setPosition(270, 300);
        store.setAlignment(Align.center);
        if (language == 1) {
            store.setText("TEBRİKLER");
        } else if (language == 2) {
            store.setText("CONGRATULATIONS");
        }
        resumeButton = new ImageButton(new SpriteDrawable(Assets.pauseButton1), new SpriteDrawable(Assets.pauseButton2));
        resumeButton.setPosition(146, 15);

        Label continueLabel = new Label("", new Label.LabelStyle(Assets.glTextSize32, null));
        continueLabel.setColor(0, 0, 0, 1);
        continueLabel.setPosition(210, 43);
        // Touches on the caption are not taken by the label, so they can reach the button under
        // it.
        continueLabel.setTouchable(Touchable.disabled);
        if (language == 1) {
            continueLabel.setText("Devam Et");
        } else if (language == 2) {
            continueLabel.setText("Continue");
        }
        // Children are added in this order: background, title, button, caption.
        add(new Image(new SpriteDrawable(Assets.pausePage)));
        add(store);
        add(resumeButton);
        add(continueLabel);
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // glTextSize32 is a shared font whose colour and scale other code may change, so both are
        // reset before drawing. The message is left-aligned and wrapped to 400 units wide,
        // starting at offset (65, 243) from the actor.
        Assets.glTextSize32.setColor(0, 0, 0, 1);
        Assets.glTextSize32.getData().setScale(1);
        Assets.glTextSize32.draw(batch, tutorialText, getX() + 65, getY() + 243, 400, Align.left, true);
    }

    public ImageButton getResumeButton() {
        return resumeButton;
    }
}
