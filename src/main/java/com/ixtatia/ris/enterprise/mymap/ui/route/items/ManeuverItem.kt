/*
 * Holds bindable LiveData for one maneuver row, built either from a RouteManeuver or from
 * ready-made title and address strings. The RouteManeuver constructor takes the title from
 * fullReadableText or the turn string resource, and it shows a distance line only for positive
 * distances. The string constructor turns nulls into empty text and sets the last-item flag and
 * icon directly. Both constructors bind through the same layout and BR.item.
 */
package com.ixtatia.ris.enterprise.mymap.ui.route.items

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mycar.mapproviderapi.route.RouteManeuver
import com.ixtatia.ris.enterprise.mymap.route.BR
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.getDistanceStringWithSpaces

open class ManeuverItem : MultipleRecyclerItem {

	val isLastItem = MutableLiveData(false)
	val addTitleBottomPadding = MutableLiveData(false)
	/**
	 * The RouteManeuver constructor keeps this default icon, while the string constructor
	 * overwrites it, even with null.
	 */
	val navigationIcon : MutableLiveData<Int?> = MutableLiveData(R.drawable.ic_dot_small_dark)
	val maneuver : MutableLiveData<String>
	val locationName : MutableLiveData<String>

	companion object {
		/**
		 * Method will return maneuver title, it'll use [RouteManeuver.fullReadableText] if set, else it will
		 * use [RouteManeuver.turnStringRes]
		 *
		 * @return maneuver title or description
		 */
		private fun getManeuverTitle(context: Context, routeManeuver: RouteManeuver): String {
			val manuveber = StringBuilder()
			// fullReadableText wins whenever it is non-null, so an empty readable text gives an
			// empty title, and the resource is read only when it is null.
			if (routeManeuver.fullReadableText == null) {
				manuveber.append(context.getString(routeManeuver.turnStringRes))
			} else {
				manuveber.append(routeManeuver.fullReadableText)
			}
			return manuveber.toString()
		}

		/**
		 * Method will return maneuver description, description will be based on distance Unit type
		 *
		 * @return maneuver description string based on distance
		 */
		private fun getManeuverDescription(context: Context, routeManeuver: RouteManeuver, unitSelectedPreference: DistanceUnit): String {
			var description = ""
			description += getDistanceStringWithSpaces(context, routeManeuver.distanceToNextManeuver, unitSelectedPreference)
			return description
		}
	}


	constructor(context: Context, routeManeuver: RouteManeuver, unitSelectedPreference: DistanceUnit) : super() {
		maneuver = MutableLiveData(getManeuverTitle(context, routeManeuver))
		locationName = MutableLiveData(
			when {
				// A distance of zero or less skips formatting and leaves the location line empty;
				// for example, 0 gives an empty string rather than a zero-distance text.
				routeManeuver.distanceToNextManeuver > 0 -> getManeuverDescription(context, routeManeuver, unitSelectedPreference)
				else -> ""
			}
		)
	}

	constructor(title: String?, address: String?, lastItem: Boolean, icon: Int?) : super() {
		this.maneuver = MutableLiveData(title ?: "")
		this.locationName = MutableLiveData(address ?: "")
		this.isLastItem.value = lastItem
		this.navigationIcon.value = icon
	}

	override val layoutRes: Int
		get() = R.layout.item_route_maneuver

	override val modelId = BR.item
}
