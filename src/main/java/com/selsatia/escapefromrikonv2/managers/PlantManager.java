/*
 * Updates and draws the plant hazards, counts the plants the man has passed and switches him to
 * STATE_PLANT_AUC when he touches one.
 */
package com.selsatia.escapefromrikonv2.managers;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.Constants;
import com.selsatia.escapefromrikonv2.Dunya;
import com.selsatia.escapefromrikonv2.Man;
import com.selsatia.escapefromrikonv2.Missions;
import com.selsatia.escapefromrikonv2.items.Plant;
import com.selsatia.utils.scene2d.RectangleRenderer;

public class PlantManager extends Manager<Plant> implements ManagerInterface {

	Plant plant;
	Man myMan;

	public PlantManager(Dunya dunya) {
		super(20);
		this.myMan = dunya.myMan;

		for (int i = 0; i < 20; i++)
			add(newObject());
	}

	@Override
	protected Plant newObject() {
		return new Plant(0, 0);

	}

	@Override
	public void guncelle(float delta, boolean carpisma) {
		int lenght = this.getSize();

		for (int i = 0; i < lenght; i++) {
			plant = get(i);
			plant.update(delta);
			// A plant counts as passed once the man is more than 90 units to its right. For
			// example, a plant at x 500 counts when he passes 590. isPassed makes sure each plant
			// is counted only once.
			if (myMan.position.x > plant.position.x + 90 && !plant.isPassed) {
				Missions.plantsPassed += 1;
				plant.isPassed = true;
			}
		}
		// The collision check runs only when the caller passes carpisma as true.
		if (carpisma)
			carpismaKontrolEt();
	}

	public void carpismaKontrolEt() {
		int lenght = this.getSize();
		for (int i = 0; i < lenght; i++) {
			plant = get(i);
			if (plant.bounds.overlaps(myMan.bounds)) {
				// Leaves STATE_PLANT_AUC and STATE_PLANT_DEATH alone, so a repeated overlap does
				// not restart or undo them.
				if (myMan.getState() != Man.STATE_PLANT_DEATH
						&& myMan.getState() != Man.STATE_PLANT_AUC) {
					myMan.setState(Man.STATE_PLANT_AUC);
				}
			}

		}
	}

	@Override
	public void elemanlariEkle() {
	}

	public void render(SpriteBatch batch) {
		if (this.getSize() > 0) {

			for (int i = 0; i < this.getSize(); i++) {
				plant = get(i);
				// Draws plants from convertWidth(300) behind the man to convertWidth(800) ahead.
				// The debug rectangle uses the bounds rather than the position.
				if ((myMan.position.x + Assets.convertWidth(800)) > plant.position.x
						&& plant.position.x > (myMan.position.x - (Assets
								.convertWidth(300)))) {

					if (Constants.DEBUG_MODE == 0) {
						RectangleRenderer.draw(batch, plant.bounds.x,
								plant.bounds.y, plant.bounds.width,
								plant.bounds.height);
					}
					sprite = (Sprite) Assets.plantBlackAnim.getKeyFrame(
							plant.stateTime, true);
					sprite.setPosition(plant.position.x, plant.position.y);
					sprite.draw(batch);
				}

			}
		}
	}

}
