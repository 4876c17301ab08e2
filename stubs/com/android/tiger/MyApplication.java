package com.android.tiger;

import android.app.Application;

/** Stand-in for an ad SDK's Application, which is not rebuilt here: a plain Application. */
public class MyApplication extends Application {
}
