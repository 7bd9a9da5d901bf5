/*
 * Forms one row of the missions panel: a 42 by 42 mission icon, the row background and a text
 * label, all placed relative to this stack's own position at construction time. The constructor
 * sets only the icon. setId swaps in another mission by reloading both icon and text from
 * localization keys built from the id.
 */
package com.selsatia.utils.scene2d;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;

class PauseMissionRow extends MyStack
{

	EscapeFromRikon game;
	SpriteDrawable spriteDrawable;
	Image icon;
	Label lb;
	public PauseMissionRow(EscapeFromRikon game,int id)
	{
		this.game = game;
		Image pauseMissionRow = new Image(new SpriteDrawable(Assets.pauseMissionRow));
		pauseMissionRow.setPosition(getX(),getY());
		 // The icon's asset name comes from the localized string for "gr" plus the id, e.g. "gr7".
		 spriteDrawable = new SpriteDrawable(Assets.getMissionAsset(game.languageManager.getString("gr"+id)));
		icon = new Image(spriteDrawable);
		icon.setPosition(getX() + 11,getY() + 14);
		icon.setSize(42, 42);
		
		// Text stays empty until setId fills it from the "g" plus id string.
		lb = new Label("", new LabelStyle(Assets.glTextSize32, null));
		lb.setFontScale(0.8f);
		lb.setColor(0, 0, 0, 1);
		lb.setPosition(getX() +62,getY() + 30);
	
		
			
		addActor(icon);
		addActor(pauseMissionRow);
		addActor(lb);
	}
	
	public void setId(int id)
	{
		// The same drawable is reused with a new sprite, and setDrawable is called again so the
		// Image takes up the change.
		spriteDrawable.setSprite(Assets.getMissionAsset(game.languageManager.getString("gr"+id)));
		icon.setDrawable(spriteDrawable);
		lb.setText(game.languageManager.getString("g"+id));
	}
}
