/*
 * Builds the tracking events sent from the aux-heat and preconditioning screens. Each subclass
 * fixes its own tag, marks itself as an action and turns its constructor arguments into the
 * key/value map handed to MyStarEvent. Callers pick a subclass and usually fill it with the public
 * link, leaf, option and filter name constants from the companion object. The tag constants are
 * private, so a tag can only come from the subclass that uses it.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import com.ixtatia.ris.enterprise.shared.tracking.mapToString

/**
 * Sealed, so every event kind is one of the five subclasses below. The empty default for values is
 * never used here, since each subclass passes its own map.
 */
sealed class AuxHeatPrecondEvent(
    tag: String,
    isAction: Boolean,
    values: Map<String, String> = emptyMap()
) : MyStarEvent(tag, isAction, values) {

    /**
     * Activation and navigation events carry the same two keys and differ only in their tag.
     * Callers pass a link name such as ACTIVATE_LINK_NAME and a leaf name such as
     * AUX_HEAT_LEAF_NAME.
     */
    class ActivationEvent(linkName: String, leafName: String) :
        AuxHeatPrecondEvent(
            tag = ACTIVATION_EVENT_NAME,
            isAction = true,
            values = mapOf(
                "link_name" to linkName,
                "screen_name" to leafName
            )
        )

    class NavigationEvent(linkName: String, leafName: String) :
        AuxHeatPrecondEvent(
            tag = NAVIGATION_EVENT_NAME,
            isAction = true,
            values = mapOf(
                "link_name" to linkName,
                "screen_name" to leafName
            )
        )

    /**
     * screen_name is fixed to TEMPERATURE_LEAF_NAME, so callers cannot set it. The Boolean status
     * is turned into text with mapToString from the tracking package, not with toString.
     */
    class TemperatureConfigEvent(
        filterName: String,
        optionName: String,
        status: Boolean,
        origin: String
    ) : AuxHeatPrecondEvent(
        tag = TEMPERATURE_CONFIG_EVENT_NAME,
        isAction = true,
        values = mapOf(
            "filter_name" to filterName,
            "option_name" to optionName,
            "screen_name" to TEMPERATURE_LEAF_NAME,
            "status" to status.mapToString(),
            "origin" to origin
        )
    )

    class TemperatureFilterEvent(
        filterName: String,
        origin: String
    ) : AuxHeatPrecondEvent(
        tag = TEMPERATURE_FILTER_EVENT_NAME,
        isAction = true,
        values = mapOf(
            "filter_name" to filterName,
            "screen_name" to TEMPERATURE_LEAF_NAME,
            "origin" to origin
        )
    )

    /**
     * Only option_name is sent here, with no screen_name or link_name, unlike every other event in
     * this class.
     */
    class DepartureTimeConfigEvent(optionName: String) :
        AuxHeatPrecondEvent(
            tag = DEPARTURE_TIME_CONFIG_EVENT_NAME,
            isAction = true,
            values = mapOf(
                "option_name" to optionName
            )
        )

    companion object {
        private const val ACTIVATION_EVENT_NAME = "aux_heat_precond"
        private const val NAVIGATION_EVENT_NAME = "aux_heat_precond_navigation"
        private const val TEMPERATURE_CONFIG_EVENT_NAME = "aux_heat_precond_temperature_config"
        private const val TEMPERATURE_FILTER_EVENT_NAME = "aux_heat_precond_temperature_filter"
        private const val DEPARTURE_TIME_CONFIG_EVENT_NAME = "aux_heat_precond_departure_time_config"

        // Has the same text as TEMPERATURE_LEAF_NAME but is a separate constant, so either one can
        // change without affecting the other.
        const val TEMPERATURE_LINK_NAME = "temperature"

        const val AUX_HEAT_DEPARTURE_TIME_LINK_NAME = "auxHeatDepartureTime"
        const val PRECOND_DEPARTURE_TIME_V1_LINK_NAME = "preconditioningDepartureTimev1"
        const val PRECOND_DEPARTURE_TIME_V2_LINK_NAME = "preconditioningDepartureTimev2"

        const val ACTIVATE_LINK_NAME = "activate"
        const val DEACTIVATE_LINK_NAME = "deactivate"

        // The last three leaf names hold the same strings as the matching precondCase values in
        // AuxHeatPrecondCases.
        const val TEMPERATURE_LEAF_NAME = "temperature"
        const val AUX_HEAT_LEAF_NAME = "auxHeat"
        const val PRECONDITIONING_LEAF_NAME = "preconditioning"
        const val AUX_AND_PRE_COND_V48_LEAF_NAME = "auxAndPrecondV48"

        const val OFF_DEPARTURE_TIME_OPTION_NAME = "off"
        const val DEPARTURE_TIME_OPTION_NAME1 = "departure_time1"
        const val DEPARTURE_TIME_OPTION_NAME2 = "departure_time2"
        const val DEPARTURE_TIME_OPTION_NAME3 = "departure_time3"

        const val NOT_AVAILABLE_OPTION_NAME = "not_available"
        const val DRIVER_SEAT_ONLY_OPTION_NAME = "driver_seat_only"
        const val DRIVER_OPTION_NAME = "driver"
        const val CO_DRIVER_OPTION_NAME = "front_passenger"
        const val SECOND_LINE_OPTION_NAME = "2.row"
        const val THIRD_LINE_OPTION_NAME = "3.row"

        const val AREA_FILTER_NAME = "area"
        const val SEAT_FILTER_NAME = "seat"
    }
}
