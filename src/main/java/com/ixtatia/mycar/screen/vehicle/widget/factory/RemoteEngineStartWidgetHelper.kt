package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.RunningState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf

/**
 * This helper will provide the business logic for Remote Engine Start Widget
 */
class RemoteEngineStartWidgetHelper {
    /**
     * To evaluate if service id is active
     * @param activatedServices Active services
     * @return returns true if active service ids present
     */
    fun isServiceActive(activatedServices: List<Int>) =
        activatedServices.containsAnyOf(587)

    /**
     * To evaluate the widget content dynamically
     * @param carCommandProcessor current car command state
     * @param vehicleStatus current car status
     * @param context cxt to get strings
     */
    fun evaluateDynamicContent(carCommandProcessor: CarCommandProcessor, vehicleStatus: VehicleStatus, context: Context): WidgetContent =
        when {
            // Order matters: running commands are checked before the reported state. For example,
            // while a stop command runs and the engine still reports RUNNING, the text is
            // "stopping". Every branch passes false for both flags.
            carCommandProcessor.isCommandRunning(VehicleCommand.EngineStart::class) ->
                WidgetContent(context.getString(R.string.mystar_widget_remote_engine_status_starting), false, false)
            carCommandProcessor.isCommandRunning(VehicleCommand.EngineStop::class) ->
                WidgetContent(context.getString(R.string.mystar_widget_remote_engine_status_stopping), false, false)
            // Any state other than RUNNING falls through to the "off" text, including a missing or
            // unknown value.
            vehicleStatus.engine.engineRunningState.value == RunningState.RUNNING ->
                WidgetContent(context.getString(R.string.mystar_widget_remote_engine_status_running), false, false)
            else ->
                WidgetContent(context.getString(R.string.mystar_widget_remote_engine_status_off), false, false)
        }
}
