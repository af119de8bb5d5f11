/*
 * Defines the map-screen analytics events, each a class built per interaction. Each one passes
 * MyStarEvent an event name, an action flag that every subclass sets to true, and a value map that
 * always includes screen set to map. Most events store the caller's string under link_name;
 * station events add station_type, and station selection adds position. The dialog event takes a
 * MapLinkName instead of free text, which limits its link_name to the values that class defines.
 */
package com.ixtatia.ris.enterprise.shared.tracking.map

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class MapControlEvent(tag: String, isAction: Boolean, values: Map<String, String> = mapOf()) :
    MyStarEvent(tag, isAction, values) {

    /**
     * The link name is fixed to location_selected here; only the station type comes from the
     * caller.
     */
    class SearchLocationClicked(stationType: String) : MapControlEvent(
        tag = EVENT_NAME_SEARCH_LOCATION,
        isAction = true,
        values = mapOf(
            PARAM_STATION_TYPE to stationType,
            PARAM_LINK_NAME to PARAM_LOCATION_SELECTED,
            "screen" to "map"
        )
    )

    /**
     * The caller's button string becomes link_name, so ("charging", "share") gives link_name
     * share, station_type charging and screen map.
     */
    class ShareRouteLocationClicked(stationType: String, button: String) : MapControlEvent(
        tag = EVENT_NAME_SHARE_ROUTE_LOCATION,
        isAction = true,
        values = mapOf(
            PARAM_LINK_NAME to button,
            PARAM_STATION_TYPE to stationType,
            "screen" to "map"
        )
    )

    class MapControlClicked(controlName: String) : MapControlEvent(
        tag = EVENT_NAME_MAP_CONTROLS,
        isAction = true,
        values = mapOf(PARAM_LINK_NAME to controlName, "screen" to "map")
    )

    class MapNavigationClicked(linkName: String) : MapControlEvent(
        tag = EVENT_NAME_MAP_NAVIGATION,
        isAction = true,
        values = mapOf(PARAM_LINK_NAME to linkName, "screen" to "map")
    )

    /**
     * Position is passed as a string and stored unchanged, and no link_name is set for this event.
     */
    class MapStationSelectionClicked(
        stationType: String,
        position: String
    ) : MapControlEvent(
        tag = EVENT_NAME_MAP_STATION_SELECTION,
        isAction = true,
        values = mapOf(
            PARAM_POSITION to position,
            PARAM_STATION_TYPE to stationType,
            "screen" to "map"
        )
    )

    /**
     * Uses the popup constant as the event name, not as a value key; link_name comes from
     * MapLinkName.value, so Cancel() gives cancel.
     */
    class MapStationDialogClicked(linkName: MapLinkName) : MapControlEvent(
        tag = PARAM_PARKING_UNAVAILABLE_POPUP,
        isAction = true,
        values = mapOf(
            PARAM_LINK_NAME to linkName.value,
            "screen" to "map"
        )
    )

    /**
     * The private constructor lets only the nested classes extend it, so value is either
     * activate_services or cancel. Each use creates a new instance, because these are classes, not
     * objects.
     */
    abstract class MapLinkName private constructor(val value: String) {
        class ActivateServices : MapLinkName("activate_services")
        class Cancel : MapLinkName("cancel")
    }

    /**
     * The control state is stored under link_name, the same key the click events use for the
     * control name.
     */
    class VehicleFinderEntranceClicked(controlState: String) : MapControlEvent(
        tag = EVENT_NAME_VEHICLE_FINDER_ENTRANCE,
        isAction = true,
        values = mapOf(PARAM_LINK_NAME to controlState, "screen" to "map")
    )

    class UserFinderEntranceClicked(controlState: String) : MapControlEvent(
        tag = EVENT_NAME_USER_FINDER_ENTRANCE,
        isAction = true,
        values = mapOf(PARAM_LINK_NAME to controlState, "screen" to "map")
    )

    companion object {
        private const val EVENT_NAME_SHARE_ROUTE_LOCATION = "share_route_location"
        private const val EVENT_NAME_MAP_NAVIGATION = "map_navigation"
        private const val EVENT_NAME_SEARCH_LOCATION = "search_location"
        private const val EVENT_NAME_USER_FINDER_ENTRANCE = "user_finder_entrance"
        private const val EVENT_NAME_VEHICLE_FINDER_ENTRANCE = "vehicle_finder_entrance"
        private const val EVENT_NAME_MAP_CONTROLS = "map_controls"
        private const val EVENT_NAME_MAP_STATION_SELECTION = "map_station_selection"
        /**
         * Only the station_type key is private. The remaining constants are public and, apart from
         * link_name, position, location_selected and the popup name, are not used by the events in
         * this class.
         */
        private const val PARAM_STATION_TYPE = "station_type"
        const val PARAM_POSITION = "position"
        const val PARAM_FROM_MAP = "from_map"
        const val PARAM_LINK_NAME = "link_name"
        const val PARAM_VEHICLE_ICON = "vehicle_icon"
        const val PARAM_LOCATION_ICON = "location_icon"
        const val PARAM_FUELING_STATIONS = "fueling_stations"
        const val PARAM_CHARGING_STATIONS = "charging_stations"
        const val PARAM_PARKING_SPACES = "parking_spaces"
        const val PARAM_PARKING_SPACES_INACTIVE = "parking_spaces_inactive"
        const val PARAM_MY_AREAS = "my_areas"
        const val PARAM_WASH_STATIONS = "wash_station"
        const val PARAM_COMPASS = "compass"
        const val PARAM_PREVIOUS_DESTINATION = "previous_destination"
        const val PARAM_SEARCH = "search"
        const val PARAM_SHARE = "share"
        const val PARAM_SETTINGS_ENTRANCE = "settings_entrance"
        const val PARAM_BLACK_ICON = "black_icon"
        const val PARAM_RED_ICON = "red_icon"
        const val PARAM_QR_ICON = "qr_icon"
        const val PARAM_DIRECT = "direct"
        const val PARAM_LOCATION_SELECTED = "location_selected"
        const val PARAM_CHARGING_STATIONS_RESERVED = "reserved_station"
        const val PARAM_ORIGIN = "origin"
        const val PARAM_SEND_TO_CAR = "send_to_car"
        const val PARAM_ROUTE = "route"
        const val PARAM_PARKING_UNAVAILABLE_POPUP = "map_parking_unavailable_popup"
        const val PARAM_LOCATION_LINK = "location_link"
        const val PARAM_LINK_NAME_DEVICE_LOCATION = "device_location"
        const val PARAM_LINK_NAME_VEHICLE_LOCATION = "vehicle_location"
        const val PARAM_LINK_NAME_SELECTED_POI = "selected_poi"
    }
}
