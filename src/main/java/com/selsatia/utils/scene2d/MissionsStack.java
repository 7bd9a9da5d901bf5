/*
 * Builds a fixed missions page for the pause menu: background, a hard-coded title, three
 * MissionRow actors at fixed heights and a resume button with its caption. Nothing here is bound
 * to mission data. Callers fetch the resume button through getResumeButton to attach its listener.
 */
package com.selsatia.utils.scene2d;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;

public class MissionsStack extends MyStack
{

	ImageButton resumeButton;
	public MissionsStack(EscapeFromRikon game)
	{

		// Rotates shared static sprites, so the change shows wherever else they are used.
		Assets.pauseBackButton1.setRotation(180);
		Assets.pauseBackButton2.setRotation(180);
		
		
		Label missionsLabel = new Label("G\u00d6REVLER", new LabelStyle(Assets.glTextSize60, null));
		missionsLabel.setPosition(115,245);
		
		
		MissionRow pauseMissionRow1 = new MissionRow(73,191);
		MissionRow pauseMissionRow2 = new MissionRow(73,133);
		MissionRow pauseMissionRow3 = new MissionRow(73,75);
		
		resumeButton = new ImageButton(new SpriteDrawable(Assets.pauseButton1),new SpriteDrawable(Assets.pauseButton2));
		resumeButton.setPosition(146, 15);
		
		Label resumeLabel = new Label("DEVAM ET", new LabelStyle(Assets.glTextSize32, null));
		resumeLabel.setColor(0, 0, 0, 1);
		resumeLabel.setPosition(212,28);
		// Touch is disabled so taps on the caption reach the resume button beneath it.
		resumeLabel.setTouchable(Touchable.disabled);
		
		
		
		
		// Actors are added in drawing order: background first, caption last.
		add(new Image(new SpriteDrawable(Assets.pausePage)));
		add(missionsLabel);
		add(pauseMissionRow1);
		add(pauseMissionRow2);
		add(pauseMissionRow3);
		add(resumeButton);
		add(resumeLabel);
		
	}

	public ImageButton getResumeButton() {
		return resumeButton;
	}

}
