/*
 * Rolls rand.nextInt(100), which gives 0 to 99, and maps the roll to a reward code through fixed
 * bands. The first two bands both give COINS_25, so it wins 55 of 100 rolls; COINS_50, COINS_75,
 * COINS_100 and RUN1000 get 10 each and RUN500 gets 5. NOGIFT is never chosen.
 */
package com.selsatia.escapefromrikonv2.items;

import java.util.Random;

public class Gift {
	public static int NOGIFT = 0, COINS_25 = 31, COINS_50 = 32,
			COINS_75 = 33, COINS_100 = 34, RUN500 = 35, RUN1000 = 36;
	public int giftState;

	public Gift(Random rand) {
		reset(rand);

	}

	public void reset(Random rand) {

		int randNumber = rand.nextInt(100);

		if (randNumber >= 0 && randNumber < 30) {
			this.giftState = COINS_25;
		}

		else if (randNumber >= 30 && randNumber < 55) {
			this.giftState = COINS_25;
		}

		else if (randNumber >= 55 && randNumber < 65) {
			this.giftState = COINS_50;
		}

		else if (randNumber >= 65 && randNumber < 75) {
			this.giftState = COINS_75;
		}

		else if (randNumber >= 75 && randNumber < 85) {
			this.giftState = COINS_100;
		}

		else if (randNumber >= 85 && randNumber < 90) {
			this.giftState = RUN500;
		}

		else if (randNumber >= 90 && randNumber <= 100) {
			this.giftState = RUN1000;
		}

	}

}
