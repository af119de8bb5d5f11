package com.ixtatia.mm.bluetooth.le.api.autoconnect

/**
 * Decides whether the manager connects to a head unit by itself.
 */
interface AutoConnectService {
    fun isAutoConnectEnabled(autoConnectContext: AutoConnectContext): Boolean
}
