/*
 * Builds one row of a free-coin list: an icon, a caption and a button whose click runs one of five
 * actions chosen by the id passed in. Ids 0, 2 and 3 grant 2500 coins once, guarded by a flag in
 * the shared preferences, and then open a page or the rating screen. Id 1 shares with friends or
 * first starts a login, and id 4 asks for a video. Each action first checks for an internet
 * connection and otherwise shows a localized notice, Turkish when the language manager reports
 * tr_TR and English otherwise.
 */
package com.selsatia.utils.dialogs;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.VungleType;
import com.selsatia.utils.scene2d.MyStack;

public class FreeCoinRow extends MyStack
{
	String[] storePrices = {"$0.99", "$3.99", "$6.99", "$9.99", "$19.99", "$24.99"};
	public static Label coinsAmountLabel;
	Label buyLabel;
	Button buy;
    
    /**
     * x and y only shift the icon, scale resizes the sprite, and id selects the click action. Ids
     * outside 0 to 4 do nothing on click.
     */
    public FreeCoinRow(float x, float y, float scale, String name, Sprite sprite, final EscapeFromRikon game, final int id, String buttonText)
    {
		Label lb = new Label(name, new Label.LabelStyle(Assets.glTextSize32, null));
		lb.setColor(0, 0, 0, 1f);
		lb.setFontScale(0.8f);
		lb.setPosition(105, 27);
		
		Button button = new Button(new SpriteDrawable(Assets.storeRow));
		buyLabel = new Label(buttonText, new Label.LabelStyle(Assets.glTextSize32, null));
		buyLabel.setColor(0, 0, 0, 1f);
		buyLabel.setAlignment(Align.center);
		buyLabel.setPosition(295, 26);
		buyLabel.setTouchable(Touchable.disabled);
		buy = new Button(new SpriteDrawable(Assets.buy_button1), new SpriteDrawable(Assets.buy_button2));
		buy.addListener(new ClickListener()
		{
			public void clicked(InputEvent event, float x, float y) 
			{
				super.clicked(event, x, y);
				if(id==0)
				{
					if(game.socialize.internetConnection())
					{
						// The flag limits the reward to once, persisted across restarts, and is
						// set and flushed only after the coins are written. The page still opens
						// on every click, rewarded or not.
						if(!EscapeFromRikon.preferences.getBoolean("facebookLiked", false))
						{
							// The coin count comes back as a string and must parse as an int, or
							// parseInt throws. For example, "1000" is stored back as 3500.
							int coin=Integer.parseInt(game.staticsDatabaseInterface.getCoins());
							game.staticsDatabaseInterface.updateCoins(coin+2500);
							EscapeFromRikon.preferences.putBoolean("facebookLiked", true);
							EscapeFromRikon.preferences.flush();
							// After the reward, the row removes itself from its parent, so it
							// cannot be clicked again this session.
							remove();
							// equals compares the content of the new String, so only exactly tr_TR
							// selects Turkish.
							if(EscapeFromRikon.languageManager.getLanguage().equals(new String("tr_TR")))
							{
								game.socialize.showDialog("2500 Altın kazandınız!");
							}
							else
							{
								game.socialize.showDialog("Just got 2500 Coins");
							}
							game.socialize.LogFlurryEvent("facebook_like", 0);
						}
						game.socialize.openURL("http://www.facebook.com/ExampleGamePage");
					}
					else
					{
						if(EscapeFromRikon.languageManager.getLanguage().equals(new String("tr_TR")))
						{
							game.socialize.showDialog("Lütfen internet bağlantınızı kontrol ediniz");
						}
						else
						{
							game.socialize.showDialog("Please check your internet connection");
						}
					}
				}
				else if(id==1)
				{
					if(game.socialize.internetConnection())
					{
						// Without a login, the click only starts the login, and sharing needs a
						// later click.
						if(game.socialize.isFacebookLoggedIn())
						{
							if(EscapeFromRikon.languageManager.getLanguage().equals(new String("tr_TR")))
							{
								// The call receives 1 for tr_TR and 2 otherwise.
								game.socialize.shareWithFriends(1);
							}
							else
							{
								game.socialize.shareWithFriends(2);
							}
						}
						else
						{
							game.socialize.FacebookLogin();
						}
					}
					else
					{
						if(EscapeFromRikon.languageManager.getLanguage().equals(new String("tr_TR")))
						{
							game.socialize.showDialog("Lütfen internet bağlantınızı kontrol ediniz");
						}
						else
						{
							game.socialize.showDialog("Please check your internet connection");
						}
					}
				}
				else if(id==2)
				{
					if(game.socialize.internetConnection())
					{
						// The same one-time 2500-coin reward as id 0, under the twitterLiked key,
						// except that the event is logged before the coins are added.
						if(!EscapeFromRikon.preferences.getBoolean("twitterLiked", false))
						{
							game.socialize.LogFlurryEvent("twitter_like", 0);
							int coin=Integer.parseInt(game.staticsDatabaseInterface.getCoins());
							game.staticsDatabaseInterface.updateCoins(coin+2500);
							EscapeFromRikon.preferences.putBoolean("twitterLiked", true);
							EscapeFromRikon.preferences.flush();
							remove();
							if(EscapeFromRikon.languageManager.getLanguage().equals(new String("tr_TR")))
							{
								game.socialize.showDialog("2500 Altın kazandınız!");
							}
							else
							{
								game.socialize.showDialog("Just got 2500 Coins");
							}
						}
						game.socialize.openURL("http://www.twitter.com/ExampleGamePage");
					}
					else
					{
						if(EscapeFromRikon.languageManager.getLanguage().equals(new String("tr_TR")))
						{
							game.socialize.showDialog("Lütfen internet bağlantınızı kontrol ediniz");
						}
						else
						{
							game.socialize.showDialog("Please check your internet connection");
						}
					}
				}
				else if(id==3)
				{
					if(game.socialize.internetConnection())
					{
						// A one-time reward under the rated key, after which the rating screen
						// opens on every click.
						if(!EscapeFromRikon.preferences.getBoolean("rated", false))
						{
							game.socialize.LogFlurryEvent("rated", 0);
							int coin=Integer.parseInt(game.staticsDatabaseInterface.getCoins());
							game.staticsDatabaseInterface.updateCoins(coin+2500);
							EscapeFromRikon.preferences.putBoolean("rated", true);
							EscapeFromRikon.preferences.flush();
							remove();
							if(EscapeFromRikon.languageManager.getLanguage().equals(new String("tr_TR")))
							{
								game.socialize.showDialog("2500 Altın kazandınız!");
							}
							else
							{
								game.socialize.showDialog("Just got 2500 Coins");
							}
						}
						game.socialize.openForRate();
					}
					else
					{
						if(EscapeFromRikon.languageManager.getLanguage().equals(new String("tr_TR")))
						{
							game.socialize.showDialog("Lütfen internet bağlantınızı kontrol ediniz");
						}
						else
						{
							game.socialize.showDialog("Please check your internet connection");
						}
					}
				}
				else if(id==4)
				{
					if(game.socialize.internetConnection())
					{
						if(EscapeFromRikon.languageManager.getLanguage().equals(new String("tr_TR")))
						{
							// The video request takes 1 for tr_TR and 2 otherwise, plus the
							// FREECOIN type. No coins are added in this row for it.
							game.googleInterface.watchVideo(1,  VungleType.FREECOIN);
						}
						else
						{
							game.googleInterface.watchVideo(2,  VungleType.FREECOIN);
						}
					}
					else
					{
						if(EscapeFromRikon.languageManager.getLanguage().equals(new String("tr_TR")))
						{
							game.socialize.showDialog("Lütfen internet bağlantınızı kontrol ediniz");
						}
						else
						{
							game.socialize.showDialog("Please check your internet connection");
						}
					}
				}
			};

		});
		buy.setPosition(272, 16);
		// setScale changes the passed Sprite itself, so any other holder of that Sprite sees the
		// new scale.
		sprite.setScale(scale);
		Image icon = new Image(new SpriteDrawable(sprite));
		icon.setPosition(10 + x, 15 + y);
		// Children draw in add order. For id 3 the icon goes over the row background; for the
		// others the background is drawn over the icon.
		if(id==3)
		{
			add(button);add(icon);
		}
		else
		{
			add(icon);add(button);
		}
		add(lb);
		add(buy);add(buyLabel);
    }
    
    @Override 
	public void draw(Batch batch, float parentAlpha) 
	{
		super.draw(batch, parentAlpha);
	}
}
