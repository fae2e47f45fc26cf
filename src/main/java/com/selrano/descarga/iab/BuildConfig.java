package com.selrano.descarga.iab;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.selrano.descarga.iab";
  public static final String BUILD_TYPE = "staging";
}
