/*
 * Declares the logging engine interface: one method for each level, each taking the message with
 * an optional tag, throwable and component, plus setup with the application and a debuggable flag.
 */
package com.ixtatia.ris.enterprise.shared.utils.logging

import android.app.Application

/**
 * A logging engine that [MyStarLogger] hands its messages to (SDKLogger delegates to MBLoggerKit).
 */
interface Logger {

    fun v(message: String, tag: String?, throwable: Throwable?, component: String?)

    fun d(message: String, tag: String?, throwable: Throwable?, component: String?)

    fun i(message: String, tag: String?, throwable: Throwable?, component: String?)

    fun w(message: String, tag: String?, throwable: Throwable?, component: String?)

    fun e(message: String, tag: String?, throwable: Throwable?, component: String?)

    /**
     * Unlike the other levels, p requires a non-null component and an eventId.
     */
    fun p(message: String, tag: String?, throwable: Throwable?, component: String, eventId: String)

    fun wtf(message: String, tag: String?, throwable: Throwable?, component: String?)

    fun setup(app: Application, isDebuggable: Boolean)
}
