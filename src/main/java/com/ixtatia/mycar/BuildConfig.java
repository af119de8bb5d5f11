package com.ixtatia.mycar;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.ixtatia.ris.mercedesme.ece.android";

  public static final String APP_FAM_IDENTIFIER = "mycar-store-ece";

  public static final String BETA_PROGRAM_NON_PROD = "https://beta-amap-nonprod.example/";

  public static final String BETA_PROGRAM_NON_PROD_CN =
      "https://beta-cn-nonprod.example/";

  public static final String BETA_PROGRAM_NON_PROD_ECE =
      "https://beta-emea-nonprod.example/";

  public static final String BETA_PROGRAM_PROD = "https://beta-amap.example/";

  public static final String BETA_PROGRAM_PROD_CN = "https://beta-cn.example/";

  public static final String BETA_PROGRAM_PROD_ECE = "https://beta-emea.example/";

  public static final String BUILD_TYPE = "appstore";

  public static final String BYTE_DANCE_APP_ID = "YOUR_BYTE_DANCE_APP_ID";

  public static final String BYTE_DANCE_APP_NAME = "YOUR_BYTE_DANCE_APP_NAME";

  public static final String CLIENT_ID = "YOUR_CLIENT_ID";

  public static final boolean DEBUG = false;

  public static final String ECOM_SHOP_URL_INT = "shop-int.example";

  public static final String ECOM_SHOP_URL_PROD = "shop.example";

  public static final String EComSDKClientName = "mystar-android";

  public static final boolean ENABLE_STAGE_SELECTION = false;

  public static final String IPP_OPEARARTIONAL_LICENSE_APPROVAL = "https://legal.example/license-approval";

  public static final String IPP_OPEARARTIONAL_LICENSE_IDENTIFICATION = "https://legal.example/type-identification";

  public static final String LDSSO_APP_ID = "YOUR_LDSSO_APP_ID";

  public static final String LDSSO_VERSION_ID = "YOUR_LDSSO_VERSION_ID";

  public static final String MARKET_URL = "market://details?id=";

  public static final String NACS_READ_MORE = "https://charging.example/nacs-charging";

  public static final String ONE_API_NON_PROD = "https://sso-int.example/";

  public static final String ONE_API_PROD = "https://sso.example/";

  public static final String REGION = "ECE";

  public static final String SDK_VERSION = "3.24.3";

  public static final String STAGE = "PROD";

  public static final boolean USE_PUSH_DEBUG_PROFILE = false;

  public static final boolean USE_TRACKING = true;

  public static final int VERSION_CODE = 2682;

  public static final String VERSION_NAME = "1.62.0";

  public static final String WALLBOX_CALLCENTER_PHONENUMBER = "555-010-0000";

  public static final String WEB_AUTH_REDIRECT_UI = "rismycar://login-callback";
}
