package com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model

/** How far around the device position to search. */
data class DealerSearchRadius(
    val radius: Int,
    val radiusUnit: DealerSearchRadiusUnit
)
