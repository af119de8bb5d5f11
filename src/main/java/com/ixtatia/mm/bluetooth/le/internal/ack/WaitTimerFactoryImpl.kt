/*
 * Creates a WaitTimerImpl for each wait, handing it this factory's executor, the timeout and the
 * context it reports when the time runs out.
 */
package com.ixtatia.mm.bluetooth.le.internal.ack

import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * Timers share one scheduler thread.
 */
class WaitTimerFactoryImpl(
    private val scheduledThreadPoolExecutor: ScheduledThreadPoolExecutor = ScheduledThreadPoolExecutor(1)
) : WaitTimerFactory {
    override fun <R> create(waitContext: R, timeoutInMillis: Long): WaitTimer<R> =
        WaitTimerImpl(scheduledThreadPoolExecutor, timeoutInMillis, waitContext)
}
