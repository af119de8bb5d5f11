/*
 * Holds one tire pressure reading as an immutable data class that implements TirePressureInfo.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.TirePressure
import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.TirePressureInfo
import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.TirePressureWarningLevel
import java.time.Instant

/**
 * The four pressures and the warning level default to null, so a reading may cover any subset of
 * wheels. receivedAt defaults to Instant.now() at construction, so copy() keeps the original time.
 */
internal data class TirePressureInfoImpl constructor(
    override val rearRightTirePressure: TirePressure? = null,
    override val rearLeftTirePressure: TirePressure? = null,
    override val frontRightTirePressure: TirePressure? = null,
    override val frontLeftTirePressure: TirePressure? = null,
    override val tirePressureWarningLevel: TirePressureWarningLevel? = null,
    override val receivedAt: Instant = Instant.now(),
) : TirePressureInfo
