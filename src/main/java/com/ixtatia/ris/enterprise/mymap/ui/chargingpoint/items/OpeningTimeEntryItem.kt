/*
 * Shows one weekday of a charging station's opening hours: a localized day name and either a
 * closed label or a from–to time range. Both texts are computed once, when the item is built.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationOpeningTimeData
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class OpeningTimeEntryItem(
	timeData: ChargingStationOpeningTimeData,
	context: Context
) : MultipleRecyclerItem() {

	override val modelId: Int get() = BR.item

	override val layoutRes: Int get() = R.layout.item_charging_opening_time_entry

	/**
	 * Uses an empty string when the weekday cannot be formatted.
	 */
	val day = NonNullableLiveData<String>(TimeUtils.WeekDay.format(context, timeData.dayOfWeek) ?: "")

	val openingPeriod = NonNullableLiveData<String>(getOpeningPeriod(timeData, context))

	companion object {

		private fun getOpeningPeriod(
			timeData: ChargingStationOpeningTimeData,
			context: Context
		): String {
			// A closed day shows only the closed text, whatever from and to hold.
			return if (timeData.closed) {
				context.resources.getString(R.string.mystar_charging_station_closed_text)
			} else {
				// Each bound is formatted in 12- or 24-hour style from the current unit setting,
				// giving for example "08:00 - 20:00".
				TimeUtils.Format.time(context, UnitProvider.is24HourFormat(), timeData.from) +
						" - " +
						TimeUtils.Format.time(context, UnitProvider.is24HourFormat(), timeData.to)
			}
		}
	}
}
