/*
 * Defines parking-related tap events from the map category search as singleton objects, each
 * reporting its own event name as tag and true as the action flag. The constructor forwards tag,
 * action flag and values unchanged to MyStarEvent; values defaults to an empty map, which none of
 * the objects here overrides, while the subclass ParkingFilterEvent supplies its own.
 */
package com.ixtatia.ris.enterprise.shared.tracking.map

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class ParkingEvent(tag: String, isAction: Boolean, values: Map<String, String> = emptyMap()) :
    MyStarEvent(tag, isAction, values) {
    /**
     * The event-name strings are private, so they can only be emitted through the matching data
     * objects below.
     */
    companion object {
        private const val EVENT_NAME_MAP_CATEGORY_SEARCH_PARKING_POI_DETAIL_TAPPED =
            "map_parkingPoiDetail_tapped"
        private const val EVENT_NAME_MAP_CATEGORY_SEARCH_PARKING_START_PAYMENT_TAPPED =
            "map_parkingStartPayment_tapped"
        private const val EVENT_NAME_MAP_CATEGORY_SEARCH_PARKING_STOP_PAYMENT_TAPPED =
            "map_parkingStopPayment_tapped"
        private const val EVENT_NAME_MAP_CATEGORY_SEARCH_PARKING_RESERVATION_TAPPED =
            "map_offStreetParkingReservation_tapped"
        private const val EVENT_NAME_MAP_CATEGORY_SEARCH_PARKING_PRE_REQUISITE_TAPPED =
            "map_offStreetParkingPrerequisite_tapped"
    }

    data object MapCategorySearchParkingDetailTapped : ParkingEvent(
        EVENT_NAME_MAP_CATEGORY_SEARCH_PARKING_POI_DETAIL_TAPPED,
        true
    )

    data object MapCategorySearchParkingStartPaymentTapped : ParkingEvent(
        EVENT_NAME_MAP_CATEGORY_SEARCH_PARKING_START_PAYMENT_TAPPED,
        true
    )

    data object MapCategorySearchParkingStopPaymentTapped : ParkingEvent(
        EVENT_NAME_MAP_CATEGORY_SEARCH_PARKING_STOP_PAYMENT_TAPPED,
        true
    )

    data object MapCategorySearchParkingReservationTapped : ParkingEvent(
        EVENT_NAME_MAP_CATEGORY_SEARCH_PARKING_RESERVATION_TAPPED,
        true
    )

    data object MapCategorySearchParkingPreRequisiteTapped : ParkingEvent(
        EVENT_NAME_MAP_CATEGORY_SEARCH_PARKING_PRE_REQUISITE_TAPPED,
        true
    )
}
