package com.ixtatia.mbappfamily.utils.extensions

import android.app.Activity
import android.util.Size

/** The size of the activity's display in pixels, read from its resources (no display query that may be missing). */
fun Activity.displaySizeSafe(): Size {
    val metrics = resources.displayMetrics
    return Size(metrics.widthPixels, metrics.heightPixels)
}
