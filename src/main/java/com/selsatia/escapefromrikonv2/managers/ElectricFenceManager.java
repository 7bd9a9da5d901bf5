/*
 * Keeps the electric fences of a run. guncelle animates each fence and counts each fence the
 * player gets past for Missions. When collisions are enabled and the static
 * ElectricFence.isWorking flag is set, it shocks the player on contact. Drawing is split into
 * render, which draws the back pole, and renderFrontPole, which draws the front pole and the live
 * current.
 */
package com.selsatia.escapefromrikonv2.managers;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.Constants;
import com.selsatia.escapefromrikonv2.Dunya;
import com.selsatia.escapefromrikonv2.Man;
import com.selsatia.escapefromrikonv2.Missions;
import com.selsatia.escapefromrikonv2.items.ElectricFence;
import com.selsatia.utils.scene2d.RectangleRenderer;

public class ElectricFenceManager extends Manager<ElectricFence> implements ManagerInterface {

    ElectricFence electricFence;
    Man myMan;
    Dunya dunya;

    public ElectricFenceManager(final Dunya dunya) {
        super(10);
        myMan = dunya.myMan;
        this.dunya = dunya;
        // Fills the manager with 20 fences at the origin up front.
        for (int i = 0; i < 20; i++) {
            add(newObject());
        }
    }

    @Override
    protected ElectricFence newObject() {
        return new ElectricFence(0, 0);
    }

    @Override
    public void guncelle(float deltaTime, boolean carpisma) {
        int lenght = getSize();
        for (int i = 0; i < lenght; i++) {
            electricFence = get(i);
            electricFence.update(deltaTime);
            // A fence counts once the player's x passes 20 units beyond it; isPassed keeps it from
            // being counted again.
            if (myMan.position.x > electricFence.position.x + 20f && !electricFence.isPassed) {
                Missions.electricFencesPassed += 1;
                electricFence.isPassed = true;
            }
        }
        // Contact is only tested when the caller enables collisions and the fences are switched
        // on.
        if (carpisma && ElectricFence.isWorking) {
            carpismaKontrolEt();
        }
    }

    @Override
    public void carpismaKontrolEt() {
        int lenght = getSize();
        for (int i = 0; i < lenght; i++) {
            electricFence = get(i);
            // Skipping a player who is already shocked keeps setState and olumBaslangic from being
            // re-applied each frame while the overlap lasts.
            if (electricFence.bounds.overlaps(dunya.myMan.bounds) && dunya.myMan.getState() != Man.STATE_SHOCKED) {
                dunya.myMan.setState(Man.STATE_SHOCKED);
                dunya.myMan.olumBaslangic = true;
            }
        }
    }

    @Override
    public void elemanlariEkle() {

    }

    public void render(final SpriteBatch batch) {
        if (getSize() > 0) {
            for (int i = 0; i < getSize(); i++) {
                electricFence = get(i);
                // Debug outlines are drawn for every fence, whereas the pole sprite is limited to
                // 300 converted units behind through 800 ahead of the player.
                if (Constants.DEBUG_MODE == 0) {
                    RectangleRenderer.draw(batch, electricFence.bounds.x, electricFence.bounds.y, electricFence.bounds.width, electricFence.bounds.height);
                }
                if (myMan.position.x + Assets.convertWidth(800f) > electricFence.position.x && electricFence.position.x > myMan.position.x - Assets.convertWidth(300f)) {
                    sprite = Assets.poleBack;
                    sprite.setPosition(electricFence.position.x, electricFence.position.y);
                    sprite.draw(batch);
                }
            }
        }
    }

    public void renderFrontPole(final SpriteBatch batch) {
        if (getSize() > 0) {
            for (int i = 0; i < getSize(); i++) {
                electricFence = get(i);
                if (myMan.position.x + Assets.convertWidth(800f) > electricFence.position.x && electricFence.position.x > myMan.position.x - Assets.convertWidth(300f)) {
                    sprite = Assets.poleFront;
                    // The front pole is shifted one converted unit right; the animated current is
                    // drawn only while ElectricFence.isWorking, the same flag that gates shocks.
                    sprite.setPosition(electricFence.position.x + Assets.convertWidth(1f), electricFence.position.y);
                    sprite.draw(batch);
                    if (ElectricFence.isWorking) {
                        sprite = (Sprite) Assets.electricFenceAnimation.getKeyFrame(electricFence.stateTime, true);
                        sprite.setPosition(electricFence.position.x, electricFence.position.y);
                        sprite.draw(batch);
                    }
                }
            }
        }
    }
}
