package com.ixtatia.mycar.wallbox.domain.session.model

/**
 * The charging sessions of the user.
 */
data class ChargingSessionsResponse(
    val data: List<ChargingSessionDetailsResponse>,
    val trackingId: String,
)
