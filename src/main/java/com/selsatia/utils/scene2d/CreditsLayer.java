/*
 * Draws a scrolling credits list of alternating heading and name lines, each centered on the
 * actor's horizontal middle, and lets the user drag the list up or down. The actor's draw calls
 * present. present moves the shared offset floating forward with frame time, wraps it, and then
 * draws every line at a fixed step below it. As an InputProcessor the class only gets input once
 * it is registered as one. touchDown unprojects the press through the camera and stores its screen
 * y, and touchDragged adds each vertical move to the same offset, so automatic scrolling and
 * dragging combine.
 */
package com.selsatia.utils.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.utils.DrawText;

public class CreditsLayer extends Actor implements InputProcessor {
    DrawText drawText;
    /**
     * Baseline y of the first heading, which each later line sits a multiple of the font's
     * x-height below; both present and touchDragged change it.
     */
    float floating = 100;
    EscapeFromRikon game;
    /**
     * Chooses the text set in present: 2 draws English headings, 1 draws Turkish ones, and any
     * other value draws nothing.
     */
    int language;
    /**
     * World-space position of the last press, filled by touchDown and read by touchDragged to
     * decide whether a drag may scroll.
     */
    Vector3 touchPoint;

    /**
     * Used only to convert touch points from screen to world coordinates in touchDown.
     */
    Camera camera;

    public CreditsLayer(EscapeFromRikon game, int language, Camera camera) {
        this.game = game;
        drawText = new DrawText(game.batch);
        this.language = language;
        touchPoint = new Vector3();
        this.camera = camera;
    }

    @Override
    public void draw (Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        present(batch);
    }

