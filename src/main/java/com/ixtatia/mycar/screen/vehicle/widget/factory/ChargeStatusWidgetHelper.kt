package com.ixtatia.mycar.screen.vehicle.widget.factory

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.core.contract.vehicle.charging.data.ChargingState
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ChargeStatusServiceChecker
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper

/**
 * The charge status widget's rules: its service, when the vehicle sent nothing usable, and its text from the
 * charging state.
 */
class ChargeStatusWidgetHelper {

    fun isVehicleBatteryActivated(activatedServiceIds: List<Int>) =
        ChargeStatusServiceChecker().isVehicleBatteryActivated(activatedServiceIds)

    /** True when none of the charging error, charging status, hybrid warnings, maximum and current state of charge holds a value or a no-value. */
    fun isStateInvalid(vehicleStatus: VehicleStatus): Boolean = with(vehicleStatus) {
        listOf(zev.chargingError, zev.chargingStatus, zev.hybridWarnings, zev.maxSoc, vehicle.soc)
            .none { it.isValid() || it.isNoValue() }
    }

    /** The state's text (a placeholder without one); charging errors and a failure show as warnings. */
    fun evaluateWidgetContent(chargingState: ChargingState, viewMapper: WidgetViewMapper) = WidgetContent(
        value = chargingState.text ?: viewMapper.placeholderString(),
        warningActive = chargingState is ChargingState.ErrorState || chargingState is ChargingState.Failure,
    )
}
