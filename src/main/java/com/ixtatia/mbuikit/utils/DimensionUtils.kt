/*
 * Converts whole dp or sp values to pixels using the display metrics, dropping any fraction.
 */
package com.ixtatia.mbuikit.utils

import android.content.res.Resources
import android.util.TypedValue

/**
 * E.g. 3 dp at density 1.5 gives 4.5, returned as 4.
 */
fun dpToPx(resources: Resources, dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics
    ).toInt()
}

fun spToPx(resources: Resources, sp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), resources.displayMetrics
    ).toInt()
}
