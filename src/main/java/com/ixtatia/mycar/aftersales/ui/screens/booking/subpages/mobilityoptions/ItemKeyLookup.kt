/*
 * Maps a list index to its item's key; an index outside the list throws.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions

private class ItemKeyLookup(
  private val key: (Any?) -> Any,
  private val items: List<Any?>
) : (Int) -> Any {
  override fun invoke(index: Int): Any = key(items[index])
}
