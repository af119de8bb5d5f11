/*
 * Defines parking filter events on top of ParkingEvent, each built with a fresh map whose status
 * is the given filter name and whose screen is "map"; ParkingFilter and ParkingQuickFilter differ
 * only in their tag.
 */
package com.ixtatia.ris.enterprise.shared.tracking.map

/**
 * isAction defaults to false here, but both subclasses pass true explicitly.
 */
sealed class ParkingFilterEvent( tag: String, isAction: Boolean = false, values: Map<String, String> = emptyMap()) :
    ParkingEvent(tag, isAction, values) {

    companion object {
        private const val PARKING_FILTER_EVENT = "parking_filter"
        private const val PARKING_QUICK_FILTER_EVENT = "parking_quick_filter"

        // filter param values
        const val FILTER_OFFSTREET = 1
        const val FILTER_ONSTREET = 2
        const val FILTER_PAYABLE = 3
        const val FILTER_RESERVABLE = 4
        const val FILTER_AVP = 5
    }


    class ParkingFilter(filterName: String) : ParkingFilterEvent(
        PARKING_FILTER_EVENT,
        true,
        mutableMapOf<String, String>().apply {
            put("status", filterName)
            put("screen", "map")
        }
    )

    class ParkingQuickFilter(filterName: String) : ParkingFilterEvent(
        PARKING_QUICK_FILTER_EVENT,
        true,
        mutableMapOf<String, String>().apply {
            put("status", filterName)
            put("screen", "map")
        }
    )
}
