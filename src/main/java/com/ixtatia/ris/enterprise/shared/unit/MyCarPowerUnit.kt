package com.ixtatia.ris.enterprise.shared.unit

/** Units of charging power and energy that the vehicle status has none of (wall box, charging). */
enum class MyCarPowerUnit {
    KILOWATT,
    KWH
}
