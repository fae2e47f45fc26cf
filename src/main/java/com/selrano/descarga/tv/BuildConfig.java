package com.selrano.descarga.tv;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.selrano.prendetv.stg";
  public static final String BUILD_TYPE = "staging";
  public static final int VERSION_CODE = 1177;
  public static final String VERSION_NAME = "0.0.0_tv.stg";
}
