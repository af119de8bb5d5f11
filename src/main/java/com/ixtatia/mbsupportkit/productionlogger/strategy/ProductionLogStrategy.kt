/*
 * Implementations receive the formatted text, the structured ProductionLogMessage and the event id
 * together.
 */
package com.ixtatia.mbsupportkit.productionlogger.strategy

import com.ixtatia.mbloggerkit.Priority
import com.ixtatia.mbsupportkit.productionlogger.strategy.db.model.ProductionLogMessage

/**
 * Where a formatted production log line goes.
 */
interface ProductionLogStrategy {
    fun log(
        priority: Priority,
        tag: String,
        message: String,
        productionLogMessage: ProductionLogMessage,
        eventId: String
    )
}
