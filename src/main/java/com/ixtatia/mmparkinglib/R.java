package com.ixtatia.mmparkinglib;

public final class R {
  private R() {}

  public static final class raw {
    public static final int offstreetpoisearch = 0x7f13001f;

    public static final int offstreetreservationcreatebooking = 0x7f130020;

    public static final int offstreetreservationcreatequote = 0x7f130021;

    public static final int offstreetreservationprerequisite = 0x7f130022;

    private raw() {}
  }

  public static final class string {
    public static final int app_name = 0x7f14007b;

    private string() {}
  }
}
