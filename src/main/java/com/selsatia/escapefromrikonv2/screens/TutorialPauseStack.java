/*
 * Builds the tutorial's pause overlay: a background page, a title, a no-missions note, and three
 * image buttons (quit, restart, resume), each with a text label laid over it. The constructor
 * creates and adds every actor at fixed pixel positions. The stack attaches no listeners, so the
 * owning screen gets the buttons through the getters and wires their behaviour. The title and
 * button captions come from the shared language manager, while the note text is picked by the
 * language code passed in.
 */
package com.selsatia.escapefromrikonv2.screens;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.Missions;
import com.selsatia.utils.scene2d.MyStack;

public class TutorialPauseStack extends MyStack
{
	Missions missions;
	
	ImageButton backButton;
	ImageButton restartButton;
	ImageButton resumeButton;
	
	public TutorialPauseStack(EscapeFromRikon game, Missions missions, int language)
	{
		this.missions = missions;
	
		Label pause;
		Label noMissionText;
		Label backButtonLabel;
		Label restartButtonLabel;
		Label resumeButtonLabel;
		
		// These are shared asset sprites, so the 180 degree rotation reaches every other user of
		// them; setting an absolute angle makes repeated construction harmless. The rotation shows
		// where a SpriteDrawable draws the sprite, as for the restart button, while the
		// TextureRegionDrawable used for the back button draws only the bare region.
		Assets.pauseBackButton1.setRotation(180);
		Assets.pauseBackButton2.setRotation(180);
		
		pause = new Label("", new Label.LabelStyle( Assets.glTextSize60 , null ));
		pause.setPosition(270, 305);
		pause.setAlignment(Align.center);
		pause.setText(EscapeFromRikon.languageManager.getString("pause"));
		
		noMissionText = new Label("", new Label.LabelStyle( Assets.glTextSize40 , null ));
		noMissionText.setPosition(260, 185);
		noMissionText.setAlignment(Align.center); 
		// Language 1 and language 2 each select one of two fixed strings; any other code leaves
		// the note empty.
		if(language == 1)
		{
			noMissionText.setText("Hen\u00fcz g\u00f6rev yok");
		}
		else if(language == 2)
		{
			noMissionText.setText("No missions for now");
		}
		
		noMissionText.setColor(0f/255f, 0f/255f, 0f/255f, 1);

		backButton = new ImageButton( new TextureRegionDrawable(Assets.pauseBackButton1), new TextureRegionDrawable(Assets.pauseBackButton2));
		backButton.setPosition(5, 25);
		
		backButtonLabel = new Label("", new Label.LabelStyle( Assets.glTextSize32 , null ));
		backButtonLabel.setColor(0f/255f, 0f/255f, 0f/255f, 1);
		backButtonLabel.setPosition(46, 45);
		// Each caption sits over its button and ignores touches, so a tap on the text still
		// reaches the button beneath it.
		backButtonLabel.setTouchable(Touchable.disabled);
		backButtonLabel.setText(EscapeFromRikon.languageManager.getString("quit"));
		
		
		
		restartButton = new ImageButton(new SpriteDrawable(Assets.pauseBackButton1), new SpriteDrawable(Assets.pauseBackButton2));
		restartButton.setPosition(368, 12);
		restartButton.setRotation(0);
		restartButton.invalidateHierarchy();
		
		restartButtonLabel = new Label("", new Label.LabelStyle( Assets.glTextSize32 , null ));
		restartButtonLabel.setColor(0f/255f, 0f/255f, 0f/255f, 1);
		restartButtonLabel.setPosition(405, 50);
		restartButtonLabel.setTouchable(Touchable.disabled);
		restartButtonLabel.setText(EscapeFromRikon.languageManager.getString("restart"));


		resumeButton = new ImageButton( new SpriteDrawable(Assets.pauseButton1), new SpriteDrawable(Assets.pauseButton2));
		resumeButton.setPosition(146, 15);
		
		resumeButtonLabel = new Label("", new Label.LabelStyle( Assets.glTextSize32 , null ));
		resumeButtonLabel.setColor(0f/255f, 0f/255f, 0f/255f, 1);
		resumeButtonLabel.setPosition(216, 43);
		resumeButtonLabel.setTouchable(Touchable.disabled);
		resumeButtonLabel.setText(EscapeFromRikon.languageManager.getString("resume"));

		Image background = new Image( new SpriteDrawable(Assets.pausePage) );
		
			// The background is added first and the captions last, placing every caption after its
			// button and everything after the page.
			add(background);
			add(pause);
			
			add(noMissionText);
			add(backButton);
			add(restartButton);
			add(resumeButton);
			add(backButtonLabel);
			add(restartButtonLabel);
			add(resumeButtonLabel);
	}

	public ImageButton getResumeButton() {
		return resumeButton;
	}

	public ImageButton getBackButton() {
		return backButton;
	}

	public ImageButton getRestartButton() {
		return restartButton;
	}


}
