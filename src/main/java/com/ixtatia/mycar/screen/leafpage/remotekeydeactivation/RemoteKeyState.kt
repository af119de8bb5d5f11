/*
 * Lists the key statuses the screen can show; UNKNOWN selects the unknown status icon in the view
 * state.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

enum class RemoteKeyState {
    ACTIVE_KEYS,
    DEACTIVATED_KEYS,
    SELECTIVE_DEACTIVATED_KEY,
    UNKNOWN
}
