/*
 * Pairs the overlay state with an optional popup. A null popupState means no popup is shown.
 */
package com.ixtatia.ris.enterprise.shared.connection

data class LimitedConnectionViewState(
    val limitedConnectionState: LimitedConnectionOverlayState = LimitedConnectionOverlayState(),
    val popupState: PopupState? = null,
)
