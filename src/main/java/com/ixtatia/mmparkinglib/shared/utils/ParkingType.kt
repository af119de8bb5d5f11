package com.ixtatia.mmparkinglib.shared.utils

/**
 * Declaration order fixes each ordinal, so reordering changes ordinal() and compareTo results.
 */
enum class ParkingType {
    OFF_STREET,
    ON_STREET,
    ON_STREET_PAYMENT,
    /// Parking Type used for Realtime Parking
    REAL_TIME,
    /// Parking Type used for OnBoarding
    ON_BOARDING

}
