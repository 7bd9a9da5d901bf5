package com.selsatia.escapefromrikonv2.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Input;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.GameHarness;

/** The first start goes through the logo and the language choice to the menu. */
public class FirstStartTest {

	@Test
	public void firstStartChoosesTheLanguageAndReachesTheMenu() throws Exception {
		// With no preferences given, this is a first start: the logo comes first, then the
		// language choice.
		GameHarness harness = GameHarness.start();
		harness.waitForScreen(LogoEkrani.class);
		harness.waitForScreen(DilSecimi.class);
		// BACK asks nothing of a first start: the choice is still to be made.
		harness.key(Input.Keys.BACK);
		assertTrue(harness.game.getScreen() instanceof DilSecimi);
		// Pressed on TÜRKÇE and released elsewhere: the press point chooses.
		harness.touchDown(400, 220);
		harness.touchUp(100, 20);
		harness.waitForScreen(LoadingScreen.class);
		harness.waitForScreen(MenuEkrani.class);
		// The stored choice and the loaded strings both follow the pressed button.
		assertEquals("1", harness.get(() -> EscapeFromRikon.preferences.getString("dil")));
		assertEquals("tr_TR", EscapeFromRikon.languageManager.getLanguage());
		assertEquals("GERİ", EscapeFromRikon.languageManager.getString("back"));
	}
}
