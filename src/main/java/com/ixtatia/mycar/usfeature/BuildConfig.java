package com.ixtatia.mycar.usfeature;

import androidx.annotation.NonNull;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);

  public static final String LIBRARY_PACKAGE_NAME = "com.ixtatia.mycar.usfeature";

  // Field from build type: release
  public static final String BUILD_TYPE = "release";

  @NonNull
  public static final String MY_AI_NON_PROD = "https://e2eekms-nonprod.query.api.am.service.example";

  @NonNull
  public static final String MY_AI_PROD = "https://myai-prod.query.api.service.example/";

  @NonNull
  public static final String MY_AI_SKILLS_NON_PROD = "https://myai-nonprod.query.api.am.service.example/";

  @NonNull
  public static final String MY_AI_SKILLS_NON_PROD_CN = "https://myai-nonprod.query.api.service-cn.example/";

  @NonNull
  public static final String MY_AI_SKILLS_NON_PROD_ECE = "https://myai-nonprod.query.api.service.example/";

  @NonNull
  public static final String MY_AI_SKILLS_PROD = "https://myai.query.api.am.service.example/";

  @NonNull
  public static final String MY_AI_SKILLS_PROD_CN = "https://myai.query.api.service-cn.example/";

  @NonNull
  public static final String MY_AI_SKILLS_PROD_ECE = "https://myai.query.api.service.example/";

  @NonNull
  public static final String US_AFTER_SALES_NON_PROD = "https://rise-nonprod.query.api.am.service.example/";

  @NonNull
  public static final String US_AFTER_SALES_PROD = "https://rise.query.api.am.service.example/";

  @NonNull
  public static final String COLLISION_REPAIR_PORTAL = "https://assets.vendor.example/plugin/vam/index.html#/data_input?locale=en-US&params=";
}
