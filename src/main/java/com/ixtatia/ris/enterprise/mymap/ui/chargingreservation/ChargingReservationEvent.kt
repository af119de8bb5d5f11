/*
 * Defines analytics events for the charging reservation flow, each a MyStarEvent flagged as an
 * action whose values map holds a caller-supplied link_name and a fixed leaf_name. The two
 * subclasses differ only in event name and leaf name, while the LINK_NAME constants supply link
 * names for callers to pass in.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingreservation

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class ChargingReservationEvent(recordName: String, map: Map<String, String?>)
    : MyStarEvent(recordName, isAction = true, values = map) {

    class ChargingStationReservationDetailsEvent(
        linkName: String
    ) : ChargingReservationEvent(
        EVENT_NAME_CHARGING_STATION_RESERVATION_DETAILS, mapOf(
            Pair("link_name", linkName),
            Pair("leaf_name", LEAF_NAME_CHARGING_STATION_RESERVATION_DETAILS)
        )
    )

    /**
     * Uses the station-details leaf name rather than the reservation-details one, so this event
     * reports a different leaf than its sibling.
     */
    class ChargingStationReservationEvent(
        linkName: String
    ) : ChargingReservationEvent(
        EVENT_NAME_CHARGING_STATION_RESERVATION, mapOf(
            Pair("link_name", linkName),
            Pair("leaf_name", LEAF_NAME_CHARGING_STATION_DETAILS)
        )
    )

    companion object {
        /**
         * Event names stay private and are reached only through the subclasses; the details event
         * name is the same string as its leaf name.
         */
        private const val EVENT_NAME_CHARGING_STATION_RESERVATION_DETAILS =
            "charging_station_reservation_details"
        private const val EVENT_NAME_CHARGING_STATION_RESERVATION =
            "charging_station_reservation"

        const val LEAF_NAME_CHARGING_STATION_RESERVATION_DETAILS =
            "charging_station_reservation_details"
        const val LEAF_NAME_CHARGING_STATION_DETAILS = "charging_station_details"

        const val LINK_NAME_S2C = "s2c"
        const val LINK_NAME_STATION_DETAILS = "station_details"
        const val LINK_NAME_CANCEL_RESERVATION = "cancel_reservation"
        const val LINK_NAME_RESERVE = "reserve"
        const val LINK_NAME_CONFIRM_RESERVATION = "confirm_reservation"

        const val LINK_NAME_RESERVE_SUCCESS = "reserve_success"
        const val LINK_NAME_RESERVE_FAILURE = "reserve_failure"
        const val LINK_NAME_RESERVE_OCCUPIED = "reserve_occupied"
        const val LINK_NAME_RESERVE_TOO_FAR = "reserve_too_far"
    }
}
