package com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model

/**
 * A dealer (outlet) found by the dealer search. [name2] is the name addition (e.g. the branch); [openingHours] is
 * today's opening hours as the dealer locator shows them (set by the app, not by the search).
 */
data class Dealer(
    val id: String,
    val name: String? = null,
    val name2: String? = null,
    val address: DealerAddress? = null,
    val airDistance: DealerAirDistance? = null,
    val contact: DealerContact? = null,
    val geoCoordinates: DealerGeoCoordinates? = null,
    val activities: List<DealerActivities> = emptyList(),
    val offeredServices: List<DealerOfferedService> = emptyList(),
    val openingHours: String? = null
)
