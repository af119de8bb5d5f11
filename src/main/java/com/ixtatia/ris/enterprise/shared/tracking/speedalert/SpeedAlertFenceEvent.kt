/*
 * Builds speed-alert analytics events. Each one is sent to MyStarEvent as an action with a
 * two-entry map: a fixed link_name from the companion and the caller's leafName. Several
 * subclasses share one event name and differ only by link_name, so the event name groups a flow
 * (set, change or deactivate) and link_name tells which button fired. For example, ActivateChanges
 * and CancelChanges both report speed_change_maximum, with activate_changes and cancel_changes as
 * their links.
 */
package com.ixtatia.ris.enterprise.shared.tracking.speedalert

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class SpeedAlertFenceEvent(
    tag: String,
    isAction: Boolean,
    values: Map<String, String> = emptyMap(),
) : MyStarEvent(tag = tag, isAction = isAction, values = values) {

    class ActivateChanges(leafName: String) : SpeedAlertFenceEvent(
        SPEED_CHANGE_EVENT, true, values = mapOf(
            "link_name" to LINK_ACTIVATE_CHANGES,
            "leaf_name" to leafName,
        ),
    )

    /**
     * ActivateMaximumSpeed, CancelSettingSpeed and SetMaximumSpeed all share speed_set_maximum and
     * are told apart only by their link.
     */
    class ActivateMaximumSpeed(leafName: String) : SpeedAlertFenceEvent(
        SPEED_SET_EVENT, true, values = mapOf(
            "link_name" to LINK_ACTIVATE_SPEED,
            "leaf_name" to leafName,
        ),
    )

    class CancelChanges(leafName: String) : SpeedAlertFenceEvent(
        SPEED_CHANGE_EVENT, true, values = mapOf(
            "link_name" to LINK_CANCEL_CHANGES, "leaf_name" to leafName
        ),
    )

    class CancelSettingSpeed(leafName: String) : SpeedAlertFenceEvent(
        SPEED_SET_EVENT, true, values = mapOf(
            "link_name" to LINK_CANCEL_SETTINGS_SPEED, "leaf_name" to leafName
        ),
    )

    /**
     * ChangeSpeed also uses the change event, so three links fall under speed_change_maximum.
     */
    class ChangeSpeed(leafName: String) : SpeedAlertFenceEvent(
        SPEED_CHANGE_EVENT, true, values = mapOf(
            "link_name" to LINK_CHANGE_SPEED, "leaf_name" to leafName
        ),
    )

    class Deactivate(leafName: String) : SpeedAlertFenceEvent(
        SPEED_DEACTIVATE_EVENT, true, values = mapOf(
            "link_name" to LINK_DEACTIVATE_SPEED, "leaf_name" to leafName
        ),
    )

    /**
     * Navigation is the only user of the navigation event and reports the general speed-alert
     * link.
     */
    class Navigation(leafName: String) : SpeedAlertFenceEvent(
        SPEED_NAVIGATION_EVENT, true, values = mapOf(
            "link_name" to LINK_SPEED_ALERT, "leaf_name" to leafName
        ),
    )

    class SetMaximumSpeed(leafName: String) : SpeedAlertFenceEvent(
        SPEED_SET_EVENT, true, values = mapOf(
            "link_name" to LINK_SET_SPEED, "leaf_name" to leafName
        ),
    )

    /**
     * SpeedInfo pairs the info event with the establishing-connection link rather than an
     * info-named link.
     */
    class SpeedInfo(leafName: String) : SpeedAlertFenceEvent(
        SPEED_INFO_EVENT, true, values = mapOf(
            "link_name" to LINK_ESTABLISHING_CONNECTION, "leaf_name" to leafName
        ),
    )

    /**
     * The names are public, so other code can match sent events against these same constants.
     */
    companion object {
        // Event Names
        const val SPEED_INFO_EVENT = "speed_info"
        const val SPEED_NAVIGATION_EVENT = "speed_navigation"
        const val SPEED_SET_EVENT = "speed_set_maximum"
        const val SPEED_CHANGE_EVENT = "speed_change_maximum"
        const val SPEED_DEACTIVATE_EVENT = "speed_deactivate_maximum"

        // Link names
        const val LINK_SPEED_ALERT = "speed_alert_events"
        const val LINK_ESTABLISHING_CONNECTION = "establishing_connection"
        const val LINK_SET_SPEED = "set_maximum_speed"
        const val LINK_ACTIVATE_SPEED = "activate_maximum_speed"
        const val LINK_CANCEL_SETTINGS_SPEED = "cancel_setting_maximum_speed"
        const val LINK_ACTIVATE_CHANGES = "activate_changes"
        const val LINK_CANCEL_CHANGES = "cancel_changes"
        const val LINK_CHANGE_SPEED = "change_maximum_speed"
        const val LINK_DEACTIVATE_SPEED = "deactivate"
    }

}
