/*
 * doBilling calls back synchronously, before it returns; initializeApp does nothing.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for China Mobile's carrier billing SDK, a billing service that is not rebuilt here.
 * Every billing is logged and fails (result 2).
 */
public class GameInterface {

    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object obj);
    }

    public static void initializeApp(Activity activity) {
    }

    public static void doBilling(Context context, boolean useSms, boolean isRepeated, String billingIndex,
            String cpParam, IPayCallback callback) {
        Log.i("GameInterface", "doBilling " + billingIndex + " isRepeated=" + isRepeated);
        callback.onResult(2, billingIndex, null);
    }
}
