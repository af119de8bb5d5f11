/*
 * Gives each data-binding variable or property name a fixed int id, numbered 0 to 17 in ASCII name
 * order.
 */
package com.ixtatia.mbreachmekit;

public class BR {
  /**
   * Id 0 is the data-binding value that stands for all properties at once.
   */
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

  public static final int viewModel = 14;

  public static final int viewModelDimension = 15;

  public static final int viewModelParking = 16;

  /**
   * Separate from viewModel (14): the two names differ only in case, so each gets its own id.
   */
  public static final int viewmodel = 17;
}
