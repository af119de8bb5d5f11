/*
 * Adapts a per-item Boolean toggle into a callback that carries the bound item's id.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions

private class DeliverAddressToggleHandler(
  private val onClickDeliverAddressToggle: (String, Boolean) -> Unit,
  private val item: MobilityOptionItem,
) : (Boolean) -> Unit {

  override fun invoke(p1: Boolean) {
    // The id is read from the item on each call.
    onClickDeliverAddressToggle(item.mobilityOption.id, p1)
  }
}
