package com.ixtatia.ris.enterprise.mymap.washandpay;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ixtatia.ris.enterprise.mymap.washandpay";
  public static final String BUILD_TYPE = "release";
  public static final String WASH_AND_PAY_BASE_URL_INT = "https://int.api.service.example/wnp/app-bff/v1/";
  public static final String WASH_AND_PAY_BASE_URL_PROD = "https://api.service.example/wnp/app-bff/v1/";
}
