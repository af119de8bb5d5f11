/*
 * Analytics events built on MyStarEvent. FeatureCommandUsed fixes the tag to
 * "vehicle_feature_command", sets isAction to true and sends one "command_name" value.
 * CarSharingKeyRelease is the only command shown, and it reports "carsharingKeyRelease".
 */
package com.ixtatia.mycar.screen.leafpage.digitalkeyhandover

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * Analytics representation for feature commands events
 */
open class FeatureCommandEvent(
    tag: String?,
    isAction: Boolean,
    values: Map<String, String> = emptyMap()
) : MyStarEvent(
    tag = tag,
    isAction = isAction,
    values = values
) {
    /**
     * The constants are private, so only this class and its nested types read them.
     */
    internal companion object {
        private const val EVENT_NAME_VEHICLE_FEATURE_COMMAND = "vehicle_feature_command"
        private const val EVENT_PARAMETER_NAME_CAR_SHARING_KEY_RELEASE =
            "carsharingKeyRelease"
    }

    /**
     * Represents the event when a feature command is used
     */
    sealed class FeatureCommandUsed private constructor(commandName: String) : FeatureCommandEvent(
        tag = EVENT_NAME_VEHICLE_FEATURE_COMMAND,
        isAction = true,
        values = mapOf("command_name" to commandName),
    ) {
        /**
         * As a singleton, every use sends the same tag and the map
         * {command_name=carsharingKeyRelease}.
         */
        object CarSharingKeyRelease :
            FeatureCommandUsed(commandName = EVENT_PARAMETER_NAME_CAR_SHARING_KEY_RELEASE)
    }
}
