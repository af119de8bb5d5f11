package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.charging

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging.schedule.ChargingScheduleIdStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.VehicleStatusManager
import com.ixtatia.mycar.core.contract.vehicle.charging.ChargingStatusManager
import com.ixtatia.mycar.core.contract.vehicle.charging.data.ChargingState
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.charging.error.ChargingErrorFactory
import com.ixtatia.ris.enterprise.shared.extension.getValueIfValid

/**
 * The selected vehicle's charging state from its latest status. The charging errors that the error factories
 * build (flap, compatibility, charging) take precedence over the charging status: one or more of them give
 * [ChargingState.ErrorState.Multiple], which the charging error page lists. Charging, discharging and the plug
 * are read from the charging status itself, whatever errors the vehicle reports beside it.
 */
class ChargingStatusManagerImpl(
    private val vehicleStatusManager: VehicleStatusManager,
    private val chargingStateService: ChargingStateService,
    private val chargingErrorFactories: List<ChargingErrorFactory>,
) : ChargingStatusManager {

    override fun getErrorOrChargingState(): ChargingState {
        val errors = chargingErrorFactories.mapNotNull { it.getChargingErrorDetail() }
        return if (errors.isEmpty()) chargingStateService.getChargingState() else ChargingState.ErrorState.Multiple(errors)
    }

    override fun isCablePlugged(): Boolean = chargingStateService.isCablePlugged()

    override fun isCharging(): Boolean =
        when (chargingStateService.getChargingState()) {
            is ChargingState.Charging,
            is ChargingState.Slow,
            is ChargingState.Fast,
            is ChargingState.SlowChargingAfterReachingTripTarget,
            is ChargingState.ChargingAfterReachingTripTarget,
            is ChargingState.FastChargingAfterReachingTripTarget -> true
            else -> false
        }

    override fun isDischarging(): Boolean = chargingStateService.getChargingState() is ChargingState.Discharging

    override fun isWarning(): Boolean = getErrorOrChargingState() is ChargingState.ErrorState || isChargingFailure

    override val isChargingFailure: Boolean
        get() = chargingStateService.getChargingState() is ChargingState.Failure

    override val isScheduleChargingIgnored: Boolean
        get() = vehicleStatusManager.vehicleStatusFlow.value?.vehicleStatus?.zev
            ?.chargingScheduleRequested?.getValueIfValid()
            ?.scheduleIdStatus == ChargingScheduleIdStatus.SCHEDULE_ID_STATUS_DELETED
}
