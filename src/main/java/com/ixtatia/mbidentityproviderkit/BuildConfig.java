package com.ixtatia.mbidentityproviderkit;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.ixtatia.mbidentityproviderkit";

  public static final String BUILD_TYPE = "release";

  public static final String MBIdentityProvderKitVersion = "1.22.3";

  public static final String JumioVersion = "4.13.0";
}
