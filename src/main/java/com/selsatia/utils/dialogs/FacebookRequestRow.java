/*
 * Builds one row in a list of incoming friend requests, made of a sender picture, a message chosen
 * by request type and language, and an accept button. The picture takes two HTTP steps. A Graph
 * API call returns a body from which socialize extracts the picture URL, and a second call fetches
 * the image with this row as its listener. handleHttpResponse then builds a texture on the
 * rendering thread and inserts it before the background. Accepting deletes the request and,
 * depending on its type, sends a gift back or credits one through the GiftBoxManager before
 * removing the row.
 */
package com.selsatia.utils.dialogs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.net.HttpStatus;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.utils.FacebookRequest;
import com.selsatia.utils.scene2d.MyStack;

public class FacebookRequestRow extends MyStack implements Net.HttpResponseListener
{
	Image background;
	private Label buyLabel;
	ImageButton accept;
	int language;
	/**
	 * The sender picture. It stays null until the second response has been turned into a texture
	 * on the rendering thread.
	 */
	Image icon;
	GiftBoxManager giftBoxManager;
    
    public FacebookRequestRow(final EscapeFromRikon game, final FacebookRequest facebookRequest, int language, GiftBoxManager giftBoxManager)
    {
    	this.giftBoxManager=giftBoxManager;
    	this.language = language;
		
    	final Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
    	// With redirect=false the service returns a description of the picture instead of
    	// redirecting to the image, which is why a second request follows.
    	httpRequest.setUrl("http://graph.facebook.com/"+facebookRequest.getFromId()+"/picture?redirect=false");
    	
    	// The first response holds the picture URL; the picture itself is handled by this row
    	Gdx.net.sendHttpRequest (httpRequest, new Net.HttpResponseListener() 
    	{
    			public void handleHttpResponse(Net.HttpResponse httpResponse) 
    			{
    				final Net.HttpRequest httpRequest2 = new Net.HttpRequest(Net.HttpMethods.GET);
    		    	// The body can be read only once.
    		    	final String result = httpResponse.getResultAsString();
    		    	Gdx.app.log("sdaas", result);
    		    	// The second URL is whatever socialize parses out of the first body.
    		    	httpRequest2.setUrl(game.socialize.parseFacebookImageUrl(result));
    		    	
    		    	// Passing FacebookRequestRow.this sends the image bytes to the row's own
    		    	// handleHttpResponse.
    		    	Gdx.net.sendHttpRequest (httpRequest2, FacebookRequestRow.this);
        			
        		}
        		// Cancellation and failure of the first request do nothing, so the row shows no
        		// picture.
        		public void cancelled() {}
        		public void failed(Throwable t) 
        		{

        		}
    	});
		Label lb = new Label("", new Label.LabelStyle(Assets.glTextSize32, null));
		lb.setColor(0, 0, 0, 1f);
		lb.setPosition(62, 30);
		lb.setFontScale(0.7f);
		// Language 1 gives Turkish text and anything else English. A type other than kutuistek,
		// kutuhediye or duello leaves the label empty.
		if(language == 1)
		{
			if(facebookRequest.getType().equals("kutuistek"))
			{
				lb.setText(facebookRequest.getFromName()+"'den bir istek!");
			}
			else if(facebookRequest.getType().equals("kutuhediye"))
			{
				lb.setText(facebookRequest.getFromName()+"'den hediye!");
			}
			else if(facebookRequest.getType().equals("duello"))
			{
				lb.setText(facebookRequest.getFromName()+": Düello daveti!");
			}
		}
		else
		{
			if(facebookRequest.getType().equals("kutuistek"))
			{
				lb.setText("Gift box request from "+facebookRequest.getFromName());
			}
			else if(facebookRequest.getType().equals("kutuhediye"))
			{
				lb.setText("Gift box from "+facebookRequest.getFromName());
			}
			else if(facebookRequest.getType().equals("duello"))
			{
				lb.setText(facebookRequest.getFromName()+": Duello request!");
			}
		}
		background = new Image(new SpriteDrawable(Assets.missionRowFacebook));
		buyLabel = new Label("", new Label.LabelStyle(Assets.glTextSize32, null));
		buyLabel.setColor(0, 0, 0, 1f);
		buyLabel.setAlignment(Align.center);
		buyLabel.setFontScale(0.9f);
		buyLabel.setPosition(312, 30);
		buyLabel.setTouchable(Touchable.disabled);
		if(language == 1)
		{
			if(facebookRequest.getType().equals("kutuistek"))
			{
				buyLabel.setText("KABUL ET");
			}
			else
			{
				buyLabel.setText("KABUL ET");
			}
		}
		else
		{
			if(facebookRequest.getType().equals("kutuistek"))
			{
				buyLabel.setText("ACCEPT");
			}
			else
			{
				buyLabel.setText("ACCEPT");
			}
		}
		accept = new ImageButton(new SpriteDrawable(Assets.buy_button1), new SpriteDrawable(Assets.buy_button2));
		accept.addListener(new ClickListener()
		{
			public void clicked(InputEvent event, float x, float y) 
			{
				super.clicked(event, x, y);
				// Every type has its request deleted first, including duello, which then neither
				// acts nor removes the row.
				game.socialize.deleteRequest(facebookRequest.getRequestId());
				if(facebookRequest.getType().equals("kutuistek"))
				{
					if(language == 1)
					{
						// A box request is answered by sending a kutuhediye request back to the
						// sender's id. kutuhediye is the gift type handled in the branch below.
						game.socialize.shareWithFriends("Sana hediye olarak bir kutu gönderdim!", "kutuhediye", facebookRequest.getFromId(), "Gönderildi");
					}
					else
					{
						game.socialize.shareWithFriends("I sent a box as gift to you!", "kutuhediye", facebookRequest.getFromId(), "Sent");
					}
					remove();
				}
				else if(facebookRequest.getType().equals("kutuhediye"))
				{
					// A received gift is credited through the manager passed to the constructor.
					giftBoxManager.addGift();
					remove();
				}
				else if(facebookRequest.getType().equals("duello"))
				{
					
				}
			};

		});
		accept.setPosition(260, 11);
		// Transform must be on for setScale(0.8) to affect a Group such as ImageButton.
		accept.setTransform(true);
		accept.setScale(0.8f);
		add(background);add(lb);add(accept);add(buyLabel);
    }
    /**
     * Exposes the accept button to callers of the row.
     */
    public Button getButton()
    {
    	return accept;
    }
    
