package com.ixtatia.mycar.core.contract.vehicle.charging

import com.ixtatia.mycar.core.contract.vehicle.charging.data.ChargingState

/**
 * The current charging state of the selected vehicle, with its errors taking precedence.
 */
interface ChargingStatusManager {
    fun getErrorOrChargingState(): ChargingState

    fun isCablePlugged(): Boolean

    fun isCharging(): Boolean

    fun isDischarging(): Boolean

    fun isWarning(): Boolean
}
