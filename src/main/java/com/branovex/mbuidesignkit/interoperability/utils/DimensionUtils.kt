/*
 * Converts whole dp or sp values to pixels using the display metrics of the given resources.
 */
package com.branovex.mbuidesignkit.interoperability.utils

import android.content.res.Resources
import android.util.TypedValue

fun dpToPx(resources: Resources, dp: Int): Int {
    // The float result is truncated by toInt(), so at density 1.5 a value of 3 dp gives 4.5 and
    // returns 4.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics
    ).toInt()
}

fun spToPx(resources: Resources,sp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), resources.displayMetrics
    ).toInt()

}
