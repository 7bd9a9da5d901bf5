/*
 * Builds the popup shown when the multiplayer opponent leaves: a background image, a title and
 * message chosen by language, and a confirm button labeled from the language manager. Pressing the
 * button hides the popup. Then, depending on the multiplayer state at that moment, it either
 * leaves for a loading screen or hands input back to the game's multiplayer screen. The message is
 * not an actor; draw renders it over the stack each frame.
 */
package com.selsatia.utils.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.multiplayer.MultiplayerLogic;
import com.selsatia.escapefromrikonv2.screens.LoadingScreen;
import com.badlogic.gdx.utils.Align;

public class DisconnectedPopup extends MyStack {
    ImageButton quitButton;
    MultiplayerLogic multiplayerLogic;
    String waitingText;

    public DisconnectedPopup(final EscapeFromRikon game, final int language, final MultiplayerLogic multiplayerLogic) {
        this.multiplayerLogic = multiplayerLogic;
        // The title text and waitingText are set only for language 1 or 2, and any other value
        // leaves the title empty.
        Label store = new Label("", new Label.LabelStyle(Assets.glTextSize60, null));
        store.setPosition(270,305);
        store.setAlignment(Align.center);
        if (language == 1) {
            store.setText("AYRILDI");
            waitingText = "Diğer oyuncu oyundan ayrıldı";
        } else if (language == 2) {
            store.setText("DISCONNECTED");
            waitingText = "Opponent disconnected";
        }

        this.add(new Image(new SpriteDrawable(Assets.pausePage)));
        this.add(store);
        quitButton = new ImageButton(new SpriteDrawable(Assets.pauseButton1), new SpriteDrawable(Assets.pauseButton2));
        quitButton.setPosition(146,15);
        quitButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                setVisible(false);

                // In WaitingForStart the button leads to a loading screen and clears the game's
                // multiplayer screen, realtime session and listener references; in every other
                // state, input goes back to the existing multiplayer screen.
                if (multiplayerLogic.getState() == MultiplayerLogic.MultiplayerState.WaitingForStart) {
                    game.setScreen(new LoadingScreen(game, 0));
                    game.multiplayerOyunEkrani = null;
                    game.realtimeMultiplayer = null;
                    game.googleInterface.registerRealtimeMultiplayerListener(null);
                } else {
                    Gdx.input.setInputProcessor(game.multiplayerOyunEkrani);
                }
            }
        });

        Label quitLabel = new Label("", new Label.LabelStyle(Assets.glTextSize32, null));
        quitLabel.setColor(0,0,0,1);
        quitLabel.setPosition(226,48);
        // Touch is disabled so taps on the text fall through to the button beneath it.
        quitLabel.setTouchable(Touchable.disabled);
        quitLabel.setText(EscapeFromRikon.languageManager.getString("okey"));

        this.add(quitButton);
        this.add(quitLabel);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super .draw(batch, parentAlpha);
        // The font is a static Assets field, so its color and scale are reset here before each use
        // instead of relying on earlier draws.
        Assets.glTextSize32.setColor(0,0,0,1);
        Assets.glTextSize32.getData().setScale(1);
        // The message wraps within 300 units, left-aligned, starting 140 right of and 180 above
        // the popup's origin, so it moves with the popup.
        Assets.glTextSize32.draw(batch, waitingText, 140 + this.getX(), 180 + this.getY(), 300, Align.left, true);
    }

    public ImageButton getQuitButton() {
        return quitButton;
    }
}
