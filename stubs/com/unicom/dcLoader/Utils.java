/*
 * One shared instance; both methods call the listener synchronously.
 */
package com.unicom.dcLoader;

import android.content.Context;

/**
 * Stand-in for Unicom's carrier billing SDK, a billing service that is not rebuilt here. Nothing is
 * ever paid: initSDK answers once, and every payment fails (flag 2).
 */
public class Utils {
    private static final Utils instance = new Utils();

    public interface UnipayPayResultListener {
        void PayResult(String code, int flag, int flag2, String error);
    }

    public static Utils getInstances() {
        return instance;
    }

    public void initSDK(Context context, UnipayPayResultListener listener) {
        listener.PayResult("0", 0, 0, "stand-in");
    }

    public void pay(Context context, String paycode, UnipayPayResultListener listener) {
        listener.PayResult(paycode, 2, 0, "unpaid");
    }
}
