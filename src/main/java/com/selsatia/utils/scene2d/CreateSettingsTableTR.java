/*
 * Builds the Turkish settings menu on a given MyStack, laid out like the English one: a table of
 * five labels for sound, music, language, credits and story, plus a Google sign-in image placed at
 * (245, 10). The sound and music labels flip the shared Settings flags, save them under the
 * soundEnabled and musicEnabled keys and rewrite their own text. The instance registers as the
 * login listener, and onLogin and onLogout swap the sign-in image between the gplusCikis and
 * gplusBaglan sprites.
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

public class CreateSettingsTableTR implements GooglePlusLoginListener{

	EscapeFromRikon game;
	Image imageButton;

	public CreateSettingsTableTR(MyStack stage, final EscapeFromRikon game) {
		this.game = game;
		// From here on the Google interface reports sign-in changes to onLogin and onLogout.
		game.googleInterface.setLoginListener(this);
		Table table = new Table();
		table.setPosition(400, 250);
		// The text given here is replaced at once by the Settings.soundEnabled check below.
		final Label soundOnOff = new Label("SES AÇIK", new Label.LabelStyle(Assets.glTextSize60, null));
		if(Settings.soundEnabled){
			soundOnOff.setText("SES AÇIK");
		}
		else{
			soundOnOff.setText("SES KAPALI");
		}
		soundOnOff.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Each click inverts the flag, stores it and flushes the preferences before it
				// updates the label text.
				Settings.soundEnabled = !Settings.soundEnabled;
				EscapeFromRikon.preferences.putBoolean("soundEnabled", Settings.soundEnabled);
				EscapeFromRikon.preferences.flush();
				if(Settings.soundEnabled){
					soundOnOff.setText("SES AÇIK");
				}
				else{
					soundOnOff.setText("SES KAPALI");
				}
			}
		});
		soundOnOff.setFontScale(0.5f);
		final Label musicOnOff = new Label("MÜZİK AÇIK", new Label.LabelStyle(Assets.glTextSize60, null));
		if(Settings.musicEnabled){
			musicOnOff.setText("MÜZİK AÇIK");
		}else{
			musicOnOff.setText("MÜZİK KAPALI");
		}
		musicOnOff.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Same order as the sound toggle, except that the menu music is also started or
				// stopped to match the new flag.
				Settings.musicEnabled = !Settings.musicEnabled;
				EscapeFromRikon.preferences.putBoolean("musicEnabled", Settings.musicEnabled);
				EscapeFromRikon.preferences.flush();
				if(Settings.musicEnabled){
					Assets.menuMusic.play();
				}
				else{
					Assets.menuMusic.stop();
				}
				if(Settings.musicEnabled){
					musicOnOff.setText("MÜZİK AÇIK");
				}
				else{
					musicOnOff.setText("MÜZİK KAPALI");
				}
			}
		});
		musicOnOff.setFontScale(0.5f);

		Label dilSecimi = new Label("DİL SEÇİMİ", new Label.LabelStyle(Assets.glTextSize60, null));
		dilSecimi.setFontScale(0.5f);
		dilSecimi.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Opens DilSecimi with the same argument 1 that the English menu passes.
				game.setScreen(new DilSecimi(game, 1));
			}
		});


		Label emegiGecenler = new Label("EMEĞİ GEÇENLER", new Label.LabelStyle(Assets.glTextSize60, null));
		emegiGecenler.setFontScale(0.5f);
		emegiGecenler.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.setScreen(new Credits(game));
			}
		});

		Label hikaye = new Label("HİKAYE", new Label.LabelStyle(Assets.glTextSize60, null));
		hikaye.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.setScreen(new StoryScreen(game));
			}
		});
		hikaye.setFontScale(0.5f);

		// Scales the shared Assets sprites in place, so the 0.6 setting stays on them after this
		// menu is gone.
		Assets.gplusCikis.setScale(0.6f);
		Assets.gplusBaglan.setScale(0.6f);
		imageButton = new Image(new SpriteDrawable(Assets.gplusCikis));
		imageButton.setPosition(245, 10);
		// Picks the starting image from the current sign-in state: gplusCikis when signed in,
		// gplusBaglan otherwise.
		if(game.googleInterface.getSignedIn()){
			imageButton.setDrawable(new SpriteDrawable(Assets.gplusCikis));
		}
		else{
			imageButton.setDrawable(new SpriteDrawable(Assets.gplusBaglan));
		}
		imageButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// The click only requests the login or logout; the image follows when the
				// interface calls back.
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
				// The press tint of (0.8, 1, 1) lowers red slightly until touchUp resets it to
				// white.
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

		// Five rows, each fixed at 60 units high; row() ends each one, so the labels stack
		// vertically.
		table.add(soundOnOff).maxHeight(60).height(60).row();
		table.add(musicOnOff).maxHeight(60).height(60).row();
		table.add(dilSecimi).maxHeight(60).height(60).row();
		table.add(emegiGecenler).maxHeight(60).height(60).row();
		table.add(hikaye).maxHeight(60).height(60).row();
		// Added before the table, so the table is drawn on top of it.
		stage.addActor(imageButton);
		stage.addActor(table);
	}



	@Override
	public void onLogin() {
		// Signed in, so the image now offers sign-out.
		imageButton.setDrawable(new SpriteDrawable(Assets.gplusCikis));
	}



	@Override
	public void onLogout() {
		// Signed out, so the image now offers sign-in.
		imageButton.setDrawable(new SpriteDrawable(Assets.gplusBaglan));
	}
}
