/*
 * Product group that an offered service of a dealer belongs to.
 */
package com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model

enum class DealerProductGroup {
    PASSENGER_CAR,
    VAN,
    UNKNOWN
}
