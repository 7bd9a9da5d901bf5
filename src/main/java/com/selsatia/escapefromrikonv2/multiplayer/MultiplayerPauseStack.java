/*
 * Pause overlay for a multiplayer match. It builds a pause page with quit, restart and resume
 * buttons and localised labels, and exposes the buttons through the overridden getters. Each draw
 * shows a countdown and lowers it by the frame delta. When the countdown reaches zero, the overlay
 * sends the disconnect message, drops the game's multiplayer references and listener, and opens
 * LoadingScreen.
 */
package com.selsatia.escapefromrikonv2.multiplayer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.Missions;
import com.selsatia.escapefromrikonv2.screens.LoadingScreen;
import com.selsatia.escapefromrikonv2.screens.PauseStack;
import com.selsatia.utils.DrawText;

public class MultiplayerPauseStack extends PauseStack {
	
	EscapeFromRikon game;
	Missions missions;
	DrawText drawText;
	MultiplayerLogic multiplayerLogic;
	ImageButton resumeButton;
	ImageButton backButton;
	ImageButton restartButton;
	/**
	 * Seconds left before the forced disconnect. It counts down only while this stack is drawn,
	 * and this class never resets it.
	 */
	public float time = 3.5f;	
	int language;
	
	String disconnectText;

	public MultiplayerPauseStack(EscapeFromRikon game, Missions mMissions, MultiplayerLogic mMultiplayerLogic, int language) {
		super(game, mMissions);
		
		this.game = game;
		this.language = language;	
		
		this.multiplayerLogic = mMultiplayerLogic;
		
		drawText = new DrawText(game.batch);
		
		this.missions = mMissions;
		
		// These are shared static sprites, so the 180-degree rotation also affects any other place
		// that draws them.
		Assets.pauseBackButton1.setRotation(180);
		Assets.pauseBackButton2.setRotation(180); 
		
		Label.LabelStyle labelStyle = new Label.LabelStyle(Assets.glTextSize60, null);
		Label pauseLabel = new Label("", labelStyle);		
		pauseLabel.setPosition(270,305);
		pauseLabel.setAlignment(Align.center);
		pauseLabel.setText(EscapeFromRikon.languageManager.getString("pause"));
		
		backButton = new ImageButton(new TextureRegionDrawable(Assets.pauseBackButton1),new TextureRegionDrawable(Assets.pauseBackButton2));												
		backButton.setPosition(5, 25);
		
		labelStyle = new Label.LabelStyle(Assets.glTextSize32, null);
		Label backLabel = new Label("", labelStyle);
		backLabel.setColor(0,0,0,1);
		backLabel.setPosition(46, 45);
		backLabel.setTouchable(Touchable.disabled);
		backLabel.setText(EscapeFromRikon.languageManager.getString("quit"));
		
		restartButton = new ImageButton(new SpriteDrawable(Assets.pauseBackButton1), new SpriteDrawable(Assets.pauseBackButton2));		
		restartButton.setPosition(368, 12);
		restartButton.setRotation(0);
		restartButton.invalidateHierarchy();
		// Restart stays visible, but it cannot be tapped during a multiplayer pause.
		restartButton.setTouchable(Touchable.disabled);
		
		labelStyle = new Label.LabelStyle(Assets.glTextSize32, null);
		Label restartLabel = new Label("", labelStyle);
		restartLabel.setColor(0,0,0,1);
		restartLabel.setPosition(405, 50);
		restartLabel.setTouchable(Touchable.disabled);
		restartLabel.setText(EscapeFromRikon.languageManager.getString("restart"));
		
		resumeButton = new ImageButton(new SpriteDrawable(Assets.pauseButton1), new SpriteDrawable(Assets.pauseButton2));		
		resumeButton.setPosition(146, 15);
		
		
		labelStyle = new Label.LabelStyle(Assets.glTextSize32, null);
		Label resumeLabel = new Label("", labelStyle);
		resumeLabel.setColor(0,0,0,1);
		resumeLabel.setPosition(216, 43);
		resumeLabel.setTouchable(Touchable.disabled);
		resumeLabel.setText(EscapeFromRikon.languageManager.getString("resume"));
		
		disconnectText = EscapeFromRikon.languageManager.getString("disconnect");
			
		// Actors are drawn in the order they are added, so the page goes first and the buttons and
		// labels draw over it. The labels are untouchable, so taps on their text reach the buttons
		// beneath.
		add(new Image(new SpriteDrawable(Assets.pausePage)));
		
		add(pauseLabel);
		add(backButton);
		add(restartButton);
		add(resumeButton);
		
		add(backLabel);
		add(restartLabel);
		add(resumeLabel);		
	}

	@Override
	public void draw(Batch spriteBatch, float parentAlpha) {	
		
		super.draw(spriteBatch, parentAlpha);
		
		// The time is truncated when shown. Starting at 3.5 it shows 3 for half a second, then 2,
		// 1 and 0. Language 2 uses fixed English text, language 1 uses the localised string, and
		// any other value shows no text while the timer still runs.
		if(language == 2){
			drawText.drawCentered(Assets.glTextSize32, "You will be disconnected in "+(int)time + " seconds", getX()+260, getY()+200, 1f);
		
		} else if(language == 1){
			drawText.drawCentered(Assets.glTextSize32, (int)time + " " + disconnectText, getX()+260, getY()+200, 1f);
		}
		
		time-=Gdx.graphics.getDeltaTime();
		
		// 'D' is sent while the listener and references are still in place, before they are
		// cleared and the screen changes.
		if(time <= 0){
			multiplayerLogic.sendDisconnected();
			game.multiplayerOyunEkrani = null;
			game.realtimeMultiplayer = null;
			game.googleInterface.registerRealtimeMultiplayerListener(null);
			game.setScreen(new LoadingScreen(game,0));
			Assets.quited = true;
		}
	}

	@Override
	public ImageButton getResumeButton() {
		return resumeButton;
	}

	@Override
	public ImageButton getBackButton() {
		return backButton;
	}

	@Override
	public ImageButton getRestartButton() {
		return restartButton;
	}
	
	

}
