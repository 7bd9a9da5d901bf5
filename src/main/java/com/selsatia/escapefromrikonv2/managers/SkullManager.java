/*
 * Keeps a pool of five Skull pickups, advances each one's animation every frame and always runs
 * the collision check after it, whatever the carpisma flag says. A touched skull hides itself,
 * switches Man.storeState to immortality, raises both Missions immortality counters and plays a
 * sound. The pooled skulls are created at (0,0), and render draws only visible ones near the
 * player. The skull field is a shared cursor that each loop overwrites.
 */
package com.selsatia.escapefromrikonv2.managers;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.Dunya;
import com.selsatia.escapefromrikonv2.Man;
import com.selsatia.escapefromrikonv2.Missions;
import com.selsatia.escapefromrikonv2.items.Skull;

public class SkullManager extends Manager<Skull> implements ManagerInterface{
	Skull skull;

	Man myMan;
	
	public SkullManager(Dunya mDunya) {
		super(5);			
		
		myMan = mDunya.myMan;
		
		for(int i = 0; i < 5; i++){
			add(newObject());
		}				
	}

	@Override
	protected Skull newObject() {
		return new Skull(0,0);
	}

	@Override
	public void guncelle(float deltaTime, boolean carpisma) {
		final int lenght = getSize();
		for(int i = 0; i < lenght; i++){
			skull = get(i);
			skull.update(deltaTime);
		}
		
		carpismaKontrolEt();
	}

	@Override
	public void carpismaKontrolEt() {
		final int lenght = getSize();
		for(int i = 0; i < lenght; i++){
			skull = get(i);
			if(skull.bounds.overlaps(myMan.bounds) && skull.visible && Man.storeState == Man.STORE_STATE_NOELEMENT){
				
				Man.storeState = Man.STORE_STATE_IMMORTALITY;
				skull.visible = false;
				
				Missions.immortalityItemCount++;
				Missions.immortalityItemTempCount++;
				Assets.playSound(Assets.takeSkull);
			}
		}	
	}

	@Override
	public void elemanlariEkle() {
		
	}

	public void render(SpriteBatch spriteBatch) {
		if(getSize() > 0){
			for(int i = 0; i < getSize(); i++){				
				skull = get(i);
				// Culls to a window from convertWidth(200) behind the player's x to
				// convertWidth(800) ahead of it, and skips hidden skulls.
				if(myMan.position.x + Assets.convertWidth(800) > skull.position.x  && skull.position.x > myMan.position.x - Assets.convertWidth(200) && skull.visible){
					sprite = (Sprite)Assets.immortalityAnim.getKeyFrame(skull.stateTime,true);
					sprite.setPosition(skull.position.x, skull.position.y);							
					sprite.draw(spriteBatch);
				} 
			}
		}	
	}

}
