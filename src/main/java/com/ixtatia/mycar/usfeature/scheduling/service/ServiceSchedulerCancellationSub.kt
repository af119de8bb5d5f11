package com.ixtatia.mycar.usfeature.scheduling.service

import kotlinx.coroutines.flow.SharedFlow

/**
 * Interface for subscribing [ServiceSchedulerCancellationImpl]'s methods.
 */
interface ServiceSchedulerCancellationSub {

    /**
     * Exposes [Boolean] [SharedFlow] instance
     */
    val serviceSchedulerSharedFlow: SharedFlow<Boolean>
}
