/*
 * A VungleType value is either FREECOIN or CONTINUEGAME; there are no other cases.
 */
package com.selsatia.escapefromrikonv2;

public enum VungleType {

	FREECOIN, CONTINUEGAME

}
