/*
 * Turns a click that takes a String into a call that passes the bound item's mobility option.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions

import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOption

private class MobilityOptionClickHandler(
  private val onMobilityOptionClick: (MobilityOption) -> Unit,
  private val item: MobilityOptionItem,
) : (String) -> Unit {
  /**
   * The String argument is ignored.
   */
  override fun invoke(p1: String) {
    onMobilityOptionClick(item.mobilityOption)
  }
}
