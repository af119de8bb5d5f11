package com.ixtatia.mycar.screen.vehicle.widget.factory

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.shared.featurevisibility.VehiclePropertyUtils
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.extension.toProperty

/**
 * Helper class for the collision (park damage) widget: the last park event decides its text and
 * warning.
 */
internal class CollisionParkDamageWidgetHelper {

    /** Whether the vehicle reports its last park event in a form the widget can show. */
    fun isStateValid(vehicleStatus: VehicleStatus): Boolean =
        VehiclePropertyUtils.getVvrVisibility(vehicleStatus.theft.collision.lastParkEvent.toProperty())

    /**
     * A park event time above 0 is a collision: the text of its level (the unknown-collision text
     * while the level is not reported) with a warning. Without one the no-collision text shows.
     */
    fun evaluateValues(status: VehicleStatus, viewMapper: WidgetViewMapper): WidgetContent {
        val lastParkEvent = status.theft.collision.lastParkEvent.toProperty()
        val isActive = lastParkEvent is VehicleProperty.ValidWithUnit && lastParkEvent.value > 0
        val level = (status.theft.collision.parkEventLevel.toProperty() as? VehicleProperty.ValidNoUnit)?.value
        val value = when {
            !isActive -> viewMapper.mapToNoCollisionValue()
            level != null -> viewMapper.mapCollisionLevelToValue(level)
            else -> viewMapper.mapToUnknownCollisionValue()
        }
        return WidgetContent(value = value, warningActive = isActive)
    }
}
