package com.ixtatia.ris.enterprise.shared.utils

import android.os.SystemClock

/**
 * Adds up the time a screen is shown: tracked between [startTimeTracking] and [stopTimeTracking]
 * (several times), handed out and reset by [popTrackedTime].
 */
class SessionTimeTracker(private val clock: () -> Long = SystemClock::elapsedRealtime) {
    private var trackedMillis = 0L
    private var startedAt: Long? = null

    fun startTimeTracking() {
        if (startedAt == null) startedAt = clock()
    }

    fun stopTimeTracking() {
        startedAt?.let { trackedMillis += clock() - it }
        startedAt = null
    }

    /** The tracked time in whole seconds (a running period included); tracking starts again at 0. */
    fun popTrackedTime(): Long {
        val running = startedAt?.let { clock() - it } ?: 0L
        return ((trackedMillis + running) / MILLIS_PER_SECOND).also {
            trackedMillis = 0L
            if (startedAt != null) startedAt = clock()
        }
    }

    private companion object {
        const val MILLIS_PER_SECOND = 1000L
    }
}
