package com.ixtatia.ris.enterprise.shared.sdkwrapper.logging

import android.app.Application

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbloggerkit.PrinterConfig
import com.ixtatia.mbloggerkit.adapter.AndroidLogAdapter
import com.ixtatia.mbloggerkit.adapter.PersistingLogAdapter
import com.ixtatia.mbloggerkit.shake.LogOverlay
import com.ixtatia.mbsupportkit.productionlogger.adapter.ProductionLogAdapter
import com.ixtatia.ris.enterprise.shared.utils.logging.Logger

/**
 * SDKLogger is a wrapper that delegates the logs to MBLoggerKit.
 * In debug mode it allows to show the logs on the UI and persisting them, on other situations it only logs them.
 */
internal class SDKLogger : Logger {

    override fun v(message: String, tag: String?, throwable: Throwable?, component: String?) {
        MBLoggerKit.v(message, tag, throwable, component)
    }

    override fun d(message: String, tag: String?, throwable: Throwable?, component: String?) {
        MBLoggerKit.d(message, tag, throwable, component)
    }

    override fun i(message: String, tag: String?, throwable: Throwable?, component: String?) {
        MBLoggerKit.i(message, tag, throwable, component)
    }

    override fun w(message: String, tag: String?, throwable: Throwable?, component: String?) {
        MBLoggerKit.w(message, tag, throwable, component)
    }

    override fun e(message: String, tag: String?, throwable: Throwable?, component: String?) {
        MBLoggerKit.e(message, tag, throwable, component)
    }

    /**
     * Unlike the other levels, component and eventId are required here and both are passed on to
     * MBLoggerKit.p.
     */
    override fun p(message: String, tag: String?, throwable: Throwable?, component: String, eventId: String) {
        MBLoggerKit.p(message, tag, throwable, component, eventId)
    }

    override fun wtf(message: String, tag: String?, throwable: Throwable?, component: String?) {
        MBLoggerKit.wtf(message, tag, throwable, component)
    }

    /**
     * Use this to setup the logging engine.
     * @param app [Application]
     * @param isDebuggable this parameter allows to know if logs are shown to the console and to the user in order to decide how to log them.
     */
    override fun setup(app: Application, isDebuggable: Boolean) {

        val printerConfigBuilder = PrinterConfig.Builder()

        // Console and persisted logging are switched on only when isDebuggable is true; the
        // builders are added either way, just disabled.
        printerConfigBuilder.addAdapter(AndroidLogAdapter.Builder().setLoggingEnabled(isDebuggable).build())
        printerConfigBuilder.addAdapter(PersistingLogAdapter.Builder(app).setLoggingEnabled(isDebuggable).build())
        // The production adapter is added in every build and gets no enabled flag from
        // isDebuggable.
        printerConfigBuilder.addAdapter(ProductionLogAdapter.Builder(app).build())
        // The shake-to-open log overlay is registered only in debuggable builds, listing the
        // newest entries first.
        if (isDebuggable) {
            printerConfigBuilder.showLogMenuWithShake(app, LogOverlay.Order.CHRONOLOGICAL_DESCENDING)
        }

        // Nothing set up above reaches MBLoggerKit until this built config is handed over on the
        // next line.
        val printerConfig = printerConfigBuilder.build()
        MBLoggerKit.usePrinterConfig(printerConfig)
    }
}
