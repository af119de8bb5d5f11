/*
 * Forwards each level of the library's Logger to MyStarLogger at the same level, passing the
 * message, tag and throwable unchanged. The overrides inherit the interface defaults, so calls
 * made through Logger without a tag or throwable still get DEFAULT_TAG and null.
 */
package com.ixtatia.mm.bluetooth.lowenergy

import com.ixtatia.mm.bluetooth.le.api.log.Logger
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * Hands the Bluetooth library's log to the app's logger.
 */
class InitLogger : Logger {
    override fun v(message: String, tag: String, throwable: Throwable?) = MyStarLogger.v(message, tag, throwable)

    override fun d(message: String, tag: String, throwable: Throwable?) = MyStarLogger.d(message, tag, throwable)

    override fun i(message: String, tag: String, throwable: Throwable?) = MyStarLogger.i(message, tag, throwable)

    override fun w(message: String, tag: String, throwable: Throwable?) = MyStarLogger.w(message, tag, throwable)

    override fun e(message: String, tag: String, throwable: Throwable?) = MyStarLogger.e(message, tag, throwable)
}
