package com.ixtatia.mycar.shared.extension

import android.os.Handler
import android.os.Looper

/**
 * Runs this on the thread of [looper] after [delayMillis] milliseconds.
 */
fun Runnable.postDelayed(delayMillis: Long, looper: Looper) {
    Handler(looper).postDelayed(this, delayMillis)
}
