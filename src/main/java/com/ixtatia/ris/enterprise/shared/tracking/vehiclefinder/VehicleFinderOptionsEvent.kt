/*
 * Defines one tracking event per vehicle-finder control, all sharing EVENT_NAME and the action
 * flag and differing only in the link_name value handed to MyStarEvent.
 */
package com.ixtatia.ris.enterprise.shared.tracking.vehiclefinder

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * Each subclass yields a two-entry map: link_name set to its own constant and leaf_name fixed to
 * SCREEN_VALUE, so HornClicked carries link_name horn and leaf_name map.
 */
sealed class VehicleFinderOptionsEvent(linkName: String) : MyStarEvent(
    EVENT_NAME,
    isAction = true,
    values = listOfNotNull(
        "link_name" to linkName,
        "leaf_name" to SCREEN_VALUE,
    ).toMap()
) {
    data object FlashClicked : VehicleFinderOptionsEvent(LINK_NAME_FLASH)
    data object HornClicked : VehicleFinderOptionsEvent(LINK_NAME_HORN)
    data object ShareClicked : VehicleFinderOptionsEvent(LINK_NAME_SHARE)
    data object ByFootClicked : VehicleFinderOptionsEvent(LINK_NAME_BY_FOOT)

    companion object {
        const val EVENT_NAME = "vehicle_finder_controls"
        const val LINK_NAME_FLASH = "flash"
        const val LINK_NAME_HORN = "horn"
        const val LINK_NAME_SHARE = "share"
        const val LINK_NAME_BY_FOOT = "by_foot"

        const val SCREEN_VALUE = "map"
    }
}
