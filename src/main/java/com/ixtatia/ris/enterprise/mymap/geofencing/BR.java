/*
 * Numeric ids for bindable property names, numbered from one in name order. _all at zero is the id
 * that stands for every property at once.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing;

public class BR {
  public static final int _all = 0;

  public static final int address = 1;

  public static final int bottomDivider = 2;

  public static final int checked = 3;

  public static final int config = 4;

  public static final int enabled = 5;

  public static final int icon = 6;

  public static final int item = 7;

  public static final int model = 8;

  public static final int stringProvider = 9;

  public static final int stringRes = 10;

  public static final int title = 11;

  public static final int topDivider = 12;

  public static final int topShadow = 13;

  /**
   * viewModel and viewmodel are separate names with separate ids, because names are
   * case-sensitive.
   */
  public static final int viewModel = 14;

  public static final int viewModelDimension = 15;

  public static final int viewModelParking = 16;

  public static final int viewmodel = 17;
}
