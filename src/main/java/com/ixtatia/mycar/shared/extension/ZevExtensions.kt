package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargeCouplerLockStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargeCouplerStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingError
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.HvBatteryThermalPropagationEvent
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DisabledState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleChargingProgramParameter
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Zev

/*
 * The charging connection of an electric vehicle: its AC/DC charge couplers and its charge inlets
 * (the inlets report their coupler and lock states with the ids of the couplers' states).
 */

fun Zev.isAnyChargeCouplerPlugged(): Boolean =
    chargeCouplerAcStatus.value == ChargeCouplerStatus.PLUGGED ||
        chargeCouplerDcStatus.value == ChargeCouplerStatus.PLUGGED

fun Zev.isAnyChargeCouplerLocked(): Boolean =
    chargeCouplerAcLockStatus.value == ChargeCouplerLockStatus.LOCKED ||
        chargeCouplerDcLockStatus.value == ChargeCouplerLockStatus.LOCKED

fun Zev.isAnyInletPlugged(): Boolean =
    chargeInlets.value.orEmpty().any { ChargeCouplerStatus.valueOf(it.couplerState) == ChargeCouplerStatus.PLUGGED }

fun Zev.isAnyInletLocked(): Boolean =
    chargeInlets.value.orEmpty().any { ChargeCouplerLockStatus.valueOf(it.lockState) == ChargeCouplerLockStatus.LOCKED }

/** Whether an inlet reports no lock to work (its lock state is not defined), so the cable can't be unlocked. */
val Zev.isAnyInletNotAvailable: Boolean
    get() = chargeInlets.value.orEmpty().any { ChargeCouplerLockStatus.valueOf(it.lockState) == ChargeCouplerLockStatus.NOT_DEFINED }

/** Whether a charging cable is plugged in, at a coupler or an inlet. */
fun Zev.isCablePlugged(): Boolean = isAnyChargeCouplerPlugged() || isAnyInletPlugged()

/** The charging programs and their parameters as the vehicle reports them, null when not valid. */
fun Zev.mapToChargingPrograms(): List<VehicleChargingProgramParameter>? = chargingPrograms.value?.takeIf { chargingPrograms.isValid() }

/** Whether the vehicle reports preconditioning at departure as disabled (it can't be switched then). */
fun Zev.isPrecondAtDepartureControlDisabled(): Boolean =
    precondAtDepartureDisable.isValid() && precondAtDepartureDisable.value == DisabledState.DISABLED

/** Whether preconditioning at departure is on; null while the vehicle reports no valid value. */
fun Zev.isPrecondAtDepartureTimeActive(): Boolean? =
    precondAtDeparture.value?.takeIf { precondAtDeparture.isValid() }?.value

/** Whether the vehicle reports a charging error or a thermal warning of its high-voltage battery. */
fun Zev.isWarningActive(): Boolean =
    chargingError.value?.takeIf { chargingError.isValid() }
        .let { it != null && it != ChargingError.NONE && it != ChargingError.NO_INFO_OR_ERROR_MESSAGE } ||
        hvBatteryThermalPropagationEvent.value?.takeIf { hvBatteryThermalPropagationEvent.isValid() }
            .let { it == HvBatteryThermalPropagationEvent.WARNING_1 || it == HvBatteryThermalPropagationEvent.WARNING_2 }
