/*
 * Flags for the limited-connection overlay. By default the overlay is hidden and in the EXPANDED
 * state.
 */
package com.ixtatia.ris.enterprise.shared.connection

data class LimitedConnectionOverlayState(
    val shouldBeDisplayed: Boolean = false,
    val overlayState: ConnectionOverlayState = ConnectionOverlayState.EXPANDED
)
