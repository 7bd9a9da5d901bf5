/*
 * Schedules at most one parachute box drop per level section (forest, bridge or beach) until
 * reset, and updates the single reused box every frame. On the first update in a section not yet
 * handled, it starts a random delay. Once that delay has passed, it drops the box ahead of the man
 * with a 50% chance and marks the section done. reset clears the section flags so each section can
 * drop again.
 */
package com.selsatia.escapefromrikonv2.managers;

import com.badlogic.gdx.Gdx;
import com.selsatia.escapefromrikonv2.Dunya;
import com.selsatia.escapefromrikonv2.GameLevels;
import com.selsatia.escapefromrikonv2.items.ParachuteBox;

import java.util.Random;

public class ParachuteBoxManager implements ManagerInterface {
    /**
     * A single box is reused for every drop; it starts far to the left, at x -1000.
     */
    public ParachuteBox parachuteBox = new ParachuteBox(-1000, 0);
    Dunya dunya;
    boolean isForest;
    boolean isBridge;
    boolean isBeach;
    boolean beforeTimer;
    /**
     * timer, rastgeleZaman and beforeTimer are shared by all three sections, so a delay started in
     * one section carries over if the level changes before the delay expires.
     */
    long timer;
    int rastgeleZaman;
    Random rand;

    public ParachuteBoxManager(Dunya dunya) {
        this.dunya = dunya;
        rand = new Random();
    }

    @Override
    public void guncelle(float delta, boolean carpisma) {
        if (GameLevels.gameLevelState == GameLevels.LEVEL_FOREST && !isForest) {
            if (!beforeTimer) {
                timer = System.currentTimeMillis();
                // nextInt(10) gives 0 to 9, so the forest delay is 3000 to 12000 ms of wall-clock
                // time. The bridge delay is 3000 or 4000 ms and the beach delay is 3000 to 7000
                // ms.
                rastgeleZaman = rand.nextInt(10) * 1000 + 3000;
                beforeTimer = true;
            } else if (System.currentTimeMillis() - timer > rastgeleZaman) {
                if (rand.nextBoolean()) {
                    // Places the box 1250 units ahead of the man, at height 480.
                    parachuteBox.reset(dunya.myMan.position.x + 1250, 480);
                    Gdx.app.log("ParachuteBox", "reseted : " + rastgeleZaman);
                }
                Gdx.app.log("ParachuteBox", "Not Created a parachute");
                isForest = true;
                beforeTimer = false;
            }
        } else if (GameLevels.gameLevelState == GameLevels.LEVEL_BRIDGE && !isBridge) {
            if (!beforeTimer) {
                timer = System.currentTimeMillis();
                rastgeleZaman = rand.nextInt(2) * 1000 + 3000;
                beforeTimer = true;
            } else if (System.currentTimeMillis() - timer > rastgeleZaman) {
                if (rand.nextBoolean()) {
                    parachuteBox.reset(dunya.myMan.position.x + 1250, 480);
                    Gdx.app.log("ParachuteBox", "reseted : " + rastgeleZaman);
                }
                Gdx.app.log("ParachuteBox", "Not Created a parachute");
                isBridge = true;
                beforeTimer = false;
            }
        } else if (GameLevels.gameLevelState == GameLevels.LEVEL_BEACH && !isBeach) {
            if (!beforeTimer) {
                timer = System.currentTimeMillis();
                rastgeleZaman = rand.nextInt(5) * 1000 + 3000;
                beforeTimer = true;
            } else if (System.currentTimeMillis() - timer > rastgeleZaman) {
                if (rand.nextBoolean()) {
                    parachuteBox.reset(dunya.myMan.position.x + 1250, 480);
                    Gdx.app.log("ParachuteBox", "reseted : " + rastgeleZaman);
                }
                Gdx.app.log("ParachuteBox", "Not Created a parachute");
                isBeach = true;
                beforeTimer = false;
            }
        }
        // Runs whether or not a drop happened this frame, so the box keeps being updated after it
        // is placed.
        parachuteBox.update(delta, dunya);

    }

    /**
     * Clears the section flags and the pending timer.
     */
    public void reset() {
        isForest = false;
        isBridge = false;
        isBeach = false;
        beforeTimer = false;
    }

    @Override
    public void carpismaKontrolEt() {

    }

    @Override
    public void elemanlariEkle() {

    }
}
