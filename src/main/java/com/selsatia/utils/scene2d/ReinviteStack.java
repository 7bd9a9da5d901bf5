/*
 * Builds the dialog shown when another player invites this one to play again: a title, a quit
 * button and a restart button, each with a caption. The title and the invite sentence come from
 * two hard-coded language choices, 1 and 2, while the button captions come from the language
 * manager. The player's name is supplied later through setPlayerName and joined with the sentence
 * when the stack is drawn. Callers attach listeners through getBackButton and getRestartButton.
 */
package com.selsatia.utils.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;

public class ReinviteStack extends MyStack
{

	String playerName;
	String inviteText;
	ImageButton backButton;
	ImageButton restartButton;
	public ReinviteStack(EscapeFromRikon game,int language)
	{

		Label store = new Label("", new LabelStyle(Assets.glTextSize60, null));
		store.setPosition(250,305);
		store.setAlignment(Align.center);
		
		// Only languages 1 and 2 set the title text and inviteText; any other value leaves both as
		// constructed.
		if(language==1)
		{
			store.setText("DAVET");
			inviteText = " seni tekrar oynamaya davet etti";
		}
			
		if(language==2)
		{
			store.setText("INVITED");
			inviteText = " has invited you to play again";
		}
		
		
		add(new Image(new SpriteDrawable(Assets.pausePage)));
		
		add(store);
		
		backButton = new ImageButton(new TextureRegionDrawable(Assets.pauseBackButton1),new TextureRegionDrawable(Assets.pauseBackButton2));
		backButton.setPosition(5, 25);
		
		Label backLabel = new Label("", new LabelStyle(Assets.glTextSize32, null));
		backLabel.setColor(0, 0, 0, 1);
		backLabel.setPosition(46,45);
		// Disabled touch lets taps on the caption reach the button below.
		backLabel.setTouchable(Touchable.disabled);
		
		backLabel.setText(game.languageManager.getString("quit"));
		
		
		restartButton = new ImageButton(new SpriteDrawable(Assets.pauseBackButton1),new SpriteDrawable(Assets.pauseBackButton2));
		restartButton.setPosition(368, 12);
		restartButton.setRotation(0);
		// invalidateHierarchy asks the button and its parents to lay out again.
		restartButton.invalidateHierarchy();
		
		Label restartLabel = new Label("", new LabelStyle(Assets.glTextSize32, null));
		restartLabel.setColor(0, 0, 0, 1);
		restartLabel.setPosition(405,50);
		restartLabel.setTouchable(Touchable.disabled);
		
		restartLabel.setText(game.languageManager.getString("restart"));
		
		
		
		add(new Image(new SpriteDrawable(Assets.pausePage)));
		add(store);
		add(backButton);
		add(restartButton);
		add(backLabel);
		add(restartLabel);
		
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		Assets.glTextSize32.setColor(0, 0, 0, 1);
		// The font is shared, so colour and scale are reset before each draw in case other code
		// changed them.
		Assets.glTextSize32.getData().setScale(1);
		// The text starts 80 right and 200 up from the stack's origin and wraps left-aligned at a
		// width of 400.
		Assets.glTextSize32.draw(batch, playerName+inviteText, 80 + getX(),200 + getY(),400, Align.left, true);
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public ImageButton getBackButton() {
		return backButton;
	}

	public ImageButton getRestartButton() {
		return restartButton;
	}
	
	
	
}
