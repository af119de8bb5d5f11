/*
 * Re-exports every id from the support kit's BR, so code in this module, such as the dialog
 * binding's setVariable and onFieldChange, compares against the same numbers the support kit uses.
 * Each field except _all copies the support kit's value, so the two tables always agree.
 */
package com.ixtatia.mbuikit;

public class BR {
  /**
   * _all is a literal 0, equal to the support kit's own _all; onFieldChange handlers treat fieldId
   * 0 as a change to the whole observed object.
   */
  public static final int _all = 0;

  public static final int address = com.ixtatia.mbsupportkit.BR.address;

  public static final int bottomDivider = com.ixtatia.mbsupportkit.BR.bottomDivider;

  public static final int checked = com.ixtatia.mbsupportkit.BR.checked;

  public static final int config = com.ixtatia.mbsupportkit.BR.config;

  public static final int enabled = com.ixtatia.mbsupportkit.BR.enabled;

  public static final int icon = com.ixtatia.mbsupportkit.BR.icon;

  public static final int item = com.ixtatia.mbsupportkit.BR.item;

  public static final int model = com.ixtatia.mbsupportkit.BR.model;

  public static final int stringProvider = com.ixtatia.mbsupportkit.BR.stringProvider;

  public static final int stringRes = com.ixtatia.mbsupportkit.BR.stringRes;

  public static final int title = com.ixtatia.mbsupportkit.BR.title;

  public static final int topDivider = com.ixtatia.mbsupportkit.BR.topDivider;

  public static final int topShadow = com.ixtatia.mbsupportkit.BR.topShadow;

  public static final int viewModel = com.ixtatia.mbsupportkit.BR.viewModel;

  public static final int viewModelDimension = com.ixtatia.mbsupportkit.BR.viewModelDimension;

  public static final int viewModelParking = com.ixtatia.mbsupportkit.BR.viewModelParking;

  public static final int viewmodel = com.ixtatia.mbsupportkit.BR.viewmodel;
}
