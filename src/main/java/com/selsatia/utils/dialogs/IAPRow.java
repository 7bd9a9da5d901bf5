/*
 * Builds one in-app store row: a background, a scaled product icon, a name label, and a buy button
 * overlaid with a price. The id, from 0 to 5, selects both the displayed price and the purchase
 * call made on click. After that call, an event named purchased_pack followed by the id is logged
 * with the id as its value.
 */
package com.selsatia.utils.dialogs;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.utils.scene2d.MyStack;

public class IAPRow extends MyStack {
	/**
	 * Indexed by id, so an id outside 0 to 5 throws ArrayIndexOutOfBoundsException in the
	 * constructor.
	 */
	String[] storePrices = { "$0.99", "$3.99","$6.99","$9.99","$19.99","$24.99" };
	public static Label coinsAmountLabel;
	Button buy;
	Label buyLabel;

	/**
	 * Only the icon uses x and y; the labels and buttons keep fixed positions.
	 */
	public IAPRow(float x, float y, float targetScale, String name,
			Sprite sprite, final EscapeFromRikon game, final int id) {

		Label lb = new Label(name, new Label.LabelStyle(
				Assets.glTextSize32, null));
		lb.setColor(0f, 0f, 0f, 1f);
		lb.setPosition(110, 27);

		Button button = new Button(new SpriteDrawable(Assets.storeRow));
		buyLabel = new Label(storePrices[id], new Label.LabelStyle(
				Assets.glTextSize32, null));
		buyLabel.setColor(0f, 0f, 0f, 1f);
		buyLabel.setAlignment(Align.center);
		buyLabel.setPosition(305, 26);
		// The price label sits over the buy button with touch disabled, so taps on the label reach
		// the button.
		buyLabel.setTouchable(Touchable.disabled);

		buy = new Button(new SpriteDrawable(Assets.buy_button1),
				new SpriteDrawable(Assets.buy_button2));
		buy.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (id == 0) {
					game.inappPurchases.purchase5000();
				} else if (id == 1) {
					game.inappPurchases.purchase25000();
				} else if (id == 2) {
					game.inappPurchases.purchase50000();
				} else if (id == 3) {
					game.inappPurchases.purchase100000();
				} else if (id == 4) {
					game.inappPurchases.purchase250000();
				} else if (id == 5) {
					game.inappPurchases.purchase500000();
				}
				game.socialize.LogFlurryEvent("purchased_pack"+id,id);
			}
		});
		buy.setPosition(272, 16);

		// The scale is applied to the passed Sprite object itself, so every other holder of that
		// same Sprite sees the change.
		sprite.setScale(targetScale);
		Image iconImage = new Image(new SpriteDrawable(sprite));
		iconImage.setPosition(10 + x, 15 + y);

		add(button);
		add(iconImage);
		add(lb);
		add(buy);
		add(buyLabel);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);


	}
}
