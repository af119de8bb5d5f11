package com.ixtatia.mbmobilesdk.service.merchants.domain.model

/**
 * Whether a merchant is open on a day.
 */
enum class OpeningStatus {
    OPEN,
    CLOSED
}
