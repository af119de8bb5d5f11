/*
 * Builds tracking events for the route map screen. Each subclass of RouteEvent hands MyStarEvent a
 * fixed event name, the flag true and a map of string parameters. Classes with constructor
 * arguments turn those arguments into parameter values, either through the two nested enums or
 * directly. The data objects send only a name and rely on the empty default map. Every event name
 * and key lives in the companion, so all subclasses read them from one place.
 */
package com.ixtatia.ris.enterprise.shared.tracking.map

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * Sealed class collecting map events.
 */
sealed class RouteEvent constructor(tag: String, value: Boolean, map: Map<String, String> = emptyMap()) :
    MyStarEvent(tag, value, map) {

    /**
     * Tagged with link name "swipe_up". The string of the chosen navigation type goes under the
     * setting key, so TRAILER gives setting_name "navigation_with_trailer".
     */
    class RouteDetails constructor(routeNavigationType: RouteNavigationType) : RouteEvent(
        ROUTE_DETAILS_EVENT_NAME,
        true,
        mutableMapOf(
            "link_name" to DETAIL_LINK_NAME_VALUE,
            SETTING_PARAM to routeNavigationType.type,
            SCREEN_PARAM to SCREEN
        )
    )

    /**
     * The link name appends the position to "destination_", so position 2 yields "destination_2".
     * No range check is made, so 0 or negative values pass through as they are. The selection type
     * is stored under the key "input", so MAP_PIN produces the pair "input" to "map_pin".
     */
    class RoutePlanning constructor(routeSelectionType: RouteSelectionType, destinationPosition: Int) : RouteEvent(
        ROUTE_PLANNING_EVENT_NAME,
        true,
        mutableMapOf(
            "link_name" to DESTINATION_LINK_NAME_VALUE + destinationPosition,
            SELECTION_TYPE_PARAM_NAME to routeSelectionType.type,
            SCREEN_PARAM to SCREEN
        )
    )

    class RouteShowIonityHint : RouteEvent(
        ROUTE_SHOW_IONITY_HINT,
        true,
        mutableMapOf(
            "link_name" to DETAIL_LINK_NAME_DISPLAY,
            SCREEN_PARAM to SCREEN
        )
    )

    /**
     * Shares the event name "manage_destination" with RemoveDestinationTapped. Only the link_name
     * value, "add_destination" or "remove_destination", tells the two apart.
     */
    class AddDestinationTapped : RouteEvent(
        MANAGE_DESTINATION_EVENT_NAME,
        true,
        mutableMapOf(
            "link_name" to ADD_DESTINATION_PARAM_VALUE,
            SCREEN_PARAM to SCREEN
        )
    )

    class RemoveDestinationTapped : RouteEvent(
        MANAGE_DESTINATION_EVENT_NAME,
        true,
        mutableMapOf(
            "link_name" to REMOVE_DESTINATION_PARAM_VALUE,
            SCREEN_PARAM to SCREEN
        )
    )

    /**
     * The checked flag becomes status "1" when true and "0" when false; the setting string is
     * passed through unchanged.
     */
    class NavigationToggleChanged(setting: String, checked: Boolean) : RouteEvent(
        EVENT_NAME_NAVIGATION_TOGGLES,
        true,
        mutableMapOf(
            SETTING_PARAM to setting,
            STATUS_PARAM to if (checked) ACTIVE else INACTIVE,
            SCREEN_PARAM to SCREEN
        )
    )

    class InformationToggleTapped(setting: String) : RouteEvent(
        EVENT_NAME_NAVIGATION_TOGGLES_INFORMATION,
        true,
        mutableMapOf(
            SETTING_PARAM to setting,
            SCREEN_PARAM to SCREEN
        )
    )

    /**
     * These singletons carry no parameters, so the constructor's empty default map is what reaches
     * MyStarEvent.
     */
    data object ChargingStationTapped : RouteEvent(
        EVENT_NAME_MAP_EQ_ROUTE_CHARGING_STATION_TAPPED,
        true
    )

    data object SendToCarTapped : RouteEvent(
        EVENT_NAME_MAP_EQ_ROUTE_SEND_TO_CAR_TAPPED,
        true
    )

    data object SendOvnRouteToCarTapped : RouteEvent(
        EVENT_NAME_MAP_OVN_ROUTE_SEND_TO_CAR_TAPPED,
        true
    )

    data object RouteRequested : RouteEvent(
        EVENT_NAME_MAP_EQ_ROUTE_REQUESTED,
        true
    )

    enum class RouteSelectionType(val type: String) {
        INPUT(INPUT_SELECTION_TYPE_PARAM_VALUE),
        MAP_PIN(MAP_PIN_SELECTION_TYPE_PARAM_VALUE)
    }

    /**
     * The values reuse the public NAVIGATION_* constants of the companion, so changing one of
     * those strings also changes the type this enum reports.
     */
    enum class RouteNavigationType(val type: String) {
        STANDARD(NAVIGATION_STANDARD),
        TRAILER(NAVIGATION_WITH_TRAILER),
        EQ(NAVIGATION_WITH_ELECTRIC_INTELLIGENCE)
    }

    companion object {
        const val NAVIGATION_STANDARD = "standard"
        const val NAVIGATION_WITH_TRAILER = "navigation_with_trailer"
        const val NAVIGATION_WITH_ELECTRIC_INTELLIGENCE = "navigation_with_electric_intelligence"

        private const val SCREEN = "map"
        private const val INPUT_SELECTION_TYPE_PARAM_VALUE = "input"
        private const val MAP_PIN_SELECTION_TYPE_PARAM_VALUE = "map_pin"

        private const val ADD_DESTINATION_PARAM_VALUE = "add_destination"
        private const val REMOVE_DESTINATION_PARAM_VALUE = "remove_destination"

        /**
         * This key string equals INPUT_SELECTION_TYPE_PARAM_VALUE, so an INPUT selection writes
         * "input" as both key and value.
         */
        private const val SELECTION_TYPE_PARAM_NAME = "input"
        private const val SETTING_PARAM = "setting_name"
        private const val SCREEN_PARAM = "screen"
        private const val STATUS_PARAM = "status"

        private const val ROUTE_DETAILS_EVENT_NAME = "route_details"
        private const val ROUTE_PLANNING_EVENT_NAME = "route_planning"
        private const val MANAGE_DESTINATION_EVENT_NAME = "manage_destination"
        private const val EVENT_NAME_NAVIGATION_TOGGLES = "navigation_toggles"
        private const val EVENT_NAME_NAVIGATION_TOGGLES_INFORMATION = "navigation_toggles_information"
        private const val ROUTE_SHOW_IONITY_HINT = "route_planning_ionity"

        private const val EVENT_NAME_MAP_EQ_ROUTE_REQUESTED = "map_eqRoute_requested"
        private const val EVENT_NAME_MAP_EQ_ROUTE_CHARGING_STATION_TAPPED = "map_eqRouteChargingStation_tapped"
        private const val EVENT_NAME_MAP_EQ_ROUTE_SEND_TO_CAR_TAPPED = "map_eqRouteSendToCar_tapped"
        private const val EVENT_NAME_MAP_OVN_ROUTE_SEND_TO_CAR_TAPPED = "send_ovn_route"

        private const val DESTINATION_LINK_NAME_VALUE = "destination_"

        private const val DETAIL_LINK_NAME_VALUE = "swipe_up"
        private const val DETAIL_LINK_NAME_DISPLAY = "display"

        /**
         * Status values that NavigationToggleChanged writes for a checked and an unchecked toggle.
         */
        private const val ACTIVE = "1"
        private const val INACTIVE = "0"
    }
}
