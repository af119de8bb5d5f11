/*
 * Turns a duration given in seconds into a localized hours-and-minutes string, cutting it down to
 * whole minutes and leaving out the hour part when it is zero.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.history.holders

import android.content.Context

import com.ixtatia.mycar.R

object ChinaWallBoxHistoryHelper {
    fun getResHourMinute(context: Context, duration: Float): String {
        val min = secondToMinute(duration)

        // For 3725 seconds: 62 whole minutes, so hour is 1 and minCurr is 2.
        val hour = min / 60
        val minCurr = min % 60

        if (hour == 0) {
            return context.getString(R.string.mystar_leafpage_wallbox_duration_value_and_unit_min, minCurr.toString())
        }

        return context.getString(R.string.mystar_leafpage_wallbox_duration_value_and_unit_h_min, hour.toString(), minCurr.toString())
    }

    private fun secondToMinute(second: Float): Int {
        return (second / 60).toInt()
    }
}
