/*
 * Unit of an air distance; UNKNOWN takes unmatched backend units.
 */
package com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model

enum class DealerDistanceUnit {
    KM,
    M,
    MI,
    YD,
    UNKNOWN
}
