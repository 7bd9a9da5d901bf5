/*
 * Builds the pause overlay: a page image, a header, three image buttons with text labels, and up
 * to three PauseMissionRow entries taken from the Missions object's activeMissions list, or a
 * no-missions message when the list is empty. The buttons are exposed through getters, and no
 * listeners are attached here. updateRows() later points the existing rows at the current active
 * missions without adding or removing any row.
 */
package com.selsatia.escapefromrikonv2.screens;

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
import com.selsatia.escapefromrikonv2.Missions;
import com.selsatia.utils.scene2d.MyStack;

public class PauseStack extends MyStack {
	/**
	 * Source of activeMissions, read in the constructor and again in updateRows().
	 */
	Missions missions;
	public PauseMissionRow pauseMissionRow1;
	public PauseMissionRow pauseMissionRow2;
	public PauseMissionRow pauseMissionRow3;
	ImageButton backButton;
	ImageButton restartButton;
	ImageButton resumeButton;
	Label noMissions;

	public PauseStack(EscapeFromRikon game, Missions missions) {
		this.missions = missions;
		// The rotation is applied to the shared Assets sprites, not to this stack's actors.
		Assets.pauseBackButton1.setRotation(180);
		Assets.pauseBackButton2.setRotation(180);

		Label headerLb = new Label("", new LabelStyle(Assets.glTextSize60, null));
		headerLb.setPosition(270, 305f);
		headerLb.setAlignment(Align.center);
		headerLb.setText(EscapeFromRikon.languageManager.getString("pause"));

		// Rows sit at y 191, 133 and 75, 58 units apart, and exist only for indexes present in
		// activeMissions; two active missions give rows 1 and 2 and leave pauseMissionRow3 null.
		if (missions.activeMissions.size() > 0)
			pauseMissionRow1 = new PauseMissionRow(73, 191, game, missions.activeMissions.get(0));

		if (missions.activeMissions.size() > 1)
			pauseMissionRow2 = new PauseMissionRow(73, 133, game, missions.activeMissions.get(1));

		if (missions.activeMissions.size() > 2)
			pauseMissionRow3 = new PauseMissionRow(73, 75, game, missions.activeMissions.get(2));


		backButton = new ImageButton(new TextureRegionDrawable(Assets.pauseBackButton1),
				new TextureRegionDrawable(Assets.pauseBackButton2));
		backButton.setPosition(5f, 25f);

		Label backLbl = new Label("", new LabelStyle(Assets.glTextSize32, null));
		backLbl.setColor(0, 0, 0, 1f);
		backLbl.setPosition(46, 45);
		backLbl.setTouchable(Touchable.disabled);
		backLbl.setText(EscapeFromRikon.languageManager.getString("quit"));

		restartButton = new ImageButton(new SpriteDrawable(Assets.pauseBackButton1),
				new SpriteDrawable(Assets.pauseBackButton2));
		restartButton.setPosition(368f, 12f);
		restartButton.setRotation(0);
		restartButton.invalidateHierarchy();

		Label restartBtnLbl = new Label("", new LabelStyle(Assets.glTextSize32, null));
		restartBtnLbl.setColor(0, 0, 0, 1f);
		restartBtnLbl.setPosition(405, 50);
		restartBtnLbl.setTouchable(Touchable.disabled);
		restartBtnLbl.setText(EscapeFromRikon.languageManager.getString("restart"));

		resumeButton = new ImageButton(new SpriteDrawable(Assets.pauseButton1),
				new SpriteDrawable(Assets.pauseButton2));
		resumeButton.setPosition(146f, 15f);


		Label resumeBtnLbl = new Label("", new LabelStyle(Assets.glTextSize32, null));
		resumeBtnLbl.setColor(0, 0, 0, 1f);
		resumeBtnLbl.setPosition(216, 43);
		resumeBtnLbl.setTouchable(Touchable.disabled);
		resumeBtnLbl.setText(EscapeFromRikon.languageManager.getString("resume"));


		add(new Image(new SpriteDrawable(Assets.pausePage)));
		add(headerLb);
		add(backButton);
		add(restartButton);
		add(resumeButton);

		if (pauseMissionRow1 != null)
			add(pauseMissionRow1);

		if (pauseMissionRow2 != null)
			add(pauseMissionRow2);

		if (pauseMissionRow3 != null)
			add(pauseMissionRow3);

		// The message appears only when no row was built; its position comes from the stack's own
		// x and y at construction time.
		if (pauseMissionRow1 == null && pauseMissionRow2 == null && pauseMissionRow3 == null) {
			noMissions = new Label("", new LabelStyle(Assets.glTextSize32, null));
			noMissions.setPosition(getX() + 260, getY() + 190);
			noMissions.setAlignment(Align.center);
			noMissions.setColor(0, 0, 0, 1);
			noMissions.setTouchable(Touchable.disabled);
			noMissions.setText(EscapeFromRikon.languageManager.getString("nomissions"));

			add(noMissions);
		}

		add(backLbl);
		add(restartBtnLbl);
		add(resumeBtnLbl);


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

	/**
	 * Only rows that already exist get a new id; rows are never created or removed here, so a row
	 * whose index is now past the list's end keeps its old mission.
	 */
	public void updateRows() {

		if (missions.activeMissions.size() > 0 && pauseMissionRow1 != null)
			pauseMissionRow1.setId(missions.activeMissions.get(0));
		if (missions.activeMissions.size() > 1 && pauseMissionRow2 != null)
			pauseMissionRow2.setId(missions.activeMissions.get(1));
		if (missions.activeMissions.size() > 2 && pauseMissionRow3 != null)
			pauseMissionRow3.setId(missions.activeMissions.get(2));


		// The noMissions null check stops a second message from being added; it is built only when
		// no rows exist, and it is not removed here.
		if (pauseMissionRow1 == null && pauseMissionRow2 == null && pauseMissionRow3 == null && noMissions == null) {
			noMissions = new Label("", new LabelStyle(Assets.glTextSize32, null));
			noMissions.setPosition(getX() + 260, getY() + 190);
			noMissions.setAlignment(Align.center);
			noMissions.setColor(0, 0, 0, 1);
			noMissions.setTouchable(Touchable.disabled);
			noMissions.setText(EscapeFromRikon.languageManager.getString("nomissions"));

			add(noMissions);
		}
	}

}
