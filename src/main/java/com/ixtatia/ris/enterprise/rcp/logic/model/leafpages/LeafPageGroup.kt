/*
 * Names the headings under which leaf pages are listed, used as keys in AvailableLeafPagesGroups.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

enum class LeafPageGroup {
    VEHICLE_DISPLAYS, LIGHT_SETTINGS, ROUTE_SETTINGS, VEHICLE_SETTINGS,
    TEMPERATURE_ZONES
}
