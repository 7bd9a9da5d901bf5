/*
 * Creates the statistics and store database wrappers from one Android Context; each seeds its own
 * rows on construction.
 */
package com.selsatia.escapefromrikonfreev2.interfaces;

import android.content.Context;

public class DoAndroidPart {

	public DoStaticsDatabase doStaticsDatabase;
	public DoStoreDatabase doStoreDatabase;
	
	public DoAndroidPart(Context context) {
		doStaticsDatabase = new DoStaticsDatabase(context);
		doStoreDatabase = new DoStoreDatabase(context);
	}
	
}
