package com.ixtatia.ris.enterprise.mymap.settings;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.ixtatia.ris.enterprise.mymap.settings";
  public static final String BUILD_TYPE = "appstore";
  public static final String VERSION_NAME = "1.0";
  public static final int VERSION_CODE = 1;
  public static final boolean KOREA_MAP = Boolean.parseBoolean("false");
  public static final String HEREMAP_CACHE_DIRECTORY = ".isolated-here-maps";
}
