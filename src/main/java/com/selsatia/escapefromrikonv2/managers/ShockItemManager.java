/*
 * Updates and draws the shock items and lets the man store one in his single store slot. guncelle
 * advances each item's animation and then always checks pickups. A pickup hides the item, sets
 * Man.storeState to STORE_STATE_SHOCKITEM and plays its sound. Unlike the magnet and potion
 * managers, render draws no debug rectangle.
 */
package com.selsatia.escapefromrikonv2.managers;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.Dunya;
import com.selsatia.escapefromrikonv2.Man;
import com.selsatia.escapefromrikonv2.items.ShockItem;

public class ShockItemManager extends Manager<ShockItem> implements
        ManagerInterface {

    ShockItem shockItem;
    Man myMan;

    public ShockItemManager(Dunya dunya) {
        super(5);
        this.myMan = dunya.myMan;

        // Five items are built at (0, 0) and added straight to the list.
        for (int i = 0; i < 5; i++)
            add(newObject());
    }

    @Override
    protected ShockItem newObject() {
        return new ShockItem(0, 0);

    }

    @Override
    public void guncelle(float delta, boolean carpisma) {
        int lenght = this.getSize();

        for (int i = 0; i < lenght; i++) {
            shockItem = get(i);
            shockItem.update(delta);
        }
        carpismaKontrolEt();
    }

    public void carpismaKontrolEt() {
        int lenght = this.getSize();
        for (int i = 0; i < lenght; i++) {
            shockItem = get(i);
            // Only a visible item can be taken, and only when the store is empty. Otherwise the
            // item stays visible and is checked again on the next frame.
            if (shockItem.bounds.overlaps(myMan.bounds) && shockItem.visible) {
                if (Man.storeState == Man.STORE_STATE_NOELEMENT) {
                    shockItem.visible = false;
                    Man.storeState = Man.STORE_STATE_SHOCKITEM;
                    Assets.playSoundLoud(Assets.takeShockItem);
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
                shockItem = get(i);
                // Draws items from convertWidth(200) behind the man to convertWidth(800) ahead, on
                // the looping animation frame for each item's stateTime.
                if ((myMan.position.x + Assets.convertWidth(800)) > shockItem.position.x
                        && shockItem.position.x > (myMan.position.x - (Assets
                        .convertWidth(200)))) {
                    if (shockItem.visible) {
                        sprite = (Sprite) Assets.shockItemAnim.getKeyFrame(
                                shockItem.stateTime, true);
                        sprite.setPosition(shockItem.position.x,
                                shockItem.position.y);
                        sprite.draw(batch);
                    }
                }

            }
        }
    }

}
