package com.ixtatia.mycar.app.ecom.provider

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.sdk.ecommerce.businesslogic.provider.LoggingProvider

/**
 * The shop's log messages go to the app's logger kit, level for level.
 */
class LoggingProviderImpl : LoggingProvider {
    override fun d(message: String, tag: String, throwable: Throwable?, component: String?) =
        MBLoggerKit.d(message, tag, throwable, component)

    override fun e(message: String, tag: String, throwable: Throwable?, component: String?) =
        MBLoggerKit.e(message, tag, throwable, component)

    override fun i(message: String, tag: String, throwable: Throwable?, component: String?) =
        MBLoggerKit.i(message, tag, throwable, component)

    override fun v(message: String, tag: String, throwable: Throwable?, component: String?) =
        MBLoggerKit.v(message, tag, throwable, component)

    override fun w(message: String, tag: String, throwable: Throwable?, component: String?) =
        MBLoggerKit.w(message, tag, throwable, component)

    override fun wtf(message: String, tag: String, throwable: Throwable?, component: String?) =
        MBLoggerKit.wtf(message, tag, throwable, component)

    // Personal data stays out of the production log: verbose, which only debug builds print.
    override fun p(message: String, tag: String, throwable: Throwable?, component: String) =
        MBLoggerKit.v(message, tag, throwable, component)
}
