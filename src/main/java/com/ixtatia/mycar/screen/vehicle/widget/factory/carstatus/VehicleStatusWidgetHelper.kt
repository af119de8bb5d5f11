/*
 * Supplies the vehicle access widget factory with its content and its service checks. Content
 * comes from one of two paths: the thermal propagation status, which is always flagged as a
 * warning, or the mapped vehicle access state, whose own isWarning sets the flag. The running-out
 * check and the activation check use separate id lists, and 669, 723 and 505 only enable the
 * widget without ever raising the badge.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory.carstatus

import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.ThermalPropagationState
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.mycar.screen.vehicle.widget.factory.WidgetContent
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf

class VehicleStatusWidgetHelper(
    private val viewMapper: WidgetViewMapper,
    private val vehicleAccessStatusFactory: VehicleAccessStatusFactory = VehicleAccessStatusFactory(),
    private val expiringService: VehicleTabExpiringService
) {

    // Service ids whose expiry affects the vehicle status widget
    fun isServiceRunningOut() =
        expiringService.isServiceRunningOut(listOf(554, 20, 21, 635, 574))

    fun evaluateWidgetContent(vehicleThermalPropagationFeatureEnabled: Boolean, carStatus: CarStatus): WidgetContent {
        // The thermal branch needs both the toggle and exactly WARNING_2; any other thermal state
        // falls through to the access state.
        return if (vehicleThermalPropagationFeatureEnabled &&
            carStatus.vehicleStatus.zev.thermalPropagation == ThermalPropagationState.WARNING_2
        ) {
            WidgetContent(
                viewMapper.getThermalPropagationStatus(),
                true
            )
        } else {
            val vehicleAccessState = vehicleAccessStatusFactory.createVehicleStatusState(carStatus)
            WidgetContent(
                viewMapper.mapToVehicleAccessStateToValue(vehicleAccessState),
                vehicleAccessState.isWarning()
            )
        }
    }

    // Service ids that enable the vehicle status widget
    fun areServicesActivated(activatedServices: List<Int>): Boolean =
        activatedServices.containsAnyOf(
            554,
            20, 669,
            723,
            21, 505, 635,
            574,
        )
}
