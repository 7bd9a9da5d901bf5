/*
 * Builds a popup that invites the player to share the game with friends. A background page, a
 * close icon and an invite button with a black caption are stacked in one MyStack, and the title
 * and body text are drawn straight onto the batch each frame in draw. language picks the strings:
 * 1 gives the Turkish ones, and in draw any other value gives the English ones. Closing, by the
 * icon or by close(), hides the dialog and adds one to the stored preference
 * facebookInviteKapatmaSayisi. The invite click sends that same count with its event, so the event
 * reports how many dismissals came before it.
 */
package com.selsatia.utils.dialogs;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.utils.DrawText;
import com.selsatia.utils.scene2d.MyStack;
import com.selsatia.utils.scene2d.RectangleRenderer;

public class FacebookInviteFriendsDialog extends MyStack {

    /**
     * Kept after construction because draw chooses its strings from it on every frame.
     */
    private int language;
    EscapeFromRikon game;
    /**
     * Bound to game.batch; draw uses it for the text that is not a scene2d actor.
     */
    DrawText drawText;
    private ImageButton unlock;
    private Label unlockText;

    public FacebookInviteFriendsDialog(final EscapeFromRikon game, final int language, final RectangleRenderer rectangleRenderer) {
        this.language = language;
        this.game = game;
        drawText = new DrawText(game.batch);

        Image bg = new Image(new SpriteDrawable(Assets.popupPage));

        final Image close = new Image(new TextureRegionDrawable(Assets.closeSprite));
        // Centering the origin makes the scale actions below grow and shrink the icon around its
        // middle instead of its lower-left corner.
        close.setOrigin(Assets.closeSprite.getWidth() / 2, Assets.closeSprite.getHeight() / 2);
        // Offset 30 units left of and 35 units below the background's top-right corner, using the
        // background image's own size.
        close.setPosition(bg.getWidth() - 30, bg.getHeight() - 35);
        close.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                setVisible(false);
                // Hides the RectangleRenderer given to the constructor as well as this dialog.
                rectangleRenderer.setVisible(false);

                //Kapatma sayısını tutuyoruz
                EscapeFromRikon.preferences.putInteger("facebookInviteKapatmaSayisi",EscapeFromRikon.preferences.getInteger("facebookInviteKapatmaSayisi", 0) + 1);
                // Flushing writes the new count to storage at once, so the invite event can read
                // it back later.
                EscapeFromRikon.preferences.flush();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A press grows the icon to 1.1x over half a second with a bouncing ease, and
                // touchUp below brings it back to 1x.
                close.addAction(Actions.scaleTo(1.1f, 1.1f, 0.5f, Interpolation.bounceOut));
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                close.addAction(Actions.scaleTo(1f, 1f, 0.5f, Interpolation.bounceOut));
                super.touchUp(event, x, y, pointer, button);
            }
        });

        unlock = new ImageButton(new TextureRegionDrawable(Assets.buy_button1), new TextureRegionDrawable(Assets.buy_button2));
        // Fixed coordinates inside the stack; the caption below sits a few units right of and
        // above this point so it lies on the button.
        unlock.setPosition(228, 23);

        // Only languages 1 and 2 create a caption. The branches differ in text and in x, 250
        // against 258, which moves the shorter English word further right.
        if (language == 1) {
            unlockText = new Label("DAVET ET", new Label.LabelStyle(Assets.glTextSize32, null));
            // The label ignores touches, so a tap on the caption reaches the unlock button beneath
            // it.
            unlockText.setTouchable(Touchable.disabled);
            unlockText.setColor(0, 0, 0, 1);
            unlockText.setPosition(250, 28);
        } else if (language == 2) {
            unlockText = new Label("INVITE", new Label.LabelStyle(Assets.glTextSize32, null));
            unlockText.setTouchable(Touchable.disabled);
            unlockText.setColor(0, 0, 0, 1);
            unlockText.setPosition(258, 28);
        }
        unlock.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Shares in the current language, then logs an event that carries the stored close
                // count, for example 3 after three dismissals.
                game.socialize.shareWithFriends(language);
                game.socialize.LogFlurryEvent("facebookInviteMainMenu", EscapeFromRikon.preferences.getInteger("facebookInviteKapatmaSayisi", 0));
                System.out.println(EscapeFromRikon.preferences.getInteger("facebookInviteKapatmaSayisi", 0) + "");
            }
        });
        // Children draw in the order they are added, so bg is first and the close icon, button and
        // caption appear on top of it.
        add(bg);
        add(close);
        add(unlock);
        add(unlockText);
    }

    /**
     * Draws the child actors through super.draw first, then the white title at offset (175, 285)
     * from the dialog's position, so the text moves with the dialog.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        drawText.setColor(1, 1, 1);
        if (language == 1) {
            drawText.drawCentered(Assets.glTextSize60, "DAVET ET", getX() + 175, getY() + 285, 0.75f);
        }else  drawText.drawCentered(Assets.glTextSize60, "INVITE", getX() + 175, getY() + 285, 0.75f);



        // Black is set inside each branch because the title step left the color white.
        if (language == 1) {
            drawText.setColor(0, 0, 0);
            drawText.drawMultiline(Assets.glTextSize32, "Facebook arkadaşlarını davet ederek \n" +
                    "onlarla yarış ve davet ettiğin her bir \n" +
                    "arkadaşın için 50 altın kazan",getX() + 35, getY() + 163, 0.82f);
        } else {
            drawText.setColor(0, 0, 0);
            drawText.drawMultiline(Assets.glTextSize32, "Invite and compete with your Facebook \n" +
                    "friends.You will get 50 coin for each invite",getX() + 25, getY() + 173, 0.75f);
        }
    }

    /**
     * Hides the dialog and counts the dismissal the same way the icon does, but does not touch the
     * RectangleRenderer.
     */
    public void close() {
        this.setVisible(false);
        EscapeFromRikon.preferences.putInteger("facebookInviteKapatmaSayisi", EscapeFromRikon.preferences.getInteger("facebookInviteKapatmaSayisi", 0) + 1);
        EscapeFromRikon.preferences.flush();
    }
}
