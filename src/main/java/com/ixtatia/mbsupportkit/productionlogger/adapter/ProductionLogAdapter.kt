package com.ixtatia.mbsupportkit.productionlogger.adapter

import android.content.Context
import com.ixtatia.mbsupportkit.productionlogger.format.ProductionLogFormat
import com.ixtatia.mbsupportkit.productionlogger.strategy.DBLogging
import com.ixtatia.mbsupportkit.productionlogger.strategy.ProductionLogStrategy

/**
 * The production log adapter an app adds to its logger: production messages are formatted with the support kit's
 * format and stored in the kit's log database, from which the support kit uploads them.
 */
class ProductionLogAdapter(
    logFormatter: ProductionLogFormat,
    logStrategy: ProductionLogStrategy
) : ProductionLogFormatAdapter(logFormatter, logStrategy) {

    class Builder(private val context: Context) {
        fun build(): ProductionLogAdapter = ProductionLogAdapter(ProductionLogFormat(context), DBLogging())
    }
}
