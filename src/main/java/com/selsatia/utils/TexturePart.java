package com.selsatia.utils;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Draws a part of a region: the left xPercent of its width and the bottom yPercent of its height,
 * scaled to the target dimension, so a bar fills from the lower-left corner.
 */
public class TexturePart {
	TextureRegion region;
	TextureRegion part;
	float x;
	float y;
	int targetWidth;
	int targetHeight;
	int endX = 100;
	int endY = 100;

	public TexturePart(TextureRegion reg, float x, float y) {
		this.region = reg;
		// A copy, so setRegion on part never moves the caller's region.
		this.part = new TextureRegion(reg);
		this.x = x;
		this.y = y;
		this.targetWidth = reg.getRegionWidth();
		this.targetHeight = reg.getRegionHeight();
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void SetTargetDimension(int w, int h) {
		targetWidth = w;
		targetHeight = h;
	}

	/**
	 * Percentages of the width and height to show, each kept within 0 to 100.
	 */
	public void SetEnd(int xPercent, int yPercent) {
		// For example, 120 becomes 100 and -5 becomes 0. At 0 nothing visible is drawn.
		endX = Math.max(0, Math.min(100, xPercent));
		endY = Math.max(0, Math.min(100, yPercent));
	}

	public void draw(SpriteBatch batch) {
		// Integer division rounds down. For example, a width of 150 at 33% gives 49 source pixels,
		// while the drawn width below is 49.5.
		int w = region.getRegionWidth() * endX / 100;
		int h = region.getRegionHeight() * endY / 100;
		// Region y counts down from the top of the texture, so the bottom part starts lower.
		part.setRegion(region.getRegionX(), region.getRegionY() + region.getRegionHeight() - h, w, h);
		// The drawn size uses float percentages of the target size, so it does not round like the
		// source part.
		batch.draw(part, x, y, targetWidth * endX / 100f, targetHeight * endY / 100f);
	}
}
