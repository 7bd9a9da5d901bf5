/*
 * Builds one list row that invites the player to share the game with friends. The row holds an
 * icon, a background, a prompt, and an invite button with a centered caption. Clicking the button
 * calls the game's social share with the row's language, and getButton returns it to callers. The
 * row's height is set from the background sprite so containers can lay rows out.
 */
package com.selsatia.utils.scene2d;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;

public class FacebookInviteMoreFriendsRow extends MyStack {
    Image background;
    Image icon;
    private Label buyLabel;
    ImageButton buy;
    int language;
    public static String myFacebookId = "";

    public FacebookInviteMoreFriendsRow(final EscapeFromRikon game, final int language) {
        this.language = language;
        Label lb = new Label("", new Label.LabelStyle(Assets.glTextSize32, null));
        lb.setColor(0,0,0,1);
        lb.setPosition(62,30);
        lb.setFontScale(0.72f);
        // Language 1 gets Turkish text, and every other value falls back to English.
        if (language == 1)
            lb.setText("Arkadaşlarını davet et");
        else
            lb.setText("Invite more friends to beat");


        background = new Image(new SpriteDrawable(Assets.missionRowFacebook));


        buyLabel = new Label("", new Label.LabelStyle(Assets.glTextSize32, null));
        buyLabel.setColor(0,0,0,1);
        buyLabel.setAlignment(Align.center);
        buyLabel.setFontScale(0.9f);
        buyLabel.setPosition(312,30);
        // Touch is disabled so presses on the caption reach the button below it.
        buyLabel.setTouchable(Touchable.disabled);

        if (language == 1)
            buyLabel.setText("DAVET ET");
        else
            buyLabel.setText("INVITE");

        buy = new ImageButton(new SpriteDrawable(Assets.buy_button1), new SpriteDrawable(Assets.buy_button2));
        buy.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                game.socialize.shareWithFriends(language);
            }
        });
        buy.setPosition(260,11);
        // Transform must be on for the 0.8 scale to change how the button group is drawn, because
        // scene2d groups ignore their scale without it.
        buy.setTransform(true);
        buy.setScale(0.8f);


        // The icon sprite is looked up by the string the language manager returns for key gr16,
        // then sized to 42 by 42 and placed at 11,14, the same icon offset MissionRow uses.
        Sprite sprite = Assets.getMissionAsset(EscapeFromRikon.languageManager.getString("gr16"));
        sprite.setSize(42,42);
        icon = new Image(new SpriteDrawable(sprite));
        icon.setSize(42,42);
        icon.setPosition(11, 14);
        this.add(icon);


        this.add(background);

        this.add(lb);
        this.add(buy);
        this.add(buyLabel);
        // Height comes from the background sprite, and the width is left as set elsewhere.
        this.setHeight(Assets.missionRowFacebook.getHeight());
    }

    public Button getButton() {
        return buy;
    }
}
