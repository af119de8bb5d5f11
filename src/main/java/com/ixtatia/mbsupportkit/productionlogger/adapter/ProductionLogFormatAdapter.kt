/*
 * Passes only production-priority messages through to the current logStrategy. Each one is handled
 * on a background coroutine, which waits for the support kit to be initialized and checks the
 * production-logging feature flag. It then formats the message and sends the strategy both the
 * formatted object and its Gson JSON form.
 */
package com.ixtatia.mbsupportkit.productionlogger.adapter

import com.ixtatia.mbloggerkit.LogMessage
import com.ixtatia.mbloggerkit.adapter.LogAdapter
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.productionlogger.constants.Constants
import com.ixtatia.mbsupportkit.productionlogger.format.ProductionLogFormat
import com.ixtatia.mbsupportkit.productionlogger.strategy.ProductionLogStrategy
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Base adapter that formats production log messages and hands them to a [ProductionLogStrategy].
 */
public abstract class ProductionLogFormatAdapter(
    private val logFormatter: ProductionLogFormat,
    protected var logStrategy: ProductionLogStrategy
) : LogAdapter {

    /**
     * Returns at once without waiting: any other priority is dropped before any formatting is
     * done.
     */
    override fun log(tag: String, logMessage: LogMessage) {
        //if not already started, this function will wait
        if (logMessage.priority == Constants.LOGGING_PRIORITY) {
            CoroutineScope(Dispatchers.Default).launch {
                // Suspends until the initialization flow emits true; if the flow completes first,
                // firstOrNull returns null and the code carries on anyway.
                MBSupportKit.isSupportKitInitialized().firstOrNull { it }
                if (MBSupportKit.featureProvider().isProductionLoggingEnabled()) {
                    val formattedMsg = logFormatter.format(logMessage = logMessage, tag = tag)
                    logStrategy.log(
                        logMessage.priority,
                        tag,
                        Gson().toJson(formattedMsg),
                        formattedMsg,
                        // falls back to the default event id when none is set
                        logMessage.eventId ?: "rssm-0000"
                    )
                }
            }
        }
    }
}
