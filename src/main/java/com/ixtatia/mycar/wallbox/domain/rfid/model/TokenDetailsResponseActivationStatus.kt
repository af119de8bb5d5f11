package com.ixtatia.mycar.wallbox.domain.rfid.model

/**
 * Whether a charging token may be used.
 */
enum class TokenDetailsResponseActivationStatus {
    ACTIVATED,
    INACTIVE,
    DEACTIVATED,
}
