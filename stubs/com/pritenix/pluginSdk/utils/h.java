// Stand-in for the ad plugin SDK's log and switch helper (com.pritenix.pluginSdk.utils.h), called
// by Util_PostLog.
package com.pritenix.pluginSdk.utils;

import android.content.Context;
import android.util.Log;

class h {
	/**
	 * Debug switch: when on, a successful post is shown to the user.
	 */
	static boolean a;
	static Context context;

	static void a(String msg) {
		Log.e("pluginSdk", msg);
	}

	static void c(String msg) {
		Log.i("pluginSdk", msg);
	}

	/**
	 * Keeps the app's context and reads the debug switch ("debug=true") from the named switch file.
	 */
	static void a(Context ctx, String name) {
		context = ctx.getApplicationContext();
		a = Boolean.parseBoolean(f.a(name, ctx).getProperty("debug", "false"));
	}
}
