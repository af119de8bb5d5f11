/*
 * Builds valet-protect analytics events, all sent as actions with leaf_name fixed to valetProtect.
 * The two data objects report the activate-button event with an activate or deactivate link. The
 * three classes report the config event with a setting name and their Boolean status converted by
 * mapToString. The maps come from listOfNotNull(...).toMap(); every pair is non-null and every key
 * is distinct, so no entry is dropped or overwritten.
 */
package com.ixtatia.ris.enterprise.shared.tracking.valetprotect

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import com.ixtatia.ris.enterprise.shared.tracking.mapToString

sealed class ValetServiceModeEvent(
    tag: String,
    isAction: Boolean,
    values: Map<String, String> = emptyMap()
) : MyStarEvent(tag = tag, isAction = isAction, values) {

    /**
     * This is a data object because it takes no arguments, so one shared instance serves every
     * send.
     */
    data object ActionIsActivate : ValetServiceModeEvent(
        ACTION_BUTTON_EVENT,
        true,
        values = listOfNotNull("link_name" to LINK_NAME_VALUE_ACTIVATE, "leaf_name" to "valetProtect").toMap())

    data object ActionIsDeactivate : ValetServiceModeEvent(
        ACTION_BUTTON_EVENT,
        true,
        values = listOfNotNull("link_name" to LINK_NAME_VALUE_DEACTIVATE, "leaf_name" to "valetProtect").toMap()
    )

    /**
     * Each config class differs only in setting_name, so the status value is only meaningful
     * together with that name.
     */
    class VehicleLeavesRadius(status: Boolean) : ValetServiceModeEvent(
        VALET_PROTECT_CONFIG_EVENT,
        true,
        values = listOfNotNull("setting_name" to SETTING_NAME_VEHICLE_LEAVES_RADIUS, "status" to status.mapToString(), "leaf_name" to "valetProtect").toMap()
    )

    class IgnitionSwitchedOn(status: Boolean) : ValetServiceModeEvent(
        VALET_PROTECT_CONFIG_EVENT,
        true,
        values = listOfNotNull("setting_name" to SETTING_NAME_IGNITION_SWITCHED_ON, "status" to status.mapToString(), "leaf_name" to "valetProtect").toMap()
    )

    class IgnitionSwitchedOff(status: Boolean) : ValetServiceModeEvent(
        VALET_PROTECT_CONFIG_EVENT,
        true,
        values = listOfNotNull("setting_name" to SETTING_NAME_IGNITION_SWITCHED_OFF, "status" to status.mapToString(), "leaf_name" to "valetProtect").toMap()
    )

    companion object {
        // Event names, link names and setting names
        const val ACTION_BUTTON_EVENT = "activate_valet_protect"
        const val LINK_NAME_VALUE_ACTIVATE = "activate"
        const val LINK_NAME_VALUE_DEACTIVATE = "deactivate"
        const val VALET_PROTECT_CONFIG_EVENT = "valet_protect_config"
        /**
         * Setting names contain spaces, unlike the underscore-style event names, so consumers must
         * match them exactly.
         */
        const val SETTING_NAME_VEHICLE_LEAVES_RADIUS = "vehicle leaves radius"
        const val SETTING_NAME_IGNITION_SWITCHED_ON = "ignition switched on"
        const val SETTING_NAME_IGNITION_SWITCHED_OFF = "ignition switched off"
    }
}
