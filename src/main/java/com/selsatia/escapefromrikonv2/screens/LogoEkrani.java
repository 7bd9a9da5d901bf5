/*
 * Shows a full-frame logo sprite on white for three seconds, then moves on to either DilSecimi or
 * a LoadingScreen in state 0, depending on the "dil" preference. The constructor stamps the start
 * time and loads the atlas. present draws the logo and checks the elapsed time on every frame, and
 * hide frees the atlas once the next screen takes over.
 */
package com.selsatia.escapefromrikonv2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.utils.DrawText;

public class LogoEkrani implements Screen {
    private boolean kontrol = true;
    Rectangle helpBounds;
    Rectangle highscoresBounds;
    Rectangle soundBounds;
    Rectangle playBounds;
    EscapeFromRikon game;
    OrthographicCamera camera;
    SpriteBatch batch;
    Sprite sprite;
    DrawText drawText;
    long baslangicZamani;
    int language;
    public TextureAtlas tveelogoAtlas;
    Sprite tveeLogoRegion;

    public LogoEkrani(EscapeFromRikon game) {
        float frameWidth = Assets.assumedWidth;
        float frameHeight = Assets.assumedHeight;
        this.game = game;
        camera = new OrthographicCamera(frameWidth, frameHeight);
        // Centring the camera at half the frame puts world (0, 0) at the bottom-left corner, so
        // the sprite drawn at (0, 0) fills the frame from there.
        camera.position.set(frameWidth / 2, frameHeight / 2, 0);
        camera.update();
        batch = game.batch;
        // The three-second delay counts from construction, not from the first rendered frame, so
        // any gap before rendering starts shortens the time the logo is visible.
        drawText = new DrawText(batch); baslangicZamani = System.currentTimeMillis();
        language = Integer.parseInt(EscapeFromRikon.preferences.getString("dil", "1"));

        //Initialize TextureAtlas
        tveelogoAtlas = new TextureAtlas("data/outGame/tveeLogo.txt");
        tveeLogoRegion = tveelogoAtlas.createSprite("tveeLogo");
    }

    public void update(float deltaTime) {}

    public void present(float deltaTime) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        sprite = tveeLogoRegion;
        sprite.setPosition(0, 0);
        sprite.draw(batch);
        batch.end();
        System.currentTimeMillis();
        if (kontrol) {
            kontrol = false;
        }
        // Checked on every frame; for example, a screen built at time t switches on the first
        // frame after t + 3000 ms.
        if (System.currentTimeMillis() > baslangicZamani + 3000) {
            // getString with no default returns an empty string for a missing key, so a missing
            // key and a blank value both lead to DilSecimi.
            if (EscapeFromRikon.preferences.getString("dil").equals(new String("")))
                game.setScreen(new DilSecimi(game, 0));
            else
                game.setScreen(new LoadingScreen(game, 0));
        }
    }

    @Override

    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void render(float delta) {
        present(delta);
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {
        // setScreen calls hide on this screen, which frees the texture behind tveeLogoRegion, so
        // this instance must not be rendered again.
        tveelogoAtlas.dispose();
    }
}
