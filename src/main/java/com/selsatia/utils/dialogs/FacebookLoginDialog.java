/*
 * Builds the popup that offers a Facebook login, with a background, a connect image and a close
 * icon. The connect image is chosen by language and by the stored fbCoins flag, and the title and
 * body text are drawn each frame in draw. A click on the connect image starts the login through
 * game.socialize only when that object reports an internet connection; otherwise it shows a
 * message for language 1 or 2. Dismissing, by the icon or by close(), logs facebookLoginMenuClosed
 * and adds one to the stored facebookKapatmaSayisi count. A later login click sends that count
 * with its own event.
 */
package com.selsatia.utils.dialogs;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.utils.DrawText;
import com.selsatia.utils.scene2d.MyStack;
import com.selsatia.utils.scene2d.RectangleRenderer;

public class FacebookLoginDialog extends MyStack {

 int language;
    EscapeFromRikon game;
    DrawText drawText;
    Image facebookButton;

    public FacebookLoginDialog(final EscapeFromRikon game, final int language, final RectangleRenderer rectangleRenderer) {
        this.language = language;
        this.game = game;
        drawText = new DrawText(game.batch);

        Image bg = new Image(new SpriteDrawable(Assets.popupPage));
        // There are four images: Turkish for language 1, English otherwise, and the with-coins
        // version while fbCoins is false or unset, since getBoolean falls back to false.
        if (language == 1) {
            if (!EscapeFromRikon.preferences.getBoolean("fbCoins",false)) {
                facebookButton = new Image(new TextureRegionDrawable(Assets.facebookConnectWithCoinsTr));
            }else {
                facebookButton = new Image(new TextureRegionDrawable(Assets.facebookConnectTr));
            }
        } else {
            if (!EscapeFromRikon.preferences.getBoolean("fbCoins",false)) {
                facebookButton = new Image(new TextureRegionDrawable(Assets.facebookConnectWithCoinsEn));
            }else {
                facebookButton = new Image(new TextureRegionDrawable(Assets.facebookConnectEn));
            }
        }
        // The origin comes from the Turkish with-coins texture whichever image was chosen, so
        // scaling pivots on that texture's center.
        facebookButton.setOrigin(Assets.facebookConnectWithCoinsTr.getWidth() / 2, Assets.facebookConnectWithCoinsTr.getHeight() / 2);
        facebookButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Only with a connection does the click start the login, log facebookLoginMenu
                // with the stored close count, and hide both the dialog and the RectangleRenderer.
                // Without a connection the dialog stays open.
                if (game.socialize.internetConnection()) {
                    game.socialize.FacebookLogin();
                    game.socialize.LogFlurryEvent("facebookLoginMenu",EscapeFromRikon.preferences.getInteger("facebookKapatmaSayisi", 0));
                    rectangleRenderer.setVisible(false);
                    setVisible(false);
                } else if(language == 1) {
                    game.socialize.showDialog("Lütfen internet bağlantınızı kontrol ediniz");
                }else if(language == 2){
                    game.socialize.showDialog("Please check your internet connection");
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Pressing grows the image from its resting 0.65 scale to 0.75, and releasing
                // returns it to 0.65, each over half a second.
                facebookButton.addAction(Actions.scaleTo(0.75f, 0.75f, 0.5f, Interpolation.bounceOut));
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                facebookButton.addAction(Actions.scaleTo(0.65f, 0.65f, 0.5f, Interpolation.bounceOut));
            }
        });
        // The resting scale is the same 0.65 that touchUp restores, so the image looks the same
        // before its first press and after every release.
        facebookButton.setScale(0.65f);
        // The x of -35 is relative to the stack's origin, and scaling pivots on the origin set
        // above.
        facebookButton.setPosition(-35, 20);



        final Image close = new Image(new TextureRegionDrawable(Assets.closeSprite));
        close.setOrigin(Assets.closeSprite.getWidth()/2, Assets.closeSprite.getHeight()/2);
        close.setPosition(bg.getWidth() - 30, bg.getHeight() - 35);
        close.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Logged with a fixed 0, not with the close count.
                game.socialize.LogFlurryEvent("facebookLoginMenuClosed",0);
                setVisible(false);
                rectangleRenderer.setVisible(false);
                // Adds one to the count that the login click later reads; the flush after it
                // stores the value at once.
                EscapeFromRikon.preferences.putInteger("facebookKapatmaSayisi", EscapeFromRikon.preferences.getInteger("facebookKapatmaSayisi",0)+1);
                EscapeFromRikon.preferences.flush();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                close.addAction(Actions.scaleTo(1.1f, 1.1f, 0.5f, Interpolation.bounceOut));
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                close.addAction(Actions.scaleTo(1f, 1f, 0.5f, Interpolation.bounceOut));
                super.touchUp(event, x, y, pointer, button);
            }
        });

        add(bg);
        add(facebookButton);
        add(close);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        drawText.setColor(1, 1, 1);
        if (language == 1) {
            drawText.drawCentered(Assets.glTextSize60, "BAĞLAN", getX() + 175, getY() + 285, 0.75f);
        }else{
            drawText.drawCentered(Assets.glTextSize60, "LOGIN", getX() + 175, getY() + 285, 0.75f);
        }
        if (language == 1) {
            drawText.setColor(0, 0, 0);
            // The Turkish body uses scale 0.82 and the English one 0.8, both placed at offset (25,
            // 173).
            drawText.drawMultiline(Assets.glTextSize32, "Facebook girişi yaparak arkadaşlarınla \n" +
                    "kapış ve 15000 altın kazan", getX() + 25, getY() + 173, 0.82f);
        } else {
            drawText.setColor(0, 0, 0);
            drawText.drawMultiline(Assets.glTextSize32, "Compete with your friends and get\n" +
                    "15000 coins with logging into Facebook", getX() + 25, getY() + 173, 0.8f);
        }
    }

    /**
     * Logs, hides and counts the same way the close icon does, but leaves the RectangleRenderer as
     * it is.
     */
    public void close(){
        game.socialize.LogFlurryEvent("facebookLoginMenuClosed",0);
        this.setVisible(false);
        EscapeFromRikon.preferences.putInteger("facebookKapatmaSayisi", EscapeFromRikon.preferences.getInteger("facebookKapatmaSayisi",0)+1);
        EscapeFromRikon.preferences.flush();
    }
}
