/*
 * Builds the English settings menu on a given MyStack. A table stacks five tappable labels that
 * toggle sound and music or open the language, credits and story screens, and a Google sign-in
 * image sits below them. The sound and music toggles flip the shared Settings flags and persist
 * them to EscapeFromRikon.preferences at once. The object registers as the login listener, so
 * onLogin and onLogout swap the sign-in image when the sign-in state changes; the click handler
 * only asks for a login or logout.
 */
package com.selsatia.utils.scene2d;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.GooglePlusLoginListener;
import com.selsatia.escapefromrikonv2.Settings;
import com.selsatia.escapefromrikonv2.screens.Credits;
import com.selsatia.escapefromrikonv2.screens.DilSecimi;
import com.selsatia.escapefromrikonv2.screens.StoryScreen;

public class CreateSettingsTableEN implements GooglePlusLoginListener{

	EscapeFromRikon game;
	Image imageButton;

	public CreateSettingsTableEN(MyStack stage, final EscapeFromRikon game) {
		this.game = game;
		// Registering here routes sign-in results to onLogin and onLogout below.
		game.googleInterface.setLoginListener(this);
		Table table = new Table();
		table.setPosition(400, 250);
		// Starts empty; its text is set from Settings.soundEnabled just below, and the same check
		// runs again after each toggle.
		final Label soundOnOff = new Label("", new Label.LabelStyle(Assets.glTextSize60, null));
		if(Settings.soundEnabled){
			soundOnOff.setText("SOUND ON");
		}
		else{
			soundOnOff.setText("SOUND OFF");
		}
		soundOnOff.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Flips the flag, stores it under the soundEnabled key and flushes, so the choice
				// is saved before the label changes.
				Settings.soundEnabled = !Settings.soundEnabled;
				EscapeFromRikon.preferences.putBoolean("soundEnabled", Settings.soundEnabled);
				EscapeFromRikon.preferences.flush();
				if(Settings.soundEnabled){
					soundOnOff.setText("SOUND ON");
				}
				else{
					soundOnOff.setText("SOUND OFF");
				}
			}
		});
		soundOnOff.setFontScale(0.5f);
		final Label musicOnOff = new Label("", new Label.LabelStyle(Assets.glTextSize60, null));

		if(Settings.musicEnabled){
			musicOnOff.setText("MUSIC ON");
		}else{
			musicOnOff.setText("MUSIC OFF");
		}

		musicOnOff.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				Settings.musicEnabled = !Settings.musicEnabled;
				EscapeFromRikon.preferences.putBoolean("musicEnabled", Settings.musicEnabled);
				EscapeFromRikon.preferences.flush();
				// Music starts or stops right away, while the sound toggle only stores its flag.
				if(Settings.musicEnabled){
					Assets.menuMusic.play();
				}
				else{
					Assets.menuMusic.stop();
				}
				if(Settings.musicEnabled){
					musicOnOff.setText("MUSIC ON");
				}
				else{
					musicOnOff.setText("MUSIC OFF");
				}
			}
		});
		musicOnOff.setFontScale(0.5f);

		Label dilSecimi = new Label("LANGUAGE", new Label.LabelStyle(Assets.glTextSize60, null));
		dilSecimi.setFontScale(0.5f);
		dilSecimi.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.setScreen(new DilSecimi(game, 1));
			}
		});


		Label emegiGecenler = new Label("CREDITS", new Label.LabelStyle(Assets.glTextSize60, null));
		emegiGecenler.setFontScale(0.5f);
		emegiGecenler.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.setScreen(new Credits(game));
			}
		});

		Label hikaye = new Label("STORY", new Label.LabelStyle(Assets.glTextSize60, null));
		hikaye.setFontScale(0.5f);
		hikaye.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.setScreen(new StoryScreen(game));
			}
		});

		// This changes the shared Assets sprites, not copies, so every later user of them sees the
		// 0.6 scale.
		Assets.gplusSignOut.setScale(0.6f);
		Assets.gplusSignIn.setScale(0.6f);
		// This drawable is replaced at once by the sign-in check below; it only gives the Image
		// something to show at construction.
		imageButton = new Image(new SpriteDrawable(Assets.gplusSignOut));
		// Placed directly on the stage at (245, 10), outside the table's layout.
		imageButton.setPosition(245, 10);
		if(game.googleInterface.getSignedIn()){
			imageButton.setDrawable(new SpriteDrawable(Assets.gplusSignOut));
		}
		else{
			imageButton.setDrawable(new SpriteDrawable(Assets.gplusSignIn));
		}
		imageButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Only asks to log in or out; the image changes later, when the interface calls
				// onLogin or onLogout.
				if(game.googleInterface.getSignedIn()){
					game.googleInterface.LogOut();
				}
				else{
					game.googleInterface.Login();
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Lowers the red channel to 0.8 while pressed; touchUp restores white.
				imageButton.setColor(0.8f, 1f, 1f, 1f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
				imageButton.setColor(1, 1, 1, 1);
			}
		});

		// Each of the five rows is fixed at 60 high, so the column is 300 tall.
		table.add(soundOnOff).maxHeight(60).height(60).row();
		table.add(musicOnOff).maxHeight(60).height(60).row();
		table.add(dilSecimi).maxHeight(60).height(60).row();
		table.add(emegiGecenler).maxHeight(60).height(60).row();
		table.add(hikaye).maxHeight(60).height(60).row();
		// The image is added first, so the table draws over it where they overlap.
		stage.addActor(imageButton);
		stage.addActor(table);
	}



	@Override
	public void onLogin() {
		// Signed in, so show the sign-out image, which matches the click handler's next action of
		// logging out.
		imageButton.setDrawable(new SpriteDrawable(Assets.gplusSignOut));

	}



	@Override
	public void onLogout() {
		// Signed out, so show the sign-in image.
		imageButton.setDrawable(new SpriteDrawable(Assets.gplusSignIn));
	}
}
