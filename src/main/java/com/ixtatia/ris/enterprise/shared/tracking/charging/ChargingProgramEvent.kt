/*
 * Builds the charging program tracking events for activating and configuring a program, passing
 * true to MyStarEvent. Both subclasses fix leaf_name to the charging programs leaf and put the
 * caller's strings into link_name and type_name. Configuration also adds status. Unlike the other
 * event bases, values has no default here, so every subclass must supply a map.
 */
package com.ixtatia.ris.enterprise.shared.tracking.charging

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class ChargingProgramEvent(name: String, values: Map<String, String>) :
    MyStarEvent(name, true, values) {
    companion object {

        private const val EVENT_NAME_CHARGING_PROGRAM_ACTIVATION = "charging_programs_activation"
        private const val EVENT_NAME_CHARGING_PROGRAM_CONFIGURATION = "charging_programs_config"
        private const val EVENT_LEAF_NAME_CHARGING_PROGRAMS = "chargingPrograms"

        /**
         * These are public so callers can pass them as typeName, linkName or status. The
         * subclasses take plain strings and do not check them against these constants. The type
         * strings are the same as ChargeStatusEvent's program values.
         */
        const val EVENT_PARAM_TYPE_STANDARD = "standard"
        const val EVENT_PARAM_TYPE_INSTANT = "instant"
        const val EVENT_PARAM_TYPE_HOME = "home"
        const val EVENT_PARAM_TYPE_WORK = "work"
        const val EVENT_PARAM_TYPE_NOT_AVAILABLE = "not_available"
        const val EVENT_PARAM_SAVE = "save"
        const val EVENT_PARAM_CANCEL = "cancel"
        const val EVENT_PARAM_ACTIVATE = "activate"
    }

    /**
     * Produces a three-key map; leaf_name is always chargingPrograms.
     */
    class Activation(
        linkName: String,
        typeName: String
    ) : ChargingProgramEvent(
        EVENT_NAME_CHARGING_PROGRAM_ACTIVATION,
        mapOf(
            "leaf_name" to EVENT_LEAF_NAME_CHARGING_PROGRAMS,
            "link_name" to linkName,
            "type_name" to typeName
        )
    )

    /**
     * Produces the same keys as Activation plus status, under the configuration event name.
     */
    class Configuration(
        linkName: String,
        typeName: String,
        status: String
    ) : ChargingProgramEvent(
        EVENT_NAME_CHARGING_PROGRAM_CONFIGURATION,
        mutableMapOf<String, String>().apply {
            put("leaf_name", EVENT_LEAF_NAME_CHARGING_PROGRAMS)
            put("link_name", linkName)
            put("type_name", typeName)
            put("status", status)
        }
    )
}
