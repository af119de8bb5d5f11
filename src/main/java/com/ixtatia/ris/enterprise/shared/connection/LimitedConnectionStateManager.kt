package com.ixtatia.ris.enterprise.shared.connection

import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the limited connection overlay shows, and the user's change of it.
 */
interface LimitedConnectionStateManager {
    val stateFlow: StateFlow<LimitedConnectionOverlayState>

    fun onUserChangedOverlayState(overlayState: ConnectionOverlayState)
}
