package com.ixtatia.mycar.screen.leafpage.wallbox.china.data

import com.ixtatia.mycar.screen.leafpage.wallbox.china.charging.ChargingDetail

/**
 * One wallbox bound to the user, as the bound-wallbox list returns it. status is the code that
 * NewStatus maps.
 */
data class ChinaWallBoxBundleItemData(
    val id: String? = null,
    val aliasName: String? = null,
    var ciamId: String? = null,
    val status: Int? = null,
    val reservation: ChinaWallBoxReservationData? = null,
    val plugAndCharge: PlugAndCharge? = null,
    val chargingStatus: ChargingDetail? = null,
    val fault: ChinaWallBoxBundleFaultData? = null
) {
    data class PlugAndCharge(val isEnable: Boolean? = null)
}
