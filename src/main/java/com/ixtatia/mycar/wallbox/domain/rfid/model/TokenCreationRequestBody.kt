package com.ixtatia.mycar.wallbox.domain.rfid.model

/**
 * A new charging token for the wallbox given by [wallboxId].
 */
data class TokenCreationRequestBody(
    val type: TokenDetailsResponseType,
    val uid: String,
    val reference: String,
    val activationStatus: TokenDetailsResponseActivationStatus,
    val visualNumber: String?,
    val issuer: String?,
    val wallboxId: String,
)
