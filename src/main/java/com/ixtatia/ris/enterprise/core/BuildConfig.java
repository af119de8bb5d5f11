package com.ixtatia.ris.enterprise.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ixtatia.ris.enterprise.core";
  public static final String BUILD_TYPE = "appstore";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String HEREMAP_CACHE_DIRECTORY = ".isolated-here-maps";
  public static final boolean KOREA_MAP = false;
}
