/*
 * Passes the payment SDK's info, warning and error logs to the app logger, keeping any tag the
 * caller gives.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.util

import com.ixtatia.payment.berthapaysdk.logger.FuelNPayLogger
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * The fuel and pay SDK's log written to the app's log.
 */
object FuelNPayLoggerImpl : FuelNPayLogger {
    private const val TAG = "FuelNPay"

    /**
     * A null tag becomes TAG, so untagged SDK lines are all grouped under one name.
     */
    override fun i(message: String, tag: String?) = MyStarLogger.i(message, tag ?: TAG)

    override fun w(message: String, tag: String?) = MyStarLogger.w(message, tag ?: TAG)

    override fun e(message: String, tag: String?, exception: Throwable?) = MyStarLogger.e(message, tag ?: TAG, exception)
}
