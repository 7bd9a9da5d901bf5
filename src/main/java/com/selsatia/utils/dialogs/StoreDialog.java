/*
 * Builds the upgrade popup for one store item: icon, name panel, a back button and an upgrade
 * button. The back button closes the popup itself. The upgrade button gets no listener here, and
 * the row that owns the popup attaches one that calls buyIt. buyIt reads the item's level (0 to 5)
 * and charges the matching price from storePrices.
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
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.utils.scene2d.MyStack;
import com.selsatia.utils.scene2d.RectangleRenderer;
import com.badlogic.gdx.utils.Align;

public class StoreDialog extends MyStack {

	Image bg;
	/**
	 * Price for moving up from each level; index is the current level, so level 0 costs 500 and
	 * level 4 costs 8000.
	 */
	int[] storePrices={500, 1000, 2000, 4000, 8000};
	ImageButton back,unlock;
	RectangleRenderer rectangleRenderer;
	Label unlockText,backText;
	EscapeFromRikon game;
	String name;
	int id;
	/**
	 * Static, so one flag is shared by every StoreDialog. Any dialog's back button or any row
	 * clears it.
	 */
	public static boolean isVisible=false;
	public StoreDialog(final Game game,final String name,Sprite sprite,int language,final RectangleRenderer rectangleRenderer,final int id) {
		super();
		this.id=id;
		// The Game passed in must be an EscapeFromRikon, or this cast throws ClassCastException.
		this.game=(EscapeFromRikon) game;
		this.name=name;
		this.rectangleRenderer=rectangleRenderer;

		bg=new Image(new SpriteDrawable(Assets.popupPage));

		Image icon=new Image(new SpriteDrawable(sprite));
		icon.setPosition(132, 184);

		Image nameBg=new Image(new SpriteDrawable(Assets.marketBuyBg));
		nameBg.setPosition(30, 95);

		back=new ImageButton(new TextureRegionDrawable(Assets.back_btn1), new TextureRegionDrawable(Assets.back_btn2));
		back.addListener(new ClickListener(){
			public void clicked (InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				StoreDialog.this.setVisible(false);
				// Assumes a non-null RectangleRenderer, which is hidden together with the popup.
				rectangleRenderer.setVisible(false);
				isVisible=false;
			}
		});
		// The negative x puts the back button partly left of the popup background.
		back.setPosition(-20, 20);

		if(language==1){
			backText=new Label("GERİ", new LabelStyle(Assets.glTextSize32, null));
		}else if(language==2){
			backText=new Label("BACK", new LabelStyle(Assets.glTextSize32, null));
		}
		// Set outside the language branches, so it runs for whichever label was built.
		backText.setTouchable(Touchable.disabled);
		backText.setColor(0,0,0,1);
		backText.setPosition(20, 25);

		unlock=new ImageButton(new TextureRegionDrawable(Assets.buy_button1), new TextureRegionDrawable(Assets.buy_button2));
		unlock.setPosition(228, 23);


		if(language==1){
			unlockText=new Label("YÜKSELT", new LabelStyle(Assets.glTextSize32, null));
			unlockText.setTouchable(Touchable.disabled);
			unlockText.setColor(0,0,0,1);
			unlockText.setPosition(250, 28);
		}else if(language==2){
			unlockText=new Label("UPGRADE", new LabelStyle(Assets.glTextSize32, null));
			unlockText.setTouchable(Touchable.disabled);
			unlockText.setColor(0,0,0,1);
			unlockText.setPosition(246, 28);
		}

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
		// The font is shared through Assets, so the colour set here stays on it for later users.
		Assets.glTextSize32.setColor(0,0,0,1);
		Assets.glTextSize32.getData().setScale(0.75f);
		// Wraps the text at 290 px, starting 35 px right of and 163 px above the popup's origin.
		Assets.glTextSize32.draw(batch, name, 35+getX(), 163+getY(), 290, Align.left, true);
		// Restores the shared font to full scale so later draws with it are not left at 0.75.
		Assets.glTextSize32.getData().setScale(1f);

	}


	public ImageButton getBackButton(){
		return back;
	}

	public ImageButton getUnlockButton(){
		return unlock;
	}

	/**
	 * Example: at level 2 with 2500 coins the price is 2000, so coins drop to 500, the level
	 * becomes 3 and the method returns true. With too few coins, or at level 5, nothing is written
	 * and it returns false.
	 */
	public boolean buyIt(){
		int coins=Integer.parseInt(game.staticsDatabaseInterface.getCoins());
		int progress=Integer.parseInt(game.storeDatabaseInterface.getProgress(id));
		boolean bought=false;
		// The level-5 test runs first, so storePrices is never indexed at 5, which is one past its
		// end.
		if(progress!=5&& coins>=storePrices[progress]){
			Assets.playSoundLoud(Assets.buySound);
			coins-=storePrices[progress];
			// The coin update also takes the best score, which is read back and written unchanged.
			game.staticsDatabaseInterface.updateDatabase(coins, Integer.parseInt(game.staticsDatabaseInterface.getBest()));
			progress++;
			game.storeDatabaseInterface.updateProgress(id, progress);
			bought=true;
		}

		return bought;
	}

}
