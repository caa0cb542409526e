package com.peldaren.androidlistview;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
