/*
 * Callback contract for incoming match messages and opponent disconnection.
 */
package com.selsatia.escapefromrikonv2.multiplayer;

public interface RealtimeMultiplayer {
	
	void getData(String mMessage);
	void setOpponentDisconnected();
}
