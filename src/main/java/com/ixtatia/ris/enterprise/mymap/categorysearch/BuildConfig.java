package com.ixtatia.ris.enterprise.mymap.categorysearch;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.ixtatia.ris.enterprise.mymap.categorysearch";

  public static final String BUILD_TYPE = "appstore";

  public static final boolean KOREA_MAP = false;

  public static final String HEREMAP_CACHE_DIRECTORY = ".isolated-here-maps";
}
