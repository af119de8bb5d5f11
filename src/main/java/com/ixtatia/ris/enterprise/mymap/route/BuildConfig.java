package com.ixtatia.ris.enterprise.mymap.route;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ixtatia.ris.enterprise.mymap.route";
  public static final String BUILD_TYPE = "appstore";
  public static final String RANGEASSIST_PROD = "https://range-proxy.example";
  public static final String RANGEASSIST_NON_PROD = "https://range-proxy-int.example";

  public static final String RANGEASSIST_CN_PROD = "https://range-cn-proxy.example";
  public static final String RANGEASSIST_CN_NON_PROD = "https://range-cn-proxy-int.example";

  public static final String RANGEASSIST_AMAP_PROD = "https://range-am-proxy.example";
  public static final String RANGEASSIST_AMAP_NON_PROD = "https://range-am-proxy-int.example";

  public static final String HEREMAP_CACHE_DIRECTORY = ".isolated-here-maps";
  public static final String ROUTING_ADAPTER_AMAP_PROD = "https://ara.query.am.example";
  public static final String ROUTING_ADAPTER_AMAP_NON_PROD = "https://ara-nonprod.query.am.example";
  public static final String ROUTING_ADAPTER_PROD = "https://ara.query.example";
  public static final String ROUTING_ADAPTER_NON_PROD = "https://ara-nonprod.query.example";
  public static final boolean KOREA_MAP = false;
}
