/*
 * Turns a charging station's availability statistics into one bar chart per weekday and publishes
 * the selected day's chart through chartData. Statistics come either from mapDataHelper.maps() or
 * from the station data given to update, and they are grouped into one entry list per Day. When
 * the chart helper reports a tapped bar, setHighlightedItem converts the bar's x into a time label
 * and its height into a busy-level label. Changing the day or the data rebuilds the chart from the
 * cached entry lists.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.features.charging.StationAvailabilityStatistic
import com.ixtatia.ris.enterprise.mymap.helper.MapDataHelper
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry

class AvailabilityPrognosis(val context: Context, private val mapDataHelper: MapDataHelper) : MultipleRecyclerItem() {
    companion object {
        /**
         * Each history value is multiplied by this, so 0.42 becomes a bar of height 42, which fits
         * the helper's Y axis that runs from 0 to 100.
         */
        const val CHART_VALUE_MULTIPLIER = 100
        const val NO_LABEL = ""
        const val CHART_HIGHLIGHT_NON_TRANSPARENT_ALPHA = 255
    }
    private val stationData = MutableLiveData<ChargingStationData>()

    /**
     * These bands are checked against the bar height truncated to Int, so any height below 34 or
     * above 100 gets the normal-hour label.
     */
    private val busyLevelBusy = 34..65
    private val busyLevelRushHour = 66..100

    var chartData = MutableLiveData<BarData>()
    /**
     * The helper keeps a reference back to this item, so selecting a bar in the chart updates the
     * two formatted labels below.
     */
    val chartHelper = AvailabilityPrognosisChartHelper().apply { setItem(this@AvailabilityPrognosis) }

    val selectedDay = NonNullableLiveData(Day.MONDAY)

    /**
     * This shows the current time until a bar is selected; the helper's setup highlights the
     * current hour, and that highlight replaces this label.
     */
    val selectedHourFormatted = NonNullableLiveData(getCurrentTimeFormatted())
    val selectedHourBusyLevelFormatted = NonNullableLiveData(NO_LABEL)



    override val layoutRes: Int get() = R.layout.item_charging_point_availability_prognosis

    override val modelId: Int get() = BR.item

    /**
     * This list is either empty or holds one list per Day value in declaration order, so it can be
     * indexed by Day.ordinal.
     */
    private var barEntriesPerDay: List<List<BarEntry>> = listOf()

    /**
     * stationData has no value yet, so entries exist here only when umvs() returns true; otherwise
     * nothing is published until update is called.
     */
    init {
        barEntriesPerDay = getBarEntriesFromStationData()
        setSelectedDay(TimeUtils.Current.day)
        updateChartWithDataForDay(selectedDay.value)
    }

    fun update(data: ChargingStationData) {
        stationData.value = data

        barEntriesPerDay = getBarEntriesFromStationData()
        updateChartWithDataForDay(selectedDay.value)
    }

    fun setSelectedDay(day: Day) {
        selectedDay.value = day
        updateChartWithDataForDay(day)
    }

    fun setHighlightedItem(entry: Entry) {
        selectedHourFormatted.value = getTimeFormatted(entry.x)
        selectedHourBusyLevelFormatted.value = getBusyLevelFormatted(entry.y)
    }

    /**
     * Only null, GoingElectric and ChargePointEurope return false; every other provider, Unknown
     * included, is supported.
     */
    fun isProviderSupported(contentProvider: ContentProviderType?): Boolean {
        return when (contentProvider) {
            ContentProviderType.DaimlerTest -> true

            ContentProviderType.GoingElectric -> false

            ContentProviderType.ChargePointEurope -> false

            ContentProviderType.ChargePoint -> true

            ContentProviderType.ChargePointCanada -> true

            ContentProviderType.Hubject -> true

            ContentProviderType.Nav -> true

            ContentProviderType.NavInfo -> true

            ContentProviderType.Posco -> true

            ContentProviderType.DigitalChargingSolutions -> true

            ContentProviderType.MercedesBenzJapan -> true

            ContentProviderType.Ncc -> true

            ContentProviderType.Unknown -> true

            null -> false
        }
    }

    private fun getBarEntriesFromStationData(): List<List<BarEntry>> {
        // When umvs() is true, the station data passed to update is ignored, and every rebuild
        // reads maps() instead.
        val statistics = if (mapDataHelper.umvs()) {
            mapDataHelper.maps()
        } else {
            stationData.value?.statistics ?: listOf()
        }
        return getBarEntriesGroupedByDay(statistics)
    }

    private fun updateChartWithDataForDay(day: Day) {
        // With no statistics, nothing is indexed and chartData keeps whatever value it had before.
        if (barEntriesPerDay.isEmpty()) return
        // A non-empty list has one slot per Day, so the ordinal is in range; a day with no
        // statistic gives an empty data set.
        val barEntries = barEntriesPerDay[day.ordinal]

        val dataSet = BarDataSet(barEntries, NO_LABEL).apply {
            color = context.getColor(R.color.availability_prognosis_bars_color)
            highLightColor = context.getColor(R.color.availability_prognosis_highlight_color)
            highLightAlpha = CHART_HIGHLIGHT_NON_TRANSPARENT_ALPHA
        }

        val data = BarData(dataSet).apply {
            setDrawValues(false)
            setValueTextColors(mutableListOf(R.color.availability_prognosis_text_color))
        }

        // postValue delivers the data later on the main thread, so chartData.value can still hold
        // the old chart right after this call.
        chartData.postValue(data)
    }

    private fun getBarEntriesGroupedByDay(statistics: List<StationAvailabilityStatistic>): List<List<BarEntry>> {
        // Each Day gets a list at its ordinal position, empty when no statistic covers that day.
        // Only the first statistic for each weekday is used. Later duplicates are dropped.
        if (statistics.isEmpty()) return emptyList()
        return Day.values().map { day ->
            statistics.firstOrNull { it.weekday == day }?.let { getBarEntriesForDay(it) } ?: listOf()
        }
    }

    private fun getBarEntriesForDay(statisticsPerDay: StationAvailabilityStatistic): List<BarEntry> {
        val entries = mutableListOf<BarEntry>()
        // x is the position in history, and getTimeFormatted reads it as an hour, so x = 14 is
        // labelled as 840 minutes after midnight.
        statisticsPerDay.history.forEachIndexed { index, value ->
            val barEntry = BarEntry(index.toFloat(), value.toFloat() * CHART_VALUE_MULTIPLIER)
            entries.add(barEntry)
        }
        return entries
    }

    private fun getCurrentTimeFormatted(): String {
        return TimeUtils.Format.time(context, UnitProvider.is24HourFormat())
    }

    private fun getTimeFormatted(hourIndex: Float): String {
        return TimeUtils.MinutesFromMidnight.format(context, UnitProvider.is24HourFormat(), hourIndex.toInt() * 60)
    }

    /**
     * The height is truncated first: 65.9 becomes 65 and gives the busy label, while 66.0 gives
     * the rush-hour label.
     */
    private fun getBusyLevelFormatted(busyLevel: Float): String {
        return context.getString(when (busyLevel.toInt()) {
            in busyLevelRushHour -> R.string.mystar_charging_point_availabilityprognosis_rushhour_label
            in busyLevelBusy -> R.string.mystar_charging_point_availabilityprognosis_busyhour_label
            else -> R.string.mystar_charging_point_availabilityprognosis_normalhour_label
        })
    }
}
