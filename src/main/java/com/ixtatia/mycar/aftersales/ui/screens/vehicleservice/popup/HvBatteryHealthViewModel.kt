/*
 * Builds the battery health dialog's view state once, when the view model is created, by passing
 * the battery health data and the vehicle's distance unit to HvBatteryHealthViewService.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.popup

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.vehicle.map.distanceunit.MappedDistanceUnit
import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.HvBatteryHealth
import com.branovex.mbuidesignkit.interoperability.components.viewmodels.MBGenericDialogViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class HvBatteryHealthViewModel(
    title: String,
    config: HvBatteryHealth,
    batteryHealthViewService: HvBatteryHealthViewService,
    carStatusManager: CarStatusManager,
) : MBGenericDialogViewModel(title, "") {

    /**
     * Reads carStatusFlow's current value only once, so later status changes do not update this
     * state; a missing car status or vehicle status falls back to UNSPECIFIED_DISTANCE_UNIT.
     */
    val viewState: StateFlow<HvBatteryHealthViewState> = MutableStateFlow(
        batteryHealthViewService.getViewState(
            config,
            carStatusManager.carStatusFlow.value?.vehicleStatus?.distanceUnit ?: MappedDistanceUnit.UNSPECIFIED_DISTANCE_UNIT,
        ),
    )
}
