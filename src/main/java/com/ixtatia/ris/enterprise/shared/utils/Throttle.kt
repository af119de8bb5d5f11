package com.ixtatia.ris.enterprise.shared.utils

import android.os.SystemClock

/**
 * Lets an action run at most once per [intervalMillis]: attempts within the interval after the
 * last run are dropped.
 */
class Throttle(private val intervalMillis: Long) {

    private var lastRun: Long? = null

    fun attempt(action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        val last = lastRun
        if (last != null && now - last < intervalMillis) return
        lastRun = now
        action()
    }
}
