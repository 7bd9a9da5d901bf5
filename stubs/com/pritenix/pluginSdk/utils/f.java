// Stand-in for the ad plugin SDK's switch-file reader (com.pritenix.pluginSdk.utils.f), called by
// Util_PostLog.
package com.pritenix.pluginSdk.utils;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

class f {

	/**
	 * Reads the switch file of that name from the app's private files. When there is none, the
	 * result is empty, so every setting takes its default.
	 */
	static Properties a(String name, Context ctx) {
		Properties properties = new Properties();
		try {
			InputStream in = ctx.openFileInput(name);
			properties.load(in);
			in.close();
		} catch (Exception e) {
			properties.clear();
		}
		return properties;
	}
}
