package com.ixtatia.mycar.screen.vehicle.widget.factory

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.mycar.shared.extension.mapToCarAlarmState

/**
 * Helper class for vehicle alarm widget related implementation.
 */
internal class VehicleAlarmWidgetHelper {

    /**
     * The alarm state is mapped once, and both the text and the warning flag come from it, so they
     * cannot disagree.
     */
    fun evaluateWidgetContent(
        status: VehicleStatus,
        viewMapper: WidgetViewMapper
    ): WidgetContent {
        val alarmState = status.mapToCarAlarmState()
        return WidgetContent(
            value = viewMapper.mapToCarAlarmStateToValue(alarmState),
            warningActive = alarmState.isWarning()
        )
    }

    /**
     * @return Returns true if the car alarm state is not valid, false if it
     * is valid otherwise.
     */
    fun isAlarmStateInvalid(vehicleStatus: VehicleStatus): Boolean =
        vehicleStatus.mapToCarAlarmState().isInvalid()
}
