/*
 * Shows a popup saying there are not enough coins. It has a buy button that switches to the in-app
 * billing screen and a close icon that springs larger on press and back on release. The heading
 * and the message are not actors: draw paints them over the stacked images on every frame. An
 * optional RectangleRenderer, passed as null by some callers, is hidden together with the popup on
 * either button.
 */
package com.selsatia.utils.dialogs;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.screens.InAppBillingScreen;
import com.selsatia.utils.DrawText;
import com.selsatia.utils.scene2d.MyStack;
import com.selsatia.utils.scene2d.RectangleRenderer;

public class NotEnoughCoins extends MyStack {

	Image bg;
	ImageButton unlock;
	Label unlockText;
	String text;
	int language;
	EscapeFromRikon game;
	DrawText drawText;

	/**
	 * language 1 selects the "SATIN AL" label and "YETERSİZ" heading. The label is built only for
	 * 1 or 2, while the heading falls back to "NOT ENOUGH" for any value other than 1.
	 */
	public NotEnoughCoins(final EscapeFromRikon game, int language,final RectangleRenderer rectangleRenderer) {
		super();
		this.language=language;
		this.game=game;
		// Text is drawn through a DrawText bound to the game's own batch, not the batch passed to
		// draw.
		drawText=new DrawText(game.batch);
		
		bg=new Image(new SpriteDrawable(Assets.popupPage));
		
		unlock=new ImageButton(new TextureRegionDrawable(Assets.buy_button1), new TextureRegionDrawable(Assets.buy_button2));
		unlock.addListener(new ClickListener(){
			public void clicked (InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				NotEnoughCoins.this.setVisible(false);
				if(rectangleRenderer!=null)
					rectangleRenderer.setVisible(false);
				// Hides the popup before the screen switch, so it is already closed if this stage
				// is shown again.
				game.setScreen(new InAppBillingScreen(game));
			}
		});
		unlock.setPosition(228, 23);
		
		if(language==1){
			unlockText=new Label("SATIN AL", new LabelStyle(Assets.glTextSize32, null));
			// Touches pass through the label to the button under it.
			unlockText.setTouchable(Touchable.disabled);
			unlockText.setColor(0,0,0,1);
			unlockText.setPosition(250, 28);
		}else if(language==2){
			unlockText=new Label("BUY", new LabelStyle(Assets.glTextSize32, null));
			unlockText.setTouchable(Touchable.disabled);
			unlockText.setColor(0,0,0,1);
			unlockText.setPosition(246, 28);
		}
		
		// Looked up once here, so a language change after construction does not change the
		// message.
		text=EscapeFromRikon.languageManager.getString("notenoughcoins");
		
		final Image close=new Image(new TextureRegionDrawable(Assets.closeSprite));
		// Centring the origin makes the scale actions below grow the icon around its middle
		// instead of its corner.
		close.setOrigin(Assets.closeSprite.getWidth()/2, Assets.closeSprite.getHeight()/2);
		// Places the close icon 30 px in from the right edge and 35 px down from the top of the
		// background image.
		close.setPosition(bg.getWidth()-30, bg.getHeight()-35);
		close.addListener(new ClickListener(){
			public void clicked (InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				NotEnoughCoins.this.setVisible(false);
				if(rectangleRenderer!=null)
					rectangleRenderer.setVisible(false);
			}
			
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
	    		// Grows to 110% over half a second with a bounce; touchUp runs the same tween back
	    		// to 100%.
	    		close.addAction(Actions.scaleTo(1.1f, 1.1f,0.5f,Interpolation.bounceOut));
	    		return super.touchDown(event, x, y, pointer, button);
	    	}
	    	
	    	public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
	    		close.addAction(Actions.scaleTo(1f, 1f,0.5f,Interpolation.bounceOut));
	    		super.touchUp(event, x, y, pointer, button);
	    	}
		});
		
		
		add(bg);
		add(unlock);
		add(unlockText);
		add(close);
	}
	
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The parent's actors are drawn first, so the text lands on top of the background.
		super.draw(batch, parentAlpha);
		drawText.setColor(1f, 1f, 1f);
		if(language==1){
			// The heading is centred 175 px right of and 285 px above the popup's origin, at 0.75
			// scale.
			drawText.drawCentered(Assets.glTextSize60, "YETERSİZ", getX()+175, getY()+285,0.75f);
		}else {
			drawText.drawCentered(Assets.glTextSize60, "NOT ENOUGH", getX()+175, getY()+285,0.75f);
		}	
		

		if(language==1){
			drawText.setColor(0, 0, 0);
			// The message starts at (25, 173) from the origin. Language 1 uses a scale of 0.82;
			// every other value uses 0.80.
			drawText.drawMultiline(Assets.glTextSize32, text, getX()+25, getY()+173,0.82f);
		}else {
			drawText.setColor(0, 0, 0);
			drawText.drawMultiline(Assets.glTextSize32,text, getX()+25, getY()+173,0.80f);
		}

	}
	
}
