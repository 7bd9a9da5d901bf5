/*
 * A lazily created singleton that receives the friends leaderboard and turns each friend's score
 * into a FacebookFriend row. The language code is fixed at construction: 1 when the language
 * manager reports tr_TR, otherwise 2, and it is passed to every row. isListLoaded turns true only
 * after a non-empty score list arrives, and each such list is appended to facebookFriends.
 */
package com.selsatia.utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.FacebookListener;
import com.selsatia.utils.dialogs.FacebookFriendRow;

public class FacebookBeatManager implements FacebookListener {
	private static FacebookBeatManager instance = null;
	Texture texture;
	boolean isListLoaded = false;
	int language;

	public Array<FacebookFriend> facebookFriends = new Array<FacebookFriend>();

	public FacebookBeatManager() 
	{
		if(EscapeFromRikon.languageManager.getLanguage().equals("tr_TR"))
		{
			language = 1;
		}
		else
		{
			language = 2;
		}
	}

	public static FacebookBeatManager getInstance() {
		if (instance == null) {
			instance = new FacebookBeatManager();
		}

		return instance;
	}


	public void update(float deltaTime) 
	{

	}

	public void reset() {

		for (FacebookFriend value : facebookFriends) {
			value.reset();
		}


	}

	@Override
	public void getFacebookLeaderboard(Array scores, String myFacebookId) {
		FacebookFriendRow.myFacebookId = myFacebookId;
		if (scores != null && scores.size > 0) 
		{
			for (int i = 0; i < scores.size; ++i) 
			{
				// Every element must be a FacebookScore, or this cast throws.
				FacebookScore score = (FacebookScore) scores.get(i);

				// not display ourselves in the list, that way when we get
				// beaten by our friends there isn't a jarring discrepancy
				if (!score.getFriendId().equals(FacebookFriendRow.myFacebookId)) 
				{
					// Each new row starts its own picture download in its constructor.
					facebookFriends.add(new FacebookFriend(score, language));
				}
			}


			// Reverses the whole array, so rows end up in the opposite of the order they were
			// added.
			facebookFriends.reverse();

			isListLoaded = true;
		}
	}	

	public boolean isListLoaded() {
		return isListLoaded;
	}


}
