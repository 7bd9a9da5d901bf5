// Stand-in for the ad plugin SDK's success notice (com.pritenix.pluginSdk.utils.i), which
// Util_PostLog runs on the UI thread after a log was posted.
package com.pritenix.pluginSdk.utils;

import android.content.Context;
import android.widget.Toast;

class i implements Runnable {
	Util_PostLog log;
	Context ctx;
	String type;

	i(Util_PostLog log, Context ctx, String type) {
		this.log = log;
		this.ctx = ctx;
		this.type = type;
	}

	@Override
	public void run() {
		Toast.makeText(ctx, "Log posted: " + type, Toast.LENGTH_SHORT).show();
	}
}
