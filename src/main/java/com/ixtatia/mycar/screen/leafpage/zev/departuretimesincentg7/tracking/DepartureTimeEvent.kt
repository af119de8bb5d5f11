/*
 * Builds analytics events for the departure-time screen. Each nested class hands MyStarEvent the
 * shared tag, false as the second argument and a fixed string map that includes an origin key
 * taken from the entrance value. The private constructor leaves the nested classes as the only
 * subclasses.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.tracking

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

abstract class DepartureTimeEvent private constructor(
    tag: String, values: Map<String, String> = emptyMap()
) :
    MyStarEvent(tag, false, values) {

    companion object {
        private const val DEPARTURE_TIME_EVENT = "departure_time_status"
        /**
         * This is sent in place of any null count, so every key in the save event always has a
         * string value.
         */
        private const val VALUE_NOT_AVAILABLE = "not_available"
        private const val SAVE_DEPARTURE_TIME = "save_departure_time"
        private const val ADD_NEW_DEPARTURE_TIME = "add_new_departure_time"
        private const val PARAM_TOTAL_STOPS = "total_stops"
        private const val PARAM_INDEX = "index"
    }

    /**
     * Each count is turned into its decimal string: 3 becomes "3" and null becomes not_available.
     * Enabled toggles go under total_stops, added departures under index and deleted ones under
     * action.
     */
    class SaveDepartureTime(
        totalOfEnabledToggles: Int?,
        totalOfDeparturesAdded: Int?,
        totalOfDeparturesDeleted: Int?,
        originEntrance: DepartureTimeEntrance
    ) :
        DepartureTimeEvent(
            tag = DEPARTURE_TIME_EVENT,
            values = mapOf(
                "link_name" to SAVE_DEPARTURE_TIME,
                PARAM_TOTAL_STOPS to (totalOfEnabledToggles?.toString() ?: VALUE_NOT_AVAILABLE),
                PARAM_INDEX to (totalOfDeparturesAdded?.toString() ?: VALUE_NOT_AVAILABLE),
                "action" to (totalOfDeparturesDeleted?.toString() ?: VALUE_NOT_AVAILABLE),
                "leaf_name" to "departureTime",
                "origin" to originEntrance.value
            )
        )

    class AddNewDepartureTime(originEntrance: DepartureTimeEntrance) :
        DepartureTimeEvent(
            tag = DEPARTURE_TIME_EVENT,
            values = mapOf(
                "link_name" to ADD_NEW_DEPARTURE_TIME,
                "leaf_name" to "departureTime",
                "origin" to originEntrance.value
            )
        )
}
