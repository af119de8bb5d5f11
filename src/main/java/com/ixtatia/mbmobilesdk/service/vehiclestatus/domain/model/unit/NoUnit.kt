package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit

/**
 * Unit of a vehicle attribute that has none.
 */
enum class NoUnit {
    NO_UNIT
}
