// Stand-in for the ad plugin SDK's network and phone helper (com.pritenix.pluginSdk.utils.n),
// called by Util_PostLog.
package com.pritenix.pluginSdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

class n {

	/**
	 * Whether a network is connected.
	 */
	static boolean a(Context ctx) {
		ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * The phone's IMEI.
	 */
	static String b(Context ctx) {
		TelephonyManager manager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		return manager.getDeviceId();
	}

	/**
	 * The app id given in the manifest's meta-data "appid", or "" when there is none.
	 */
	static String c(Context ctx) throws PackageManager.NameNotFoundException {
		ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
				PackageManager.GET_META_DATA);
		if (info.metaData == null) {
			return "";
		}
		return info.metaData.getString("appid", "");
	}
}
