package com.ixtatia.ris.enterprise.mymap.features.charging

/**
 * What a tariff element charges for.
 */
enum class TariffDimension {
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
