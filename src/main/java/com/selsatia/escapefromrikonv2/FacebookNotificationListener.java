/*
 * Callback that receives the ids of pending Facebook requests.
 */
package com.selsatia.escapefromrikonv2;

import com.badlogic.gdx.utils.Array;

public interface FacebookNotificationListener {
	public void getFacebookRequests(Array ids);
}
