/*
 * Turns a sunroof reading and any sunroof command in progress into the text and warning flag for
 * the sunroof widget, and reports whether service 574 is active. evaluateDynamicContent asks the
 * command processor first, so the progress text of a running command replaces whatever state the
 * car last reported. Only when no sunroof command is running does the mapped sunroof status decide
 * the result.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.carstatus.domain.vehicle.map.sunroof.MappedSunroof
import com.ixtatia.mycar.carstatus.domain.vehicle.map.sunroof.SunroofState
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf

class SunroofWidgetHelper {

    /**
     * True when serviceIdList contains 574, checked through containsAnyOf with that single ID.
     */
    fun isServiceActive(serviceIdList: List<Int>) =
        serviceIdList.containsAnyOf(574)

    fun evaluateDynamicContent(
        sunroof: MappedSunroof,
        carCommandProcessor: CarCommandProcessor,
        context: Context
    ): WidgetContent {
        // Checked in the order move, close, lift, so the move text wins if more than one command
        // is running at once; these branches leave warningActive at its default.
        if (carCommandProcessor.isCommandRunning(VehicleCommand.SunroofMove::class)) {
            return WidgetContent(
                value = context.getString(R.string.mystar_widget_sunroof_status_opening)
            )
        } else if (carCommandProcessor.isCommandRunning(VehicleCommand.SunroofClose::class)) {
            return WidgetContent(
                value = context.getString(R.string.mystar_widget_sunroof_status_closing)
            )
        } else if (carCommandProcessor.isCommandRunning(VehicleCommand.SunroofLift::class)) {
            return WidgetContent(
                value = context.getString(R.string.mystar_widget_sunroof_status_moving_ventilation)
            )
        }
        // Reached only when no sunroof command is running. The when is the returned value, so it
        // must cover every SunroofState; the open, ventilate and running states raise the warning,
        // and closed does not.
        return when (sunroof.sunroofStatus) {
            SunroofState.CLOSED -> WidgetContent(
                value = context.getString(R.string.mystar_widget_sunroof_status_closed)
            )
            SunroofState.OPENED -> WidgetContent(
                value = context.getString(R.string.mystar_widget_sunroof_status_open),
                warningActive = true
            )
            SunroofState.VENTILATE -> WidgetContent(
                value = context.getString(R.string.mystar_widget_sunroof_status_ventilation),
                warningActive = true
            )
            SunroofState.RUNNING -> WidgetContent(
                value = context.getString(
                    R.string.mycar_leafpage_vehicleaccess_controls_sunroof_subtitle_running
                ),
                warningActive = true
            )
            // An invalid or missing status shows the empty string resource rather than a guessed
            // state.
            SunroofState.INVALID, SunroofState.NO_VALUE ->
                WidgetContent(value = context.getString(R.string.empty_string))
        }
    }
}