    public void present(Batch batch) {
        // The offset rises 25 units per second whatever the frame rate, so starting from -50 it
        // takes (1000 - (-50)) / 25 = 42 seconds to pass 1000 and wrap again.
        floating += Gdx.graphics.getDeltaTime() * 25;
        // Past 1000 the list restarts at -50. A drag below -100 puts it just above the view, at
        // 999, under that wrap, so dragging on brings it down from the top.
        if (floating > 1000) {
            floating = -50;
        }
        if (floating <-100) {
            floating = 999;
        }

        // Unit scale is set before drawing, so the lines come out unscaled whatever scale the text
        // helper held from earlier calls.
        drawText.setScale(1);
        // Each line is centered at the actor's x plus half its width, and the lines alternate
        // black headings and brown names two x-heights apart; with an x-height of 20, the last
        // line sits 26 × 20 = 520 below floating.
        if (language == 2) {
            drawText.setColor(0,0,0);
            drawText.drawCentered(Assets.glTextSize40, "Programming", this.getX() + this.getWidth()/2, floating);
            drawText.setColor(0.36f, 0.258f, 0.196f);
            drawText.drawCentered(Assets.glTextSize40, "Jordan Blake", this.getX() + this.getWidth()/2, floating - Assets.glTextSize40.getXHeight()*2);
            drawText.drawCentered(Assets.glTextSize40, "Robin Carter", this.getX() + this.getWidth()/2, floating - Assets.glTextSize40.getXHeight()*4);

            drawText.setColor(0,0,0);
            drawText.drawCentered(Assets.glTextSize40, "Game Designer", this.getX() + this.getWidth()/2, floating - Assets.glTextSize40.getXHeight()*6);
            drawText.setColor(0.36f, 0.258f, 0.196f);
            drawText.drawCentered(Assets.glTextSize40, "Robin Carter", this.getX() + this.getWidth()/2, floating - Assets.glTextSize40.getXHeight()*8);
            drawText.drawCentered(Assets.glTextSize40, "Jordan Blake", this.getX() + this.getWidth()/2, floating - Assets.glTextSize40.getXHeight()*10);

            drawText.setColor(0,0,0);
            drawText.drawCentered(Assets.glTextSize40, "2D Graphic Artist", this.getX() + this.getWidth()/2, floating - Assets.glTextSize40.getXHeight()*12);
            drawText.setColor(0.36f, 0.258f, 0.196f);
            drawText.drawCentered(Assets.glTextSize40, "Casey Dunn", this.getX() + this.getWidth()/2, floating - Assets.glTextSize40.getXHeight()*14);

            drawText.setColor(0,0,0);
            drawText.drawCentered(Assets.glTextSize40, "Additional Graphics", this.getX() + this.getWidth()/2, floating - Assets.glTextSize40.getXHeight()*16);
            drawText.setColor(0.36f, 0.258f, 0.196f);
            drawText.drawCentered(Assets.glTextSize40, "Morgan Ellis", this.getX() + this.getWidth()/2, floating - Assets.glTextSize40.getXHeight()*18);

            drawText.setColor(0,0,0);
            drawText.drawCentered(Assets.glTextSize40, "Musics", this.getX() + this.getWidth()/2, floating - Assets.glTextSize40.getXHeight()*20);
            drawText.setColor(0.36f, 0.258f, 0.196f);
            drawText.drawCentered(Assets.glTextSize40, "Taylor Frost", this.getX() + this.getWidth()/2, floating - Assets.glTextSize40.getXHeight()*22);

            drawText.setColor(0,0,0);
            drawText.drawCentered(Assets.glTextSize40, "Sounds", this.getX() + this.getWidth()/2, floating - Assets.glTextSize40.getXHeight()*24);
            drawText.setColor(0.36f, 0.258f, 0.196f);
            drawText.drawCentered(Assets.glTextSize40, "Sample Sound Studio", this.getX() + this.getWidth()/2, floating - Assets.glTextSize40.getXHeight()*26);
        } else if (language == 1) {
            drawText.setColor(0,0,0);
            drawText.drawCentered(Assets.glTextSize40, "Programlama", this.getX() + this.getWidth()/2, floating);
            drawText.setColor(0.36f, 0.258f, 0.196f);
            drawText.drawCentered(Assets.glTextSize40, "Jordan Blake", this.getX() + this.getWidth()/2, floating - Assets.glTextSize40.getXHeight()*2);
            drawText.drawCentered(Assets.glTextSize40, "Robin Carter", this.getX() + this.getWidth()/2, floating - Assets.glTextSize40.getXHeight()*4);

            drawText.setColor(0,0,0);
            drawText.drawCentered(Assets.glTextSize40, "Oyun Dizaynı", this.getX() + this.getWidth()/2, floating - Assets.glTextSize40.getXHeight()*6);
            drawText.setColor(0.36f, 0.258f, 0.196f);
            drawText.drawCentered(Assets.glTextSize40, "Robin Carter", this.getX() + this.getWidth()/2, floating - Assets.glTextSize40.getXHeight()*8);
            drawText.drawCentered(Assets.glTextSize40, "Jordan Blake", this.getX() + this.getWidth()/2, floating - Assets.glTextSize40.getXHeight()*10);

            drawText.setColor(0,0,0);
            drawText.drawCentered(Assets.glTextSize40, "Grafik Dizaynı", this.getX() + this.getWidth()/2, floating - Assets.glTextSize40.getXHeight()*12);
            drawText.setColor(0.36f, 0.258f, 0.196f);
            drawText.drawCentered(Assets.glTextSize40, "Casey Dunn", this.getX() + this.getWidth()/2, floating - Assets.glTextSize40.getXHeight()*14);

            drawText.setColor(0,0,0);
            drawText.drawCentered(Assets.glTextSize40, "Ek Grafikler", this.getX() + this.getWidth()/2, floating - Assets.glTextSize40.getXHeight()*16);
            drawText.setColor(0.36f, 0.258f, 0.196f);
            drawText.drawCentered(Assets.glTextSize40, "Morgan Ellis", this.getX() + this.getWidth()/2, floating - Assets.glTextSize40.getXHeight()*18);

            drawText.setColor(0,0,0);
            drawText.drawCentered(Assets.glTextSize40, "Müzikler", this.getX() + this.getWidth()/2, floating - Assets.glTextSize40.getXHeight()*20);
            drawText.setColor(0.36f, 0.258f, 0.196f);
            drawText.drawCentered(Assets.glTextSize40, "Taylor Frost", this.getX() + this.getWidth()/2, floating - Assets.glTextSize40.getXHeight()*22);

            drawText.setColor(0,0,0);
            drawText.drawCentered(Assets.glTextSize40, "Sesler", this.getX() + this.getWidth()/2, floating - Assets.glTextSize40.getXHeight()*24);
            drawText.setColor(0.36f, 0.258f, 0.196f);
            drawText.drawCentered(Assets.glTextSize40, "Sample Sound Studio", this.getX() + this.getWidth()/2, floating - Assets.glTextSize40.getXHeight()*26);
        }
        drawText.setScale(1);
    }

    @Override
    public boolean keyDown(int keycode) {
        // Keys are ignored, and returning false leaves the event to any other processor.
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        // The press is unprojected into world space for the horizontal check in touchDragged, but
        // eventy keeps the raw screen y, so drag deltas are in screen pixels.
        touchPoint.set(x, y, 0);
        camera.unproject(touchPoint);

        eventy = y;
        return false;
    }
    /**
     * Screen y of the previous touch event, from which touchDragged measures each move.
     */
    float eventy;
    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        // Releasing resets the reference y, and the next touchDown sets it again before any drag.
        eventy = y;
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        // Only presses that began between world x 175 and 630 scroll the list; the check reads
        // touchPoint from touchDown, not the current x, so a drag may leave that band and keep
        // scrolling.
        if (touchPoint.x > 175 && touchPoint.x < 630) {
            // Screen y grows downward, so dragging up from eventy 300 to y 280 adds 20 and lifts
            // the list, and dragging down lowers it.
            floating+= (eventy - y);
            eventy = y;
        }
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        // Scroll-wheel input is ignored, as are the other unused events.
        return false;
    }
}
