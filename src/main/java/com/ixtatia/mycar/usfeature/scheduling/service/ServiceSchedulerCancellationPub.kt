package com.ixtatia.mycar.usfeature.scheduling.service

/**
 * Interface for publishing [ServiceSchedulerCancellationImpl]'s methods.
 */
interface ServiceSchedulerCancellationPub {

    /**
     * Emits boolean value for service cancellation.
     */
    fun onCancelServiceScheduler(isSuccess: Boolean)
}
