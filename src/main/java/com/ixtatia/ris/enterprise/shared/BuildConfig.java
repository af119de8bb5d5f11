package com.ixtatia.ris.enterprise.shared;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.ixtatia.ris.enterprise.shared";

  public static final String BUILD_TYPE = "appstore";

  public static final boolean KOREA_MAP = false;

  public static final String MYSTAR_CLIENT_ID_PROD = "yE9Sqe1nBC1zGM7XqQ5q0ZhJSP+zOlI0bxif1KoVP9afTVWm";

  public static final String MYSTAR_CLIENT_ID_NON_PROD = "zkUGquJmAS1zHpyK/g5qg85FSP+3Nlc0PBCZgfxFPdGYTgas";

  public static final String HEREMAP_CACHE_DIRECTORY = ".isolated-here-maps";

  public static final String SDK_INBOX_TEST = "mExQrrZhBiBzTZvWrw5q0sgfSPziYVc0Ohqbha5Gb4acHwap";

  public static final String SDK_INBOX_PROD = "mkVWruwyXyFzEZuGqg5qgJ1ESKblN1M0bRqeh/wQP9SfRFT8";

  public static final String FUELING_CORP_FLEET_PAYMENT_TOKEN_API_KEY = "zUxRg+ZsKUd5C2PK/gPp0sdGY/1aVWQ5sieQf/jLJEePLfT12yVVPrwQcOB2Jn/BeAPFv7L5Id5oLieR/dke4X==";

  public static final String google_maps_license_key = "vzPz/8D7Wg9PXYd+63N7qpnWA8bNRlLUWOTb5wpDDwLSORjI7q5I";

  public static final String google_maps_signing_key = "sQ4I2rhIBnEQa9/c1kZq1pctJ/iEaSFyEX37jw==";

  public static final String here_maps_access_id = "phJRpppqJlEMSM3dy29r3Jc4EM+mdA==";

  public static final String here_maps_secret_key = "nR4y0SXYGLHjy1MC8KuCq6w8Huq+K469RoFV9kEcG4fPBaAlmpORzBPIozixCGpIcYzqlqOrHsUvFIq8+XAfn7fgOH+pVxYyGAy1kzdXmFgYMbGCk6C=";

  public static final String here_maps_app_id = "null";

  public static final String here_maps_app_token = "null";

  public static final String ADJUST_TOKEN = "yBkO9rQ1DCorTMeK";

  public static final String PUSH_PROJECT_ID = "kwQG/6cuFXwyTMvB/w==";

  public static final String PUSH_APPLICATION_ID = "z0dTreE2UyBpH5OFqhBkhJAZF/G8Z10rOB6f1K1HPdScHlf94GdQ";

  public static final String PUSH_API_KEY = "vzOh/2U9JASzEuLglFeY0Eh4Oq2lDlPpNLuB010LTMP/EnS9dy1c";

  public static final String APPLIVERY_TOKEN = "riUr/JZbCWMncOH++2QBo6suI6vkdiF1";

  public static final String ONE_API_NON_PROD_CLIENT_ID = "yB9S+rcwUC1zH5KCow5qgMtMSPywYFc0Zk2Yh/9GbtOaG1L/";

  public static final String ONE_API_NON_PROD_CLIENT_SECRET = "iB4v6aAFN19tFokk14fCxqgyHGpnLjdZG7aA9eEQZxASBbPShdNhropG/zKYNMFCrDXO+1qzFsoxTb/b94iFlW==";

  public static final String ONE_API_PROD_CLIENT_ID = "m0tVreExVXhzH5qKqw5q08ZLSPzmYVM0b0jPhqwQPNXGTQf8";

  public static final String ONE_API_PROD_CLIENT_SECRET = "rBAz6grYDgkCUBgT2EWOwCGYOgrrJx5/XEsS/txIXyaGFb0vs9tnwT8q66TPMxsbpxFA6cU8YOs6p3uK/KlGdL==";
}
