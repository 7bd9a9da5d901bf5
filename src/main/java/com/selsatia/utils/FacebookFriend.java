/*
 * A leaderboard row for one friend. The constructor stores the score, adds a translucent backing
 * image, and sends a GET request for the friend's profile picture with the row as its own response
 * listener. On success, the bytes become a texture on the render thread and are added as a 42 by
 * 42 icon whenever the reply arrives. The frame and the score label appear only after create() is
 * called, and draw adds a fixed text line below the row.
 */
package com.selsatia.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.net.HttpStatus;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.utils.scene2d.MyStack;

public class FacebookFriend extends MyStack implements Net.HttpResponseListener
{
	public static String myFacebookId = "";
	
	Image icon;
	Image background;
	boolean isPassed = false;
	FacebookScore facebookScore;
	
	int language;
	
	public FacebookFriend(FacebookScore facebookScore, int language)
	{
		this.language = language;
		
		this.facebookScore = facebookScore;
		
		final Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
		httpRequest.setUrl("http://graph.facebook.com/" + facebookScore.getFriendId() + "/picture");
		Gdx.net.sendHttpRequest(httpRequest, this);
		
		Image backgroundNopaque = new Image( new TextureRegionDrawable(Assets.nopaqueBack) );
		backgroundNopaque.setPosition(-20, -20);
		add(backgroundNopaque);
	}

	@Override
	public void handleHttpResponse(Net.HttpResponse httpResponse) {
		// Any status other than 200 only logs, so no icon is added and the row stays without a
		// picture.
		final int statusCode = httpResponse.getStatus().getStatusCode();
		Gdx.app.log("Statuscodeeet", "" + statusCode);
		if (!(statusCode == HttpStatus.SC_OK)) {
			Gdx.app.log("NetAPITest", "An error ocurred since statusCode is not OK");
		} else {

			final byte[] rawImageBytes = httpResponse.getResult();
			// Texture creation needs the GL thread, but this callback does not run on it, so
			// decoding and upload are posted to the render thread.
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					Pixmap pixmap = new Pixmap(rawImageBytes, 0, rawImageBytes.length);

					int width = pixmap.getWidth();
					int height = pixmap.getHeight();

					// pad the image to power-of-two dimensions
					int potWidth = MathUtils.nextPowerOfTwo(pixmap.getWidth());
					int potHeight = MathUtils.nextPowerOfTwo(pixmap.getHeight());

					// For example, a 50 by 50 picture is copied into the top-left of a 64 by 64
					// pixmap, and the region below crops it back to 50 by 50.
					Pixmap potPixmap = new Pixmap(potWidth, potHeight, pixmap.getFormat());
					potPixmap.drawPixmap(pixmap, 0, 0, 0, 0, pixmap.getWidth(), pixmap.getHeight());
					pixmap.dispose();
					pixmap = potPixmap;

					// No mipmaps are built, and passing a null format keeps the pixmap's own
					// format.
					Texture originalTexture = new Texture(new PixmapTextureData(pixmap, null, false, false, true));
					TextureRegion profilePicRegion;

					// crop back to the original image size
					profilePicRegion = new TextureRegion(originalTexture, 0, 0, width, height);

					icon = new Image( new TextureRegionDrawable(profilePicRegion) );
					icon.setSize(42, 42);
					icon.setPosition(8,7);
					
					add(icon);
				}
			});

		}
	}

	public void cancelled() {}

	@Override
	public void failed(Throwable t) 
	{
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) 
	{
		super.draw(batch, parentAlpha);
	
		Assets.glTextSize32.draw(batch, "200.000", getX(), getY() - 20);
	}

	public void create() 
	{
		
		background = new Image(new TextureRegionDrawable(Assets.facebookFriendFrame));
		
		Label lb = new Label("", new Label.LabelStyle( Assets.glTextSize32 , null ));
		lb.setColor(0f/255f, 0f/255f, 0f/255f, 1);
		
		lb.setPosition(62, 30);
		lb.setFontScale(0.72f);
		
		// Language 1 picks the first wording; every other code falls back to the second.
		if(language == 1)
		{
			lb.setText(facebookScore.getName() + " skorunu geç:" + facebookScore.getScore());
		}
		else
		{
			lb.setText("Pass your friend " + facebookScore.getName() + "'s score:" + facebookScore.getScore());
		}
		
		add(background);
		add(lb);
	}
	
	public void reset() 
	{
		isPassed = false;
	}


}
