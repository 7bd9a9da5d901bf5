/*
 * Builds one row of the store list: a row background, the item's icon and name, an owned-count
 * label for non-permanent items, and a buy button showing the price beside a coin icon. Pressing
 * buy shows the row's ToolsDialog over the shared overlay. The dialog's buy button then calls
 * buyIt; on success it refreshes this row and the static coin label, and on a coin shortfall it
 * shows the NotEnoughCoins popup instead. The dialog and popup are not children of the row, so
 * setOuterStack must add them to an outer stack before they can appear.
 */
package com.selsatia.utils.dialogs;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.screens.StoreScreen;
import com.selsatia.utils.scene2d.MyStack;
import com.selsatia.utils.scene2d.RectangleRenderer;

public class ToolsRow extends MyStack {

	Button buy;
	Image coinIcon;
	String storePrice;
	Label buyLabel, labelAmount;
	public static Label coinsAmountLabel;
	public ToolsDialog storeDialog;
	NotEnoughCoins notEnoughCoins;
	RectangleRenderer rectangleRenderer;
	boolean isPermanent;

	public ToolsRow(final float x, final float y, final float scale, String name,
			Sprite sprite, final EscapeFromRikon game, final RectangleRenderer rectangleRenderer,
			String desc, final int id, final int price, boolean isPermanent) {
		
		this.isPermanent = isPermanent;
		this.storePrice = new String(""+price);
		this.rectangleRenderer = rectangleRenderer;

		// The shared overlay starts hidden until the buy button or a coin shortfall shows it.
		rectangleRenderer.setVisible(false);

		notEnoughCoins = new NotEnoughCoins(game, Integer.parseInt(EscapeFromRikon.preferences.getString("dil", "2")), rectangleRenderer);
		notEnoughCoins.setPosition(243, 114);
		notEnoughCoins.setVisible(false);

		storeDialog = new ToolsDialog(game, desc, sprite, Integer.parseInt(EscapeFromRikon.preferences.getString("dil", "2")), rectangleRenderer, id);
		storeDialog.setPosition(243, 114);
		storeDialog.setVisible(false);

		// Each row adds its own listener to the stage, so one BACK key release hides this row's
		// dialog along with the dialogs of all other rows.
		StoreScreen.stage.addListener(new InputListener(){
			@Override
			public boolean keyUp(InputEvent event, int keycode) {
				if (keycode == Keys.BACK) {
					rectangleRenderer.setVisible(false);
					storeDialog.setVisible(false);
					StoreDialog.isVisible = false;
				}
				
				return true;
			}
		});

		storeDialog.getUnlockButton().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// A refusal at the count cap shows no popup; only too few coins do.
				if (storeDialog.buyIt(price)) {
					// The count is read back from the database after buyIt wrote it, so the label
					// shows the stored value.
					setProgress(game.storeDatabaseInterface.getProgress(id), game);
					storeDialog.setVisible(false);
					rectangleRenderer.setVisible(false);
					StoreDialog.isVisible = false;
					
					// coinsAmountLabel is static and must be assigned before a purchase can
					// succeed.
					coinsAmountLabel.setText(new StringBuilder().append(game.staticsDatabaseInterface.getCoins()).toString());
				} else if (Integer.parseInt(game.staticsDatabaseInterface.getCoins()) < price) {
					rectangleRenderer.setVisible(true);
					// With childrenOnly the overlay itself takes no hits, while its children still
					// receive touches.
					rectangleRenderer.setTouchable(Touchable.childrenOnly);
					notEnoughCoins.setVisible(true);
				}
			}
		});

		Label.LabelStyle style = new Label.LabelStyle();
		style.font = Assets.glTextSize32;
		Label lb = new Label(name, style);
		lb.setColor(0, 0, 0, 1);
		lb.setPosition(110, 37);
		// Permanent items get no owned-count label, so the name is moved down into that space.
		if(isPermanent){
			lb.setPosition(110, 27);
		}

		Button button = new Button(new SpriteDrawable(Assets.storeRow));


		coinIcon = new Image(new SpriteDrawable(Assets.coinIcon));
		coinIcon.setAlign(Align.center);
		coinIcon.setPosition(360, 30);
		coinIcon.setTouchable(Touchable.disabled);

		buyLabel = new Label("2500", new Label.LabelStyle(Assets.glTextSize32, null));
		buyLabel.setColor(0, 0, 0, 1);
		buyLabel.setAlignment(Align.center);
		buyLabel.setPosition(305, 24);
		buyLabel.setTouchable(Touchable.disabled);
		// The initial text is replaced at once by the item's price.
		buyLabel.setText(storePrice);

		buy = new Button(new SpriteDrawable(
				Assets.buy_button1), new SpriteDrawable(Assets.buy_button2));

		buy.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				rectangleRenderer.setVisible(true);
				rectangleRenderer.setTouchable(Touchable.childrenOnly);

				storeDialog.setVisible(true);
				StoreDialog.isVisible = true;

			}
		});
		buy.setPosition(272, 16);


		sprite.setScale(scale);
		Image icon = new Image(new SpriteDrawable(sprite));
		// Only the icon is offset by the constructor's x and y; the other children keep fixed
		// positions.
		icon.setPosition(10 + x, 15 + y);



		if(Integer.parseInt(EscapeFromRikon.preferences.getString("dil", "2")) == 1){
			labelAmount = new Label("Sahip olduğunuz: " + game.storeDatabaseInterface.getProgress(id), new Label.LabelStyle(Assets.glTextSize32, null));
			labelAmount.setFontScale(.7f);
			labelAmount.setColor(0, 0, 0, 1);
			labelAmount.setPosition(110, 12);
		} else if(Integer.parseInt(EscapeFromRikon.preferences.getString("dil", "2")) == 2){
			labelAmount = new Label("You have: " + game.storeDatabaseInterface.getProgress(id), new Label.LabelStyle(Assets.glTextSize32, null));
			labelAmount.setFontScale(.7f);
			labelAmount.setColor(0, 0, 0, 1);
			labelAmount.setPosition(110, 12);
		}

		add(button);
		if(!isPermanent){
			add(labelAmount);
		}
		add(icon);
		add(lb);
		add(buy);
		add(buyLabel);
		add(coinIcon);

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

	}

	/**
	 * Takes the count as a database string and updates the owned-count text. It also places the
	 * coin icon to the right of the price label, offset by twice the count: a label ending at 340
	 * with count 3 puts the icon at 346. Permanent items use a fixed 10-pixel gap instead.
	 */
	public void setProgress(String progress, EscapeFromRikon game) {
		int progressOk = Integer.parseInt(progress);

		if(Integer.parseInt(EscapeFromRikon.preferences.getString("dil", "2")) == 1){
			labelAmount.setText("Sahip olduğunuz: " + progressOk);
		} else if(Integer.parseInt(EscapeFromRikon.preferences.getString("dil", "2")) == 2){
			labelAmount.setText("You have: " + progressOk);
		}

		coinIcon.setX(buyLabel.getRight() + progressOk * 2);
		if(isPermanent){
			coinIcon.setX(buyLabel.getRight() + 10);
		}
		
		// A permanent item with count 1 is treated as owned: the coin icon is hidden, the price
		// text becomes the bought label shifted 10 pixels right, and the buy button stops taking
		// touches.
		if(isPermanent && progressOk == 1){
			coinIcon.setVisible(false);
			buyLabel.setX(buyLabel.getX()+10);
			buy.setTouchable(Touchable.disabled);
			if(Integer.parseInt(EscapeFromRikon.preferences.getString("dil", "2")) == 1){
				buyLabel.setText("ALINDI");
			} else if(Integer.parseInt(EscapeFromRikon.preferences.getString("dil", "2")) == 2){
				buyLabel.setText("BOUGHT");
			}
		}

	}
	
	/**
	 * Adds the dialog and the coin popup to the given stack, where their fixed position of 243,
	 * 114 applies.
	 */
	public void setOuterStack(MyStack outerStack){
		outerStack.add(storeDialog);
		outerStack.add(notEnoughCoins);
	}
}
