/*
 * Defines the tracking event sent when a status warning card is tapped. The companion holds the
 * status_card tag and a catalogue of hyphenated warning identifiers that callers pass as linkName.
 * The class does not check that a value comes from that catalogue. The screen entry is optional,
 * so one event type covers taps both with and without a screen.
 */
package com.ixtatia.ris.enterprise.shared.tracking.homecards

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class StatusWarningEvent(
    tag: String,
    isAction: Boolean,
    values: Map<String, String> = mapOf(),
) : MyStarEvent(tag, isAction, values) {

    companion object {
        const val STATUS_WARNING_CLICKED_EVENT = "status_card"
        const val WARNINGS = "warnings"

        /**
         * These identifiers mix single states such as vehicle-unlocked, low-level thresholds such
         * as starter-battery-low, and whole topics such as range or warranty.
         */
        const val LOCK_STATUS = "vehicle-unlocked"
        const val CAR_ALARM_STATUS = "alarm-active"
        const val STARTER_BATTERY_STATUS = "starter-battery-low"
        const val STARTER_BATTERY_HEALTH_STATUS = "starter-battery-health-critical"
        const val LEGAL_INSPECTION_STATUS = "legal-inspection-status"
        const val NEXT_SERVICE_STATUS = "next-service-status"
        const val SERVICE_OVERDUE_STATUS = "service-overdue"
        const val PARKING_DAMAGE_DETECTION = "collision-detected"
        const val SOFTWARE_UPDATE = "software-update"
        const val WARRANTY_STATUS = "warranty"
        const val TIRE_PRESSURE_STATUS = "tire-pressure-low"
        const val BRAKE_FLUID_STATUS = "brake-fluid-low"
        const val BRAKE_LINING_STATUS = "brake-lining-low"
        const val AD_BLUE_STATUS = "adblue-low"
        const val COOLANT_STATUS = "coolant-low"
        const val WIPER_FLUID_STATUS = "washer-fluid-low"
        const val ENGINE_SHUT_OFF_STATUS = "engine-shut-off"
        const val PARKING_BRAKE_STATUS = "parking-brake-released"
        const val DOOR_STATUS = "doors-open"
        const val ENGINE_HOOD_STATUS = "hood-open"
        const val TRUNK_STATUS = "trunk-open"
        const val ROOFTOP_STATUS = "rooftop-open"
        const val SUNROOF_STATUS = "sunroof-open"
        const val WINDOWS_STATUS = "windows-open"
        const val CHARGE_FLAP_STATUS = "charge-flap-open"
        const val FUEL_FLAP_STATUS = "fuel-flap-open"
        const val RANGE_STATUS = "range"
        const val MOBILO_STATUS = "mobilo"
        const val CHARGING_ERROR = "charging-error"
        const val THERMAL_PROPAGATION_STATUS = "thermal-propagation"
        const val REMOTE_KEY = "key-inactive"
    }

    /**
     * When screenName is null, the map holds only the link-name entry. For example,
     * StatusWarningClicked(DOOR_STATUS) sends just doors-open as the link name. Passing "home" as
     * screenName adds the screen entry as a second pair.
     */
    class StatusWarningClicked(linkName: String, screenName: String? = null) :
        StatusWarningEvent(
            tag = STATUS_WARNING_CLICKED_EVENT,
            isAction = true,
            values = if (screenName == null) mapOf(Pair(EVENT_LINK_NAME, linkName)) else mapOf(
                Pair(EVENT_LINK_NAME, linkName),
                Pair(EVENT_SCREEN, screenName)
            )
        )
}
