// Stand-in for the ad plugin SDK's address holder (com.pritenix.pluginSdk.a.a), read by
// Util_PostLog for the plugin-log address.
package com.pritenix.pluginSdk.a;

public class a {
	/**
	 * The plugin-log address. None is known here, so it is empty and a post to it fails.
	 */
	public static String s = "";
}
