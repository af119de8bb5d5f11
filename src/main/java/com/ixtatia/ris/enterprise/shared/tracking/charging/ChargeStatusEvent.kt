/*
 * Builds the charge status screen's tracking events, each passing false to MyStarEvent. Every
 * subclass sets a fixed event name and a map with link_name, type_name and leaf_name.
 * ChargeStatusAdjustSoc also adds state and status. The public constants supply the value strings
 * that ChargeStatusTrackingHelper and other callers put into these events, such as the charging
 * program names. The constants used as event names are private to this class.
 */
package com.ixtatia.ris.enterprise.shared.tracking.charging

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class ChargeStatusEvent(
    trackingName: String,
    trackingValues: Map<String, String> = emptyMap()
) : MyStarEvent(trackingName, false, trackingValues) {
    /**
     * The constant names do not always match their strings. STATION_SEARCH maps to
     * "stations_search", so compare by constant rather than by name.
     */
    companion object {
        private const val CHARGE_STATUS_NAVIGATION = "charge_status_navigation"
        private const val CHARGE_STATUS_CONTROLE = "charge_status_controle"
        private const val CHARGE_STATUS_ADJUST_SOC = "charge_status_adjust_soc"
        private const val CHARGE_STATUS_INFO = "charge_status_info"

        const val STATE = "state"
        const val STATUS = "status"
        const val ONE_ENTRIE = "one_entrie"
        const val TWO_ENTRIES = "two_entries"
        const val STOP_CHARGING = "stop_charging"
        const val CHARGE = "charge"
        const val ADJUST_THROUGH_LINK = "adjust_through_link"
        const val ADJUST_THROUGH_BUBBLE = "adjust_through_bubble"
        const val STANDARD = "standard"
        const val INSTANT = "instant"
        const val HOME = "home"
        const val WORK = "work"
        const val NOT_AVAILABLE = "not_available"
        const val STATION_SEARCH = "stations_search"
        private const val CHARGING_INTERRUPTIONS = "charging_interruptions"
    }

    /**
     * Only the charging program varies here; link_name is always the charging interruptions value.
     */
    class ChargeStatusInfoButton(program: String) : ChargeStatusEvent(
        CHARGE_STATUS_INFO,
        mapOf(
            "link_name" to CHARGING_INTERRUPTIONS,
            "type_name" to program,
            "leaf_name" to "vehicleBattery"
        )
    )

    /**
     * The map holds the same three keys as ChargeStatusStartAndStop. Here the destination becomes
     * link_name.
     */
    class ChargeStatusNavigation(program: String, destination: String) : ChargeStatusEvent(
        CHARGE_STATUS_NAVIGATION,
        mutableMapOf<String, String>().apply {
            put("link_name", destination)
            put("type_name", program)
            put("leaf_name", "vehicleBattery")
        }
    )

    class ChargeStatusStartAndStop(
        linkName: String,
        program: String
    ) : ChargeStatusEvent(
        CHARGE_STATUS_CONTROLE,
        mapOf(
            "link_name" to linkName,
            "type_name" to program,
            "leaf_name" to "vehicleBattery"
        )
    )

    /**
     * state is derived from the boolean: hasTwoEntryPoints = true gives state=two_entries, and
     * false gives state=one_entrie. Unlike the other subclasses, leaf_name comes from the caller
     * instead of being fixed to "vehicleBattery".
     */
    class ChargeStatusAdjustSoc(
        linkName: String,
        program: String,
        status: String,
        leafName: String,
        hasTwoEntryPoints: Boolean
    ) : ChargeStatusEvent(
        CHARGE_STATUS_ADJUST_SOC,
        mapOf(
            STATE to if (hasTwoEntryPoints) TWO_ENTRIES else ONE_ENTRIE,
            STATUS to status,
            "link_name" to linkName,
            "type_name" to program,
            "leaf_name" to leafName
        )
    )
}
