package com.ixtatia.mbmobilesdk.service.vehiclecommand.business

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Ends commands that take too long: one that is not sent in time, and one that has no final
 * state within the overall time.
 */
class CommandTimeoutMonitor(
    var sendingTimeoutInMillis: Long = SENDING_TIMEOUT_IN_MILLIS,
    var overallTimeoutInMillis: Long = OVERALL_TIMEOUT_IN_MILLIS,
    private val scope: CoroutineScope
) {
    private val jobs = ConcurrentHashMap<String, Job>()

    /** Calls [onTimeout] unless [stop] is called for [requestId] within the overall time. */
    fun startOverallTimeout(requestId: String, onTimeout: suspend () -> Unit) {
        start(requestId, overallTimeoutInMillis, onTimeout)
    }

    /** Calls [onTimeout] unless [stop] is called for [requestId] within the sending time. */
    fun startSendingTimeout(requestId: String, onTimeout: suspend () -> Unit) {
        start(SENDING_PREFIX + requestId, sendingTimeoutInMillis, onTimeout)
    }

    fun stopSendingTimeout(requestId: String) {
        jobs.remove(SENDING_PREFIX + requestId)?.cancel()
    }

    fun stop(requestId: String) {
        stopSendingTimeout(requestId)
        jobs.remove(requestId)?.cancel()
    }

    fun clear() {
        jobs.values.forEach { it.cancel() }
        jobs.clear()
    }

    private fun start(key: String, timeoutInMillis: Long, onTimeout: suspend () -> Unit) {
        jobs.remove(key)?.cancel()
        jobs[key] = scope.launch {
            delay(timeoutInMillis)
            jobs.remove(key)
            onTimeout()
        }
    }

    private companion object {
        private const val SENDING_PREFIX = "sending:"
        private const val SENDING_TIMEOUT_IN_MILLIS = 30_000L
        private const val OVERALL_TIMEOUT_IN_MILLIS = 180_000L
    }
}
