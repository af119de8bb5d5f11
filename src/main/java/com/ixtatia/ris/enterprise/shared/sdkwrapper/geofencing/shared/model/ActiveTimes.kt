/*
 * Holds a fence schedule's days and its begin and end values, and passes them unconverted into the
 * SDK's ActiveTimes.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model

import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.ActiveTimes as MBActiveTimes

data class ActiveTimes(
    val days: List<Int>,
    val begin: Int,
    val end: Int
) {
    fun mapActiveTimes() : MBActiveTimes = MBActiveTimes(
        days = days,
        begin = begin,
        end = end
    )
}
