/*
 * Has only one static method.
 */
package com.baidu.frontia;

import android.content.Context;

/** Stand-in for Baidu Frontia, a cloud service that can't be had here: setting it up does nothing. */
public class FrontiaApplication {

    public static void initFrontiaApplication(Context context) {
    }
}
