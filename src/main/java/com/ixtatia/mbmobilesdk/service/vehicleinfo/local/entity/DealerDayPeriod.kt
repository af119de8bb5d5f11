package com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity

/**
 * A stored opening period of a dealer day.
 */
data class DealerDayPeriod(
    val from: String?,
    val until: String?
) {
    var id: Int = 0
    var dayId: String = ""
}
