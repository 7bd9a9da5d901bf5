/*
 * Lays out the same row as PauseMissionRow, but at x and y coordinates passed in, so several rows
 * can sit in one parent stack at different heights. Children are added through add rather than
 * addActor.
 */
package com.selsatia.utils.scene2d;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;

class PauseMissionRow2 extends MyStack
{

	EscapeFromRikon game;
	SpriteDrawable spriteDrawable;
	Image icon;
	Label lb;
	public PauseMissionRow2(float x,float y,EscapeFromRikon game,int id)
	{
		this.game = game;
		Image pauseMissionRow = new Image(new SpriteDrawable(Assets.pauseMissionRow));
		pauseMissionRow.setPosition(x,y);
		 spriteDrawable = new SpriteDrawable(Assets.getMissionAsset(game.languageManager.getString("gr"+id)));
		icon = new Image(spriteDrawable);
		// Offsets are relative to the row origin: icon 11 right and 14 up, label 62 right and 30
		// up.
		icon.setPosition(x + 11,y + 14);
		icon.setSize(42, 42);
		
		// The label starts empty; only setId fills it, using the "g" plus id string.
		lb = new Label("", new LabelStyle(Assets.glTextSize32, null));
		lb.setFontScale(0.8f);
		lb.setColor(0, 0, 0, 1);
		lb.setPosition(x +62,y + 30);
	
		
			
		add(icon);
		add(pauseMissionRow);
		add(lb);
	}
	
	public void setId(int id)
	{
		// Mutates the shared drawable in place, then reassigns it so the Image refreshes.
		spriteDrawable.setSprite(Assets.getMissionAsset(game.languageManager.getString("gr"+id)));
		icon.setDrawable(spriteDrawable);
		lb.setText(game.languageManager.getString("g"+id));
	}
}
