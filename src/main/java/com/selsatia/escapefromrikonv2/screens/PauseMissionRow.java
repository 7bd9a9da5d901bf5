/*
 * Builds one mission entry for the pause panel: a row background, a 42x42 mission icon and a text
 * label, each placed relative to the given x and y.
 */
package com.selsatia.escapefromrikonv2.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.utils.scene2d.MyStack;

class PauseMissionRow extends MyStack {
	EscapeFromRikon game;
	SpriteDrawable spriteDrawable;
	Image icon;
	Label lb;
	/**
	 * The icon is set from id here, but the label starts empty; its text is only set by setId().
	 */
	public PauseMissionRow(float x, float y, EscapeFromRikon game, int id) {
		this.game = game;

		Image pauseMissionRow = new Image(new SpriteDrawable(Assets.pauseMissionRow));
		pauseMissionRow.setPosition(x, y);

		spriteDrawable = new SpriteDrawable(Assets.getMissionAsset(EscapeFromRikon.languageManager
				.getString("gr" + id)));

		icon = new Image(spriteDrawable);
		icon.setPosition(x + 11, y + 14);
		icon.setSize(42, 42);

		lb = new Label("", new LabelStyle(Assets.glTextSize32, null));
		lb.setFontScale(0.8f);
		lb.setColor(0, 0, 0, 1);
		lb.setPosition(x + 62, y + 30);



		add(icon);
		add(pauseMissionRow);
		add(lb);

	}

	/**
	 * Swaps the sprite inside the existing drawable and sets the label text, both from id-based
	 * language keys, so one row can show a different mission.
	 */
	public void setId(int id) {
		spriteDrawable.setSprite(Assets.getMissionAsset(EscapeFromRikon.languageManager
				.getString("gr" + id)));
		icon.setDrawable(spriteDrawable);
		lb.setText(EscapeFromRikon.languageManager
				.getString("g" + id));

	}
}
