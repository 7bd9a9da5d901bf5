/*
 * Holds one global mutable static int, DEBUG_MODE, initialised to 1.
 */
package com.selsatia.escapefromrikonv2;

public class Constants {
	public static int DEBUG_MODE = 1;
}
