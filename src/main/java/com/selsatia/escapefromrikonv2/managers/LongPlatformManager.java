/*
 * Keeps twenty long platforms in a pool-backed list and lands the man on them. Each guncelle call
 * runs carpismaKontrolEt, which snaps a falling man onto any platform he overlaps and sets his run
 * or slide state. render then draws only the platforms that lie near him horizontally.
 */
package com.selsatia.escapefromrikonv2.managers;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.Constants;
import com.selsatia.escapefromrikonv2.Dunya;
import com.selsatia.escapefromrikonv2.Man;
import com.selsatia.escapefromrikonv2.items.LongPlatform;
import com.selsatia.utils.scene2d.RectangleRenderer;

public class LongPlatformManager extends Manager<LongPlatform> implements
        ManagerInterface {

    LongPlatform longPlatform;
    boolean kontrol = false;
    Man myMan;
    Dunya dunya;

    public LongPlatformManager(Dunya dunya) {
        super(10);
        myMan = dunya.myMan;
        this.dunya = dunya;

        // Fills the list with twenty platforms created at (0, 0) and added straight to the list,
        // not taken from the pool.
        for (int i = 0; i < 20; i++) {
            add(newObject());
        }
    }

    @Override
    public void guncelle(float delta, boolean carpisma) {
        carpismaKontrolEt();
    }

    @Override
    protected LongPlatform newObject() {
        return new LongPlatform(0, 0);

    }

    @Override
    public void carpismaKontrolEt() {

        int lenght = this.getSize();

        for (int i = 0; i < lenght; i++) {
            longPlatform = get(i);
            if (dunya.myMan.position.y > (longPlatform.position.y + LongPlatform.HEIGHT - 10)
                    && myMan.velocity.y <= 0) {
                if (myMan.bounds.overlaps(longPlatform.bounds)) {
                    dunya.myMan.position.y = longPlatform.position.y + LongPlatform.HEIGHT - 5;
                    dunya.myMan.velocity.y = 5f;
                    dunya.myMan.dokunmaSayi = 0;
                    dunya.myMan.platformCarpisma = true;
                    // Touch state RIGHT_ONE_DOWN turns the landing into a slide. In either branch
                    // the two plant states are kept, so a landing cannot replace them.
                    if (dunya.myMan.touchState == Man.TOUCH_STATE_RIGHT_ONE_DOWN
                            && dunya.myMan.getState() != Man.STATE_PLANT_AUC
                            && dunya.myMan.getState() != Man.STATE_PLANT_DEATH) {
                        dunya.myMan.setState(Man.STATE_SLIDE);
                    } else if (dunya.myMan.getState() != Man.STATE_PLANT_AUC
                            && dunya.myMan.getState() != Man.STATE_PLANT_DEATH)
                        dunya.myMan.setState(Man.STATE_RUN);
                }

            }

        }
    }

    @Override
    public void elemanlariEkle() {

    }

    public void render(SpriteBatch batch) {
        if (this.getSize() > 0) {
            // The shared static sprite is set once before the loop and repositioned for each
            // platform just before it is drawn.
            sprite = Assets.platformGreenLongRegion;
            for (int i = 0; i < this.getSize(); i++) {
                longPlatform = get(i);
                // Draws only platforms whose x lies strictly between convertWidth(600) behind the
                // man and convertWidth(800) ahead of him.
                if ((myMan.position.x + Assets.convertWidth(800)) > longPlatform.position.x
                        && longPlatform.position.x > (myMan.position.x - Assets
                        .convertWidth(600))) {
                    if (Constants.DEBUG_MODE == 0) {
                        RectangleRenderer
                                .draw(batch, longPlatform.position.x,
                                        longPlatform.position.y,
                                        longPlatform.bounds.width,
                                        longPlatform.bounds.height);
                    }
                    sprite.setPosition(longPlatform.position.x,
                            longPlatform.position.y);
                    sprite.draw(batch);
                }
            }
        }
    }

}
