package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.error

/**
 * Screen texts plus the ordered error, action and divider rows to render.
 */
data class ChargingErrorsViewState(
    val leafPageTitle: String,
    val errorTitle: String,
    val errorStatesList: List<ErrorListViewState>
)
