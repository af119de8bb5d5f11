package com.ixtatia.mycar.core.ui.contract.navigation

/**
 * Destination names of the vehicle settings leaf pages; each equals the destination string of
 * its [com.ixtatia.mycar.navigation.NavigationDestination].
 */
object Router {
    object Action {
        const val LEAFPAGE_AMBIENT_LIGHT = "AMBIENT_LIGHT"
        const val LEAFPAGE_DIGITAL_LIGHTS = "DIGITAL_LIGHTS"
        const val LEAFPAGE_INTERIOR_EXTERIOR_LIGHTS_SETTINGS = "INTERIOR_EXTERIOR_LIGHTS_SETTINGS"
        const val LEAFPAGE_ROUTE_SETTINGS = "ROUTE_SETTINGS"
        const val LEAFPAGE_COCKPIT_DRIVING_STYLE = "STYLE_AND_DISPLAY"
        const val LEAFPAGE_TEMPERATURE_ZONES = "TEMPERATURE_ZONES"
        const val LEAFPAGE_TIME_AND_DATE = "TIME_AND_DATE"
        const val LEAFPAGE_VEHICLE_SETTINGS = "VEHICLE_SETTINGS"
        const val LEAFPAGE_CO_DRIVER_DISPLAY = "PERSONAL_BACKGROUND_IMAGES"
    }
}
