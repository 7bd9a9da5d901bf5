/*
 * Keeps the ivy hazards of a run. guncelle animates each ivy and counts each one the player gets
 * past for Missions. On contact, when collisions are enabled, it puts the player into the
 * plant-caught state. elemanlariEkle replaces the list with a single ivy ahead once the last ivy
 * is far behind.
 */
package com.selsatia.escapefromrikonv2.managers;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.Constants;
import com.selsatia.escapefromrikonv2.Dunya;
import com.selsatia.escapefromrikonv2.Man;
import com.selsatia.escapefromrikonv2.Missions;
import com.selsatia.escapefromrikonv2.items.Ivy;
import com.selsatia.utils.scene2d.RectangleRenderer;

public class IvyManager extends Manager<Ivy> implements ManagerInterface{

    Ivy ivy;
    Man myMan;
    Dunya dunya;

    public IvyManager(final Dunya dunya) {
        super(10);
        myMan = dunya.myMan;
        this.dunya = dunya;
        for (int i = 0; i < 20; i++) {
            add(newObject());
        }
    }

    @Override
    protected Ivy newObject() {
        return new Ivy(0, 0);
    }

    @Override
    public void guncelle(float deltaTime, boolean carpisma) {
        int lenght = getSize();
        for (int i = 0; i < lenght; i++) {
            ivy = get(i);
            ivy.update(deltaTime);
            // An ivy counts once the player's x is more than 190 units past it; isPassed keeps the
            // count to one per ivy.
            if(myMan.position.x > ivy.position.x + 190f && !ivy.isPassed){
                Missions.ivysPassed += 1;
                ivy.isPassed = true;
            }
        }

        if(carpisma){
            carpismaKontrolEt();
        }
    }

    @Override
    public void carpismaKontrolEt() {
        int lenght = getSize();
        for (int i = 0; i < lenght; i++) {
            ivy = get(i);
            // Players already in STATE_PLANT_AUC or STATE_PLANT_DEATH are left alone, so contact
            // only sets STATE_PLANT_AUC from other states.
            if (ivy.bounds.overlaps(dunya.myMan.bounds) && dunya.myMan.getState() != Man.STATE_PLANT_DEATH && dunya.myMan.getState() != Man.STATE_PLANT_AUC) {
                dunya.myMan.setState(Man.STATE_PLANT_AUC);
            }
        }
    }

    @Override
    public void elemanlariEkle() {

        // Needs at least one ivy, since it reads index getSize() - 1. When that ivy is more than
        // 800 converted units behind the player, all ivies are removed and one new ivy is placed
        // 800 units ahead at converted height 323.
        if (get(getSize() - 1).position.x + Assets.convertWidth(800f) < myMan.position.x) {
            removeAll();
            ivy = new Ivy(myMan.position.x + Assets.convertWidth(800f), Assets.convertHeight(323f));
            add(ivy);
        }
    }

    public void render(final SpriteBatch batch) {
        if (getSize() > 0) {
            for (int i = 0; i < getSize(); i++) {
                ivy = get(i);
                // Drawn only between 500 converted units behind and 800 ahead of the player.
                if (myMan.position.x + Assets.convertWidth(800f) > ivy.position.x && ivy.position.x > myMan.position.x - Assets.convertWidth(500f)) {
                    if (Constants.DEBUG_MODE == 0) {
                        RectangleRenderer.draw(batch, ivy.bounds.x, ivy.bounds.y, ivy.bounds.width, ivy.bounds.height);
                    }
                    sprite = (Sprite) Assets.ivyAnimation.getKeyFrame(ivy.stateTime, true);
                    sprite.setPosition(ivy.position.x, ivy.position.y);
                    sprite.draw(batch);
                }
            }
        }
    }

}
