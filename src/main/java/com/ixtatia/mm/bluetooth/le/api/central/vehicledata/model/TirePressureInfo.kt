package com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model

import java.time.Instant

/**
 * What the car reports as the pressure of each tire and its warning level.
 */
interface TirePressureInfo {
    val rearRightTirePressure: TirePressure?
    val rearLeftTirePressure: TirePressure?
    val frontRightTirePressure: TirePressure?
    val frontLeftTirePressure: TirePressure?
    val tirePressureWarningLevel: TirePressureWarningLevel?
    val receivedAt: Instant
}
