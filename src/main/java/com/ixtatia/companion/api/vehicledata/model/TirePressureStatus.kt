package com.ixtatia.companion.api.vehicledata.model

/**
 * A tire's pressure warning state: NORMAL, LOW, or UNKNOWN when the head unit sent none.
 */
enum class TirePressureStatus {
    NORMAL,
    LOW,
    UNKNOWN
}
