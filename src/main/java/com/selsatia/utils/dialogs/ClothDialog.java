/*
 * Builds a popup for one store clothing item by stacking these in one MyStack: a background, the
 * item's icon, a name plate, a back button and a buy button, with captions in the chosen language.
 * The back button hides the dialog and the shared RectangleRenderer overlay and clears
 * StoreDialog.isVisible. draw writes the description text over the stacked children. buyIt reads
 * the coin count and the item's stored progress through the game's database interfaces. When the
 * item is affordable and not yet bought, it takes off the price and raises the stored progress.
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

public class ClothDialog extends MyStack{
	 ImageButton back,unlock;
	 String name;
	 Label backText,unlockText;
     RectangleRenderer rectangleRenderer;
     /**
      * Indexed by the item's stored progress; only index 0 exists, and buyIt returns before
      * indexing when progress is 1.
      */
     int id,storePrices[]={15000};
     EscapeFromRikon game;
	
     public ClothDialog (Game game,String name,Sprite sprite,int language,RectangleRenderer rectangleRenderer,int id){
     	this.id=id;
    	 this.game=(EscapeFromRikon) game;
		this.name = name;
		this.rectangleRenderer=rectangleRenderer;
		Image bg;
		bg=new Image(new SpriteDrawable(Assets.popupPage));
		Image    icon=new Image(new SpriteDrawable(sprite));
		    icon.setPosition(132,184);
		
		Image nameBg=new Image(new SpriteDrawable(Assets.marketBuyBg));
		    nameBg.setPosition(30,95);
		    
		back=new ImageButton(new TextureRegionDrawable(Assets.back_btn1),new TextureRegionDrawable(Assets.back_btn2));
		back.addListener(new ClickListener() {
		    
		    public void clicked (InputEvent event, float x, float y) {
		    super.clicked(event, x, y);
		    ClothDialog.this.setVisible(false);
		    rectangleRenderer.setVisible(false);
		    StoreDialog.isVisible=false;
		    }
		    });
		
		back.setPosition(-20,20);
				
	     // Callers must pass 1 (Turkish captions) or 2 (English), because backText is only created
	     // in these branches and is used right after.
	     if(language==1){
	    	backText=new Label("GERİ",new Label.LabelStyle(Assets.glTextSize32,null));
	    }else if(language==2){
	    	backText=new Label("BACK",new Label.LabelStyle(Assets.glTextSize32,null));
	    }
	     backText.setTouchable(Touchable.disabled);
		 backText.setColor(0f,0f,0f, 1f);
		 backText.setPosition(20,25);
		 	 
		 unlock=new ImageButton(new TextureRegionDrawable(Assets.buy_button1),new TextureRegionDrawable(Assets.buy_button2));
		 unlock.setPosition(228,23);
		 
		 if(language==1){
 	    	unlockText=new Label("SATIN AL",new Label.LabelStyle(Assets.glTextSize32,null));
 	    	unlockText.setTouchable(Touchable.disabled);
 			unlockText.setColor(0f,0f,0f, 1f);
 			unlockText.setPosition(250,28);
 			
 		 }else if(language==2){
 		unlockText=new Label("BUY",new Label.LabelStyle(Assets.glTextSize32,null));
 		unlockText.setTouchable(Touchable.disabled);
 		unlockText.setColor(0f,0f,0f, 1f);
		unlockText.setPosition(268,28);
 		 }
		 
		this.add(bg);
		this.add(icon);
		this.add(nameBg);
		this.add(back);
		this.add(backText);
		this.add(unlock);
		this.add(unlockText);
    }

	/**
	 * Draws the children first, then writes name over them at 0.83 font scale, wrapped to 290
	 * pixels and offset from the dialog's own position. The shared font's scale is put back to 1
	 * afterwards because other labels draw with the same font.
	 */
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		Assets.glTextSize32.setColor(0f,0f,0f, 1f);
		Assets.glTextSize32.getData().setScale(0.830f);
		Assets.glTextSize32.draw(batch,name, 35+getX(), 163+getY(), 290, Align.left, true);	
		Assets.glTextSize32.getData().setScale(1f);
	}
	public ImageButton getBackButton(){
		return back;
	}
	
	public ImageButton getUnlockButton(){
		return unlock;
	}
	
	/**
	 * Returns true only when a purchase was made. Both counts arrive as strings and are parsed, so
	 * a non-numeric value throws NumberFormatException.
	 */
	public boolean buyIt(){
		boolean bought = true;
		int coins = Integer.parseInt(game.staticsDatabaseInterface.getCoins()), 
				 progress = Integer.parseInt(game.storeDatabaseInterface.getProgress(id));
		// Progress 1 marks an item already bought, so nothing is charged and false is returned.
		if(progress == 1){
			bought = false;
		}else if(coins < storePrices[progress]){
			bought = false;
		}else{
			Assets.playSoundLoud(Assets.buySound);
			coins -= storePrices[progress];
			// updateDatabase takes both coins and best, so the current best is read and written
			// back unchanged along with the reduced coins.
			game.staticsDatabaseInterface.updateDatabase(coins, Integer.parseInt(game.staticsDatabaseInterface.getBest()));
			// Progress goes from 0 to 1, which ClothRow treats as owned.
			progress++; 
			game.storeDatabaseInterface.updateProgress(id,progress);
		}
		return bought;
	}
	

}
