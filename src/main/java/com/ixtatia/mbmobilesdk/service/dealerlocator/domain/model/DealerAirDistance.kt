package com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model

/** The straight-line distance to a dealer; [value] is the display text (e.g. "11,5 km"). */
data class DealerAirDistance(
    val value: String,
    val valueAsDouble: Double,
    val unit: DealerDistanceUnit
) {
    val displayValue: String
        get() = value
}
