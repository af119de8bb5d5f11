/*
 * Fallback auto-connect policy that answers false for every context and writes a debug line on
 * each query.
 */
package com.ixtatia.mm.bluetooth.le.internal.autoconnect

import com.ixtatia.mm.bluetooth.le.api.autoconnect.AutoConnectContext
import com.ixtatia.mm.bluetooth.le.api.autoconnect.AutoConnectService
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger

internal object AutoConnectServiceImpl: AutoConnectService {

    /**
     * This is a compile-time constant, so the answer cannot change at runtime.
     */
    private const val enabled = false

    override fun isAutoConnectEnabled(autoConnectContext: AutoConnectContext): Boolean {
        BleLogger.d("Skipping auto connect. Auto connect is enabled=$enabled by default when no AutoConnectService is registered. ")
        return enabled
    }

}
