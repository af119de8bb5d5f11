/*
 * One violation entry for the view state's list; threshold, end time and coordinate are nullable.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert

import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.GeoCoordinates

data class SpeedAlertUiModel(
    val id: String,
    val time: Long,
    val speedAlertTreshold: Int?,
    val speedAlertEndTime: Long?,
    val coordinate: GeoCoordinates?,
)
