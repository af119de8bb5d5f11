package com.ixtatia.mbreachmekit.core.utils.extensions

import android.content.Context
import android.util.TypedValue

/**
 * [dp] density-independent pixels in pixels of this display.
 */
fun dpToPx(context: Context, dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

/** A stored flag as a boolean: 0 is false, any other value true. */
fun Int.toBoolean(): Boolean = this != 0
