/*
 * Formatting helpers: keep shows exactly the given decimals, e.g. 3.14159.keep() builds "#0.00"
 * and gives "3.14"; setResText passes format arguments only when some are given.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.history

import android.widget.TextView

import java.text.DecimalFormat

fun Float.keep(digits: Int = 2) = toDouble().keep(digits)
fun Double.keep(digits: Int = 2): String {
    val pattern = "#0.${"0".repeat(digits)}"
    return DecimalFormat(pattern).format(this)
}

fun TextView.setResText(res: Int, vararg formatArgs:Any?) {
    text = if (formatArgs.isEmpty()) context.getString(res)
    else context.getString(res, *formatArgs)
}
