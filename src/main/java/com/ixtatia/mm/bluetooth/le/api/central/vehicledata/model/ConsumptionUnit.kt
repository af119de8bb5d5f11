/*
 * Unit of energy or fuel consumption, or none when it is not available.
 */
package com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model

enum class ConsumptionUnit {
    NOT_AVAILABLE,
    KWH_PER_100_KM,
    LITERS_PER_100_KM
}
