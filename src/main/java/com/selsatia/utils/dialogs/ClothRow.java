/*
 * Builds one row of the clothing store list: a row background, the item icon and name, a buy
 * button whose label shows the price or a select caption, and a coin icon. Each row owns a
 * ClothDialog and a NotEnoughCoins popup, and setOuterStack must add them to an enclosing stack.
 * Clicking buy on an item that is not owned opens the dialog over the shared RectangleRenderer
 * overlay. Confirming there calls ClothDialog.buyIt, then either refreshes this row and the static
 * coin label or shows the not-enough-coins popup. Clicking an owned item stores it as the selected
 * tshirt and relabels every sibling row.
 */
package com.selsatia.utils.dialogs;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.SnapshotArray;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.Man;
import com.selsatia.escapefromrikonv2.screens.StoreScreen;
import com.selsatia.utils.scene2d.MyStack;
import com.selsatia.utils.scene2d.RectangleRenderer;

public class ClothRow extends MyStack {
    Button buy;
    Label buyLabel;
    public ClothDialog clothDialog;
    Image coinIcon;
    SnapshotArray<Actor> tempActors;
    public static Label coinsAmountLabel;
    NotEnoughCoins notEnoughCoins;
    RectangleRenderer rectangleRenderer;
    int     id, language;
   EscapeFromRikon game;
   /**
    * Indexed by stored progress: index 0 is the price caption and index 1 a select caption, which
    * is replaced below to match the language.
    */
   String storePrices[]={"15000","SELECT"};
    
public ClothRow(final float x, final float y, float scale, String name, Sprite sprite,final EscapeFromRikon game,final RectangleRenderer rectangleRenderer,String desc,final int id)
{

    this.rectangleRenderer=rectangleRenderer;
    this.id=id;
    this.game=game;
    // The overlay passed in is also handed to both popups; each new row hides it.
    rectangleRenderer.setVisible(false);
    
    // The "dil" preference holds the language as a string and defaults to "2" (English) when
    // unset.
    notEnoughCoins=new NotEnoughCoins(game,Integer.parseInt(EscapeFromRikon.preferences.getString("dil","2")),rectangleRenderer);
    notEnoughCoins.setPosition(243,114);
    notEnoughCoins.setVisible(false);
    
    clothDialog=new ClothDialog(game,desc,sprite,Integer.parseInt(EscapeFromRikon.preferences.getString("dil","2")),rectangleRenderer,id);
    clothDialog.setPosition(243,114);
    clothDialog.setVisible(false);
	    
	// Each row adds its own listener to the static store stage, so the back key hides the overlay
	// and this row's dialog. The listener returns true for every key released.
	StoreScreen.stage.addListener(new InputListener() {
    	
    	public boolean keyUp (InputEvent event, int keycode){
    		
    		if(keycode==Keys.BACK){
    			rectangleRenderer.setVisible(false);
    			clothDialog.setVisible(false);
    			StoreDialog.isVisible=false;
    		}
    	
    		return true;
    	}
    });

    language=Integer.parseInt(EscapeFromRikon.preferences.getString("dil","2"));
    if(language==1){ 
    	storePrices[1]="SEÇ";
    	}else if(language==2){  	 
    	storePrices[1]="SELECT";
    	} 

// On success the row relabels from the new progress and both overlays close. The static
// coinsAmountLabel must already be set, since it is updated with the new balance.
clothDialog.getUnlockButton().addListener(new ClickListener() {
       
        public void clicked (InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        if(clothDialog.buyIt()){
        	setProgress(game.storeDatabaseInterface.getProgress(id));
	        clothDialog.setVisible(false);
	        rectangleRenderer.setVisible(false);
	        StoreDialog.isVisible=false;
	        coinsAmountLabel.setText(""+game.staticsDatabaseInterface.getCoins()); 
        }else{
        // Reached whenever buyIt returns false. Touchable.childrenOnly lets touches reach the
        // overlay's children but not the overlay itself.
        rectangleRenderer.setVisible(true);
        rectangleRenderer.setTouchable(Touchable.childrenOnly);
        notEnoughCoins.setVisible(true);
        }
        }
        });	
	
	Label lb = new Label(name, new Label.LabelStyle(Assets.glTextSize32, null));
	lb.setColor(0f,0f,0f, 1f);
	lb.setPosition(110,27);

	Button  button=new Button(new SpriteDrawable(Assets.storeRow));
	coinIcon=new Image(new SpriteDrawable(Assets.coinIcon));
	coinIcon.setAlign(Align.center);
	coinIcon.setPosition(360,30);
	coinIcon.setTouchable(Touchable.disabled);
	// The first caption comes from storePrices at the stored progress, for example "15000" at
	// progress 0. updateText at the end of the constructor replaces it for owned items.
	buyLabel=new Label(storePrices[Integer.parseInt(game.storeDatabaseInterface.getProgress(id))], new Label.LabelStyle(Assets.glTextSize32, null));
	 buyLabel.setColor(0f,0f,0f, 1f);
	 buyLabel.setAlignment(Align.center);
	 buyLabel.setPosition((375)-(80),24);
	 buyLabel.setTouchable(Touchable.disabled);
	 
	 buy=new Button(new SpriteDrawable(Assets.buy_button1),new SpriteDrawable(Assets.buy_button2));
	 buy.addListener(new ClickListener() {
		 
		    public void clicked (InputEvent event, float x, float y) {
		    super.clicked(event, x, y);
		    int progressOk = Integer.parseInt(game.storeDatabaseInterface.getProgress(id));
		    
		    // Progress 1 means owned, so a click selects the item instead of opening the purchase
		    // dialog.
		    if(progressOk == 1){
		    	// Ids 13 to 16 each set Man.tshirtState and the "tshirt" preference to their own
		    	// id; any other id only relabels.
		    	if(id == 13){
		    		Man.tshirtState = 13;
		    		EscapeFromRikon.preferences.putString("tshirt", "13");
		    	}else if(id == 14){
		    		Man.tshirtState = 14;
		    		EscapeFromRikon.preferences.putString("tshirt", "14");
		    	}else if(id == 15){
		    		Man.tshirtState = 15;
		    		EscapeFromRikon.preferences.putString("tshirt", "15");
		    	}else if(id == 16){
		    		Man.tshirtState = 16;
		    		EscapeFromRikon.preferences.putString("tshirt", "16");
		    	}
		    	updateText(language);
		    	EscapeFromRikon.preferences.flush();	
		    	
		    	// Every child of the parent is cast to ClothRow, so the parent must hold only
		    	// rows. Relabeling all of them moves SELECTED to the new choice.
		    	tempActors = getParent().getChildren();
		    	for(int i = 0; i < tempActors.size; i++){
		    		ClothRow row = (ClothRow)tempActors.get(i);
		    		row.updateText(language);
		    	}
		    }else{
		    // Not owned: shows the overlay and this row's dialog, and marks StoreDialog as open.
		    rectangleRenderer.setVisible(true);
		    rectangleRenderer.setTouchable(Touchable.childrenOnly);
		    clothDialog.setVisible(true);
		    StoreDialog.isVisible=true;
		    }
		    }
		    });	
	    buy.setPosition(272, 16);
	  
	    // The scale is set on the sprite before it is wrapped. The icon sits at an offset of
	    // (10,15) from the given x and y.
	    sprite.setScale(scale);
	    
    	Image  icon=new Image(new SpriteDrawable(sprite));
    	icon.setPosition(10+x,15+y);

add(button);
add(icon);
add(lb);
add(buy);
add(buyLabel);
add(coinIcon);

updateText(language);

}

public void draw(Batch batch, float parentAlpha) {
super.draw(batch, parentAlpha);
}


/**
 * Acts only on owned items (progress 1 or more). The row whose id equals Man.tshirtState ends on
 * SEÇİLDİ or SELECTED and the others on SEÇ or SELECT. Rows that are not owned keep their price
 * text, and a language other than 1 or 2 leaves the text unchanged.
 */
public void updateText(int language){
	 int progressOk = Integer.parseInt(game.storeDatabaseInterface.getProgress(id));
  if(progressOk>=1){
	  if(id == Man.tshirtState){
			if(language==1){
				buyLabel.setText("SELECTED");
				buyLabel.setText("SEÇİLDİ");
			}
			else if (language==2){
				buyLabel.setText("SELECTED");
				buyLabel.setText("SELECTED");
			}
	  }else{
		  if(language==1){
				buyLabel.setText("SELECTED");
				buyLabel.setText("SEÇ");
			}
			else if (language==2){
				buyLabel.setText("SELECTED");
				buyLabel.setText("SELECT");
			}
	  }
  }
}


/**
 * Called after a purchase with the stored progress string. The label is set from storePrices, then
 * updateText may override it. The coin icon moves to the label's right edge plus 2 pixels per
 * progress step, for example 2 pixels at progress 1.
 */
public void setProgress(String progress){	
	
	int progressOk = Integer.parseInt(progress);
	buyLabel.setText(storePrices[progressOk]);
	updateText(language);
	coinIcon.setX(buyLabel.getRight()+(progressOk*2));

	// Owned items hide the coin icon and shift the caption right by 20 pixels for Turkish or 10
	// for English; each call adds the shift again.
	if(progressOk==1){
		coinIcon.setVisible(false);
		if(language==1){
		buyLabel.setX(buyLabel.getX()+20);
		}else if(language==2){
		buyLabel.setX(buyLabel.getX()+10);
		}
	}
}

/**
 * The popups are added to a stack outside the row, so their (243,114) position is measured in that
 * stack's coordinates.
 */
public void setOuterStack(MyStack outerStack){
	outerStack.add(clothDialog);	
	outerStack.add(notEnoughCoins);	
}
    
}
