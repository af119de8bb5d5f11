/*
 * Defines the tracking events sent from the vehicle status screen. Each subclass is a fixed
 * MyStarEvent with a tag, an action flag of true and two values: link_name names the tapped
 * control, and leaf_name is always SCREEN_VALUE.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * Sealed, so the four nested classes are the only event kinds; values defaults to an empty map,
 * but every subclass passes one.
 */
sealed class VehicleStatusEvent(
    tag: String,
    isAction: Boolean,
    values: Map<String, String> = emptyMap()
) :
    MyStarEvent(tag, isAction, values) {

    companion object {
        const val EVENT_NAME_VEHICLE_STATUS_NAVIGATION = "vehicle_status_navigation"
        const val EVENT_NAME_VEHICLE_STATUS_CLOSE = "vehicle_status_close"
        const val CLOSE_ALL_EVENT = "close_all"
        const val LOCK_VEHICLE_EVENT = "lock_vehicle"
        const val WINDOWS_EVENT = "windows"
        const val SUNROOF_EVENT = "sunroof"
        const val SCREEN_VALUE = "vehicle_status"
    }

    /**
     * The only event with the close tag; its values are link_name=close_all and
     * leaf_name=vehicle_status.
     */
    class CloseEverythingClicked : VehicleStatusEvent(
        EVENT_NAME_VEHICLE_STATUS_CLOSE,
        true,
        listOfNotNull(
            "link_name" to CLOSE_ALL_EVENT,
            "leaf_name" to SCREEN_VALUE
        ).toMap()
    )

    class WindowsClicked : VehicleStatusEvent(
        EVENT_NAME_VEHICLE_STATUS_NAVIGATION,
        true,
        listOfNotNull(
            "link_name" to WINDOWS_EVENT,
            "leaf_name" to SCREEN_VALUE
        ).toMap()
    )

    class SunroofClicked : VehicleStatusEvent(
        EVENT_NAME_VEHICLE_STATUS_NAVIGATION,
        true,
        listOfNotNull(
            "link_name" to SUNROOF_EVENT,
            "leaf_name" to SCREEN_VALUE
        ).toMap()
    )

    class LockVehicleClicked : VehicleStatusEvent(
        EVENT_NAME_VEHICLE_STATUS_NAVIGATION,
        true,
        listOfNotNull(
            "link_name" to LOCK_VEHICLE_EVENT,
            "leaf_name" to SCREEN_VALUE
        ).toMap()
    )
}
