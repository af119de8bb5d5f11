/*
 * Defines the analytics events sent from the car alarm screen as subtypes of one sealed class.
 * Each subtype hands MyStarEvent an event name and a map of string parameters, and every map
 * carries "screen" set to "carAlarm". The two data objects have fixed parameters, while the two
 * classes build their map from constructor arguments, whose values callers take from the public
 * constants in the companion object.
 */
package com.ixtatia.mycar.screen.leafpage.caralarm

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import com.ixtatia.ris.enterprise.shared.tracking.mapToString

sealed class CarAlarmEvent constructor(tag: String, values: Map<String, String> = emptyMap()) : MyStarEvent(tag, true, values) {

    data object StopAlarm : CarAlarmEvent(
        EVENT_NAME_VEHICLE_ALARM_STOP,
        mapOf(
            "link_name" to LINK_NAME_VEHICLE_ALARM_STOP,
            "screen" to "carAlarm"
        )
    )

    data object GoToCollision : CarAlarmEvent(
        EVENT_NAME_VEHICLE_ALARM_NAVIGATION,
        mapOf(
            "link_name" to LINK_NAME_NAVIGATION_COLLISION,
            "screen" to "carAlarm"
        )
    )

    /**
     * Reports a changed alarm setting. The status parameter is the Boolean turned into a string by
     * mapToString, and the public SETTINGS_NAME constants below are the values offered for
     * settingsName.
     */
    class VehicleAlarmConfig(settingsName : String, activate : Boolean) : CarAlarmEvent(
        EVENT_NAME_VEHICLE_ALARM_CONFIG,
        mapOf(
            "setting_name" to settingsName,
            "status" to activate.mapToString(),
            "screen" to "carAlarm"
        )
    )

    /**
     * Reports an info link; the public LINK_NAME_VEHICLE_ALARM_INFO constants are the values
     * offered for linkName.
     */
    class VehicleAlarmInfo(linkName: String) : CarAlarmEvent(
        EVENT_NAME_VEHICLE_ALARM_INFO,
        mapOf(
            "link_name" to linkName,
            "screen" to "carAlarm"
        )
    )

    /**
     * Event names stay private because only the subtypes use them, while link and setting names
     * are public so that callers can pass them in.
     */
    companion object {
        private const val EVENT_NAME_VEHICLE_ALARM_STOP = "vehicle_alarm"
        const val LINK_NAME_VEHICLE_ALARM_STOP = "stop_alarm"
        private const val EVENT_NAME_VEHICLE_ALARM_NAVIGATION = "vehicle_alarm_navigation"
        private const val LINK_NAME_NAVIGATION_COLLISION = "collisions"
        private const val EVENT_NAME_VEHICLE_ALARM_CONFIG = "vehicle_alarm_config"
        const val SETTINGS_NAME_VEHICLE_ALARM_CONFIG_PICTURE_TAKING_STATUS = "activate_picture_taking_status"
        const val SETTINGS_NAME_VEHICLE_ALARM_CONFIG_COLLISION_DETECTION = "activate_collision_detection"
        const val SETTINGS_NAME_VEHICLE_ALARM_CONFIG_TOW_AWAY_DETECTION = "activate_tow_away_detection"
        const val SETTINGS_NAME_VEHICLE_ALARM_CONFIG_INTERIOR_MONITOR = "activate_interior_monitoring"
        const val SETTINGS_NAME_VEHICLE_ALARM_CONFIG_TOW_COLLISION_DETECTION = "activate_towing_and_collision_detection"
        private const val EVENT_NAME_VEHICLE_ALARM_INFO = "vehicle_alarm_info"
        const val LINK_NAME_VEHICLE_ALARM_INFO_NOT_ARMED = "not_armed"
        const val LINK_NAME_VEHICLE_ALARM_INFO_READY = "ready"
        const val LINK_NAME_VEHICLE_ALARM_INFO_PRIMED_SENSORS = "primed_sensors"
    }
}
