/*
 * Names the ten settings pages; AvailableLeafPagesGroups.kt puts each of them in exactly one of
 * its group lists.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

enum class LeafPage {
    STYLE_AND_DISPLAY,
    AMBIENT_LIGHT,
    TIME_AND_DATE,
    ROUTE_SETTINGS,
    VEHICLE_SETTINGS,
    INTERIOR_EXTERIOR_LIGHTS_SETTINGS,
    DIGITAL_LIGHTS,
    FAVORITES,
    TEMPERATURE_ZONES,
    PERSONAL_BACKGROUND_IMAGES
}
