/*
 * One coloured fill of the score bar. goToProgress turns a point total into a percentage of
 * MultiplayerLogic.puanSabiti and stores it as the target. update moves progress toward that
 * target, and draw sets the shared Assets bar to show progress out of 100.
 */
package com.selsatia.escapefromrikonv2.multiplayer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.utils.GameObject;

public class PointBar extends GameObject{
	
	float progress = 0;
	float targetProgress;
	
	int type;
	
	public static final int BLUE = 0;
	public static final int RED = 1;
	
	public PointBar(float x, float y, int type){
		
		super(x,y,0,0);
		
		this.type = type;
		
	}
	
	public void draw(SpriteBatch spriteBatch){
		
		if(type == BLUE){
			Assets.blueBar.setPosition(position.x-5, position.y+3);
			Assets.blueBar.SetTargetDimension((int)Assets.blueBarSprite.getWidth(),(int)Assets.blueBarSprite.getHeight());
			Assets.blueBar.SetEnd(100, (int)progress);
			Assets.blueBar.draw(spriteBatch);
		} else if(type == RED){
			Assets.redBar.setPosition(position.x+5, position.y+3);
			Assets.redBar.SetTargetDimension((int)Assets.redBarSprite.getWidth(),(int)Assets.redBarSprite.getHeight());
			Assets.redBar.SetEnd(100, (int)progress);
			Assets.redBar.draw(spriteBatch);
		}		
	}
	
	public void update(){
		// Linear apply gives progress + (target − progress) × delta, so at a delta of 0.016 each
		// frame closes 1.6% of the remaining gap. The fill eases in and slows as it nears the
		// target.
		progress = Interpolation.linear.apply(progress, targetProgress, Gdx.graphics.getDeltaTime());		
	}

	public float getProgress() {
		return progress;
	}

	public void setProgress(float progress) {
		this.progress = progress;
	}
	
	public void goToProgress(float mPoint){
		// For example, 250,000 points with puanSabiti 1,000,000 gives a target of 25. Nothing caps
		// this, so a total above puanSabiti gives more than 100.
		this.targetProgress = mPoint/MultiplayerLogic.puanSabiti*100;
	}
	
}
