/*
 * Defines the map-settings navigation clicks as singleton events that all share the tag
 * "map_settings_navigation", the flag true and leaf_name "map_settings". The base constructor
 * builds the whole parameter map from one setting string. Each data object supplies that string
 * from the companion, and it becomes the link_name value. Because every subtype is a data object,
 * each event's parameters are fixed and are the same on every report.
 */
package com.ixtatia.ris.enterprise.shared.tracking.map

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class TrackNavigationEvents constructor(setting: String) :
    MyStarEvent(
        TAG_MAP_NAVIGATION,
        true,
        mapOf(
            "link_name" to setting,
            "leaf_name" to MAP_SETTINGS
        )
    ) {

    /**
     * Sends link_name "my_areas". The other objects follow the same pattern, each with its own
     * companion constant.
     */
    data object MyAreasClick : TrackNavigationEvents(
        setting = MY_AREAS
    )

    data object MyChargingStationsClick : TrackNavigationEvents(
        setting = MY_CHARGING_STATION
    )

    data object NavigationWithElectricIntelligenceClick : TrackNavigationEvents(
        setting = NAVIGATION_WITH_ELECTRIC_INTELLIGENCE
    )

    data object ParkingSettingsClick : TrackNavigationEvents(
        setting = PARKING_SETTINGS
    )

    data object TrailerPropertiesClick : TrackNavigationEvents(
        setting = TRAILER_PROPERTIES
    )

    data object TrailerPropertyScreen : TrackNavigationEvents(
        setting = TRAILER_PROPERTY_SCREEN
    )

    data object OverSizedVehiclePropertyScreen : TrackNavigationEvents(
        setting = OVER_SIZED_VEHICLE_PROPERTY_SCREEN
    )

    companion object {
        const val TAG_MAP_NAVIGATION = "map_settings_navigation"
        const val MAP_SETTINGS = "map_settings"
        const val MY_AREAS = "my_areas"
        const val NAVIGATION_WITH_ELECTRIC_INTELLIGENCE = "navigation_with_electric_intelligence"
        const val PARKING_SETTINGS = "parking_settings"
        const val MY_CHARGING_STATION = "my_charging_stations"
        const val TRAILER_PROPERTIES = "trailer_properties"
        const val TRAILER_PROPERTY_SCREEN = "trailer_property_screen"
        const val OVER_SIZED_VEHICLE_PROPERTY_SCREEN = "oversized_vehicle_property_screen"
    }
}
