/*
 * Updates and draws a small set of magnets and lets the man collect one into his single store
 * slot. guncelle advances each magnet's animation and then always checks collisions. A pickup
 * hides the magnet, sets Man.storeState to the magnet, counts it in Missions.magnetItemTempCount
 * and plays a sound.
 */
package com.selsatia.escapefromrikonv2.managers;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.Constants;
import com.selsatia.escapefromrikonv2.Dunya;
import com.selsatia.escapefromrikonv2.Man;
import com.selsatia.escapefromrikonv2.Missions;
import com.selsatia.escapefromrikonv2.items.Magnet;
import com.selsatia.utils.scene2d.RectangleRenderer;

public class MagnetManager extends Manager<Magnet> implements ManagerInterface {

	Magnet magnet;
	Man myMan;

	public MagnetManager(Dunya dunya) {
		super(5);
		this.myMan = dunya.myMan;

		for (int i = 0; i < 5; i++)
			add(newObject());
	}

	@Override
	protected Magnet newObject() {
		return new Magnet(0, 0);

	}

	@Override
	public void guncelle(float delta, boolean carpisma) {
		int lenght = this.getSize();

		for (int i = 0; i < lenght; i++) {
			magnet = get(i);
			magnet.update(delta);
		}
		carpismaKontrolEt();
	}

	public void carpismaKontrolEt() {
		int lenght = this.getSize();
		for (int i = 0; i < lenght; i++) {
			magnet = get(i);
			// A magnet is taken only if it is still visible and the store slot is empty. While
			// another item is stored, the magnet stays visible and can be collected on a later
			// frame.
			if (magnet.bounds.overlaps(myMan.bounds) && magnet.visible) {
				if (Man.storeState == Man.STORE_STATE_NOELEMENT) {
					magnet.visible = false;
					Man.storeState = Man.STORE_STATE_MAGNET;
					Missions.magnetItemTempCount += 1;
					Assets.playSoundLoud(Assets.takeMagnet);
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
				magnet = get(i);
				// Draws magnets from convertWidth(200) behind the man to convertWidth(800) ahead,
				// each on the looping animation frame for its own stateTime.
				if ((myMan.position.x + Assets.convertWidth(800)) > magnet.position.x
						&& magnet.position.x > (myMan.position.x - (Assets
								.convertWidth(200)))) {
					if (magnet.visible) {
						if (Constants.DEBUG_MODE == 0) {
							RectangleRenderer.draw(batch, magnet.position.x,
									magnet.position.y, magnet.bounds.width,
									magnet.bounds.height);
						}
						sprite = (Sprite) Assets.magnetAnim.getKeyFrame(
								magnet.stateTime, true);
						sprite.setPosition(magnet.position.x,
								magnet.position.y);
						sprite.draw(batch);
					}
				}

			}
		}
	}

}
