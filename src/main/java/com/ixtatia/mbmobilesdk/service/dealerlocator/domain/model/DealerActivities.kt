package com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model

/**
 * What a dealer does for the vehicle; [value] is the name the backend uses.
 */
enum class DealerActivities(val value: String?) {
    SALES("SALES"),
    SERVICE("SERVICE")
}
