/*
 * Holds the app-side view of an electric vehicle's charging, preconditioning, departure-time and
 * high-voltage battery status, which ZevFactory.create builds from the SDK VehicleStatus.
 */
package com.ixtatia.mycar.carstatus.domain.vehicle.map.zev

/**
 * As filled by ZevFactory, nullable fields are null and the two lists are empty when no usable
 * reading was available for them.
 */
data class MappedZev(
  val precondNow: ActiveState,
  val precondActive: ActiveState,
  val selectedChargeProgram: ChargingProgram,
  val precondError: PrecondErrorState,
  val precondNowError: PrecondErrorState,
  val precondAtDeparture: ActiveState,

  val departureTimeMode: DepartureTimeMode,
  val nextDepartureTimeWeekday: Day,
  val departureTimeWeekday: Day,
  val departureTime: Int?,
  val precondDuration: Int?,
  val thermalPropagation: ThermalPropagationState,
  val hvBatteryHealth: HvBatteryHealth?,

  val chargeFlaps: List<ChargeFlap>,
  val chargeInlets: List<ChargeInlet>,

  val gainedRangeSinceStartOfCharging: Int?,

  val chargingPredictionDepartureTime: ChargingPredictionDepartureTime?,
  val chargingPredictionMaxSoc: ChargingPredictionSoc?
)
