/*
 * Defines map-settings toggle events whose tag and leaf_name are both "map_settings". Each
 * subclass fixes the setting name and turns its Boolean state into the status text through
 * mapToString before MyStarEvent receives the map.
 */
package com.ixtatia.ris.enterprise.shared.tracking.map

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import com.ixtatia.ris.enterprise.shared.tracking.mapToString

sealed class TrackSettingsEvents constructor(setting: String, status: String) :
    MyStarEvent(
        TAG_MAP_SETTINGS,
        true,
        mapOf(
            "setting_name" to setting,
            "status" to status,
            "leaf_name" to MAP_SETTINGS
        )
    ) {

    companion object {
        const val TAG_MAP_SETTINGS = "map_settings"
        const val ELECTRIC_RANGE_VIEW = "electric_range"
        const val SATELLITE_VIEW = "satellite_view"
        const val MAP_SETTINGS = "map_settings"
    }

    /**
     * Unlike the navigation events, these are classes, so each click creates a new instance that
     * carries the current state.
     */
    class SatelliteViewClick(status: Boolean) : TrackSettingsEvents(
        setting = SATELLITE_VIEW,
        status = status.mapToString()
    )

    class ElectricRangeClick(status: Boolean) : TrackSettingsEvents(
        setting = ELECTRIC_RANGE_VIEW,
        status = status.mapToString()
    )
}
