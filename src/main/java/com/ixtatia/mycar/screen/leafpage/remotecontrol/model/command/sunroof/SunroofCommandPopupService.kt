/*
 * Builds the sunroof choice popup from the car's current sunroof state and wires each button to a
 * waiting coroutine. The caller passes a CancellableContinuation, and every button resumes it with
 * its own selection event. The coroutine that asked for the popup therefore receives the user's
 * choice as its result. The offered actions leave out the state the roof is already in, and Cancel
 * is always appended last.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.sunroof

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.shared.ControlCommandSelectionEvent
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.shared.ControlCommandSelectionPopupState
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.shared.ControlCommandSelectionPopupState.Control
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.sunroof.SunroofStateService
import kotlinx.coroutines.CancellableContinuation

class SunroofCommandPopupService(private val context: Context) {

    /**
     * Building the state has no effect until a button's action runs. Only one tap should reach the
     * continuation, since a CancellableContinuation can be resumed just once.
     */
    fun getPopupState(
        status: MappedVehicleStatus,
        sunroofStateService: SunroofStateService,
        cont: CancellableContinuation<ControlCommandSelectionEvent>
    ): ControlCommandSelectionPopupState {
        // All four controls are created up front, but only those added below reach the popup.
        val openControl = Control(
            text = context.getString(R.string.mystar_remote_controls_sunroof_command_popup_open_sunroof_button),
            onClickControl = { cont.resumeWith(Result.success(ControlCommandSelectionEvent.OPEN)) }
        )

        val ventilateControl = Control(
            text = context.getString(R.string.mystar_remote_controls_sunroof_command_popup_ventilating_sunroof_button),
            onClickControl = { cont.resumeWith(Result.success(ControlCommandSelectionEvent.VENTILATE)) }
        )

        val closeControl = Control(
            text = context.getString(R.string.mystar_remote_controls_sunroof_command_popup_closed_sunroof_button),
            onClickControl = { cont.resumeWith(Result.success(ControlCommandSelectionEvent.CLOSE)) }
        )

        val cancelControl = Control(
            text = context.getString(R.string.mystar_generic_cancel),
            onClickControl = { cont.resumeWith(Result.success(ControlCommandSelectionEvent.CANCEL)) }
        )

        var message: String
        val controls: MutableList<Control> = mutableListOf()

        // The first matching state wins, so a status that reports both open and closed shows the
        // open choices. For example, a closed roof yields Ventilate, Open, Cancel. When no state
        // matches, the message uses R.string.empty_string and only Cancel is offered.
        when {
            sunroofStateService.isOpen(status) -> {
                message = context.getString(
                    R.string.mystar_leafpage_general_infopopup_sunroof_multiple_commands_state_open_text
                )
                controls += closeControl
                controls += ventilateControl
            }
            sunroofStateService.isVentilate(status) -> {
                message = context.getString(
                    R.string.mystar_leafpage_general_infopopup_sunroof_multiple_commands_state_ventilating_text
                )
                controls += closeControl
                controls += openControl
            }
            sunroofStateService.isClosed(status) -> {
                message = context.getString(
                    R.string.mystar_leafpage_general_infopopup_sunroof_multiple_commands_state_closed_text
                )
                controls += ventilateControl
                controls += openControl
            }
            else -> message = context.getString(R.string.empty_string)
        }

        // Cancel is added in every case so the popup can always be dismissed. Its CANCEL event
        // makes the flow handler skip the pre-command step and send nothing.
        controls += cancelControl

        return ControlCommandSelectionPopupState(
            title = context.getString(R.string.mystar_leafpage_general_infopopup_sunroof_multiple_commands_title),
            message = context.getString(R.string.mystar_leafpage_general_infopopup_sunroof_multiple_commands_text, message),
            controls = controls
        )
    }
}
