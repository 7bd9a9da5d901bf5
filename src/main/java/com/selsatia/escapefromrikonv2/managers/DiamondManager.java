/*
 * Keeps the diamonds of a run. guncelle animates each diamond and then tests it against the
 * player; on a hit it hides the diamond and adds its value to dunya.altinSayisi. render draws only
 * visible diamonds near the player.
 */
package com.selsatia.escapefromrikonv2.managers;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.Constants;
import com.selsatia.escapefromrikonv2.Dunya;
import com.selsatia.escapefromrikonv2.GameLevels;
import com.selsatia.escapefromrikonv2.Man;
import com.selsatia.escapefromrikonv2.items.Diamond;
import com.selsatia.utils.scene2d.RectangleRenderer;

public class DiamondManager extends Manager<Diamond> implements ManagerInterface {

    Diamond diamond;
    Man myMan;
    Dunya dunya;

    public DiamondManager(final Dunya dunya) {
        super(20);
        myMan = dunya.myMan;
        this.dunya = dunya;
        // Fills the manager with 20 diamonds at the origin up front.
        for (int i = 0; i < 20; i++) {
            add(newObject());
        }
    }

    @Override
    protected Diamond newObject() {
        return new Diamond(0, 0);
    }

    @Override
    public void guncelle(float deltaTime, boolean carpisma) {
        int lenght = getSize();
        for (int i = 0; i < lenght; i++) {
            diamond = get(i);
            diamond.update(deltaTime);
        }
        carpismaKontrolEt();
    }

    @Override
    public void carpismaKontrolEt() {
        int lenght = getSize();
        for (int i = 0; i < lenght; i++) {
            diamond = get(i);
            // Requiring visible means a hidden diamond that still overlaps the player is not
            // scored again.
            if (diamond.bounds.overlaps(myMan.bounds) && diamond.visible) {
                Assets.playSoundLoud(Assets.powerupSound);
                diamond.visible = false;
                // A diamond is worth 10, or 20 when storeItemProgress[6] is 1, the same store item
                // that doubles coin values.
                if (GameLevels.storeItemProgress[6] == 1) {
                    dunya.altinSayisi = dunya.altinSayisi + 20;
                } else {
                    dunya.altinSayisi = dunya.altinSayisi + 10;
                }
            }
        }
    }

    @Override
    public void elemanlariEkle() {

    }

    public void render(final SpriteBatch batch) {
        if (getSize() > 0) {
            for (int i = 0; i < getSize(); i++) {
                diamond = get(i);
                // Drawing is limited to between 200 converted units behind and 800 ahead of the
                // player; the debug box here is placed at position rather than at bounds.
                if (myMan.position.x + Assets.convertWidth(800f) > diamond.position.x && diamond.position.x > myMan.position.x - Assets.convertWidth(200f)) {
                    if (diamond.visible) {
                        if (Constants.DEBUG_MODE == 0) {
                            RectangleRenderer.draw(batch, diamond.position.x, diamond.position.y, diamond.bounds.width, diamond.bounds.height);
                        }
                        sprite = (Sprite) Assets.diamondAnim.getKeyFrame(diamond.stateTime, true);
                        sprite.setPosition(diamond.position.x, diamond.position.y);
                        sprite.draw(batch);
                    }
                }
            }
        }
    }
}
