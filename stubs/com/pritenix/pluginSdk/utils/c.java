// Stand-in for the ad plugin SDK's app-version helper (com.pritenix.pluginSdk.utils.c), called by
// Util_PostLog.
package com.pritenix.pluginSdk.utils;

import android.content.Context;

class c {

	/**
	 * The app's version code, read through the context h.a(Context, String) kept. Throws when no
	 * context was kept yet.
	 */
	static int a() throws Exception {
		Context context = h.context;
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
	}
}
