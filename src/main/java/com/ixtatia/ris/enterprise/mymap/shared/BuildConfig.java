package com.ixtatia.ris.enterprise.mymap.shared;

import com.rallerio.mmcharge.common.ContentProviderType;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ixtatia.ris.enterprise.mymap.shared";
  public static final String BUILD_TYPE = "appstore";
  public static final boolean KOREA_MAP = false;
  public static final String CN_DEV = "https://dev.backend.example/";
  public static final String CN_INT = "https://int.backend.example/";
  public static final String CN_PROD = "https://prod.backend.example/";
  public static final ContentProviderType CHARGE_PROVIDER_ID = ContentProviderType.DigitalChargingSolutions;
  public static final boolean CHARGE_BACKEND_PROXY = true;
  // leading dot makes the cache folder hidden
  public static final String HEREMAP_CACHE_DIRECTORY =
      "." + "isolated-here-maps";
  public static final String IPP_VIDEO_URL_DE = "https://media.example/public/Intelligent_Park_Pilot_DE.mp4";
  public static final String IPP_VIDEO_URL_EN = "https://media.example/public/Intelligent_Park_Pilot_EN.mp4";
}
