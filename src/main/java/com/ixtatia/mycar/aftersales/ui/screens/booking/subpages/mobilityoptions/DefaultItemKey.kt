/*
 * Supplies a key function that returns null for every item.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions

private object DefaultItemKey : (Any?) -> Any? {
  override fun invoke(item: Any?): Any? = null
}
