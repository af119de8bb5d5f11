/*
 * Defines the trip data page's analytics events, each an action event with a fixed event name plus
 * link_name and leaf_name values. Subclasses compute link_name from their constructor argument,
 * and the tracking service builds one per user action and calls trackEvent on it.
 */
package com.ixtatia.mycar.leafpage.tripdata.domain

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class TripDataEvent(eventName: String, eventVariables: Map<String, String> = emptyMap()) :
    MyStarEvent(tag = eventName, isAction = true, values = eventVariables) {

    /**
     * Page 0 maps to fuel consumption; any other index, including negative or out-of-range ones,
     * maps to electric.
     */
    class SwipeAction(selectedPage: Int) : TripDataEvent(
        eventName = EVENT_NAME_TRIP_DATA_CONSUMPTION_TYPE,
        eventVariables = mapOf(
            "link_name" to if (selectedPage == FUEL_POSITION) {
                LINK_NAME_FUEL_CONSUMPTION
            } else {
                LINK_NAME_ELECTRIC_CONSUMPTION
            },
            "leaf_name" to "tripData"
        )
    )

    /**
     * True yields view_less and false yields view_more.
     */
    class TripInformationViewMoreOrLess(viewLess: Boolean) : TripDataEvent(
        eventName = EVENT_NAME_TRIP_DATA_INFORMATION,
        eventVariables = mapOf(
            "link_name" to if (viewLess) {
                LINK_NAME_VIEW_LESS
            } else {
                LINK_NAME_VIEW_MORE
            },
            "leaf_name" to "tripData"
        )
    )

    /**
     * Takes no arguments, so every instance carries the same vehicleBattery link.
     */
    class TripDataNavigation(
    ) : TripDataEvent(
        eventName = EVENT_NAME_TRIP_DATA_NAVIGATION,
        eventVariables = mapOf(
            "link_name" to "vehicleBattery",
            "leaf_name" to "tripData"
        )
    )

    companion object {
        private const val EVENT_NAME_TRIP_DATA_CONSUMPTION_TYPE = "trip_data_consumption_type"
        private const val EVENT_NAME_TRIP_DATA_INFORMATION = "trip_data_information"
        private const val EVENT_NAME_TRIP_DATA_NAVIGATION = "trip_data_navigation"
        private const val FUEL_POSITION = 0
        private const val LINK_NAME_FUEL_CONSUMPTION = "fuel_consumption"
        private const val LINK_NAME_ELECTRIC_CONSUMPTION = "electric_consumption"
        private const val LINK_NAME_VIEW_LESS = "view_less"
        private const val LINK_NAME_VIEW_MORE = "view_more"
    }
}
