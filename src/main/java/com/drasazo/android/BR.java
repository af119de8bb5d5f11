/*
 * Integer ids for the binding variables, which the mapper turns back into names.
 */
package com.drasazo.android;

public class BR {
  public static final int _all = 0;

  public static final int stringProvider = 1;

  public static final int viewmodel = 2;
}
