/*
 * Provides a two-String callback that does nothing when invoked.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions

private object NoOpStringPair : (String, String) -> Unit {
  override fun invoke(p1: String, p2: String) = Unit
}
