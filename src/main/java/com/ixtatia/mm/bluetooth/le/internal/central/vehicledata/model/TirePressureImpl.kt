/*
 * Holds one tire's pressure and warning level; both may be null, and data class equality compares
 * both.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.TirePressure
import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.TirePressureWarningLevel

internal data class TirePressureImpl(
    override val pressure: Float?,
    override val warningLevel: TirePressureWarningLevel?
) : TirePressure
