package com.ixtatia.mycar.wallbox.domain.wallbox.model

/**
 * Whether a wallbox is activated for the user.
 */
enum class ActivationStatus {
    ACTIVE,
    INACTIVE,
    PENDING,
}
