package com.ixtatia.mycar.carstatus.domain.vehicle.map.zev

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargeFlapPositionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.HvBatteryThermalPropagationEvent
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

/**
 * The when has no else, so a new ChargeFlapPositionState constant stops compilation until it is
 * mapped here.
 */
internal fun ChargeFlapPositionState.map(): ChargeFlapState {
  return when (this) {
    ChargeFlapPositionState.OPEN -> ChargeFlapState.OPEN
    ChargeFlapPositionState.CLOSED -> ChargeFlapState.CLOSED
    ChargeFlapPositionState.FLAP_PRESSED -> ChargeFlapState.FLAP_PRESSED
    ChargeFlapPositionState.UNKNOWN -> ChargeFlapState.UNKNOWN
  }
}

internal fun VehicleAttribute<HvBatteryThermalPropagationEvent, NoUnit>.getThermalPropagation(): ThermalPropagationState {
  // Classify the attribute by validity, value and unit; the unit type is always NoUnit here.
  val property: VehicleProperty<HvBatteryThermalPropagationEvent, NoUnit> = if (isValid()) {
    if (value != null && NoUnit::class.java == NoUnit::class.java) {
      VehicleProperty.ValidNoUnit(value!!)
    } else if (value != null && unit != null) {
      VehicleProperty.ValidWithUnit(value!!, unit!!)
    } else {
      VehicleProperty.Invalid()
    }
  } else if (isNoValue()) {
    // Only an explicit no-value state yields UNKNOWN; any other invalid state falls through to
    // INVALID.
    VehicleProperty.NoValue()
  } else {
    VehicleProperty.Invalid()
  }

  return when (property) {
    is VehicleProperty.ValidNoUnit ->
      when (value) {
        HvBatteryThermalPropagationEvent.NO_WARNING -> ThermalPropagationState.NO_WARNING
        HvBatteryThermalPropagationEvent.WARNING_1 -> ThermalPropagationState.WARNING_1
        HvBatteryThermalPropagationEvent.WARNING_2 -> ThermalPropagationState.WARNING_2
        HvBatteryThermalPropagationEvent.UNKNOWN -> ThermalPropagationState.UNKNOWN
        // value is nullable here, so this branch keeps the when exhaustive.
        null -> ThermalPropagationState.UNKNOWN
      }

    is VehicleProperty.NoValue -> ThermalPropagationState.UNKNOWN

    else -> ThermalPropagationState.INVALID
  }
}
