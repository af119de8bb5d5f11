/*
 * A suspending contract that turns a LogMessage and an optional tag into a ProductionLogMessage.
 */
package com.ixtatia.mbsupportkit.productionlogger.format

import com.ixtatia.mbloggerkit.LogMessage
import com.ixtatia.mbsupportkit.productionlogger.strategy.db.model.ProductionLogMessage

interface ProductionLogFormatter {
    suspend fun format(logMessage: LogMessage, tag: String = ""): ProductionLogMessage
}
