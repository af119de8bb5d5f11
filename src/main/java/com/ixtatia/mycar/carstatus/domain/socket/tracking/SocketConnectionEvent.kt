/*
 * Defines the analytics events for backend socket connection loss and the limited-connectivity
 * overlay as a sealed hierarchy over MyStarEvent. Each subtype passes a fixed event name, a flag
 * for whether it is a user action, and optional parameters to the base class. Only the
 * command-execution event carries a parameter, which is built from the commands given at
 * construction.
 */
package com.ixtatia.mycar.carstatus.domain.socket.tracking

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class SocketConnectionEvent(
    eventName: String,
    isAction: Boolean,
    parameters: Map<String, String> = mapOf(),
) : MyStarEvent(eventName, isAction, parameters) {

    companion object {
        private const val PARAM_NAME_COMMAND_NAME = "command_name"
        private const val EVENT_NAME_SOCKET_CONNECTION_LOST = "socket_connection_lost"
        private const val EVENT_NAME_CONNECTIVITY_OVERLAY_EXPANDED = "connectivity_overlay_expanded"
        private const val EVENT_NAME_CONNECTIVITY_OVERLAY_COLLAPSED = "connectivity_overlay_collapsed"
        private const val EVENT_NAME_CONNECTIVITY_OVERLAY_INFO_POPUP_DISPLAYED = "connectivity_overlay_info_popup_displayed"
        private const val EVENT_NAME_CONNECTIVITY_OVERLAY_DISPLAYED = "connectivity_overlay_displayed"
        private const val EVENT_NAME_COMMAND_WHILE_OVERLAY_IS_VISIBLE = "command_while_connectivity_overlay_visible"
    }

    /**
     * A single shared data object, because this event has no per-instance data; it is tracked from
     * SocketLostTrackingService as a non-action event.
     */
    data object ConnectionLost : SocketConnectionEvent(
        EVENT_NAME_SOCKET_CONNECTION_LOST,
        false
    )

    class ConnectivityOverlayExpandedEvent : SocketConnectionEvent(
        EVENT_NAME_CONNECTIVITY_OVERLAY_EXPANDED,
        true
    )

    class ConnectivityOverlayCollapsedEvent : SocketConnectionEvent(
        EVENT_NAME_CONNECTIVITY_OVERLAY_COLLAPSED,
        true
    )

    class ConnectivityOverlayInfoPopupDisplayedEvent : SocketConnectionEvent(
        EVENT_NAME_CONNECTIVITY_OVERLAY_INFO_POPUP_DISPLAYED,
        true
    )

    /**
     * Marked as a non-action event, unlike the expand, collapse and info popup events.
     */
    class ConnectivityOverlayDisplayedEvent : SocketConnectionEvent(
        EVENT_NAME_CONNECTIVITY_OVERLAY_DISPLAYED,
        false
    )

    /**
     * The commands' tracking tags are joined with joinToString's default ", " separator into one
     * value. For example, two commands tagged a and b give command_name = "a, b".
     */
    class LimitedConnectivityCommandExecutionEvent(
        commands: List<VehicleCommand<*>>,
    ) : SocketConnectionEvent(
        EVENT_NAME_COMMAND_WHILE_OVERLAY_IS_VISIBLE,
        false,
        mapOf(PARAM_NAME_COMMAND_NAME to commands.joinToString { it.trackingTag })
    )
}
