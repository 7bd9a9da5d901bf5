/*
 * Draws the two-colour score bar, with the blue fill at x+10 and the red fill at x+15. Each draw
 * first advances both fills' interpolation, so progress moves once per draw call.
 */
package com.selsatia.escapefromrikonv2.multiplayer;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.utils.GameObject;

public class Bar extends GameObject{

	PointBar blueBar;
	PointBar redBar;
	
	public Bar(float x, float y){
		
		super(x,y,0,0);
		
		blueBar = new PointBar(10+x, y, PointBar.BLUE);
		redBar = new PointBar(15+x, y, PointBar.RED);
		
	}
	
	/**
	 * Layer order is background, blue fill, red fill, then body, so the body sprite is drawn over
	 * both fills.
	 */
	public void draw(SpriteBatch spriteBatch){
		blueBar.update();
		redBar.update();
		
		Assets.barBackground.setPosition(position.x+5, position.y);
		Assets.barBackground.draw(spriteBatch);
		
		blueBar.draw(spriteBatch);
		redBar.draw(spriteBatch);
		
		Assets.barBody.setPosition(position.x, position.y);
		Assets.barBody.draw(spriteBatch);
	}

	public PointBar getBlueBar() {
		return blueBar;
	}

	public PointBar getRedBar() {
		return redBar;
	}
	
	
	
}
