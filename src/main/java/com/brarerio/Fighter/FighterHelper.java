/*
 * Holds the SIM operator code that Fighter.onCreate stores for other code to read.
 */
package com.brarerio.Fighter;

public class FighterHelper {
    /** The SIM operator: 46001 Unicom, 46002 China Mobile, 46003 Telecom, else 0. */
    public static int currSimType = 0;
}
