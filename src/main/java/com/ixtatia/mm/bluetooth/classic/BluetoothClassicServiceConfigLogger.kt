package com.ixtatia.mm.bluetooth.classic

import com.ixtatia.companion.api.CompanionLogger
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * Writes the companion library's messages to the app's log.
 */
class BluetoothClassicServiceConfigLogger : CompanionLogger {
    override fun log(tag: String, message: String) {
        MyStarLogger.v(message, tag)
    }
}
