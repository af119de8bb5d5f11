package com.rallerio.mmcharge.common.pricing.tariffs

/**
 * What a price component of a tariff is charged for.
 */
enum class PersonalTariffDimensionType {
    Energy,
    Time,
    Flat,
    ParkingDuringCharging,
    ParkingAfterCharging,
    SessionTime,
    MinimumPrice,
    MaximumPrice,
    Service
}
