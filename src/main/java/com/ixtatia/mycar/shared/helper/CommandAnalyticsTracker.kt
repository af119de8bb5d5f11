/*
 * Sends an analytics event with a command's request list, but only when the limited connection
 * state says its overlay should be displayed at the moment the command is processed.
 */
package com.ixtatia.mycar.shared.helper

import com.ixtatia.mycar.carstatus.domain.socket.tracking.SocketConnectionEvent
import com.ixtatia.ris.enterprise.shared.connection.LimitedConnectionStateManager
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests

/**
 * Tracks the commands the user sends while the limited connection overlay is shown.
 */
class CommandAnalyticsTracker(private val limitedConnectionStateManager: LimitedConnectionStateManager) {

    fun onProcessCommand(vehicleApiCarCommandRequests: VehicleApiCarCommandRequests) {
        // The flow's current value is read once per call rather than collected, so only the
        // overlay state at that instant decides.
        if (limitedConnectionStateManager.stateFlow.value.shouldBeDisplayed) {
            SocketConnectionEvent.LimitedConnectivityCommandExecutionEvent(
                vehicleApiCarCommandRequests.commandRequestsList
            ).trackEvent()
        }
    }
}
