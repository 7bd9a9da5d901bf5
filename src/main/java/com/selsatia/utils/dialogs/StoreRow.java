/*
 * Builds one store item row: icon, name, a five-segment level bar, the current upgrade price with
 * a coin icon, and a buy button. The buy button shows a dimming RectangleRenderer and this row's
 * StoreDialog. The dialog's upgrade button calls StoreDialog.buyIt. On success the row redraws its
 * level and updates the shared coin label; on failure it shows NotEnoughCoins instead. The two
 * popups are not children of the row, so setOuterStack has to add them to an enclosing stack
 * before they can appear.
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
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.screens.StoreScreen;
import com.selsatia.utils.scene2d.MyStack;
import com.selsatia.utils.scene2d.RectangleRenderer;

public class StoreRow extends MyStack {

	Image[] levels=new Image[5];
	/**
	 * One entry per level 0 to 5. The last entry is the label shown when the item is maxed and has
	 * no price.
	 */
	String[] storePrices={"500", "1000", "2000", "4000", "8000", "FULL"};
	RectangleRenderer rectangleRenderer;
	/**
	 * Static and shared by all rows. It must be assigned before any upgrade succeeds, because the
	 * success path writes to it.
	 */
	public static Label coinsAmountLabel;
	Label buyLabel;
	Button buy;
	public StoreDialog storeDialog;
	NotEnoughCoins notEnoughCoins;
	Image coinIcon;

	public StoreRow(float x,float y,float scale,final String name,Sprite sprite,final EscapeFromRikon game, final RectangleRenderer rectangleRenderer,final String desc,final int id) {
		super();
		this.rectangleRenderer=rectangleRenderer;
		// The overlay starts hidden; each row hides it again as it is built.
		rectangleRenderer.setVisible(false);
		notEnoughCoins=new NotEnoughCoins(game, Integer.parseInt(EscapeFromRikon.preferences.getString("dil","2")),rectangleRenderer);
		notEnoughCoins.setPosition(243, 114);
		notEnoughCoins.setVisible(false);

		storeDialog=new StoreDialog(game, desc,sprite,Integer.parseInt(EscapeFromRikon.preferences.getString("dil","2")),rectangleRenderer,id);
		storeDialog.setPosition(243, 114);
		storeDialog.setVisible(false);
		// Every row adds its own listener to StoreScreen.stage, which must already exist. BACK
		// closes this row's dialog and the overlay. The listener returns true for every key, so
		// the event counts as handled whatever key it was.
		StoreScreen.stage.addListener(new InputListener(){
			public boolean keyUp (InputEvent event, int keycode) {
				if(keycode==Keys.BACK){
					rectangleRenderer.setVisible(false);
					storeDialog.setVisible(false);
					StoreDialog.isVisible=false;
				}
				return true;
			}
		});
		storeDialog.getUnlockButton().addListener(new ClickListener(){
			public void clicked (InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(storeDialog.buyIt()){
					setProgress(game.storeDatabaseInterface.getProgress(id));
					storeDialog.setVisible(false);
					rectangleRenderer.setVisible(false);
					StoreDialog.isVisible=false;
					coinsAmountLabel.setText(String.valueOf(game.staticsDatabaseInterface.getCoins()));
				}else{
					rectangleRenderer.setVisible(true);
					// childrenOnly lets the overlay's own area ignore touches while its children
					// can still take them.
					rectangleRenderer.setTouchable(Touchable.childrenOnly);
					notEnoughCoins.setVisible(true);
				}
			}
		});

		Label lb=new Label(name, new LabelStyle(Assets.glTextSize32, null));
		lb.setColor(0, 0, 0, 1);
		lb.setPosition(110,37);

		Button button=new Button(new SpriteDrawable(Assets.storeRow));

		coinIcon=new Image(new SpriteDrawable(Assets.coinIcon));
		coinIcon.setAlign(Align.center);
		coinIcon.setPosition(360,30);
		coinIcon.setTouchable(Touchable.disabled);
		
		// The price label starts from the stored level. The five level segments start visible, and
		// only setProgress hides them.
		buyLabel=new Label(storePrices[Integer.parseInt(game.storeDatabaseInterface.getProgress(id))], new LabelStyle(Assets.glTextSize32, null));
		buyLabel.setColor(0, 0, 0, 1);
		buyLabel.setAlignment(Align.center);
		buyLabel.setPosition(305,24);
		buyLabel.setTouchable(Touchable.disabled);


		buy=new Button(new SpriteDrawable(Assets.buy_button1), new SpriteDrawable(Assets.buy_button2));

		buy.addListener(new ClickListener(){
			public void clicked (InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				rectangleRenderer.setVisible(true);
				// The overlay's area is made non-touchable here so that only the popup's buttons
				// take input.
				rectangleRenderer.setTouchable(Touchable.childrenOnly);
				storeDialog.setVisible(true);
				StoreDialog.isVisible=true;
			}
		});
		buy.setPosition(272, 16);

		// Scales the sprite object passed in, not a copy, before it is wrapped as the icon.
		sprite.setScale(scale);
		Image icon=new Image(new SpriteDrawable(sprite));
		icon.setPosition(10+x, 15+y);

		Image progressBar=new Image(new SpriteDrawable(Assets.storeRowLevel));
		progressBar.setPosition(110, 19);

		levels[0]=new Image(new SpriteDrawable(Assets.storeLevelBar));
		// The five segments sit 31 px apart, from x 116 to x 240, on top of the progress bar
		// image.
		levels[0].setPosition(116, 24);

		levels[1]=new Image(new SpriteDrawable(Assets.storeLevelBar));
		levels[1].setPosition(147,24);

		levels[2]=new Image(new SpriteDrawable(Assets.storeLevelBar));
		levels[2].setPosition(178,24);

		levels[3]=new Image(new SpriteDrawable(Assets.storeLevelBar));
		levels[3].setPosition(209,24);

		levels[4]=new Image(new SpriteDrawable(Assets.storeLevelBar));
		levels[4].setPosition(240,24);

		add(button);
		add(progressBar);
		add(levels[0]);
		add(levels[1]);
		add(levels[2]);
		add(levels[3]);
		add(levels[4]);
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
	 * Example: "3" shows segments 0 to 2, hides 3 and 4, sets the price to "4000" and moves the
	 * coin icon to 6 px right of the label. The level must be 0 to 5.
	 */
	public void setProgress(String progress){
		int progressOk=Integer.parseInt(progress);
		int i;
		for(i=0;i<progressOk;i++)
			levels[i].setVisible(true);
		for(i=progressOk;i<5;i++)
			levels[i].setVisible(false);
		buyLabel.setText(storePrices[progressOk]);
		// The gap grows by 2 px per level, so the icon stays clear of longer price strings.
		coinIcon.setX(buyLabel.getRight()+progressOk*2);
		// At level 5 the label reads "FULL", the coin icon is hidden, the label shifts 10 px
		// right, and the buy button stops taking touches.
		if(progressOk==5){
			coinIcon.setVisible(false);
			buyLabel.setX(buyLabel.getX()+10);
			buy.setTouchable(Touchable.disabled);
		}
	}
	
	/**
	 * Adds both popups to the outer stack, which is how they appear over the whole list rather
	 * than inside this row.
	 */
	public void setOuterStack(MyStack outerStack){
		outerStack.add(storeDialog);
		outerStack.add(notEnoughCoins);
	}



}
