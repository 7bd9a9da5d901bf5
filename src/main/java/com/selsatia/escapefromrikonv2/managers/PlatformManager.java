/*
 * Keeps ten short platforms and lands the man on them, in the same way as the long platform
 * manager but with the short green sprite and a different draw window. Every guncelle call runs
 * the landing check, regardless of its arguments. A landing requires the man to be falling or
 * still and above the platform's top edge minus 10 units. It then snaps him onto the platform,
 * resets dokunmaSayi, sets platformCarpisma and chooses slide or run.
 */
package com.selsatia.escapefromrikonv2.managers;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.Constants;
import com.selsatia.escapefromrikonv2.Dunya;
import com.selsatia.escapefromrikonv2.Man;
import com.selsatia.escapefromrikonv2.items.Platform;
import com.selsatia.utils.scene2d.RectangleRenderer;

public class PlatformManager extends Manager<Platform> implements
        ManagerInterface {
    Platform platform;
    Man myMan;
    Dunya dunya;

    public PlatformManager(Dunya dunya) {
        super(10);
        this.myMan = dunya.myMan;
        this.dunya = dunya;

        for (int i = 0; i < 10; i++) {
            add(newObject());
        }
    }

    @Override
    public void guncelle(float delta, boolean carpisma) {
        carpismaKontrolEt();
    }

    @Override
    protected Platform newObject() {
        return new Platform(0, 0);

    }

    @Override
    public void carpismaKontrolEt() {
        int lenght = this.getSize();
        for (int i = 0; i < lenght; i++) {
            platform = get(i);
            // For example, a platform at y 100 with HEIGHT 30 accepts the man only above y 120. It
            // places him at 125, which is 5 units below the top edge, with an upward velocity of
            // 5.
            if (dunya.myMan.position.y > (platform.position.y + Platform.HEIGHT - 10)
                    && myMan.velocity.y <= 0) {
                if (dunya.myMan.bounds.overlaps(platform.bounds)) {
                    dunya.myMan.position.y = platform.position.y + Platform.HEIGHT - 5;
                    dunya.myMan.velocity.y = 5f;
                    dunya.myMan.dokunmaSayi = 0;
                    dunya.myMan.platformCarpisma = true;
                    // Slide is chosen only for touch state RIGHT_ONE_DOWN; a landing never
                    // replaces either plant state.
                    if (dunya.myMan.touchState == Man.TOUCH_STATE_RIGHT_ONE_DOWN
                            && dunya.myMan.getState() != Man.STATE_PLANT_AUC
                            && dunya.myMan.getState() != Man.STATE_PLANT_DEATH)
                        dunya.myMan.setState(Man.STATE_SLIDE);
                    else if (dunya.myMan.getState() != Man.STATE_PLANT_AUC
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

            for (int i = 0; i < this.getSize(); i++) {
                platform = get(i);
                // The visible window runs from convertWidth(400) behind the man to
                // convertWidth(800) ahead, with both bounds exclusive.
                if ((myMan.position.x + Assets.convertWidth(800)) > platform.position.x
                        && platform.position.x > (myMan.position.x - Assets
                        .convertWidth(400))) {
                    if (Constants.DEBUG_MODE == 0) {
                        RectangleRenderer
                                .draw(batch, platform.position.x,
                                        platform.position.y,
                                        platform.bounds.width,
                                        platform.bounds.height);
                    }
                    // Uses the asset sprite directly instead of the shared static sprite.
                    Assets.platformGreenShortRegion.setPosition(
                            platform.position.x, platform.position.y);
                    Assets.platformGreenShortRegion.draw(batch);
                }
            }
        }
    }

}
