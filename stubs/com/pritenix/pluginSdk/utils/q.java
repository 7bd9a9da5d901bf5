// Stand-in for the ad plugin SDK's decoder of its hidden log host (com.pritenix.pluginSdk.utils.q),
// called by Util_PostLog. No decoder is given: the call always fails, so Util_PostLog logs the
// error and keeps its log address empty.
package com.pritenix.pluginSdk.utils;

class q {

	static String b(String key, String hex) throws Exception {
		throw new Exception("no decoder");
	}
}
