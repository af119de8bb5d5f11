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

    /** The vehicle reports its charging status as failed. */
    val isChargingFailure: Boolean

    /** The vehicle dropped the requested charging schedule (its schedule id status says deleted). */
    val isScheduleChargingIgnored: Boolean
}
