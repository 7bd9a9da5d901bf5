/*
 * Draws strings through one batch, applying a colour, alpha and scale kept in fields to the given
 * font before each call. The centred variants measure the text after the scale is set, so the
 * width matches the drawn size; the x position is then truncated to a whole pixel. Variants taking
 * a scale argument reset the font to scale 1 afterwards, but the four-argument drawCentered leaves
 * the field's scale on the font. Colour starts as opaque black.
 */
package com.selsatia.utils;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class DrawText 
{
	Batch batch;
	
	float a = 1;
	float r, g, b;
	float scale = 1f;
	private final GlyphLayout layout = new GlyphLayout();

	/**
	 * Reuses one layout object, so each call overwrites the previous result; read the value before
	 * measuring again.
	 */
	private GlyphLayout bounds(BitmapFont font, CharSequence text)
	{
		layout.setText(font, text);
		return layout;
	}
		

	public DrawText(Batch batch)
	{
		this.batch = batch;
	}
	
	public void drawCentered(BitmapFont font, CharSequence text, float x, float y)
	{
		font.setColor(r, g, b, a);
		font.getData().setScale(scale);
		// Centring x: text 100 wide at x = 300 starts at 250, and y moves down by half the
		// measured height.
		font.draw(batch, text, (int) (x - bounds(font, text).width / 2), y - bounds(font, text).height / 2);
	}
	
	public void drawCentered(BitmapFont font, CharSequence text, float x, float y, float scale)
	{
		font.setColor(r, g, b, a);
		font.getData().setScale(scale);
		font.draw(batch, text, (int) (x - bounds(font, text).width / 2), y - bounds(font, text).height / 2);
		font.getData().setScale(1f);
	}
	
	public void drawCenteredAxisX(BitmapFont font, CharSequence text, float x, float y, float scale)
	{
		font.setColor(r, g, b, a);
		font.getData().setScale(scale);
		font.draw(batch, text, (int) (x - bounds(font, text).width / 2), y);
		font.getData().setScale(1f);
	}
	
	public void drawNormal(BitmapFont font, CharSequence text, float x, float y, float scale)
	{
		font.setColor(r, g, b, a);
		font.getData().setScale(scale);
		font.draw(batch, text, x, y);
		font.getData().setScale(1f);
	}
	
	public void drawMultiline(BitmapFont font, CharSequence text, float x, float y, float scale)
	{
		font.setColor(r, g, b, a);
		font.getData().setScale(scale);
		font.draw(batch, text, x , y);
		font.getData().setScale(1f);
	}
	
	public void drawMultilineCentered(BitmapFont font, CharSequence text, float x, float y, float scale)
	{
		font.setColor(r, g, b, a);
		font.getData().setScale(scale);
		font.draw(batch, text, (int) (x - bounds(font, text).width / 2), y - bounds(font, text).height / 2);
		font.getData().setScale(1f);
	}
	
	public void setColor(float r, float g, float b)
	{
		this.r = r;
		this.g = g;
		this.b = b;
	}
	
	public void setColor(float r, float g, float b, float a)
	{
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;	
	}
	
	public void setAlpha(float a) {
		this.a = a;
	}
	
	public void setScale(float scale)
	{
		this.scale = scale;
	}
	
}
