package com.ixtatia.mm.bluetooth.le.internal.ack

/**
 * Waits [WaitTimerFactory.create]'s timeout for an answer about [waitContext]; tells its listener when none came.
 */
interface WaitTimer<R> {
    val waitContext: R
    val executing: Boolean

    fun start(waitListener: WaitListener<R>): WaitTimer<R>

    fun stop(): WaitTimer<R>
}

fun interface WaitListener<R> {
    fun onWaitTimeout(waitContext: R)
}

interface WaitTimerFactory {
    fun <R> create(waitContext: R, timeoutInMillis: Long): WaitTimer<R>
}
