/*
 * One month's energy and duration, matched to history groups by month.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.history

data class MonthlySummary(
        val month: String,

        val power: Double,

        val duration: Float
)
