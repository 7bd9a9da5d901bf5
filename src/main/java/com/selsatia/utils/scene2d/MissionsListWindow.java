/*
 * Builds the pause-menu missions panel: a title, up to three rows for the currently active
 * missions, a resume button, and a level progress bar drawn by hand. The level and the bar fill
 * come from counting finished missions in the game's missions database, five per level. The
 * constructor lays out rows only for missions that are active at that moment. updateRows then
 * recomputes the level, fetches its localized name and points the existing rows at the current
 * active mission ids. draw renders the child actors first and then the bar and level name over
 * them, so updateRows must run before drawing for the name to be set.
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
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.Missions;
import com.selsatia.utils.DrawText;

public class MissionsListWindow extends MyStack
{

	/**
	 * Rows for the first, second and third active mission; each stays null when the active list
	 * had fewer entries at construction.
	 */
	public PauseMissionRow2 pauseMissionRow1;
	public PauseMissionRow2 pauseMissionRow2;
	public PauseMissionRow2 pauseMissionRow3;
	EscapeFromRikon game;
	ImageButton resumeButton;
	Image missionTitleIcon;
	Missions missions;
	int missionsDoneSize;
	int level;
	DrawText drawText;
	String levelNameLabel;
	float levelProgress = 0;
	Label levelLabel;
	Label store;
	Label noMissions;
	
	public MissionsListWindow(EscapeFromRikon game,Missions missions)
	{

		this.missions = missions;
		this.game = game;
		// These are shared static sprites, so the rotation applies wherever else they are drawn.
		Assets.pauseBackButton1.setRotation(180);
		Assets.pauseBackButton2.setRotation(180);
	
		
		missionsDoneSize = missionsDoneSize();
		// Integer division groups finished missions in fives, e.g. 12 finished gives level 2.
		level = missionsDoneSize / 5;
		store = new Label("", new LabelStyle(Assets.glTextSize60, null));
		store.setPosition(270, 605);
		store.setAlignment(Align.center);
		store.setText(game.languageManager.getString("missions"));
		// Rows sit 58 units apart (y 191, 133, 75), and each shows the mission id at that index of
		// the active list.
		if(missions.activeMissions.size()>0)
		{
			pauseMissionRow1 = new PauseMissionRow2(73,191,game,missions.activeMissions.get(0));
		}
		
		if(missions.activeMissions.size()>1)
		{
			pauseMissionRow2 = new PauseMissionRow2(73,133,game,missions.activeMissions.get(1));
		}
		
		if(missions.activeMissions.size()>2)
		{
			pauseMissionRow3 = new PauseMissionRow2(73,75,game,missions.activeMissions.get(2));
		}
		
		
		resumeButton = new ImageButton(new SpriteDrawable(Assets.pauseButton1),new SpriteDrawable(Assets.pauseButton2));
		resumeButton.setPosition(146, 15);
		
		Label resumeLabel = new Label("", new LabelStyle(Assets.glTextSize32, null));
		resumeLabel.setColor(0, 0, 0, 1);
		resumeLabel.setPosition(216,43);
		// The label lies over the resume button; disabling touch lets taps pass through to the
		// button.
		resumeLabel.setTouchable(Touchable.disabled);
		
		
		
		resumeLabel.setText(game.languageManager.getString("resume"));
		
		
		
		// Children are drawn in the order added, so the page background goes first and everything
		// else on top of it.
		add(new Image(new SpriteDrawable(Assets.pausePage)));
		missionTitleIcon = new Image(new SpriteDrawable(Assets.missionTitleIcon));
		missionTitleIcon.setPosition(51,273);
		
		add(missionTitleIcon);
		Image missionsTitle = new Image(new SpriteDrawable(Assets.missionTitle));
		missionsTitle.setPosition(41,261);
		add(missionsTitle);
		
		
		add(resumeButton);
		if(pauseMissionRow1 !=null)
			add(pauseMissionRow1);
		if(pauseMissionRow2 !=null)
			add(pauseMissionRow2);
		
		if(pauseMissionRow3 !=null)
			add(pauseMissionRow3);
		
		
		// The placeholder text appears only when no row was created, which happens when there were
		// no active missions.
		if(pauseMissionRow1 == null&& pauseMissionRow2 == null&& pauseMissionRow3 == null)
		{
			noMissions = new Label("", new LabelStyle(Assets.glTextSize32, null));
			noMissions.setPosition(getX() + 260,getY() + 190);
			noMissions.setAlignment(Align.center);
			noMissions.setColor(0, 0, 0, 1);
			
			noMissions.setTouchable(Touchable.disabled);
			
			noMissions.setText(game.languageManager.getString("nomissions"));
			add(noMissions);
		}
		
		
		add(resumeLabel);
		
	}
	
	/**
	 * Walks mission ids 1 to getSize, parses each stored progress string and counts those equal to
	 * 100; a non-numeric value makes parseInt throw NumberFormatException.
	 */
	public int missionsDoneSize()
	{
		int size = 0;
		int missionsSize = game.missionsDatabaseInterface.getSize();
		for (int i = 0;i<missionsSize;i++)
		{
			int progress = Integer.parseInt(game.missionsDatabaseInterface.getProgress(i+1));
			
			if(progress == 100)
				size++;
					
		}
		return size;
	}

	public ImageButton getResumeButton() {
		return resumeButton;
	}
	
	public void updateRows()
	{
		missionsDoneSize = missionsDoneSize();
		level = missionsDoneSize / 5;
		// Localization keys are "l" plus the level, e.g. "l2".
		levelNameLabel = game.languageManager.getString("l"+level);
		
		
		
		// Only rows built by the constructor are refreshed; a row that was null stays null even if
		// more missions have become active.
		if(missions.activeMissions.size()>0 && pauseMissionRow1!=null)
		{
			pauseMissionRow1.setId(missions.activeMissions.get(0));
		}
		
		if(missions.activeMissions.size()>1 && pauseMissionRow2!=null)
		{
			pauseMissionRow2.setId(missions.activeMissions.get(1));
		}
		
		if(missions.activeMissions.size()>2 && pauseMissionRow3!=null)
		{
			pauseMissionRow3.setId(missions.activeMissions.get(2));
		}
		// The noMissions check keeps the placeholder from being added twice across calls.
		if(pauseMissionRow1 == null&& pauseMissionRow2 == null&& pauseMissionRow3 == null&& noMissions == null)
		{
			noMissions = new Label("", new LabelStyle(Assets.glTextSize32, null));
			noMissions.setPosition(getX() + 260,getY() + 190);
			noMissions.setAlignment(Align.center);
			noMissions.setColor(0, 0, 0, 1);
			
			noMissions.setTouchable(Touchable.disabled);
			
			noMissions.setText(game.languageManager.getString("nomissions"));
			add(noMissions);
		}
		
		
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		// The helper is created from the first batch it receives and reused afterwards.
		if(drawText==null)
			drawText = new DrawText(batch);
		
		// Anchoring the origin at the left edge, mid-height, makes the x scale below stretch the
		// bar rightwards from a fixed start.
		Assets.missionsBar.setOrigin(0, Assets.missionsBar.getHeight()/2);
		// progress bar fill within the current level (5 missions per level)
		 levelProgress = missionsDoneSize%5;
		 // E.g. 12 finished missions give 2 / 5 = 0.4, so the bar is drawn at 40% of its width; at
		 // any multiple of five it is empty.
		 levelProgress = levelProgress / 5f;
		
		Assets.missionsBar.setPosition(277, 278 + getY());
		Assets.missionsBar.setScale(levelProgress,0.9f);
		Assets.missionsBar.draw(batch);
		
		drawText.setColor(0.18f,0.1f, 0.04f,1);
		// levelNameLabel is assigned only in updateRows.
		drawText.drawCentered(Assets.glTextSize32, levelNameLabel, 470, 338 + getY());
	}

}
