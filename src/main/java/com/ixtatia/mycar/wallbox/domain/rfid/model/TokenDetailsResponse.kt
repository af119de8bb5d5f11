package com.ixtatia.mycar.wallbox.domain.rfid.model

/**
 * One charging token of the user.
 */
data class TokenDetailsResponse(
    val id: String,
    val type: TokenDetailsResponseType,
    val uid: String,
    val userId: String,
    val activationStatus: TokenDetailsResponseActivationStatus,
    val reference: String,
    val visualNumber: String,
)
