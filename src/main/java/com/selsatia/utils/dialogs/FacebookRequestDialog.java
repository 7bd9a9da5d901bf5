/*
 * Shows a popup where the player asks one friend, given by id and name, for a gift box, and then
 * locks further requests to that friend for three hours. A click stores a flag under the id key
 * and a send time under id + "time" in the shared preferences. The constructor and draw both read
 * these values to decide whether the countdown is still running, and both clear the flag once
 * three hours have passed. The constructor builds the child actors, and draw paints the changing
 * message text over them each frame.
 */
package com.selsatia.utils.dialogs;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.utils.DrawText;
import com.selsatia.utils.scene2d.MyStack;
import com.badlogic.gdx.utils.Align;

public class FacebookRequestDialog extends MyStack
{
	DrawText drawText;
	EscapeFromRikon game;
	Label requestText;
	/**
	 * True while a sent request is still inside its three-hour lock. It starts from the stored
	 * flag and is cleared by the constructor or by draw once the lock runs out.
	 */
	boolean isTimerSet;
	int[] storePrices = {15000};
	ImageButton request;
	int language;
	String name, id;
	/**
	 * Milliseconds since the epoch when the last request to this friend was sent, read from the id
	 * + "time" key. It is 0 when nothing was stored.
	 */
	long timeSetted;

