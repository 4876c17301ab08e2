package com.brarerio.fm.XFighter.baidu;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
