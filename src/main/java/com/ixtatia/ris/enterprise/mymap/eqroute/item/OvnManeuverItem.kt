/*
 * Builds one row of a maneuver list for a recycler view and exposes its texts, icon and flags as
 * LiveData for data binding. One constructor derives the title and road line from a RouteManeuver
 * through the companion helpers. The other takes prepared strings, a last-row flag and an icon.
 * layoutRes and modelId tell the shared recycler code which layout to inflate and which binding
 * variable receives the item.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute.item

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mycar.mapproviderapi.route.RouteManeuver
import com.ixtatia.ris.enterprise.mymap.route.BR
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.getDistanceStringWithSpaces

/**
 * Maneuver item to show each turn human readable instructions,
 * road names, road numbers, distance for next maneuver, turn icon etc.
 */
class OvnManeuverItem : MultipleRecyclerItem {
    val maneuver: MutableLiveData<String>
    val locationName: MutableLiveData<String>
    /**
     * Stays false unless the second constructor sets it.
     */
    val isLastItem: MutableLiveData<Boolean> = MutableLiveData(false)
    val addTitleBottomPadding: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts as the small dot; the second constructor replaces it with its icon argument.
     */
    val navigationIcon: MutableLiveData<Int> = MutableLiveData(R.drawable.ic_dot_small_dark)

    constructor(context: Context, routeManeuver: RouteManeuver, unitSelectedPreference: DistanceUnit) : super() {
        maneuver = MutableLiveData(getManeuverTitle(context, routeManeuver, unitSelectedPreference))
        locationName = MutableLiveData(getManeuverDescription(routeManeuver))
    }

    constructor(title: String?, address: String?, lastItem: Boolean, icon: Int?) : super() {
        // A null title or address becomes an empty string, so bound text never receives null.
        maneuver = MutableLiveData(title ?: "")
        locationName = MutableLiveData(address ?: "")
        isLastItem.value = lastItem
        navigationIcon.value = icon
    }

    override val layoutRes: Int get() {
        return R.layout.item_ovn_route_maneuver
    }

    override val modelId: Int get() {
        return BR.item
    }

    companion object {
        private const val EMPTY_SPACE = " "
        private const val BACK_SLASH = "/"

        /**
         * Prefers the provider's full readable text. Otherwise it joins the formatted distance to
         * the next maneuver, one space and the localized turn string.
         */
        private fun getManeuverTitle(context: Context, routeManeuver: RouteManeuver, unitSelectedPreference: DistanceUnit): String {
            return StringBuilder().run {
                when {
                    routeManeuver.fullReadableText != null -> append(routeManeuver.fullReadableText)
                    else -> {
                        append(
                            getDistanceStringWithSpaces(
                                context,
                                routeManeuver.distanceToNextManeuver,
                                unitSelectedPreference
                            )
                        )
                        append(EMPTY_SPACE)
                        append(context.getString(routeManeuver.turnStringRes))
                    }
                }
                return@run toString()
            }
        }

        private fun getManeuverDescription(routeManeuver: RouteManeuver) =
            StringBuilder().run {
                // The road number comes first, and " / " is added only when the number and the
                // name are both non-empty. For example, "A7" and "Main St" give "A7 / Main St", a
                // number alone gives "A7", a name alone gives "Main St", and both empty give "".
                val shouldAddSlash = routeManeuver.nextRoadNumber.isNotEmpty()
                when {
                    (shouldAddSlash && routeManeuver.nextRoadName.isNotEmpty())
                    -> append(routeManeuver.nextRoadNumber).append("$EMPTY_SPACE$BACK_SLASH$EMPTY_SPACE")
                    shouldAddSlash -> append(routeManeuver.nextRoadNumber)

                }
                append(routeManeuver.nextRoadName)
                return@run toString()
            }
    }
}
