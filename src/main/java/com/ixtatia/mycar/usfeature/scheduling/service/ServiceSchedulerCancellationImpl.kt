/*
 * Relays service-scheduler cancellation results from publishers to subscribers through one
 * process-wide shared flow. onCancelServiceScheduler pushes a Boolean, and
 * serviceSchedulerSharedFlow exposes a read-only view of it. There is no replay, so only
 * collectors active at emission time see each value.
 */
package com.ixtatia.mycar.usfeature.scheduling.service

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Implementation of the interface [ServiceSchedulerCancellationPub] & [ServiceSchedulerCancellationSub].
 *
 * @property serviceSchedulerSharedFlow Exposed [Boolean] [SharedFlow] instance
 */
object ServiceSchedulerCancellationImpl : ServiceSchedulerCancellationPub,
    ServiceSchedulerCancellationSub {

    /**
     * Because DROP_OLDEST is set, tryEmit never suspends and a slow collector keeps only the
     * newest pending value.
     */
    private val mutableServiceSchedulerFlow =
        MutableSharedFlow<Boolean>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    override fun onCancelServiceScheduler(isSuccess: Boolean) {
        mutableServiceSchedulerFlow.tryEmit(isSuccess)
    }

    override val serviceSchedulerSharedFlow: SharedFlow<Boolean>
        get() = mutableServiceSchedulerFlow.asSharedFlow()
}
