package com.ixtatia.mm.bluetooth.le.internal.ack

import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

private const val TAG = "WaitTimerImpl"

/**
 * Implementation of [WaitTimer]
 *
 * Waits for the specified amount of time ([timeoutInMillis]) using the provided
 * [ScheduledThreadPoolExecutor] and provides a context object to the listener
 * on timeout.
 * @param [scheduledThreadPoolExecutor] the scheduler pool
 * @param [timeoutInMillis] the waiting period
 * @param [waitContext] the context object provided by the client caller
 */
internal class WaitTimerImpl<R> (
    private val scheduledThreadPoolExecutor: ScheduledThreadPoolExecutor,
    private val timeoutInMillis: Long,
    override val waitContext: R)
    : WaitTimer<R> {

    /**
     * The flag gates the timeout callback. Both stop() and the scheduled run clear it, so the
     * listener is called at most once per start().
     */
    internal val executingReference = AtomicBoolean(false)
    internal val ackAwaitListenerReference = AtomicReference<WaitListener<R>?>()
    private val scheduledFutureReference = AtomicReference<ScheduledFuture<*>?>()

    /**
     * Checking the flag first makes a run that still fires after stop() return without doing
     * anything. The flag is cleared before the callback, so executing already reads false inside
     * onWaitTimeout.
     */
    internal val runnable = {
        if (executingReference.get()) {
            executingReference.set(false)
            BleLogger.v("Await timed out, calling on await timeout ", TAG)
            val waitListener = ackAwaitListenerReference.get()
            if (waitListener != null) {
                waitListener.onWaitTimeout(waitContext)
            } else {
                BleLogger.w("Ignoring ack timeout. Reason: Ack await listener is null", TAG)
            }
        }

    }

    override val executing: Boolean
        get() = executingReference.get()

    override fun start(waitListener: WaitListener<R>): WaitTimer<R> {
        // The listener is stored before the flag is raised, so a run that sees executing=true also
        // finds the listener.
        ackAwaitListenerReference.set(waitListener)
        executingReference.set(true)
        scheduledFutureReference.set(
            scheduledThreadPoolExecutor.schedule(runnable, timeoutInMillis, TimeUnit.MILLISECONDS))
        BleLogger.v("Started await timer", TAG)
        return this
    }

    override fun stop(): WaitTimer<R> {
        // Clearing the flag first keeps a run that has already been dequeued from reaching the
        // listener.
        executingReference.set(false)
        scheduledFutureReference.getAndSet(null)?.cancel(false)
        ackAwaitListenerReference.set(null)
        BleLogger.v("Stopped await timer", TAG)
        return this
    }

}
