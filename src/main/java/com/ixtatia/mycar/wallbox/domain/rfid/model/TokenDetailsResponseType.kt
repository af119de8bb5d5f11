package com.ixtatia.mycar.wallbox.domain.rfid.model

/**
 * The kind of a charging token.
 */
enum class TokenDetailsResponseType {
    CENTRAL,
    LOCAL,
    EMAID,
    MAC_ADDRESS,
    NO_AUTHORIZATION,
    ISO14443,
    ISO15693,
    KEY_CODE,
}
