package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.hvbattery


/**
 * The last request to condition the high voltage battery.
 */
data class HvBatteryPrecondRequestState(
    val mainCategory: MainCategory,
    val subCategory: SubCategory,
    val specificCategory: SpecificCategory,
    val method: Method,
    val status: Status
)
