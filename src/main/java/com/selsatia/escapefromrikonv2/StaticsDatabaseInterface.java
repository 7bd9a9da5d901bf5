/*
 * Declares storage for coins and best: values are written as ints but read back as Strings.
 */
package com.selsatia.escapefromrikonv2;

public interface StaticsDatabaseInterface {

	public void startDatabase();

	public String getCoins();

	public String getBest();

	public void updateDatabase(int coins,int best);

	public void closeDb();

	public void updateCoins(int coins);

	public void updateBest(int best);
	

}
