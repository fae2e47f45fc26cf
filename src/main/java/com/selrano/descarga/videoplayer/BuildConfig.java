package com.selrano.descarga.videoplayer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.selrano.descarga.videoplayer";
  public static final String BUILD_TYPE = "staging";
  public static final String AMAZON_APS_APP_ID = "YOUR_AMAZON_APS_APP_ID";
  public static final String AMAZON_APS_LIVE_MX = "YOUR_AMAZON_APS_LIVE_MX_SLOT_ID";
  public static final String AMAZON_APS_LIVE_US = "YOUR_AMAZON_APS_LIVE_US_SLOT_ID";
  public static final String AMAZON_APS_VOD_30_MX = "YOUR_AMAZON_APS_VOD_30_MX_SLOT_ID";
  public static final String AMAZON_APS_VOD_30_US = "YOUR_AMAZON_APS_VOD_30_US_SLOT_ID";
  public static final String AMAZON_APS_VOD_60_MX = "YOUR_AMAZON_APS_VOD_60_MX_SLOT_ID";
  public static final String AMAZON_APS_VOD_60_US = "YOUR_AMAZON_APS_VOD_60_US_SLOT_ID";
  public static final String AMAZON_APS_VOD_90_MX = "YOUR_AMAZON_APS_VOD_90_MX_SLOT_ID";
  public static final String AMAZON_APS_VOD_90_US = "YOUR_AMAZON_APS_VOD_90_US_SLOT_ID";
  public static final String CONVIVA_KEY = "YOUR_CONVIVA_KEY";
  public static final String IMA_SDK_API_KEY = "";
}
