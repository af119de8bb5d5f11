/*
 * Decides whether the windows widget's services are active and produces its displayed content.
 * isServiceActive accepts either the windows IDs (574, 635) or the IDs checked by
 * isCarAlarmOrParkingDamageActivated (554, 723). evaluateDynamicContent first asks
 * CarCommandProcessor for a running windows command and shows an in-progress text. Only when none
 * is running does it fall back to the windows component of the mapped vehicle access state. The
 * class holds no state, so one instance can serve any number of calls.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.isWarning
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.valueTextRes
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.extension.mapToVehicleAccessStatusState
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf

class WindowsWidgetHelper {

    /**
     * Returns true if any ID from either group is in the list. An empty list gives false.
     */
    fun isServiceActive(activatedServiceIds: List<Int>) = isWindowsActivated(activatedServiceIds) ||
        isCarAlarmOrParkingDamageActivated(activatedServiceIds)

    fun isWindowsActivated(activatedServiceIds: List<Int>) =
        activatedServiceIds.containsAnyOf(574, 635)

    fun isCarAlarmOrParkingDamageActivated(activatedServiceIds: List<Int>) =
        activatedServiceIds.containsAnyOf(554, 723)

    fun evaluateDynamicContent(
        carCommandProcessor: CarCommandProcessor,
        context: Context,
        vehicleStatus: VehicleStatus,
        vehicleInfoChecker: VehicleInfoChecker
    ): WidgetContent {
        // A null result from the command check means no windows command is running, which selects
        // the status-based content.
        return getContentFromCommand(carCommandProcessor, context)
            ?: getContentFromStatus(vehicleStatus, vehicleInfoChecker, context)
    }

    private fun getContentFromStatus(vehicleStatus: VehicleStatus, vehicleInfoChecker: VehicleInfoChecker, context: Context): WidgetContent {
        // Whether the vehicle is convertible is passed into the mapping, so the same raw status
        // can produce a different windows component.
        val component = vehicleStatus.mapToVehicleAccessStatusState(vehicleInfoChecker.isVehicleConvertible()).windowsComponent

        return WidgetContent(
            value = context.getString(component.valueTextRes),
            warningActive = component.isWarning
        )
    }

    /**
     * The command checks run in a fixed order and the first match wins. If Open and Move both
     * report running, the result is the opening text.
     */
    private fun getContentFromCommand(carCommandProcessor: CarCommandProcessor, context: Context): WidgetContent? {
        val stringRes = when {
            carCommandProcessor.isCommandRunning(VehicleCommand.WindowsOpen::class) ->
                R.string.mystar_widget_windows_status_opening

            carCommandProcessor.isCommandRunning(VehicleCommand.WindowsClose::class) ->
                R.string.mystar_widget_windows_status_closing

            carCommandProcessor.isCommandRunning(VehicleCommand.WindowsVentilate::class) ->
                R.string.mystar_widget_windows_status_moving_ventilation

            // WindowsMove uses the generic command-processing title rather than a windows-specific
            // text.
            carCommandProcessor.isCommandRunning(VehicleCommand.WindowsMove::class) ->
                R.string.mystar_leafpage_generic_command_processing_title

            else -> return null
        }

        // Command-based content always uses the defaults, so warningActive and isInformation are
        // both false while a command runs.
        return WidgetContent(context.getString(stringRes))
    }
}
