package com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model

/** A map area to search in, from its north-west to its south-east corner. */
data class DealerSearchArea(
    val northWestCorner: DealerGeoCoordinates,
    val southEastCorner: DealerGeoCoordinates
)
