/*
 * Configures an MPAndroidChart BarChart for the availability prognosis and relays bar selections
 * back to the AvailabilityPrognosis item. setItem must run first, because it creates the axis
 * value formatter that setupYAxis and setupXAxis install. setup attaches the current chart data
 * and registers this helper as the selection listener, then highlights the current hour. Each
 * selection is remembered, so deselecting the chart restores the previous bar instead of leaving
 * none highlighted.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class AvailabilityPrognosisChartHelper : OnChartValueSelectedListener {
    /**
     * These lateinit fields are set by setItem and setup; calling the axis setup before setItem,
     * or highlighting before setup, throws.
     */
    private lateinit var availabilityPrognosisItem: AvailabilityPrognosis
    private lateinit var chartValueFormatter: AvailabilityPrognosisChartValueFormatter
    private lateinit var barChart: BarChart
    /**
     * This holds the last bar reported as selected, so onNothingSelected can highlight it again.
     */
    private var previouslyHighlightedEntry: Entry? = null

    fun setItem(availabilityPrognosis: AvailabilityPrognosis) {
        availabilityPrognosisItem = availabilityPrognosis
        chartValueFormatter = AvailabilityPrognosisChartValueFormatter(availabilityPrognosis.context)
    }

    /**
     * A null entry changes neither the item's labels nor the remembered entry.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        e?.let { entry ->
            availabilityPrognosisItem.setHighlightedItem(entry)
            previouslyHighlightedEntry = entry
        }
    }

    /**
     * Tapping away from the bars re-highlights the last selected hour, so once a bar has been
     * selected one stays selected.
     */
    override fun onNothingSelected() {
        highlightPreviouslySelectedHour()
    }

    fun setupYAxis(barChart: BarChart) {
        barChart.axisLeft.apply {
            setDrawAxisLine(false)
            setDrawGridLines(true)
            setDrawLabels(false)
            setDrawZeroLine(false)
            enableGridDashedLine(
                CHART_GRID_DASH_LINE_LENGTH,
                CHART_GRID_DASH_SPACE_LENGTH,
                CHART_GRID_DASH_PHASE
            )
            // The 0 to 100 range matches bar heights scaled by CHART_VALUE_MULTIPLIER; labels are
            // hidden, so only the dashed grid lines show.
            axisMaximum = Y_AXIS_MAXIMUM.toFloat()
            axisMinimum = Y_AXIS_MINIMUM.toFloat()
            gridColor =
                ContextCompat.getColor(barChart.context, R.color.availability_prognosis_grid_color)
            labelCount = Y_AXIS_LABEL_COUNT
            valueFormatter = chartValueFormatter
        }
    }

    fun setupXAxis(barChart: BarChart) {
        barChart.xAxis.apply {
            setDrawAxisLine(true)
            setDrawGridLines(false)
            axisLineColor = ContextCompat.getColor(barChart.context, R.color.grey_2_5)
            labelCount = X_AXIS_LABEL_COUNT
            position = XAxis.XAxisPosition.BOTTOM
            textSize = X_AXIS_TEXT_SIZE
            textColor =
                ContextCompat.getColor(barChart.context, R.color.availability_prognosis_text_color)
            valueFormatter = chartValueFormatter
        }
    }

    fun setup(barChart: BarChart, barData: MutableLiveData<BarData>) {
        this.barChart = barChart
        barChart.apply {
            setNoDataTextColor(ContextCompat.getColor(barChart.context, R.color.grey_2_5))
            setScaleEnabled(false)
            axisRight.isEnabled = false
            // The LiveData value is read once; later values posted to chartData are not applied by
            // this method.
            data = barData.value
            description = null
            isDoubleTapToZoomEnabled = false
            isDragEnabled = false
            legend.isEnabled = false
            invalidate()
            // The listener is registered before highlightCurrentHour, so the initial highlight
            // goes through onValueSelected and sets the item's labels.
            setOnChartValueSelectedListener(this@AvailabilityPrognosisChartHelper)
        }

        highlightCurrentHour()
    }

    private fun highlightHour(hourIndex: Float) {
        // Data set index 0 is the only set that AvailabilityPrognosis builds; nothing is
        // highlighted while the chart has no data.
        barChart.data?.let { barChart.highlightValue(hourIndex, 0) }
    }

    private fun highlightCurrentHour() {
        // The current time in minutes from midnight is converted to an hour, which is the bar x
        // used for highlighting.
        highlightHour(TimeUtils.MinutesFromMidnight.getHours(TimeUtils.Current.minutesFromMidnight).toFloat())
    }

    private fun highlightPreviouslySelectedHour() {
        previouslyHighlightedEntry?.let { highlightHour(it.x) }
    }

    class AvailabilityPrognosisChartValueFormatter(val context: Context) :
        ValueFormatter() {

        override fun getAxisLabel(value: Float, axis: AxisBase): String {
            return getHoursMinutesFromHourIndex(value)
        }

        /**
         * The axis value is truncated to a whole hour and converted to minutes, so 7.6 is labelled
         * as 420 minutes after midnight.
         */
        private fun getHoursMinutesFromHourIndex(index: Float): String {
            return TimeUtils.MinutesFromMidnight.format(
                context,
                UnitProvider.is24HourFormat(),
                index.toInt() * 60,
                !UnitProvider.is24HourFormat()
            )
        }
    }

    companion object {
        private const val CHART_GRID_DASH_LINE_LENGTH = 6.5f
        private const val CHART_GRID_DASH_PHASE = 0f
        private const val CHART_GRID_DASH_SPACE_LENGTH = 13f

        private const val X_AXIS_LABEL_COUNT = 8
        private const val X_AXIS_TEXT_SIZE = 10f

        private const val Y_AXIS_LABEL_COUNT = 3
        private const val Y_AXIS_MAXIMUM = 100
        private const val Y_AXIS_MINIMUM = 0
    }
}
