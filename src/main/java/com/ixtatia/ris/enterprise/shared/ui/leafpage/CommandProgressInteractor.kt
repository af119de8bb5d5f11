/*
 * Turns a stream of vehicle command requests into progress bar states, or into null when no bar
 * should show. Each emission is checked against a feature flag and against a finished state. When
 * it passes, the state combines a title string resource, the command identifier and a view state
 * from CommandProgressViewService.
 */
package com.ixtatia.ris.enterprise.shared.ui.leafpage

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SigposType
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.R
import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandState
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CommandProgressInteractor(
    val commandProgressViewService: CommandProgressViewService,
    val featureVisibilityChecker: FeatureVisibilityCheckerAbstraction
) {
    fun getFlowFromCommandRequests(flow: Flow<VehicleApiCarCommandRequests?>) =
        flow.map { generateCommandProgressState(it) }

    internal fun generateCommandProgressState(commandRequests: VehicleApiCarCommandRequests?): CommandProgressState? {
        // Gives null for a null request, when the feature flag is off, or once the command has
        // ended.
        return commandRequests?.takeIf {
            featureVisibilityChecker.isFeatureVisible("ris-mystar-remote-commands-progress-bar") &&
                    !isCommandFinished(it)
        }?.let {
            CommandProgressState(
                commandTextRes = getCommandText(it),
                commandRequestIdentifier = it.commandIdentifier,
                commandProgressState = commandProgressViewService.getViewState(it)
            )
        }
    }

    /**
     * PRE_SUCCESS is not in this list, so the bar stays until SUCCESS itself arrives.
     */
    private fun isCommandFinished(commandRequests: VehicleApiCarCommandRequests) =
        commandRequests.state in listOf(
            CarCommandState.SUCCESS,
            CarCommandState.ERROR,
            CarCommandState.ABORTED
        )

    /**
     * A signal position command picks its title from the sigpos type: LIGHT_ONLY gives the
     * flash-the-lights text and any other type gives the horn text. All other commands use the
     * progress string of their identifier.
     */
    private fun getCommandText(commandRequests: VehicleApiCarCommandRequests) =
        when (val commandRequest = commandRequests.commandRequest) {
            is VehicleCommand.SignalPosition -> {
                if (commandRequest.sigPosType == SigposType.LIGHT_ONLY) {
                    R.string.mystar_leafpage_vehiclefinder_statusline_flashthelights_title
                } else {
                    R.string.mystar_leafpage_vehiclefinder_statusline_soundthehorn_title
                }
            }
            else -> commandRequests.commandIdentifier.progressStringRes
        }
}
