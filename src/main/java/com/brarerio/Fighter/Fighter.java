/*
 * Stores the SIM operator as a number in the static FighterHelper.currSimType, and does so before
 * PurchaseHelper.init is called, so the type is already set when init runs.
 */
package com.brarerio.Fighter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;

/** The game's activity: it reads the SIM operator, then sets up that operator's billing SDK. */
public class Fighter extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String sim = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        // Only these three codes are parsed. Any other value, including an empty or null operator,
        // gives 0.
        if ("46001".equals(sim) || "46002".equals(sim) || "46003".equals(sim)) {
            FighterHelper.currSimType = Integer.parseInt(sim);
        } else {
            FighterHelper.currSimType = 0;
        }
        PurchaseHelper.init(this);
    }
}
