package com.ixtatia.ris.enterprise.mymap.features.charging.pricing.v2

/**
 * What one row of a tariff's cost details charges for (the tariff dimensions of the charging
 * backend's parsed tariff). Parcels keep the constant's name, see PriceElement.
 */
enum class PriceElementType {
    Energy,
    Flat,
    MaximumPrice,
    MinimumPrice,
    ParkingAfterCharging,
    ParkingDuringCharging,
    Service,
    SessionTime,
    Time
}
