package com.ixtatia.mm.bluetooth.le;

public final class BuildConfig {
  public static final String BTLINK_BLE_VERSION = "0.1.2";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.ixtatia.mm.bluetooth.le";
}
