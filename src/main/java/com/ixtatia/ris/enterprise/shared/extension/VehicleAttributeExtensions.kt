package com.ixtatia.ris.enterprise.shared.extension

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingBreakClockTimerActivationState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingBreakClockTimer
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute

/** The attribute's value when the vehicle sent a valid one, else null. */
fun <T> VehicleAttribute<T, *>.getValueIfValid(): T? = if (isValid()) value else null

/** Whether at least one of the charging break timers is activated. */
fun List<ChargingBreakClockTimer>.areChargingBreaksActive(): Boolean =
    any { it.activationState == ChargingBreakClockTimerActivationState.ACTIVATED }

/** Whether the vehicle reports at least one activated charging break timer. */
fun VehicleAttribute<List<ChargingBreakClockTimer>, *>.areChargingBreaksActive(): Boolean =
    value?.areChargingBreaksActive() == true
