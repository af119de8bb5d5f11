/*
 * Analytics events for the home screen's quick remote controls. Each nested subclass fixes an
 * event name and builds its parameter map from the constants in the companion object. It then
 * hands both to MyStarEvent through the shared constructor. Callers choose an event shape and
 * supply only the variable parts, such as service, blocking condition, status or link.
 */
package com.ixtatia.mycar.screen.hometab.items.remotecontrols.tracking

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * The private constructor means only the subclasses nested here can extend it, so every event
 * takes one of the four shapes below. The `true` argument is fixed for all of them.
 */
sealed class RemoteControlsEvent private constructor(
    eventLabel: String,
    values: Map<String, String>
) : MyStarEvent(eventLabel, true, values) {

    /**
     * The result event uses EVENT_NAME_RESULT_REMOTE_CONTROLS. The click and customize events
     * share EVENT_NAME_QUICK_REMOTE_CONTROLS. The customization event uses
     * EVENT_NAME_CUSTOMIZATION_REMOTE_CONTROLS, plus EVENT_LEAF_NAME_REMOTE_CONTROLS as its
     * leaf_name.
     */
    companion object {
        const val EVENT_NAME_CUSTOMIZATION_REMOTE_CONTROLS = "quick_remote_controls_customization"
        const val EVENT_NAME_QUICK_REMOTE_CONTROLS = "quick_remote_controls"
        const val EVENT_NAME_RESULT_REMOTE_CONTROLS = "quick_remote_controls_result"
        const val EVENT_LEAF_NAME_REMOTE_CONTROLS = "remote_controls_customization"

        const val STATUS_PARAM_NAME = "status"
        const val COMMAND_SUCCESS = "command_success"
        const val COMMAND_FAILURE = "command_failure"

        // Services
        const val SERVICE_PARAM_NAME = "service_name"
        /**
         * These service values are plain strings. The events take any String for service, so
         * nothing here limits callers to this list.
         */
        const val SERVICE_PRECOND = "preconditioning"
        const val SERVICE_FINDER = "vehicleFinder"
        const val SERVICE_HORN = "horn"
        const val SERVICE_LOCK = "vehicleLock"
        const val SERVICE_ENGINE = "remoteEngine"
        const val SERVICE_AUX = "auxHeat"
        const val SERVICE_SUNROOF = "sunroof"
        const val SERVICE_WINDOWS = "windows"

        // Blocking conditions
        const val NOT_AVAILABLE = "not_available"
        /**
         * Values for the blocking_condition parameter. When the result event gets a null
         * condition, it sends NOT_AVAILABLE instead.
         */
        const val BLOCKING_CONDITION_PARAM_NAME = "blocking_condition"
        const val BLOCKING_CONDITION_LOW_VOLTAGE = "low_voltage"
        const val BLOCKING_CONDITION_DOORS_OPEN = "doors_open"
        const val BLOCKING_CONDITION_WINDOWS_OPEN = "windows_open"
        const val BLOCKING_CONDITION_TRUNK_OPEN = "trunk_is_open"
        const val BLOCKING_CONDITION_HOOD_OPEN = "engine_hood_is_open"
        const val BLOCKING_CONDITION_SUNROOF_OPEN = "sunroof_open"
        const val BLOCKING_CONDITION_TAILGATE_OPEN = "tailgate_windows_open"
        const val BLOCKING_CONDITION_ALARM_ACTIVE = "vehicle_alarm_active"
        const val BLOCKING_CONDITION_DOOR_OPEN = "individual_door_open"
        const val BLOCKING_CONDITION_IGNITION_ON = "ignition_on"
        const val BLOCKING_CONDITION_STARTER_BATTERY_CRITICAL = "starter_battery_critical"
        const val BLOCKING_CONDITION_DOORS_UNLOCKED = "doors_unlocked"
        const val BLOCKING_CONDITION_FUEL_RESERVE = "fuel_on_reserve"
        const val BLOCKING_CONDITION_FUEL_LOW = "fuel_level_is_low"
        const val BLOCKING_CONDITION_NO_BUDGET = "no_budget"
        const val BLOCKING_CONDITION_REGULAR_CLIMATIZATION_ACTIVE = "regular_climatization_active"
        const val BLOCKING_CONDITION_ENGINE_STARTED_MANUALLY = "engine_started_manually"
        const val BLOCKING_RANGE_ASSIST_ACTIVATED_STANDARD = "navigation_electric_intelligence_active"

        /**
         * Values for link_name. The click and customize events fix LINK_CLICK and LINK_CUSTOMIZE.
         * The others appear in a map only through the link argument of
         * RemoteControlsCustomizationEvent.
         */
        const val LINK_CUSTOMIZE = "customize"
        const val LINK_REMOVE = "remove_icon"
        const val LINK_DRAG = "drag_icon"
        const val LINK_SWAP = "swap_icon"
        const val LINK_CLICK = "click_on_icon"

    }

    /**
     * A null condition is replaced with not_available, so the map always holds all four keys. For
     * example, (SERVICE_HORN, null, COMMAND_SUCCESS) yields service_name=horn,
     * blocking_condition=not_available, status=command_success, screen=home.
     */
    class RemoteControlsResultEvent(service: String, condition: String?, status: String) : RemoteControlsEvent(
        EVENT_NAME_RESULT_REMOTE_CONTROLS,
        values = mapOf(
            SERVICE_PARAM_NAME to service,
            BLOCKING_CONDITION_PARAM_NAME to (condition ?: NOT_AVAILABLE),
            STATUS_PARAM_NAME to status,
            "screen" to "home"
        )
    )

    /**
     * Records a tap on a service icon. link_name is always click_on_icon and screen is always
     * home.
     */
    class RemoteControlsClickEvent(service: String) : RemoteControlsEvent(
        EVENT_NAME_QUICK_REMOTE_CONTROLS,
        values = mapOf(
            "link_name" to LINK_CLICK,
            SERVICE_PARAM_NAME to service,
            "screen" to "home"
        )
    )

    /**
     * This event takes no arguments, so it is a single shared data object. Its service_name is
     * always not_available.
     */
    data object RemoteControlsCustomizeEvent : RemoteControlsEvent(
        EVENT_NAME_QUICK_REMOTE_CONTROLS,
        values = mapOf(
            "link_name" to LINK_CUSTOMIZE,
            SERVICE_PARAM_NAME to NOT_AVAILABLE,
            "screen" to "home"
        )
    )

    /**
     * Unlike the other events, this one carries leaf_name instead of a screen key. Both link and
     * service come from the caller.
     */
    class RemoteControlsCustomizationEvent(link: String, service: String) : RemoteControlsEvent(
        EVENT_NAME_CUSTOMIZATION_REMOTE_CONTROLS,
        values = mapOf(
            "link_name" to link,
            SERVICE_PARAM_NAME to service,
            "leaf_name" to EVENT_LEAF_NAME_REMOTE_CONTROLS
        )
    )
}
