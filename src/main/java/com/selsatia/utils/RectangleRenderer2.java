package com.selsatia.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.selsatia.utils.scene2d.RectangleRenderer;

/**
 * Draws a solid-colour rectangle of a fixed size with a batch, by stretching the same 1x1 pixel
 * texture RectangleRenderer makes. Not an actor.
 */
public class RectangleRenderer2 {
	public Texture texture;
	/**
	 * Kept so reload can build the pixel again in the same colour.
	 */
	Color color;
	float width;
	float height;

	public RectangleRenderer2(Color color, float width, float height) {
		this.color = color;
		this.width = width;
		this.height = height;
		reload();
	}

	/**
	 * Builds the pixel texture again, e.g. after the old one was disposed on resume.
	 */
	public void reload() {
		// A 1x1 pixel of the colour; the size comes only from width and height in draw.
		texture = RectangleRenderer.MakePixel(color);
	}

	public void draw(Batch batch, float x, float y) {
		// The single pixel is stretched to width by height, with (x, y) as the lower-left corner.
		batch.draw(texture, x, y, width, height);
	}
}
