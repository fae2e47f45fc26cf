package com.jalvilix.androidsdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalvilix.androidsdk";
  public static final String BUILD_TYPE = "release";
}
