/*
 * Works out how climate preconditioning is shown and controlled for a vehicle. It reads the
 * activation state from the mapped vehicle status and builds the status line shown while a start
 * or stop command is in flight. It also builds the single start or stop command to send. The head
 * unit type, read from the current value of carStatusManager's car status flow on every call,
 * decides whether an immediate command is always used. The class keeps no mutable state of its
 * own.
 */
package com.ixtatia.mycar.screen.leafpagenew.climatecontrol.services.precond

import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.PrecondState.Status
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PreconditioningType
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandRequestState
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.ActiveState
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpagenew.climatecontrol.services.ClimateViewCommandStateService
import com.ixtatia.ris.enterprise.shared.constant.TimeConstants
import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandState
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityHeadUnitType
import com.ixtatia.ris.enterprise.shared.utils.CurrentTimeUtils

class PrecondViewCommandStateService(
    private val carStatusManager: CarStatusManager,
    private val climatePrecondState: ClimatePrecondState,
    private val currentTimeUtils: CurrentTimeUtils) : ClimateViewCommandStateService {

    /**
     * Counts as active when the legacy departure preconditioning is active and service 23 is
     * activated. If that check fails, it can still be true when the reported status is ACTIVE.
     */
    override fun isActivated(vehicleStatus: MappedVehicleStatus): Boolean =
        if (climatePrecondState.isPrecondAtDepartureActiveForLegacyCars(vehicleStatus)
            && isPrecond1ServiceActive()
        ) {
            true
        } else (Status.ACTIVE == climatePrecondState.getStatus(vehicleStatus))


    /**
     * Only an in-flight start counts as activating; a pending stop command returns false.
     */
    override fun isActivating(carCommandRequestState: CarCommandRequestState): Boolean =
        carCommandRequestState.currentCommand is VehicleCommand.ZevPreconditioningStart

    /**
     * A null request gives no status line, and so does any state outside the four in-flight
     * states, such as a finished command.
     */
    override fun getStatusLineStatus(carCommandRequestState: CarCommandRequestState?): StatusLineConfig? =
        if (carCommandRequestState == null) {
            null
        } else when (carCommandRequestState.currentCommandState) {
            CarCommandState.STARTED,
            CarCommandState.PROGRESS,
            CarCommandState.PRE_SUCCESS,
            CarCommandState.PENDING -> onCommandStarted(carCommandRequestState)
            else -> null
        }

    /**
     * Both commands share the request-sent subtitle; any other command type gets no status line,
     * even while in flight.
     */
    private fun onCommandStarted(carCommandRequestState: CarCommandRequestState): StatusLineConfig? {
        val command = carCommandRequestState.currentCommand
        return when (command) {
            is VehicleCommand.ZevPreconditioningStart ->
                StatusLineConfig(
                    R.string.mycar_leafpage_precond_statusline_starting_precond_title,
                    R.string.mycar_leafpage_general_statusline_requestsent_subtitle,
                    true)
            is VehicleCommand.ZevPreconditioningStop ->
                StatusLineConfig(
                    R.string.mycar_leafpage_precond_statusline_stopping_precond_title,
                    R.string.mycar_leafpage_general_statusline_requestsent_subtitle,
                    true)

            else -> null
        }
    }

    override fun getStopCommands(vehicleStatus: MappedVehicleStatus): List<VehicleCommand<out VehicleCommandError>> {
        // Order matters here. Head units that always take NOW win regardless of vehicle state.
        // Departure wins over NOW when both are active, and UNKNOWN is sent when neither is.
        val stopType = when {
            shouldAlwaysSendPrecondNowCommand() -> PreconditioningType.NOW
            vehicleStatus.zev.precondActive == ActiveState.ACTIVE -> PreconditioningType.DEPARTURE
            vehicleStatus.zev.precondNow == ActiveState.ACTIVE -> PreconditioningType.NOW
            else -> PreconditioningType.UNKNOWN
        }

        return listOf(VehicleCommand.ZevPreconditioningStop(vehicleStatus.vehicleStatus.finOrVin, stopType))
    }

    override fun getStartCommands(vehicleStatus: MappedVehicleStatus): List<VehicleCommand<out VehicleCommandError>> {
        // Any precondNow value other than INVALID or UNKNOWN counts as usable, so an inactive but
        // readable state also leads to an immediate start.
        val precondNowStateIsValid = vehicleStatus.zev.precondNow != ActiveState.INVALID &&
            vehicleStatus.zev.precondNow != ActiveState.UNKNOWN
        return if (shouldAlwaysSendPrecondNowCommand() || precondNowStateIsValid) {
            listOf(
                VehicleCommand.ZevPreconditioningStart(
                    vehicleStatus.vehicleStatus.finOrVin,
                    -1,
                    PreconditioningType.NOW
                )
            )
        } else {
            val plusMinutesUTC = 15
            // This is a departure time in minutes after midnight in the vehicle's clock: UTC
            // minutes, plus the vehicle's offset, plus 15. floorMod keeps the result in range even
            // when the sum is negative or passes midnight. For example, 23:50 UTC (1430) with a
            // +60 offset gives 1505, which wraps to 65. For 00:10 UTC (10) with a -120 offset, it
            // gives 1345 rather than -95.
            val departureTime = Math.floorMod(
                currentTimeUtils.minutesFromMidnightUTC +
                    timeZoneDeltaInMinutes(vehicleStatus.vehicleStatus.vehicle.time) +
                    plusMinutesUTC,
                TimeConstants.MINUTES_IN_DAY
            )
            listOf(
                VehicleCommand.ZevPreconditioningStart(
                    vehicleStatus.vehicleStatus.finOrVin,
                    departureTime,
                    PreconditioningType.DEPARTURE
                )
            )
        }
    }

    /**
     * The offset is the vehicle's reported time in seconds minus the device time in seconds at
     * which the attribute last changed (lastChanged divided by 1000). Integer division by 60 gives
     * minutes, truncated toward zero. For example, 3600 s ahead gives 60. It falls back to 0 when
     * the attribute is invalid or either value is null.
     */
    private fun timeZoneDeltaInMinutes(vehicleTimeUnixTimestamp: VehicleAttribute<Int, NoUnit>): Int {
        val vehicleTimeUnixTimeStamp = vehicleTimeUnixTimestamp.value
        val vehicleTimeUnixTimestampLastChanged = vehicleTimeUnixTimestamp.lastChanged?.time
        return if (vehicleTimeUnixTimestamp.isValid && vehicleTimeUnixTimeStamp != null && vehicleTimeUnixTimestampLastChanged != null) {
            val deviceTimeUnixTimestamp = (vehicleTimeUnixTimestampLastChanged / 1000).toInt()
            val deltaTime = vehicleTimeUnixTimeStamp - deviceTimeUnixTimestamp
            deltaTime / 60
        } else {
            0
        }
    }

    /**
     * The when has no else branch, so adding a head unit type forces a choice here. A missing car
     * status or capability maps to null and gives false.
     */
    private fun shouldAlwaysSendPrecondNowCommand(): Boolean =
        when (carStatusManager.carStatusFlow.value?.capabilities?.vehicle?.headUnitType) {
            CapabilityHeadUnitType.NTG5,
            CapabilityHeadUnitType.NTG55,
            CapabilityHeadUnitType.NTG6,
            CapabilityHeadUnitType.UNKNOWN,
            null,
            CapabilityHeadUnitType.RADIO -> false
            CapabilityHeadUnitType.NTG7,
            CapabilityHeadUnitType.GEN20_XI2,
            CapabilityHeadUnitType.GEN20_XI3 -> true
        }

    // 23 is the id of the Precond 1 service
    private fun isPrecond1ServiceActive(): Boolean =
        carStatusManager.carStatusFlow.value?.serviceIdStatus?.activatedServiceIds?.contains(23) == true

    companion object {
        const val FIFTEEN_MINUTES = 15
    }

}
