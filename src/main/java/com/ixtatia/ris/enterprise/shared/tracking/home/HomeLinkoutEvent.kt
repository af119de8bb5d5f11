/*
 * Reports taps on home screen linkouts as action events tagged "home_linkouts". Each one carries
 * the given link name and status, plus a fixed screen value of "home".
 */
package com.ixtatia.ris.enterprise.shared.tracking.home

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class HomeLinkoutEvent(
    tag: String,
    isAction: Boolean,
    values: Map<String, String> = emptyMap()
) : MyStarEvent(
    tag,
    isAction,
    values
) {

    class HomeLinkoutClicked(
        linkName: String,
        status: String
    ) : HomeLinkoutEvent(
        EVENT_NAME_LINKOUT,
        true,
        mapOf(
            "link_name" to linkName,
            "status" to status,
            "screen" to "home",
        )
    )

    companion object {
        private const val EVENT_NAME_LINKOUT = "home_linkouts"

        /**
         * These public constants are plain strings for callers to use, but HomeLinkoutClicked
         * takes any String for linkName and status, so nothing limits the values to this set.
         */
        const val LINK_NAME_CHARGING_STATUS = "charging_status"
        const val LINK_NAME_TRIP_DATA = "trip_data"
        const val LINK_NAME_VEHICLE_STATUS = "vehicle_status"
        const val LINK_NAME_GARAGE = "garage"

        const val PARAM_NAME_VEHICLE_CHARGING = "vehicle_charging"
        const val PARAM_NAME_VEHICLE_NOT_CHARGING = "vehicle_not_charging"
        const val PARAM_NAME_NOT_AVAILABLE = "not_available"
        const val PARAM_NAME_CHARGING_ERROR = "charging_error"
    }
}
