package com.ixtatia.mbappfamily.transactions.charging.model

import com.branovex.mbuidesignkit.interoperability.widgets.donutchart.DonutSection

/**
 * The sections of the charging costs' donut chart and their [overallAmount], the chart's full circle.
 */
data class ChargingExpenseChartData(
    val chartSections: List<DonutSection>,
    val overallAmount: Double
)
