package com.ixtatia.ris.enterprise.shared.connection

/** How the limited connection overlay shows: opened out or folded to a bar. */
enum class ConnectionOverlayState {
    EXPANDED,
    COLLAPSED,
}
