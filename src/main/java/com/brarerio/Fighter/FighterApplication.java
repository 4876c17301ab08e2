/*
 * Subclass of the application that runs the parent setup when the process starts. It then
 * initialises the Frontia SDK with the application context, loads the native library megjb and
 * starts the Utils SDK, whose init result is only printed.
 */
package com.brarerio.Fighter;

import com.android.tiger.MyApplication;
import com.baidu.frontia.FrontiaApplication;
import com.unicom.dcLoader.Utils;

public class FighterApplication extends MyApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        FrontiaApplication.initFrontiaApplication(getApplicationContext());

        try {
            System.loadLibrary("megjb");
        } catch (Exception e) {
        }

        Utils.getInstances().initSDK(this, new Utils.UnipayPayResultListener() {
            @Override
            public void PayResult(String code, int flag, int flag2, String error) {
                System.out.println("init CU SDK code = " + code + " error = " + error);
            }

        });


    }
}
