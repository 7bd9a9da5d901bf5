/*
 * Callbacks for sign-in and sign-out, installed through setLoginListener.
 */
package com.selsatia.escapefromrikonv2;

public interface GooglePlusLoginListener {
	public void onLogin();

	public void onLogout();
}
