/*
 * Builds a scrolling background from three 800 by 480 tiles placed side by side at x 0, 800 and
 * 1600, scaled through Assets.convertWidth and convertHeight. The tiles are grouped in one
 * BackgroundLayers, which handles update, render and speed changes.
 */
package com.selsatia.escapefromrikonv2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ParallaxBackground {

    BackgroundLayers seaLayer;
    /**
     * Copied by value into each layer when it is built or refreshed, so a later change reaches the
     * layers only through updateAssets; updateVel sets the group's speed directly.
     */
    public float BACKGROUND_VELOCITY = -0.9f;
    private BackgroundLayer bgb1;
    private BackgroundLayer bgb2;
    private BackgroundLayer bgb3;

    public ParallaxBackground(DunyaRender dunyaRender) {
        // 2400 is the combined width of the three 800-wide tiles.
        bgb1 = new BackgroundLayer(dunyaRender.guiCam, Assets.bgb1Region, 0, 0, Assets.convertWidth(800), Assets.convertHeight(480), BACKGROUND_VELOCITY, Assets.convertWidth(2400), false);
        bgb2 = new BackgroundLayer(dunyaRender.guiCam, Assets.bgb2Region, Assets.convertWidth(800), 0, Assets.convertWidth(800), Assets.convertHeight(480), BACKGROUND_VELOCITY, Assets.convertWidth(2400), false);
        bgb3 = new BackgroundLayer(dunyaRender.guiCam, Assets.bgb3Region, Assets.convertWidth(1600), 0, Assets.convertWidth(800), Assets.convertHeight(480), BACKGROUND_VELOCITY, Assets.convertWidth(2400), false);
        seaLayer = new BackgroundLayers(4, Assets.convertWidth(800), bgb1, bgb2, bgb3);

    }
    public void update() {
        seaLayer.update();
    }

    public void render(SpriteBatch batch) {
        seaLayer.render(batch);
    }
    public void updateVel(float velocity){
        seaLayer.updateVelx(velocity);
    }

    /**
     * Re-initialises the three tiles in place with the same positions, sizes and speed, picking up
     * whatever Assets regions and guiCam hold now.
     */
    public void updateAssets(DunyaRender dunyaRender) {
        bgb1.BackgroundLayerUpdate(dunyaRender.guiCam, Assets.bgb1Region, Assets.convertWidth(0), 0, Assets.convertWidth(800), Assets.convertHeight(480), BACKGROUND_VELOCITY, Assets.convertWidth(2400), false);
        bgb2.BackgroundLayerUpdate(dunyaRender.guiCam, Assets.bgb2Region, Assets.convertWidth(800), 0, Assets.convertWidth(800), Assets.convertHeight(480), BACKGROUND_VELOCITY, Assets.convertWidth(2400), false);
        bgb3.BackgroundLayerUpdate(dunyaRender.guiCam, Assets.bgb3Region, Assets.convertWidth(1600), 0, Assets.convertWidth(800), Assets.convertHeight(480), BACKGROUND_VELOCITY, Assets.convertWidth(2400), false);

    }

}
