/*
 * Groups one manager of each item kind, all built from the same Dunya, so the game can clear or
 * draw every item set with a single call. removeAll empties each manager's list and clears
 * havePowerUp. render draws the managers one after another in a fixed order.
 */
package com.selsatia.escapefromrikonv2.managers;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.selsatia.escapefromrikonv2.Dunya;

public class Managers {

    public CoinManager coinManager;
    public DiamondManager diamondManager;
    public IvyManager ivyManager;
    public LongPlatformManager longPlatformManager;
    public PlantManager plantManager;
    public PlatformManager platformManager;
    public PotionManager potionManager;
    public TrapManager trapManager;
    public SkullManager skullManager;
    public MagnetManager magnetManager;
    public ShockItemManager shockItemManager;
    public ElectricFenceManager electricFenceManager;
    public boolean havePowerUp = false;

    /**
     * Each manager constructor caches dunya.myMan, so the man must already be set on dunya before
     * this runs.
     */
    public Managers(Dunya dunya) {
        coinManager = new CoinManager(dunya);
        diamondManager = new DiamondManager(dunya);
        ivyManager = new IvyManager(dunya);
        longPlatformManager = new LongPlatformManager(dunya);
        plantManager = new PlantManager(dunya);
        platformManager = new PlatformManager(dunya);
        potionManager = new PotionManager(dunya);
        trapManager = new TrapManager(dunya);
        skullManager = new SkullManager(dunya);
        magnetManager = new MagnetManager(dunya);
        shockItemManager = new ShockItemManager(dunya);
        electricFenceManager = new ElectricFenceManager(dunya);
    }

    /**
     * Afterwards every list is empty, so the managers' update and render loops do nothing until
     * items are added again.
     */
    public void removeAll() {
        coinManager.removeAll();
        diamondManager.removeAll();
        ivyManager.removeAll();
        longPlatformManager.removeAll();
        plantManager.removeAll();
        platformManager.removeAll();
        potionManager.removeAll();
        trapManager.removeAll();
        skullManager.removeAll();
        magnetManager.removeAll();
        shockItemManager.removeAll();
        electricFenceManager.removeAll();
        havePowerUp = false;
    }

    /**
     * SpriteBatch draws in call order, so managers drawn later here, such as skulls and shock
     * items, appear on top of coins and platforms where they overlap.
     */
    public void render(SpriteBatch batcher) {
        coinManager.render(batcher);
        ivyManager.render(batcher);
        longPlatformManager.render(batcher);
        plantManager.render(batcher);
        platformManager.render(batcher);
        trapManager.render(batcher);
        magnetManager.render(batcher);
        potionManager.render(batcher);
        diamondManager.render(batcher);
        skullManager.render(batcher);
        shockItemManager.render(batcher);

    }

}
