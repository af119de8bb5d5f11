/*
 * Integer ids that name bindable properties and layout variables; binding classes match them in
 * setVariable, pass them to notifyPropertyChanged and compare them in field-change checks.
 */
package mercedesbenz.feature.garage;

public class BR {
  public static final int _all;

  public static final int address = 1;

  public static final int bottomDivider = 2;

  public static final int checked = 3;

  public static final int config = 4;

  public static final int enabled = 5;

  public static final int icon = 6;

  public static final int item;

  public static final int model;

  public static final int stringProvider = 9;

  public static final int stringRes = 10;

  public static final int title = 11;

  public static final int topDivider = 12;

  public static final int topShadow = 13;

  public static final int viewModel = 14;

  public static final int viewModelDimension = 15;

  public static final int viewModelParking = 16;

  public static final int viewmodel = 17;

  static {
    // Because these three are set here and not at declaration, they are not compile-time
    // constants: other classes read them at run time, and they cannot be used as switch case
    // labels.
    _all = 0;
    item = 7;
    model = 8;
  }
}
