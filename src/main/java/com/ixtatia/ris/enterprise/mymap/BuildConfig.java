package com.ixtatia.ris.enterprise.mymap;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.ixtatia.ris.enterprise.mymap";

  public static final String BUILD_TYPE = "appstore";

  public static final boolean KOREA_MAP = false;

  public static final String HEREMAP_CACHE_DIRECTORY = ".isolated-here-maps";

  public static final String MANAGE_PAYMENT_ONE_WEB_PROD_URL = "https://www.web.example/passengercars/being-an-owner/my-area/my-profile.html/";

  public static final String MANAGE_PAYMENT_ONE_WEB_NON_PROD_URL = "https://preprod.web.example/passengercars/being-an-owner/my-area/my-profile.html/";

  public static final String MANAGE_PAYMENT_MPAY_PROD_URL = "https://pay.example/";

  public static final String MANAGE_PAYMENT_MPAY_NON_PROD_URL = "https://uat.pay.example/";
}
