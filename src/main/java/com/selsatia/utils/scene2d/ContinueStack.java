/*
 * Builds an 800 by 480 MyStack that holds one heart image button in a table centred at (400, 240).
 * The button pulses forever and grows slightly while pressed. Callers reach it through
 * getHeartButton to attach their own click handling.
 */
package com.selsatia.utils.scene2d;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;

public class ContinueStack extends MyStack {

	ImageButton heartButton;

	public ContinueStack(final EscapeFromRikon game) {
		setWidth(800);
		setHeight(480);
		heartButton = new ImageButton(new SpriteDrawable(Assets.heartGiftSprite));
		// A button is a table, which draws its scale only with transform on; it scales about its
		// middle.
		heartButton.setTransform(true);
		heartButton.setOrigin(Align.center);
		// The parallel finishes after 1.5 s and forever then restarts it. Scale rises to 1.2 from
		// 0 to 0.5 s, holds, and falls back to 1 from 1 to 1.5 s.
		heartButton.addAction(Actions.forever(Actions.parallel(Actions.scaleTo(1.2f, 1.2f, 0.5f), 
                Actions.delay(1f, Actions.scaleTo(1f, 1f, 0.5f)))));
		heartButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Press feedback: a 0.1 s scale to 1.05 is added alongside the running pulse, and
				// touchUp takes it back to 1.
				heartButton.addAction(Actions.scaleTo(1.05f, 1.05f, 0.1f));
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
				heartButton.addAction(Actions.scaleTo(1f, 1f, 0.1f));
			}
		});
		Table table = new Table();
		table.add(heartButton);
		table.row();
		table.center();
		// Centre of the 800 by 480 area set above.
		table.setPosition(400, 240);
		add(table);
	}

	public void addToStage(Stage stage) {
		
	}

	

	public void updateRows() {
		
	}
	public void showRows() {
		
	}

	/**
	 * Gives callers the button so they can add their own listeners to it.
	 */
	public ImageButton getHeartButton() {
		return heartButton;
	}
}
