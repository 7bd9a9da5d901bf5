/*
 * Builds a mission popup with a page background, the mission icon in a border, a centered title, a
 * back button that hides the popup, and an unlock button showing a fixed 5000 price with a coin
 * icon. The unlock button gets no listener in this class; callers reach both buttons through the
 * two getters. Labels and the coin icon overlaying buttons have touch disabled so taps pass
 * through to the button beneath.
 */
package com.selsatia.utils.dialogs;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.utils.scene2d.MyStack;

public class MissionsDialog extends MyStack {
	ImageButton unlock;
	ImageButton back;
	Image coinIcon;
	Label buyLabel;
	Label backText;

	/**
	 * name is shown as the centered title, and sprite is drawn at 71 by 71 inside the border.
	 */
	public MissionsDialog(Game game,String name, Sprite sprite, int language) {

		Image popupMenu = new Image(new SpriteDrawable(Assets.popupPage));

		Image icon = new Image(new SpriteDrawable(sprite));
		icon.setPosition(142, 174);
		icon.setSize(71, 71);
		Image iconBorder = new Image(new SpriteDrawable(
				Assets.missionIconBorder));
		iconBorder.setPosition(130, 162);

		Label backLb = new Label("",
				new Label.LabelStyle(Assets.glTextSize32, null));
		backLb.setColor(0f, 0f, 0f, 1f);
		backLb.setAlignment(Align.center, Align.center);
		// Centered on the popup page's horizontal midpoint at height 110.
		backLb.setPosition(Assets.popupPage.getWidth() / 2f, 110);
		backLb.setText(name);


		back = new ImageButton(new TextureRegionDrawable(Assets.back_btn1),
				new TextureRegionDrawable(Assets.back_btn2));
		back.setPosition(-20, 20);
		back.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// The popup is only made invisible; it stays attached to its parent and can be
				// shown again.
				setVisible(false);
			}
		});

		// language must be 1 or 2, since only these assign backText, and the lines below use it.
		if(language == 1) {
			backText = new Label("GERİ", new Label.LabelStyle(
					Assets.glTextSize32, null));
		} else if (language == 2) {
			backText = new Label("BACK", new Label.LabelStyle(
					Assets.glTextSize32, null));
		}
		// Touch is disabled so taps on the text reach the back button beneath it.
		backText.setTouchable(Touchable.disabled);
		backText.setColor(0f, 0f, 0f, 1f);
		backText.setPosition(20, 25);

		unlock = new ImageButton(new TextureRegionDrawable(Assets.buy_button1),
				new TextureRegionDrawable(Assets.buy_button2));
		unlock.setPosition(228, 23);

		coinIcon = new Image(new SpriteDrawable(Assets.coinIcon));
		coinIcon.setAlign(Align.center);
		coinIcon.setPosition(330, 30);
		coinIcon.setTouchable(Touchable.disabled);
		buyLabel = new Label("", new Label.LabelStyle(Assets.glTextSize32,
				null));
		buyLabel.setColor(0f, 0f, 0f, 1f);
		buyLabel.setAlignment(Align.center);
		buyLabel.setPosition(305, 24);
		buyLabel.setTouchable(Touchable.disabled);
		buyLabel.setText("5000");



		add(popupMenu);
		add(icon);
		add(iconBorder);
		add(backLb);
		add(back);
		add(backText);
		add(unlock);
		add(buyLabel);
		add(coinIcon);

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Positions are reapplied after each draw, so the first frame uses the constructor
		// positions (305, 24) and (330, 30), and every later frame uses (280, 42) and (307, 32).
		buyLabel.setPosition(280, 42);
		coinIcon.setPosition(307, 32);
	}

	public ImageButton getBackButton() {
		return back;
	}
	public ImageButton getUnlockButton() {
		return unlock;
	}
}
