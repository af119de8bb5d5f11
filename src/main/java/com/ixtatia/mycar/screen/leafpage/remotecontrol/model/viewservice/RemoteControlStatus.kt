package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice

/**
 * Whether a remote control tile can be used, is blocked (another command runs or the state does not allow it) or
 * shows its command running.
 */
enum class RemoteControlStatus {
    ENABLED,
    DISABLED,
    LOADING
}
