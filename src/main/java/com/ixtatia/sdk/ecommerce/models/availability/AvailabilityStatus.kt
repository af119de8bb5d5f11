package com.ixtatia.sdk.ecommerce.models.availability

/**
 * Whether the shop is open for the user's market.
 */
enum class AvailabilityStatus {
    AVAILABLE,
    MAINTENANCE,
    MARKET_NOT_SUPPORTED,
    FORCE_UPDATE,
    OTHER
}
