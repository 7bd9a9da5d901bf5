/*
 * Builds one row of a missions list: an icon, a background, the mission name and an unlock button.
 * The button only shows a MissionsDialog, and the dialog's unlock button is what calls buyIt.
 * buyIt pays a flat 5000 coins to set the mission's progress to 100 and unlock its achievement;
 * otherwise it shows the NotEnoughCoins popup. Both popups go onto the stage through the
 * AddToStageListener rather than into this row, so they can sit over the whole list.
 */
package com.selsatia.utils.dialogs;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.utils.scene2d.AddToStageListener;
import com.selsatia.utils.scene2d.MyStack;

public class MissionsRow extends MyStack {

	EscapeFromRikon game;
	/**
	 * Created further down the constructor than the buy listener that uses it; the listener reads
	 * this field only when clicked, by which point it is set.
	 */
	MissionsDialog missionsDialog;
	NotEnoughCoins notEnoughCoins;
	AddToStageListener addToStageListener;
	Button buy;
	int id;
	
	public MissionsRow(EscapeFromRikon game,final String name,Sprite sprite,int id,AddToStageListener addToStageListener) {
		super();
		this.game=game;
		this.addToStageListener=addToStageListener;
		this.id=id;
		
		// A null RectangleRenderer means this popup hides only itself when closed.
		notEnoughCoins=new NotEnoughCoins(game, Integer.parseInt(EscapeFromRikon.preferences.getString("dil","2")),null);
		notEnoughCoins.setPosition(243, 114);
		notEnoughCoins.setVisible(false);

		Label lb=new Label(name, new LabelStyle(Assets.glTextSize32, null));
		lb.setColor(0, 0, 0, 1);
		lb.setPosition(108,28);
		lb.setFontScale(0.8f);
		
		// Added after the icon, so this background is drawn over the icon's stack slot.
		Image button=new Image(new SpriteDrawable(Assets.missionRow));
		
		buy=new Button(new SpriteDrawable(Assets.missionUnlockButton1), new SpriteDrawable(Assets.missionUnlockButton2));
		buy.setPosition(333, 22);
		buy.addListener(new ClickListener(){
			public void clicked (InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				missionsDialog.setVisible(true);
			}
		});
		
		Image icon=new Image(new SpriteDrawable(sprite));
		icon.setSize(71,71);
		icon.setPosition(12, 15);
		
		int language=Integer.parseInt(EscapeFromRikon.preferences.getString("dil","2"));
		missionsDialog=new MissionsDialog(game, name,sprite,language);
		missionsDialog.setPosition(243, 114);
		missionsDialog.setVisible(false);
		missionsDialog.getUnlockButton().addListener(new ClickListener(){
			public void clicked (InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				buyIt();
			}
		});
		// Both popups start hidden and live in the stage, not in this row.
		addToStageListener.addToStage(missionsDialog);
		addToStageListener.addToStage(notEnoughCoins);
		
		add(icon);
		add(button);
		add(lb);
		add(buy);
	}


	/**
	 * Returns true and charges 5000 coins if there are enough, for example 6200 becomes 1200. With
	 * 4999 it shows NotEnoughCoins, returns false and leaves the missions dialog open.
	 */
	public boolean buyIt(){
		int coins=Integer.parseInt(game.staticsDatabaseInterface.getCoins());
		boolean bought=true;
		if(coins>=5000){
			Assets.playSoundLoud(Assets.buySound);
			game.missionsDatabaseInterface.updateProgress(id, 100);
			game.googleInterface.unlockAchievement(EscapeFromRikon.languageManager.getString("ac"+id));
			coins-=5000;
			// The coin write also needs the best score, so the current best is read back and
			// stored unchanged.
			game.staticsDatabaseInterface.updateDatabase(coins, Integer.parseInt(game.staticsDatabaseInterface.getBest()));
			missionsDialog.setVisible(false);
			// Lets the owner rebuild its rows now that this mission counts as complete.
			addToStageListener.refresh();
		}else{
			notEnoughCoins.setVisible(true);
			bought=false;
		}
		return bought;
	}

	public Button getBuyButton(){
		return buy;
	}
}
