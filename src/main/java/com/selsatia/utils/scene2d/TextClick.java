/*
 * Draws a column of five settings-menu entries and turns touch releases on them into actions. The
 * constructor measures one hit rectangle per entry on the shared glTextSize60 font at scale 0.6,
 * then puts the font back to scale 1. present picks the labels from language and from the static
 * Settings sound and music flags. touchUp unprojects the touch through the camera, then either
 * toggles a flag (storing it in preferences) or switches the game to another screen. Touches
 * arrive through the InputProcessor methods, not scene2d listeners, so the actor only reacts while
 * it is set as an input processor.
 */
package com.selsatia.utils.scene2d;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.Settings;
import com.selsatia.escapefromrikonv2.screens.Credits;
import com.selsatia.escapefromrikonv2.screens.DilSecimi;
import com.selsatia.escapefromrikonv2.screens.StoryScreen;
import com.selsatia.utils.DrawText;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class TextClick extends Actor implements InputProcessor {
    EscapeFromRikon game;
    DrawText drawText;
    /**
     * 1 selects the Turkish label set and 2 the English one; with any other value present draws
     * nothing.
     */
    int language;


    /**
     * Hit areas in camera world coordinates, fixed once in the constructor; moving the actor later
     * does not move them.
     */
    private Rectangle soundBounds;
    private Rectangle musicBounds;
    private Rectangle languageBounds;
    private Rectangle creditsBounds;
    private Rectangle storyBounds;

    /**
     * Reused and overwritten on each touchUp.
     */
    Vector3 touchPoint;
    Camera camera;

    public TextClick(EscapeFromRikon game, int language, Camera camera) {
        this.game = game;
        this.drawText = new DrawText(game.batch);
        this.language = language;
        this.touchPoint = new Vector3();
        this.camera = camera;
        // Each label is drawn at scale 0.6, so the font is scaled to match before measuring. Each
        // rectangle takes its lower-left corner from convertWidth/convertHeight and its size from
        // a GlyphLayout of the Turkish off-state label.
        Assets.glTextSize60.getData().setScale(0.6f);
        soundBounds = new Rectangle(Assets.convertWidth(330), Assets.convertHeight(330), new GlyphLayout(Assets.glTextSize60, "SES KAPALI").width, new GlyphLayout(Assets.glTextSize60, "SES KAPALI").height);
        musicBounds = new Rectangle(Assets.convertWidth(307), Assets.convertHeight(258), new GlyphLayout(Assets.glTextSize60, "MÜZİK KAPALI").width, new GlyphLayout(Assets.glTextSize60, "MÜZİK KAPALI").height);
        languageBounds = new Rectangle(Assets.convertWidth(317), Assets.convertHeight(183), new GlyphLayout(Assets.glTextSize60, "DİL SEÇİMİ").width, new GlyphLayout(Assets.glTextSize60, "DİL SEÇİMİ").height);
        creditsBounds = new Rectangle(Assets.convertWidth(278), Assets.convertHeight(111), new GlyphLayout(Assets.glTextSize60, "EMEĞİ GEÇENLER").width, new GlyphLayout(Assets.glTextSize60, "EMEĞİ GEÇENLER").height);
        storyBounds = new Rectangle(Assets.convertWidth(347), Assets.convertHeight(42), new GlyphLayout(Assets.glTextSize60, "HİKAYE").width, new GlyphLayout(Assets.glTextSize60, "HİKAYE").height);
        // The font is shared through Assets, so its default scale is restored for other users.
        Assets.glTextSize60.getData().setScale(1);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        present(batch);
    }

    public void present(Batch batch) {
        // Rows are centred on x 400, at design y 399, 325, 252, 183 and 113, and each is shifted
        // by getY(), so moving the actor slides the whole column.
        if (language == 1) {
            drawText.setColor(1, 1, 1);
            // The label follows the current flag, so a toggle in touchUp shows on the next frame.
            if (Settings.soundEnabled) {
                drawText.drawCentered(Assets.glTextSize60, "SES AÇIK", Assets.convertWidth(400), Assets.convertHeight(399) + getY(), 0.6f);
            } else {
                drawText.drawCentered(Assets.glTextSize60, "SES KAPALI", Assets.convertWidth(400), Assets.convertHeight(399) + getY(), 0.6f);
            }
            if (Settings.musicEnabled) {
                drawText.drawCentered(Assets.glTextSize60, "MÜZİK AÇIK", Assets.convertWidth(400), Assets.convertHeight(325) + getY(), 0.6f);
            } else {
                drawText.drawCentered(Assets.glTextSize60, "MÜZİK KAPALI", Assets.convertWidth(400), Assets.convertHeight(325) + getY(), 0.6f);
            }
            drawText.drawCentered(Assets.glTextSize60, "DİL SEÇİMİ", Assets.convertWidth(400), Assets.convertHeight(252) + getY(), 0.6f);
            drawText.drawCentered(Assets.glTextSize60, "EMEĞİ GEÇENLER", Assets.convertWidth(400), Assets.convertHeight(183) + getY(), 0.6f);
            drawText.drawCentered(Assets.glTextSize60, "HİKAYE", Assets.convertWidth(400), Assets.convertHeight(113) + getY(), 0.6f);
        } else if (language == 2) {
            // The English branch repeats the Turkish layout with the same positions and scale.
            drawText.setColor(1, 1, 1);
            if (Settings.soundEnabled) {
                drawText.drawCentered(Assets.glTextSize60, "SOUND ON", Assets.convertWidth(400), Assets.convertHeight(399) + getY(), 0.6f);
            } else {
                drawText.drawCentered(Assets.glTextSize60, "SOUND OFF", Assets.convertWidth(400), Assets.convertHeight(399) + getY(), 0.6f);
            }
            if (Settings.musicEnabled) {
                drawText.drawCentered(Assets.glTextSize60, "MUSIC ON", Assets.convertWidth(400), Assets.convertHeight(325) + getY(), 0.6f);
            } else {
                drawText.drawCentered(Assets.glTextSize60, "MUSIC OFF", Assets.convertWidth(400), Assets.convertHeight(325) + getY(), 0.6f);
            }
            drawText.drawCentered(Assets.glTextSize60, "LANGUAGE", Assets.convertWidth(400), Assets.convertHeight(252) + getY(), 0.6f);
            drawText.drawCentered(Assets.glTextSize60, "CREDITS", Assets.convertWidth(400), Assets.convertHeight(183) + getY(), 0.6f);
            drawText.drawCentered(Assets.glTextSize60, "STORY", Assets.convertWidth(400), Assets.convertHeight(113) + getY(), 0.6f);
        }
    }


    /**
     * Key events are not handled; false leaves them to any other processor.
     */
    @Override
    public boolean keyDown(int keycode) {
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
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        // Screen coordinates have y pointing down; unprojecting maps them into the camera space
        // the rectangles use.
        touchPoint.set(x, y, 0);
        camera.unproject(touchPoint);
        // The checks are independent ifs, not else-ifs, so a point inside two overlapping
        // rectangles fires both actions. Each hit builds a new screen object.
        if (creditsBounds.contains(touchPoint.x, touchPoint.y))
            game.setScreen(new Credits(game));
        if (languageBounds.contains(touchPoint.x, touchPoint.y))
            game.setScreen(new DilSecimi(game, 1));
        if (soundBounds.contains(touchPoint.x, touchPoint.y)) {
            // Flip the flag, write it under its preference key, and flush so the value is saved at
            // once.
            Settings.soundEnabled = !Settings.soundEnabled;
            EscapeFromRikon.preferences.putBoolean("soundEnabled", Settings.soundEnabled);
            EscapeFromRikon.preferences.flush();
        }
        if (musicBounds.contains(touchPoint.x, touchPoint.y)) {
            Settings.musicEnabled = !Settings.musicEnabled;
            EscapeFromRikon.preferences.putBoolean("musicEnabled", Settings.musicEnabled);
            EscapeFromRikon.preferences.flush();
            // Music starts or stops right away to match the new flag.
            if (Settings.musicEnabled) {
                Assets.menuMusic.play();
            } else {
                Assets.menuMusic.stop();
            }
        }
        if (storyBounds.contains(touchPoint.x, touchPoint.y))
            game.setScreen(new StoryScreen(game));
        // False is returned even after a hit, so the event is reported as unhandled.
        return false;
    }

    /**
     * Drags, mouse moves and scrolls are ignored.
     */
    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
