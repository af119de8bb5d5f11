package com.ixtatia.mycar.wallbox.domain.rfid.model

/**
 * The charging tokens of the user.
 */
data class GetTokensResponse(
    val data: List<TokenDetailsResponse>,
    val trackingId: String,
)
