/*
 * Defines the analytics events for the gas station map and its filters. Each subclass fixes its
 * own event tag, marks itself as an action and builds a parameter map, which it hands to
 * MyStarEvent through the sealed FuelingEvents constructor. Every subclass adds "screen" set to
 * "map". The companion constants hold the tags and shared values, and SCREEN_NAME_MAP is also used
 * by FuelAndPayEvents.
 */
package com.ixtatia.ris.enterprise.shared.tracking.fueling

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class FuelingEvents(
    tag: String,
    isAction: Boolean,
    values: Map<String, String> = emptyMap()
) : MyStarEvent(tag, isAction, values) {

    class GasStationPinTapped(pinColor: String, pinStatus: String) : FuelingEvents(
        tag = EVENT_NAME_GAS_STATION_PIN_TAPPED,
        isAction = true,
        values = mapOf("pin_color" to pinColor, "pin_status" to pinStatus, "screen" to SCREEN_NAME_MAP)
    )

    /**
     * listOfNotNull drops the optional pairs whose argument is null, but brand_name is always sent
     * and falls back to "all gas stations". For example, linkName "apply" with fuelType "diesel"
     * yields link_name, type_name, brand_name "all gas stations" and screen.
     */
    class GasStationFilterSettings(linkName: String, fuelType: String? = null, card: String? = null,
                                   brands: String? = null, preferenceName: String? = null) : FuelingEvents(
            tag = EVENT_NAME_GAS_STATION_FILTER_SETTINGS,
            isAction = true,
            values = listOfNotNull("link_name" to linkName,
                fuelType?.let { "type_name" to it },
                card?.let { "card_name" to it },
                ("brand_name" to (brands ?: ALL_GAS_STATIONS)),
                preferenceName?.let { "preference_name" to it },
                "screen" to SCREEN_NAME_MAP).toMap()
    )

    /**
     * Shares the filter_name key with GasStationListFilterTapped. The two events are told apart
     * only by their tag.
     */
    class GasStationQuickFilterTapped(quickFilter: String): FuelingEvents(
            tag = EVENT_NAME_GAS_STATION_QUICK_FILTER_TAPPED,
            isAction = true,
            values = mapOf("filter_name" to quickFilter, "screen" to SCREEN_NAME_MAP)
    )

    class GasStationListFilterTapped(listFilter: String): FuelingEvents(
            tag = EVENT_NAME_GAS_STATION_LIST_FILTER_TAPPED,
            isAction = true,
            values = mapOf("filter_name" to listFilter, "screen" to SCREEN_NAME_MAP)
    )

    /**
     * This event and the two below send the same link_name and screen pair, and differ only in
     * their tag.
     */
    class LocationBasedDirectAccessViewed(linkName: String) : FuelingEvents(
        tag = EVENT_NAME_LOCATION_BASED_DIRECT_ACCESS_VIEWED,
        isAction = true,
        values = mapOf("link_name" to linkName, "screen" to SCREEN_NAME_MAP)
    )

    class StartFuelingFromLocationBasedDirectAccess(linkName: String) : FuelingEvents(
        tag = EVENT_NAME_START_FUELING_LOCATION_BASED_DIRECT_ACCESS, isAction = true,
        values = mapOf("link_name" to linkName, "screen" to SCREEN_NAME_MAP)
    )

    class StationFilterAccessTapped(linkName: String): FuelingEvents (
        tag= EVENT_NAME_STATION_FILTER_ACCESS,
        isAction = true,
        values = mapOf("link_name" to linkName, "screen" to SCREEN_NAME_MAP)
    )

    /**
     * The default values for a constructor parameter cannot use instance members, so the tags live
     * here as constants and the subclasses read them when they call the constructor.
     */
    companion object {
        const val ALL_GAS_STATIONS = "all gas stations"
        const val SCREEN_NAME_MAP = "map"
        const val EVENT_NAME_GAS_STATION_PIN_TAPPED = "gas_stations_pin"
        const val EVENT_NAME_GAS_STATION_FILTER_SETTINGS = "stations_filter_settings"
        const val EVENT_NAME_GAS_STATION_QUICK_FILTER_TAPPED = "gas_stations_quick_filter"
        const val EVENT_NAME_GAS_STATION_LIST_FILTER_TAPPED = "gas_stations_list_filter"
        const val EVENT_NAME_LOCATION_BASED_DIRECT_ACCESS_VIEWED = "location_based_direct_access_viewed"
        const val EVENT_NAME_START_FUELING_LOCATION_BASED_DIRECT_ACCESS = "start_fueling_loc_based_direct_access"
        const val EVENT_NAME_STATION_FILTER_ACCESS = "station_filter_access"
    }
}
