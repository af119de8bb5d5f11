package com.ixtatia.mycar.screen.refactoring.connectivity

import com.ixtatia.mycar.carstatus.domain.socket.tracking.SocketConnectionEvent
import com.ixtatia.ris.enterprise.shared.connection.ConnectionOverlayState

/**
 * Tracks what the user does with the limited connection overlay: its info popup shown, the overlay
 * expanded or collapsed.
 */
class LimitedConnectionAnalyticsTracker {

    fun trackInfoDisplayed() {
        SocketConnectionEvent.ConnectivityOverlayInfoPopupDisplayedEvent().trackEvent()
    }

    fun trackStateChange(state: ConnectionOverlayState) {
        when (state) {
            ConnectionOverlayState.EXPANDED -> SocketConnectionEvent.ConnectivityOverlayExpandedEvent()
            ConnectionOverlayState.COLLAPSED -> SocketConnectionEvent.ConnectivityOverlayCollapsedEvent()
        }.trackEvent()
    }
}
