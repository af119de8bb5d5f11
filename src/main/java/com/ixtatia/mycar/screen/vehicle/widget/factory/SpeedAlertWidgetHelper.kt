/*
 * Turns the speed alert state and the recorded violations into the tile's text and warning flag.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertWidgetRepository
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class SpeedAlertWidgetHelper {
    fun evaluateValues(
        status: VehicleStatus,
        viewMapper: WidgetViewMapper,
        speedAlertWidgetRepository: SpeedAlertWidgetRepository
    ): WidgetContent {
        val date = speedAlertWidgetRepository.getSpeedAlertState(status)
        val hasViolations = speedAlertWidgetRepository.getSpeedAlertViolations(status.finOrVin).isNotEmpty()
        // Violations only count while the alert is activated, so an inactive alert with violations
        // still shows the inactive text.
        val warningActive = hasViolations && date.isActivated

        val value = if (warningActive) {
            viewMapper.getString(R.string.mystar_home_widget_speed_alert_warning_text)
        } else if (date.isActivated) {
            // When the alert is activated and there are no violations, the tile shows the display
            // value with the speed unit, or the placeholder when displayValue is null.
            date.displayValue?.let { viewMapper.mapValueWithUnit(it, UnitProvider.speedUnit) } ?: viewMapper.placeholderString()
        } else {
            viewMapper.getString(R.string.mystar_home_widget_speed_alert_inactive_text)
        }

        return WidgetContent(value, warningActive)
    }

}
