/*
 * Says whether an info popup is shown and, if so, with which InfoPopupData.
 */
package com.ixtatia.mycar.leafpage.tripdata

import com.ixtatia.mycar.screen.leafpage.journeys.InfoPopupData

sealed class PopupState {
  public data object None : PopupState() {
    /**
     * Prints a fixed name.
     */
    public override fun toString(): String = "None"
  }

  public data class Info(
    public val data: InfoPopupData,
  ) : PopupState()
}
