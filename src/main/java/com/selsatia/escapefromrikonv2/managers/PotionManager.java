/*
 * Updates and draws potions and lets the man store a red or green one in his single store slot.
 * guncelle advances every potion's animation and then checks pickups, skipping them while the man
 * is in STATE_PLANT_AUC or STATE_PLANT_DEATH. Potions are told apart by getType. RED, GREEN and
 * BLUE are each drawn with their own animation, but only RED and GREEN can be picked up here.
 */
package com.selsatia.escapefromrikonv2.managers;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.Constants;
import com.selsatia.escapefromrikonv2.Dunya;
import com.selsatia.escapefromrikonv2.Man;
import com.selsatia.escapefromrikonv2.items.Potion;
import com.selsatia.utils.scene2d.RectangleRenderer;

public class PotionManager extends Manager<Potion> implements ManagerInterface {

    Potion potion;
    Man myMan;

    public PotionManager(Dunya dunya) {
        super(5);
        this.myMan = dunya.myMan;
        // Five potions are created up front at (0, 0) and kept in the list.
        for (int i = 0; i < 5; i++)
            add(newObject());
    }

    @Override
    protected Potion newObject() {
        return new Potion(0, 0);

    }

    @Override
    public void guncelle(float delta, boolean carpisma) {
        int lenght = this.getSize();
        for (int i = 0; i < lenght; i++) {
            potion = get(i);
            potion.update(delta);
        }
        // While the man is in either plant state, overlapping a potion does nothing, so the potion
        // stays visible for a later frame.
        if (myMan.getState() != Man.STATE_PLANT_AUC
                && myMan.getState() != Man.STATE_PLANT_DEATH) {
            carpismaKontrolEt();
        }
    }

    public void carpismaKontrolEt() {
        int lenght = this.getSize();
        for (int i = 0; i < lenght; i++) {
            potion = get(i);
            if (potion.bounds.overlaps(myMan.bounds)) {
                // Each branch needs the potion to be visible and the store to be empty. A hit
                // hides the potion, stores its colour and plays that colour's sound. A BLUE
                // potion, or any other type, overlaps without effect.
                if (potion.getType() == Potion.RED) {
                    if (potion.visible) {
                        // If the store already holds something, the potion is left in place. For
                        // example, while holding a magnet, touching a red potion leaves storeState
                        // at STORE_STATE_MAGNET.
                        if (Man.storeState == Man.STORE_STATE_NOELEMENT) {
                            potion.visible = false;
                            Man.storeState = Man.STORE_STATE_REDPOTION;
                            Assets.playSoundLoud(Assets.takeRedPotion);
                        }
                    }

                } else if (potion.getType() == Potion.GREEN) {
                    if (potion.visible) {
                        if (Man.storeState == Man.STORE_STATE_NOELEMENT) {
                            potion.visible = false;
                            Man.storeState = Man.STORE_STATE_GREENPOTION;
                            Assets.playSoundLoud(Assets.takeGreenPotion);
                        }
                    }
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
                potion = get(i);
                // Draws potions from convertWidth(200) behind the man to convertWidth(800) ahead.
                if ((myMan.position.x + Assets.convertWidth(800)) > potion.position.x
                        && potion.position.x > (myMan.position.x - (Assets
                        .convertWidth(200)))) {
                    if (potion.visible) {
                        if (Constants.DEBUG_MODE == 0) {
                            RectangleRenderer.draw(batch, potion.position.x,
                                    potion.position.y, potion.bounds.width,
                                    potion.bounds.height);
                        }
                        // The animation is picked by type; a type that matches none of the three
                        // draws only the debug rectangle.
                        if (potion.getType() == Potion.RED) {

                            sprite = (Sprite) Assets.redPotionAnim.getKeyFrame(
                                    potion.stateTime, true);
                            sprite.setPosition(potion.position.x,
                                    potion.position.y);
                            sprite.draw(batch);
                        } else if (potion.getType() == Potion.BLUE) {

                            sprite = (Sprite) Assets.bluePotionAnim
                                    .getKeyFrame(potion.stateTime, true);
                            sprite.setPosition(potion.position.x,
                                    potion.position.y);
                            sprite.draw(batch);
                        } else if (potion.getType() == Potion.GREEN) {

                            sprite = (Sprite) Assets.greenPotionAnim
                                    .getKeyFrame(potion.stateTime, true);
                            sprite.setPosition(potion.position.x,
                                    potion.position.y);
                            sprite.draw(batch);
                        }
                    }
                }
            }
        }
    }
}
