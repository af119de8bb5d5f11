package com.ixtatia.mycar.wallbox.domain.rfid.model

/**
 * A token as the backend holds it after it was created or changed.
 */
data class UpdateTokenResponse(
    val data: TokenDetailsResponse,
    val trackingId: String,
)
