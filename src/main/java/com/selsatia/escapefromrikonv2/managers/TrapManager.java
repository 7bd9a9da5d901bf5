/*
 * Keeps a pool of ten Trap objects at (0,0) and checks each against the player every frame.
 * guncelle advances each trap and counts it in Missions.trapsPassed once the player is past it.
 * Collisions are checked only when the carpisma argument is true. A hit puts the player into the
 * trap-death state and stops the trap. render draws only traps near the player, picking an
 * animation by trap type. The trap field is a shared cursor that each loop overwrites.
 */
package com.selsatia.escapefromrikonv2.managers;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.Constants;
import com.selsatia.escapefromrikonv2.Dunya;
import com.selsatia.escapefromrikonv2.Man;
import com.selsatia.escapefromrikonv2.Missions;
import com.selsatia.escapefromrikonv2.items.Trap;
import com.selsatia.utils.scene2d.RectangleRenderer;

public class TrapManager extends Manager<Trap> implements ManagerInterface{
	Trap trap;

	Man myMan;
	
	public TrapManager(Dunya mDunya) {
		super(10);			
		
		myMan = mDunya.myMan;
		
		for(int i = 0; i < 10; i++){
			add(newObject());
		}				
	}

	@Override
	protected Trap newObject() {
		
		return new Trap(0,0);
	}

	@Override
	public void guncelle(float deltaTime, boolean carpisma) {
		final int lenght = getSize();
		for(int i = 0; i < lenght; i++){
			trap = get(i);
			trap.update(deltaTime);
			
			// Counts a pass when the player's x is more than 30 past the trap, for example past
			// 530 for a trap at 500. isPassed makes each trap count once, and this runs even when
			// collisions are off.
			if(myMan.position.x > trap.position.x + 30 && !trap.isPassed){
				Missions.trapsPassed++;
				trap.isPassed = true;
			}
			
		}
		
		if(carpisma)
			carpismaKontrolEt();
	}

	@Override
	public void carpismaKontrolEt() {
		final int lenght = getSize();
		for(int i = 0; i < lenght; i++){
			trap = get(i);
			
			if(trap.bounds.overlaps(myMan.bounds)){	
									
				myMan.setState(Man.STATE_TRAP_DEATH_RUNINTO);						
				myMan.olumBaslangic = true;
				
				// trap.stopped is read before trap.stop() is called, so vertical velocity is
				// zeroed only on a contact where the trap was not already stopped.
				if(!trap.stopped)
					myMan.velocity.y = 0;
				
				trap.stop();
				
			}
		}	
	}

	@Override
	public void elemanlariEkle() {
		
	}

	public void render(SpriteBatch spriteBatch) {
		if(getSize() > 0){
			for(int i = 0; i < getSize(); i++){				
				trap = get(i);
				// The window runs from convertWidth(300) behind the player to convertWidth(800)
				// ahead, wider behind than the skull window.
				if(myMan.position.x + Assets.convertWidth(800) > trap.position.x  && trap.position.x > myMan.position.x - Assets.convertWidth(300)){
					// Outlines the trap's bounds rectangle whenever Constants.DEBUG_MODE equals 0.
					if(Constants.DEBUG_MODE == 0)
						RectangleRenderer.draw(spriteBatch, trap.bounds.x, trap.bounds.y, trap.bounds.width, trap.bounds.height);
					
					// A type other than FOREST, BEACH or BRIDGE draws no animation.
					if(trap.getType() == Trap.FOREST){
						sprite = (Sprite)Assets.trapAnim.getKeyFrame(trap.stateTime,true);
						sprite.setPosition(trap.position.x, trap.position.y);							
						sprite.draw(spriteBatch);
					} else if(trap.getType() == Trap.BEACH){
						sprite = (Sprite)Assets.beachTrapAnim.getKeyFrame(trap.stateTime,true);
						sprite.setPosition(trap.position.x, trap.position.y);							
						sprite.draw(spriteBatch);
					} else if(trap.getType() == Trap.BRIDGE){
						sprite = (Sprite)Assets.bridgeTrapAnimation.getKeyFrame(trap.stateTime,true);
						sprite.setPosition(trap.position.x, trap.position.y);							
						sprite.draw(spriteBatch);
					}										
				} 
			}
		}	
	}

}
