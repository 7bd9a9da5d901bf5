/*
 * Draws solid-colour rectangles from a one-pixel texture stretched to size, either as a
 * non-touchable child Image or through the static draw method. The sprite is static, so every new
 * instance or reload replaces the one that draw uses.
 */
package com.selsatia.utils.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

public class RectangleRenderer extends MyStack
{
	Image image;
	public Texture texture;
	/**
	 * Shared by all instances; it holds the sprite of whichever instance was created or reloaded
	 * last.
	 */
	static Sprite sprite;
	static Vector2 vector = new Vector2(0, 0);
	static Vector2 vector2 = new Vector2(1, 0);
	
	public RectangleRenderer(Color color,float width,float height)
	{
		texture = MakePixel(color);
		sprite = new Sprite(texture);
		sprite.setSize(width,height);
		image = new Image(new SpriteDrawable(sprite));
		add(image);
		
		
		
		setTouchable(Touchable.disabled);
	}
	
	public static Texture MakePixel(Color color)
	{
		// Makes a 1 by 1 pixel in the given colour, which sprites then scale to any size.
		Pixmap p = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		p.setColor(color);
		p.fillRectangle(0, 0, 1, 1);
		// The texture is built with mipmaps, after which the pixmap can be disposed; the caller
		// owns the returned texture.
		Texture temp = new Texture(p,true);
		p.dispose();
		return temp;
	}
	
	public void reload(Color color,float width,float height)
	{
		removeActor(image);
		// The old texture is released before its replacement is made.
		texture.dispose();
		texture = MakePixel(color);
		sprite = new Sprite(texture);
		sprite.setSize(width,height);
		image = new Image(new SpriteDrawable(sprite));
		add(image);
		
		setTouchable(Touchable.disabled);
	}
	
	public static void draw(SpriteBatch batch,float posX,float posY,float width,float height)
	{
		sprite.setSize(width,height);
		sprite.setPosition(posX, posY);
		// vector.x is used as a fade-in alpha that eases towards 1
		sprite.draw(batch,vector.x);
		
		// Each call moves vector.x a tenth of the way to 1: 0, 0.1, 0.19, 0.271 and so on; because
		// vector is static, this fade is shared by all calls.
		vector.lerp(vector2, 0.1f);
		
		
		
	}
	
	
}
