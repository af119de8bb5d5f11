/*
 * Immutable value holding a wall box id, an integer status and an optional fault that defaults to
 * null.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.charging

import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxBundleFaultData

data class NewChargingStatus(
    val wallBoxId: String,
    val wallBoxStatus: Int,
    val fault: ChinaWallBoxBundleFaultData? = null
)
