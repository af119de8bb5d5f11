/*
 * Defines the analytics events for the windows page as a sealed hierarchy over MyStarEvent, along
 * with the string constants used as event names, link names and positions. Each event subclass
 * turns its constructor arguments into a fixed values map, and every map carries leaf_name set to
 * "windows".
 */
package com.ixtatia.mycar.screen.leafpage.window

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * Every subclass passes isAction = true to MyStarEvent. The values default to an empty map, but
 * each subclass shown supplies its own map.
 */
sealed class WindowsEvent(
    eventName: String,
    values: Map<String, String> = mapOf()
) : MyStarEvent(eventName, values = values, isAction = true) {

    companion object {
        const val EVENT_NAME_WINDOWS_COMMAND_SENDING = "windows_config"
        const val EVENT_NAME_WINDOWS_CONTROL_ALL = "windows_control_all"
        const val EVENT_NAME_WINDOWS_CONTROL_UNIFORMLY = "windows_control_uniformly"

        const val PARAM_POSITION = "position"

        const val POSITION_ALL_WINDOWS = "all_windows"

        const val EVENT_LINK_CONTROL_VENTILATION = "all_in_ventilation_position"
        const val EVENT_LINK_CONTROL_CLOSE = "close_all_windows"
        const val EVENT_LINK_CONTROL_OPEN = "open_all_windows"
        const val EVENT_LINK_CONTROL_CANCEL = "cancel"
        const val EVENT_LINK_CONTROL_ALL_ON = "control_all_on"
        const val EVENT_LINK_CONTROL_ALL_OFF = "control_all_off"
        const val EVENT_LINK_VENTILATION = "ventilation"
        const val EVENT_LINK_CLOSE = "close"
        const val EVENT_LINK_OPEN = "open"

        const val POSITION_FRONT_LEFT = "front_left"
        const val POSITION_FRONT_RIGHT = "front_right"
        const val POSITION_REAR_LEFT = "rear_left"
        const val POSITION_REAR_RIGHT = "rear_right"
    }

    /**
     * Builds three entries: link_name and position as given, plus the fixed leaf_name. The
     * position string is not checked against the POSITION_ constants.
     */
    class WindowsCommandSendingEvent(linkName: String, position: String) : WindowsEvent(
        EVENT_NAME_WINDOWS_COMMAND_SENDING,
        values = mapOf(
            "link_name" to linkName,
            PARAM_POSITION to position,
            "leaf_name" to "windows"
        )
    )

    /**
     * Builds the same map as the command event, but with no position entry.
     */
    class WindowsControlAll(linkName: String) : WindowsEvent(
        EVENT_NAME_WINDOWS_CONTROL_ALL,
        values = mapOf(
            "link_name" to linkName,
            "leaf_name" to "windows"
        )
    )

    /**
     * Maps the toggle to link_name: true gives "control_all_on" and false gives "control_all_off".
     */
    class WindowsControlUniformlySelected(checked: Boolean) : WindowsEvent(
        EVENT_NAME_WINDOWS_CONTROL_UNIFORMLY,
        values = mapOf(
            "link_name" to if (checked) EVENT_LINK_CONTROL_ALL_ON else EVENT_LINK_CONTROL_ALL_OFF,
            "leaf_name" to "windows"
        )
    )
}
