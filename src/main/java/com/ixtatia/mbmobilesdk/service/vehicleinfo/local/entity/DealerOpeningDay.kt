package com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity

/**
 * A stored opening day of a dealer; [dayId] identifies it for its periods.
 */
data class DealerOpeningDay(
    val status: String?
) {
    var dealerId: String = ""
    var name: String = ""
    var dayId: String = ""
}
