// Stand-in for the ad plugin SDK's DataUtil (com.pritenix.pluginSdk.utils.DataUtil), called by
// Util_PostLog.
package com.pritenix.pluginSdk.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

public class DataUtil {

	/**
	 * The Wi-Fi adapter's MAC address.
	 */
	public static String GetWifiMacAddr(Context ctx) {
		WifiManager manager = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return manager.getConnectionInfo().getMacAddress();
	}
}
