package com.ixtatia.mbloggerkit

import android.app.Application
import com.ixtatia.mbloggerkit.adapter.LogAdapter
import com.ixtatia.mbloggerkit.shake.LogOverlay
import com.ixtatia.mbloggerkit.shake.ShakeListener

/**
 * The adapters that [MBLoggerKit] hands every log call to, in the order they were added.
 */
class PrinterConfig private constructor(val adapters: List<LogAdapter>) {

    class Builder {
        private val adapters = mutableListOf<LogAdapter>()

        fun addAdapter(adapter: LogAdapter): Builder = apply { adapters.add(adapter) }

        /**
         * Shaking the device while an activity of [app] is in front opens [LogOverlay]'s chooser.
         */
        fun showLogMenuWithShake(app: Application, order: LogOverlay.Order): Builder = apply {
            app.registerActivityLifecycleCallbacks(ShakeListener(order))
        }

        fun build(): PrinterConfig = PrinterConfig(adapters.toList())
    }
}