	@Override
	public void handleHttpResponse(Net.HttpResponse httpResponse) 
	{
		// Any status other than 200 is logged and dropped, so icon stays null.
		int statusCode = httpResponse.getStatus().getStatusCode();
        Gdx.app.log("Statuscodeeet", statusCode+"");
		// Called on a network thread; the texture is built on the rendering thread below.
        if (statusCode != HttpStatus.SC_OK) 
        {
                Gdx.app.log("NetAPITest", "An error ocurred since statusCode is not OK");
                return;
        }
        // The body is read as bytes here, on the network thread, and only the array is handed to
        // the runnable.
        final byte[] rawImageBytes = httpResponse.getResult();
        Gdx.app.postRunnable(new Runnable() 
        {
   
                @Override
                public void run() 
                {
                	// Loading an Image from a byte array               
                	Pixmap pixmap = new Pixmap(rawImageBytes, 0, rawImageBytes.length);
                	// Creating a new Pow2 texture with the image.
                	// We also need its dimensions.
                	final int originalWidth = pixmap.getWidth();
                	final int originalHeight = pixmap.getHeight();
                	// This is the next power of two at or above the width. A 50 px picture gives
                	// log2 50 ≈ 5.64, ceil 6, so 64, while a 64 px width stays 64. The same value
                	// sizes both sides of the texture.
                	final int width = (int)Math.pow(2, Math.ceil(Math.log(originalWidth) / Math.log(2)));
                	
                	final Texture pow2Texture = new Texture(width, width, Pixmap.Format.RGB565);
                	pow2Texture.draw(pixmap, 0, 0);
                	pixmap.dispose();
                	// The region covers only the original width and height from the top-left
                	// corner, so the padding is not shown.
                	final TextureRegion region = new TextureRegion(pow2Texture, originalWidth, originalHeight);
                	icon = new Image(new TextureRegionDrawable(region));
            		icon.setSize(42, 42);
            		icon.setPosition(11, 14);
                	
            		// Inserted before the background among the children, so it is drawn first and
            		// lies under it.
            		addActorBefore(background,icon);
                }
        });
}


	public void cancelled() {}

	/**
	 * As with the first request, a failure leaves icon null.
	 */
	@Override
	public void failed(Throwable t) 
	{
		
	}
}
