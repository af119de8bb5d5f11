/*
 * Builds the popup that lets the user pick a windows action, choosing the message and buttons from
 * the current window state. Each button is wired to resume a caller-supplied continuation with the
 * matching selection, which is how the choice reaches the code suspended on it.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.windows

import android.content.Context

import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.shared.ControlCommandSelectionEvent
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.shared.ControlCommandSelectionPopupState
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.windows.WindowsStateService

import kotlin.Result

import kotlinx.coroutines.CancellableContinuation

/**
 * Popup service for Windows to give user options of states.
 */
class WindowsCommandPopupService(
    private val context: Context
) {
    /**
     * The state checks run in the order open, ventilating, closed, and the first match wins. Only
     * actions that change the current state are offered. For example, when the windows are open
     * the buttons are close, ventilate and cancel.
     */
    fun getPopupState(
        status: MappedVehicleStatus,
        windowsStateService: WindowsStateService,
        cont: CancellableContinuation<ControlCommandSelectionEvent>
    ): ControlCommandSelectionPopupState {
        // All four controls close over the same continuation and report their choice as a
        // successful result. Nothing is resumed until a button is pressed.
        val openControl = ControlCommandSelectionPopupState.Control(
            context.getString(R.string.mystar_remote_controls_windows_command_popup_open_windows_button)
        ) { cont.resumeWith(Result.success(ControlCommandSelectionEvent.OPEN)) }
        val ventilationControl =
            ControlCommandSelectionPopupState.Control(
                context.getString(R.string.mystar_remote_controls_windows_command_popup_ventilate_windows_button)
            ) { cont.resumeWith(Result.success(ControlCommandSelectionEvent.VENTILATE)) }
        val closeControl =
            ControlCommandSelectionPopupState.Control(
                context.getString(R.string.mystar_remote_controls_windows_command_popup_close_windows_button)
            ) { cont.resumeWith(Result.success(ControlCommandSelectionEvent.CLOSE)) }
        val cancelControl =
            ControlCommandSelectionPopupState.Control(context.getString(R.string.mystar_generic_cancel)) {
                cont.resumeWith(Result.success(ControlCommandSelectionEvent.CANCEL))
            }

        val titleStringId = R.string.mystar_remote_controls_windows_command_popup_title
        val text: String
        val controls = ArrayList<ControlCommandSelectionPopupState.Control>()
        // If no state matches, the message comes from the empty_string resource and no action
        // button is added.
        when {
            windowsStateService.areOpen(status) -> {
                text =
                    context.getString(R.string.mystar_remote_controls_windows_command_popup_open_text)

                controls.add(closeControl)
                controls.add(ventilationControl)
            }
            windowsStateService.inVentilationState(status) -> {
                text =
                    context.getString(R.string.mystar_remote_controls_windows_command_popup_ventilating_text)

                controls.add(closeControl)
                controls.add(openControl)
            }
            windowsStateService.areClosed(status) -> {
                text =
                    context.getString(R.string.mystar_remote_controls_windows_command_popup_closed_text)
                controls.add(openControl)
                controls.add(ventilationControl)
            }
            else -> {
                text = context.getString(R.string.empty_string)
            }
        }
        // Cancel is appended after the when block, so it is always the last button and the only
        // one when the state is unknown.
        controls.add(cancelControl)

        return ControlCommandSelectionPopupState(
            title = context.getString(titleStringId),
            message = text,
            controls = controls
        )
    }
}