    public FacebookRequestDialog(final EscapeFromRikon game, String name, int language, final String id)
    {
    	this.language = language;
    	this.id = id;
    	this.game = game;
    	this.name = name;
    	drawText = new DrawText(game.batch);
    	Image bg = new Image(new SpriteDrawable(Assets.popupPage));
    	Image nameBg = new Image(new SpriteDrawable(Assets.marketBuyBg));
		nameBg.setPosition(30, 95);
		isTimerSet = EscapeFromRikon.preferences.getBoolean(id, false);
		request = new ImageButton(new TextureRegionDrawable(Assets.back_btn1), new TextureRegionDrawable(Assets.back_btn2));
		// A Group such as ImageButton applies rotation only when transform is enabled, so this
		// call must come before setRotation.
		request.setTransform(true);
		request.setRotation(180);
		request.addListener(new ClickListener()
		{
			public void clicked(InputEvent event, float x, float y) 
			{
				super.clicked(event, x, y);
				// The listener has no setVisible of its own, so this resolves to the dialog's
				// method and a click hides the whole popup.
				setVisible(false);
				// The time and the flag are written and flushed before sharing, so the lock
				// persists across restarts.
				EscapeFromRikon.preferences.putLong(id + "time", System.currentTimeMillis());
				EscapeFromRikon.preferences.putBoolean(id, true);
				EscapeFromRikon.preferences.flush();
				// Language 1 sends the Turkish message, and any other value sends English.
				if(language == 1)
				{
					game.socialize.shareWithFriends("Bana bir sürpriz kutusu gönderir misin?", "kutuistek", id, "G\u00f6nderildi");
				}
				else
				{
					game.socialize.shareWithFriends("Could you send a gift box to me?", "kutuistek", id, "Sent");
				}
			};

		});
		request.setPosition(370, 75);
		requestText = new Label("", new Label.LabelStyle(Assets.glTextSize32, null));
		requestText.setAlignment(Align.center);
		// Only values 1 and 2 set a caption; any other language leaves the label empty.
		if(language == 1)
		{
			requestText.setText("İSTE");
		}
		else if(language == 2)
		{
			requestText.setText("REQUEST");
		}
		requestText.setTouchable(Touchable.disabled);
		requestText.setColor(0, 0, 0, 1f);
		requestText.setPosition(312, 47);
		timeSetted = EscapeFromRikon.preferences.getLong(id + "time", 0);
		if(isTimerSet)
		{
			// 3*3600000 ms is three hours. Once the current time passes the send time plus that,
			// the lock is dropped and the stored flag reset, so the button stays active.
			if(System.currentTimeMillis() > timeSetted + 3*3600000)
			{
				isTimerSet = false;
				EscapeFromRikon.preferences.putBoolean(id, false);
				EscapeFromRikon.preferences.flush();
			}
			else
			{
				// While still locked, the button and caption are dimmed and made untouchable until
				// draw sees the countdown end.
				request.setColor(0, 0, 0, 0.8f);
				requestText.setColor(0, 0, 0, 0.8f);
				requestText.setTouchable(Touchable.disabled);
				request.setTouchable(Touchable.disabled);
			}
		}
		final Image close = new Image(new TextureRegionDrawable(Assets.closeSprite));
		// Setting the origin at the centre makes the press and release scale actions grow and
		// shrink the icon about its middle.
		close.setOrigin(Assets.closeSprite.getWidth() / 2, Assets.closeSprite.getHeight() / 2);
		close.setPosition(bg.getWidth() - 30.0f, bg.getHeight() - 35.0f);
		close.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) 
			{
				super.clicked(event, x, y);
				setVisible(false);
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) 
			{
				// Pressing bounces the close icon up to 110 percent, and touchUp brings it back to
				// full size.
				close.addAction(Actions.scaleTo(1.1f, 1.1f, .5f, Interpolation.bounceOut));
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) 
			{
				close.addAction(Actions.scaleTo(1, 1, .5f, Interpolation.bounceOut));
				super.touchUp(event, x, y, pointer, button);
			}

		});
		add(bg);add(nameBg);add(close);add(request);
		add(requestText);
    }
    
    @Override 
	public void draw(Batch batch, float parentAlpha) 
	{
		super.draw(batch, parentAlpha);
		// The font is shared through Assets, so its colour and the 0.83 scale are set here, and
		// the scale is reset to 1 near the end of draw for other users.
		Assets.glTextSize32.setColor(0, 0, 0, 1f);
		Assets.glTextSize32.getData().setScale(0.83f);
		
		if(!isTimerSet)
		{
			if(language == 1)
			{
				// The text wraps at a 290-pixel width, left-aligned, offset 35 and 163 from the
				// dialog's position.
				Assets.glTextSize32.draw(batch, name + " adlı arkadaşından bir adet hediye kutusu iste", getX() + 35, getY() + 163, 290, Align.left, true);	
			}
			else
			{
				Assets.glTextSize32.draw(batch, "Request a gift box from " + name, getX() + 35, getY() + 163, 290, Align.left, true);	
			}
		}
		else
		{
			// Remaining seconds are (three hours in ms − elapsed ms) / 1000. For example, a
			// request sent one hour ago gives (10800000 − 3600000) / 1000 = 7200.
			long elapsed = (System.currentTimeMillis() - timeSetted);
			elapsed=(long) (3*3600000 - elapsed)/1000;
			// A negative remainder means the lock ended while the dialog was open, so the button
			// is re-enabled and the stored flag cleared. This frame still draws the countdown
			// text.
			if(elapsed < 0)
			{
				request.setColor(1, 1, 1, 1f);
				requestText.setColor(0, 0, 0, 1f);
				request.setTouchable(Touchable.enabled);
				isTimerSet=false;
				EscapeFromRikon.preferences.putBoolean(id, false);
				EscapeFromRikon.preferences.flush();
			}
			// Splits seconds into hours, minutes and seconds: 7200 gives 7200/3600 = 2,
			// 7200%3600/60 = 0 and 7200%60 = 0, shown as 02:00:00.
			String timeLeft = String.format("%02d:%02d:%02d", elapsed/3600, elapsed%3600/60, elapsed%60);

			if(language == 1)
			{
				Assets.glTextSize32.draw(batch, "Yeni bir istek gönderebilmen için beklemen gereken süre "+timeLeft, getX() + 35, getY() + 163, 290, Align.left, true);	
			}
			else
			{
				Assets.glTextSize32.draw(batch, "Wait for a new request : "+timeLeft, getX() + 35, getY() + 163, 290, Align.left, true);	
			}
		}
		
		Assets.glTextSize32.getData().setScale(1f);
		drawText.setColor(1, 1, 1);
		
		if(language == 1)
		{
			// The heading uses the larger font scaled to 0.75, centred at 175, 285 relative to the
			// dialog.
			drawText.drawCentered(Assets.glTextSize60,"İSTEK", getX() + 175f, getY() + 285f, 0.75f);		
		}
		else
		{
			drawText.drawCentered(Assets.glTextSize60,"REQUEST", getX() + 175f, getY() + 285f, 0.75f);		
		}
	}
}
