package com.selsatia.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Draws solid rectangles by stretching a single white pixel, tinted by the batch colour.
 */
public final class SquareRenderer {
	/**
	 * This is built when the class is first used, so that first use must be on the render thread
	 * after the GL context exists.
	 */
	static Texture texture = MakePixel();
	static Color color = new Color(1f, 1f, 1f, 1f);

	static Texture MakePixel() {
		Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		pixmap.setColor(new Color(1f, 1f, 1f, 1f));
		pixmap.fillRectangle(0, 0, 1, 1);
		// The pixmap's pixels are uploaded here, so the pixmap can be disposed right after.
		Texture temp = new Texture(pixmap,true);
		pixmap.dispose();
		return temp;
	}

	public static void draw(SpriteBatch batch, float posX, float posY, float width, float height, double rot) {
		// The batch colour stays white after this call, so later draws on the same batch are
		// untinted.
		batch.setColor(color);
		// The 0..1 source region spans the whole one-pixel texture, which is stretched to width by
		// height. It turns by rot degrees about its top right corner, the origin given.
		batch.draw(texture, posX, posY, width, height, width, height, 1f, 1f, (float) rot, 0, 0, 1,1, false, false);
	}

}
