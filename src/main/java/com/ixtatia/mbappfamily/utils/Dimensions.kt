package com.ixtatia.mbappfamily.utils

import android.content.Context
import kotlin.math.roundToInt

/**
 * This many density-independent pixels in pixels on the screen of [context].
 */
fun Int.toPx(context: Context): Int = (this * context.resources.displayMetrics.density).roundToInt()
