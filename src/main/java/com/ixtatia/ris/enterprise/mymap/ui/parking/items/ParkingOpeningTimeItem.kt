/*
 * Models one day's row in the expanded opening-hours list. It holds the localized day name and
 * either the closed label or a from–to period, both computed once from a
 * ParkingSpotOpeningTimeData.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import android.content.Context
import android.content.res.Resources

import androidx.lifecycle.MutableLiveData

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingSpotOpeningTimeData
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class ParkingOpeningTimeItem(timeData: ParkingSpotOpeningTimeData, private val context: Context) :
    MultipleRecyclerItem() {

    val day = MutableLiveData(TimeUtils.WeekDay.format(context, timeData.dayOfWeek))
    /**
     * getOpeningPeriod runs during property initialisation and reads the context property. That is
     * already assigned, because context is a constructor property.
     */
    val openingPeriod = NonNullableLiveData(getOpeningPeriod(timeData, context.resources))

    override val layoutRes: Int get() = R.layout.item_parking_opening_time
    override val modelId: Int get() = BR.item

    @Suppress("NestedBlockDepth")
    private fun getOpeningPeriod(timeData: ParkingSpotOpeningTimeData, resources: Resources): String =
        if (timeData.closed) {
            // A closed day shows only the closed label; its from and to values are ignored.
            resources.getString(R.string.mystar_parking_time_close_label)
        } else {
            // The start uses parseTime and the end uses parseZonedTime. Each reads the 24-hour
            // preference at construction, so a later change of that setting appears only when the
            // item is rebuilt.
            TimeUtils.Format.parseTime(context, UnitProvider.is24HourFormat(), timeData.from) + " " +
                resources.getString(R.string.mymap_search_place_openhrsto) + " " +
                TimeUtils.Format.parseZonedTime(context, UnitProvider.is24HourFormat(), timeData.to)
        }
}
