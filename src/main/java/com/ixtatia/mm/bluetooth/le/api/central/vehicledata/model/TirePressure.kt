/*
 * One tire's pressure and its warning level, either of which may be absent.
 */
package com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model

interface TirePressure {
    val pressure: Float?
    val warningLevel: TirePressureWarningLevel?
}
