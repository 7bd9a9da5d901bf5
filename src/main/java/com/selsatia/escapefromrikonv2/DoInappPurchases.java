package com.selsatia.escapefromrikonv2;

/**
 * The coin packs the platform sells; IAPRow calls one per row. The same object must also
 * implement GoogleInterface.
 */
public interface DoInappPurchases {

	/**
	 * Each call only starts a purchase; being void, none of them reports whether it went through.
	 */
	void purchase5000();

	void purchase25000();

	void purchase50000();

	void purchase100000();

	void purchase250000();

	void purchase500000();
}
