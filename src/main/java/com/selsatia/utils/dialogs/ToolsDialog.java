/*
 * Builds a store item's detail popup: a background page, the item's icon, a name panel, and back
 * and buy buttons. Language 1 gives the buttons Turkish labels and language 2 gives them English
 * ones, and the description text is drawn over the panel on each frame. The back button hides the
 * popup and the shared overlay, and clears StoreDialog.isVisible. The buy button gets no listener
 * here: callers fetch it with getUnlockButton and call buyIt, which checks and updates the coin
 * and count records in the game's databases.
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
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.utils.scene2d.MyStack;
import com.selsatia.utils.scene2d.RectangleRenderer;
import com.badlogic.gdx.utils.Align;

public class ToolsDialog extends MyStack {

	ImageButton back, unlock;
	String name;
	RectangleRenderer rectangleRenderer;
	Label backText, unlockText;
	int id;
	EscapeFromRikon game;

	public ToolsDialog(Game game, String name, Sprite sprite, int language, RectangleRenderer rectangleRenderer, int id) {

		this.id = id;
		// The passed game must be an EscapeFromRikon, because buyIt reads its database interfaces;
		// any other Game fails this cast.
		this.game = (EscapeFromRikon) game;
		this.name = name;
		this.rectangleRenderer = rectangleRenderer;

		Image bg = new Image(new SpriteDrawable(Assets.popupPage));

		Image icon = new Image(new SpriteDrawable(sprite));
		icon.setPosition(132, 184);

		Image nameBg = new Image(new SpriteDrawable(Assets.marketBuyBg));
		nameBg.setPosition(30, 95);

		back = new ImageButton(new TextureRegionDrawable(
				Assets.back_btn1), new TextureRegionDrawable(
						Assets.back_btn2));
		back.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				super.clicked(event, x, y);
				setVisible(false);
				rectangleRenderer.setVisible(false);
				StoreDialog.isVisible = false;

			}
		});
		back.setPosition(-20, 20);

		if (language == 1) {
			Label.LabelStyle style = new Label.LabelStyle();
			style.font = Assets.glTextSize32;
			backText = new Label("GERİ", style);
		} else if (language == 2) {
			Label.LabelStyle style = new Label.LabelStyle();
			style.font = Assets.glTextSize32;
			backText = new Label("BACK", style);
		}
		// Touches pass through the label to the back button beneath it.
		backText.setTouchable(Touchable.disabled);
		backText.setColor(0, 0, 0, 1);
		backText.setPosition(20, 25);

		unlock = new ImageButton(
				new TextureRegionDrawable(Assets.buy_button1),
				new TextureRegionDrawable(Assets.buy_button2));
		unlock.setPosition(228, 23);

		if (language == 1) {
			Label.LabelStyle style = new Label.LabelStyle();
			style.font = Assets.glTextSize32;
			unlockText = new Label("SATIN AL", style);
			unlockText.setTouchable(Touchable.disabled);
			unlockText.setColor(0, 0, 0, 1);
			unlockText.setPosition(250, 28);
		} else if (language == 2) {
			Label.LabelStyle style = new Label.LabelStyle();
			style.font = Assets.glTextSize32;
			unlockText = new Label("BUY", style);
			unlockText.setTouchable(Touchable.disabled);
			unlockText.setColor(0, 0, 0, 1);
			unlockText.setPosition(268, 28);
		}

		// Children are stacked in the order they are added, so each label, added after its button,
		// is painted on top of it.
		add(bg);
		add(icon);
		add(nameBg);

		add(back);
		add(backText);
		add(unlock);
		add(unlockText);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		// The font is a shared asset, so the 0.8 scale applies only to this text and is reset to 1
		// afterwards so other text keeps its normal size. The name wraps within 290 pixels and is
		// placed relative to the dialog's own position.
		Assets.glTextSize32.setColor(0, 0, 0, 1);
		Assets.glTextSize32.getData().setScale(0.8f);
		Assets.glTextSize32.draw(batch, name, 35 + getX(), 163 + getY(),
				290, Align.left, true);

		Assets.glTextSize32.getData().setScale(1);

	}

	public ImageButton getBackButton() {
		return back;
	}

	public ImageButton getUnlockButton() {
		return unlock;
	}

	/**
	 * Returns false when the item's stored count has reached 5 or the coins fall short of price.
	 * Otherwise it deducts the price, rewrites the coin total with the best score read back
	 * unchanged, and raises the count by one. For example, 300 coins, price 100 and count 2 become
	 * 200 coins and count 3.
	 */
	public boolean buyIt(int price) {
		int coins = Integer.parseInt(game.staticsDatabaseInterface.getCoins());
		int progress = Integer
				.parseInt(game.storeDatabaseInterface.getProgress(id));

		if (progress >= 5 || coins < price) {
			return false;
		} else {

			Assets.playSoundLoud(Assets.buySound);
			coins -= price;
			game.staticsDatabaseInterface.updateDatabase(coins, Integer
					.parseInt(game.staticsDatabaseInterface.getBest()));
			progress++;
			game.storeDatabaseInterface.updateProgress(id, progress);

			return true;

		}
	}
}
