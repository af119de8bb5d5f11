/*
 * Turns the charging status from the latest vehicle status snapshot into a ChargingState carrying
 * long and short display texts from the mapper. Each call reads vehicleStatusFlow.value afresh, so
 * results follow whatever snapshot the manager holds at that moment. Nothing is cached in this
 * class. isCablePlugged reads the same snapshot for the plug check.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.charging

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.VehicleStatusManager
import com.ixtatia.mycar.core.contract.vehicle.charging.data.ChargingState
import com.ixtatia.mycar.shared.extension.isCablePlugged
import com.ixtatia.ris.enterprise.shared.extension.getValueIfValid

class ChargingStateService(
    private val vehicleStatusManager: VehicleStatusManager,
    private val mapper: ChargingStateViewMapper
) {

    private fun getChargeStatus(): ChargingStatus? {

        // A missing link anywhere in the chain, or an attribute that getValueIfValid yields no
        // value for, gives null. getChargingState treats that null like UNKNOWN.
        return vehicleStatusManager.vehicleStatusFlow.value?.vehicleStatus?.zev?.chargingStatus?.getValueIfValid()
    }

    /**
     * The when expression covers every ChargingStatus constant plus null and has no else branch.
     * Adding a status constant therefore requires a new branch here before this compiles.
     */
    fun getChargingState(): ChargingState =
        when (getChargeStatus()) {
            ChargingStatus.CHARGING_ENDS ->
                ChargingState.ChargingEnds(mapper.chargingEndsText, mapper.chargingEndsShortText)
            ChargingStatus.CHARGE_BREAK ->
                ChargingState.ChargeBreak(mapper.chargingBreakText, mapper.chargingBreakShortText)
            ChargingStatus.UNPLUGGED ->
                ChargingState.Unplugged(mapper.chargingUnpluggedText, mapper.chargingUnpluggedShortText)
            // AC_CHARGING_ACTIVE, DC_CHARGING_ACTIVE and CHARGING all produce the same Charging
            // type. They differ only in the texts they carry.
            ChargingStatus.AC_CHARGING_ACTIVE ->
                ChargingState.Charging(mapper.chargingACText, mapper.chargingACShortText)
            ChargingStatus.DC_CHARGING_ACTIVE ->
                ChargingState.Charging(mapper.chargingDCText, mapper.chargingDCShortText)
            ChargingStatus.CHARGING ->
                ChargingState.Charging(mapper.chargingText, mapper.chargingShortText)
            ChargingStatus.SLOW ->
                ChargingState.Slow(mapper.chargingSlowText, mapper.chargingSlowShortText)
            ChargingStatus.FAST ->
                ChargingState.Fast(mapper.chargingFastText, mapper.chargingFastShortText)
            ChargingStatus.DISCHARGING ->
                ChargingState.Discharging(mapper.chargingDischargingText, mapper.chargingDischargingShortText)
            ChargingStatus.NO_CHARGING ->
                ChargingState.NoCharging(mapper.chargingNoChargingText, mapper.chargingNoChargingShortText)
            ChargingStatus.SLOW_CHARGING_AFTER_REACHING_TRIP_TARGET ->
                ChargingState.SlowChargingAfterReachingTripTarget(
                    mapper.chargingSlowChargingAfterReachingTripTargetText,
                    mapper.chargingSlowChargingAfterReachingTripTargetShortText
                )

            ChargingStatus.CHARGING_AFTER_REACHING_TRIP_TARGET ->
                ChargingState.ChargingAfterReachingTripTarget(
                    mapper.chargingAfterReachingTripTargetText,
                    mapper.chargingAfterReachingTripTargetShortText
                )

            ChargingStatus.FAST_CHARGING_AFTER_REACHING_TRIP_TARGET ->
                ChargingState.FastChargingAfterReachingTripTarget(
                    mapper.chargingFastChargingAfterReachingTripTargetText,
                    mapper.chargingFastChargingAfterReachingTripTargetShortText
                )

            ChargingStatus.SOH_BATTERY_CALIBRATION_ACTIVE ->
                ChargingState.SohBatteryCalibrationActive(
                    mapper.chargingCalibrationActiveText,
                    mapper.chargingCalibrationActiveShortText
                )

            ChargingStatus.UNKNOWN ->
                ChargingState.Unknown(mapper.chargingUnknownText, mapper.chargingUnknownShortText)

            // Communication with the charging station without any energy flow reuses the
            // NoCharging type, but with its own EVSE-specific texts.
            ChargingStatus.COMMUNICATION_WITH_EVSE_ACTIVE_NO_ENERGY_FLOW ->
                ChargingState.NoCharging(mapper.chargingEvseCommunicationText, mapper.chargingEvseCommunicationShortText)

            // FAILURE has its own Failure type but reuses the generic unknown texts.
            // UNKNOWN_STATUS, in contrast, uses separate state-unknown texts.
            ChargingStatus.FAILURE ->
                ChargingState.Failure(mapper.chargingUnknownText, mapper.chargingUnknownShortText)
            ChargingStatus.UNKNOWN_STATUS ->
                ChargingState.UnknownStatus(mapper.chargingStateUnknownText, mapper.chargingStateUnknownShortText)
            // A missing or invalid status yields the same Unknown state and texts as
            // ChargingStatus.UNKNOWN.
            null ->
                ChargingState.Unknown(mapper.chargingUnknownText, mapper.chargingUnknownShortText)
        }


    /**
     * Returns false when there is no snapshot or no zev data.
     */
    fun isCablePlugged(): Boolean {
        return vehicleStatusManager.vehicleStatusFlow.value?.vehicleStatus?.zev
            ?.isCablePlugged() ?: false
    }
}
