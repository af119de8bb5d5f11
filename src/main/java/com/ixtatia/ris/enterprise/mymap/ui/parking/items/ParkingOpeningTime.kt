/*
 * Drives the expandable opening-hours header for an off-street parking point. Its LiveData holds
 * the open-all-day and open-now flags, today's time text, the opening times sorted by weekday, and
 * an expanded flag. init first fills the sorted list through update() and then posts today's text
 * from getCurrentOpenTime. onExpandIconClicked toggles the flag that shows or hides the details.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingSpotOpeningTimeData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class ParkingOpeningTime(private val context: Context, private val parkingPoint: ParkingPoint) : MultipleRecyclerItem() {

    /**
     * Both flags are null when there is no off-street point, so the layout receives null rather
     * than false.
     */
    val isOpenAllDay = MutableLiveData<Boolean>(parkingPoint.offStreetPoint?.openAllDay)
    val openNow = MutableLiveData<Boolean>(parkingPoint.offStreetPoint?.openNow)
    val parkingTimeText = MutableLiveData<String>()
    val openingTimeList = MutableLiveArrayList<ParkingSpotOpeningTimeData>()
    val showParkingTimeDetails = MutableLiveData(false)

    init {
        update()
        // postValue hands the value to the main thread later, so parkingTimeText still reads null
        // right after construction.
        parkingTimeText.postValue(getCurrentOpenTime(context))
    }
    override val layoutRes: Int get() = R.layout.item_parking_opening_hours_header
    override val modelId: Int get() = BR.item

    fun update() {
        // The backing list is cleared in place. When openingTimes is null, no dispatch follows
        // this clear.
        openingTimeList.value.clear()
        // Sorting by enum ordinal puts the days in declaration order; for example, entries with
        // ordinals 3, 0 and 1 become 0, 1 and 3.
        parkingPoint.offStreetPoint?.openingTimes?.sortedBy {
            it.dayOfWeek.ordinal
        }?.let {
            openingTimeList.addAllAndDispatch(it)
        }
    }

    fun onExpandIconClicked() {
        // Any value other than true, including null, leads to expanding.
        if (showParkingTimeDetails.value == true) {
            showParkingTimeDetails.postValue(false)
        } else {
            showParkingTimeDetails.postValue(true)
        }
    }

    /**
     * Walks the entries in their original order, not the sorted list, and compares each formatted
     * day with TimeUtils.WeekDay.format(context). The first match wins. With no match, no data or a
     * closed match, the closed label is returned.
     */
    private fun getCurrentOpenTime(context: Context): String {
        parkingPoint.offStreetPoint?.openingTimes?.forEach {
            val currentDay = getParkingDay(it)
            if (currentDay == TimeUtils.WeekDay.format(context)) {
                return if (it.closed) context.resources.getString(R.string.mystar_parking_time_close_label) else getOpenTimeValue(it)
            }
        }
        return context.resources.getString(R.string.mystar_parking_time_close_label)
    }

    /**
     * Joins the separator, day name, start time, the "to" string and end time with single spaces.
     * The start goes through parseTime and the end through parseZonedTime, and both use the
     * current 24-hour setting.
     */
    private fun getOpenTimeValue(parkingTimeData: ParkingSpotOpeningTimeData): String =
        context.resources.getString(R.string.time_span_separator) + " " +
            TimeUtils.WeekDay.format(context, parkingTimeData.dayOfWeek) + " " +
            TimeUtils.Format.parseTime(context, UnitProvider.is24HourFormat(), parkingTimeData.from) + " " +
            context.resources.getString(R.string.mymap_search_place_openhrsto) + " " +
            TimeUtils.Format.parseZonedTime(context, UnitProvider.is24HourFormat(), parkingTimeData.to)

    private fun getParkingDay(parkingTimeData: ParkingSpotOpeningTimeData): String =
        TimeUtils.WeekDay.format(context, parkingTimeData.dayOfWeek)
}
