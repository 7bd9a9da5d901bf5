// Stand-in for the ad plugin SDK's device-id helper (com.pritenix.pluginSdk.utils.e), called by
// Util_PostLog.
package com.pritenix.pluginSdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

class e {

	/**
	 * This install's user id: made once and kept in the app's preferences.
	 */
	static String c(Context ctx) {
		SharedPreferences sp = ctx.getSharedPreferences("pluginUser", Context.MODE_PRIVATE);
		String uid = sp.getString("uid", "");
		if (uid.equals("")) {
			uid = UUID.randomUUID().toString();
			sp.edit().putString("uid", uid).commit();
		}
		return uid;
	}

	/**
	 * The device's ANDROID_ID.
	 */
	static String d(Context ctx) {
		return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
