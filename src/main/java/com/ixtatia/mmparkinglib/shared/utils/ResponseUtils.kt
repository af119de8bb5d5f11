package com.ixtatia.mmparkinglib.shared.utils

import com.ixtatia.mmparkinglib.offstreet.network.response.OffStreetSpotResponse
import com.ixtatia.mmparkinglib.onstreet.network.response.OnStreetSpotResponse
import com.ixtatia.mmparkinglib.shared.network.response.ParkingSpotDetailResponse

/**
 * A spot search answer is usable only when it carries its spot list; null makes the caller report
 * the call as failed.
 */
fun getUpdatedOffStreetResponseBody(body: OffStreetSpotResponse?): OffStreetSpotResponse? =
    body?.takeIf { it.offStreetSpots != null }

fun OnStreetSpotResponse.getUpdatedOnStreetResponseBody(): OnStreetSpotResponse? =
    takeIf { onStreetSpots != null }

/**
 * The detail of one spot: usable when either list carries it.
 */
fun ParkingSpotDetailResponse.getUpdatedCombinedResponseBody(): ParkingSpotDetailResponse? =
    takeIf { !offStreetSpots.isNullOrEmpty() || !onStreetSpots.isNullOrEmpty() }

/**
 * A filtered search: usable when at least one of the lists is there; a missing list reads as empty.
 */
fun ParkingSpotDetailResponse.getUpdatedFilterSpotResponse(): ParkingSpotDetailResponse? =
    if (offStreetSpots == null && onStreetSpots == null) null
    else copy(offStreetSpots = offStreetSpots ?: emptyList(), onStreetSpots = onStreetSpots ?: emptyList())
