/*
 * pay calls payFailed synchronously, with error code -1.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Telecom's carrier billing SDK, a billing service that is not rebuilt here. Every
 * payment is logged and fails.
 */
public class EgamePay {

    public static void init(Activity activity) {
    }

    public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
        Log.i("EgamePay", "pay " + params);
        listener.payFailed(params, -1);
    }
}
