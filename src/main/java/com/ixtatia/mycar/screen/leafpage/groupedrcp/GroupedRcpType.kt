package com.ixtatia.mycar.screen.leafpage.groupedrcp

/**
 * The groups of settings pages that the grouped leaf page lists.
 */
enum class GroupedRcpType {
    GROUP_LIGHTS_SETTINGS,
    GROUP_VEHICLE_DISPLAY
}
