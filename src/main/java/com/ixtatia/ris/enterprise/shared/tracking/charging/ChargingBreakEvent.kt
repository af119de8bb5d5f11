/*
 * Builds the charging breaks tracking events, both under one event name with false passed to
 * MyStarEvent. The two events are told apart only by link_name. Each carries the same five keys,
 * and any count it lacks is filled with not_available.
 */
package com.ixtatia.ris.enterprise.shared.tracking.charging

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class ChargingBreakEvent(name: String, values: Map<String, String> = emptyMap()) :
    MyStarEvent(name, false, values) {

    /**
     * The companion is private, so these strings can only be used inside this hierarchy.
     */
    private companion object {
        const val CHARGING_BREAK_EVENT = "charging_break_status"
        const val ADD_NEW_CHARGING_BREAK = "add_new_charging_break"
        const val SAVE_CHARGING_BREAKS = "save_charging_breaks"
        const val VALUE_NOT_AVAILABLE = "not_available"
        const val PARAM_INDEX = "index"
        const val PARAM_TOTAL_STOPS = "total_stops"
    }

    /**
     * A single shared instance is used because nothing varies; all three count keys are always
     * not_available.
     */
    data object AddNewChargingBreak : ChargingBreakEvent(
        CHARGING_BREAK_EVENT,
        mapOf(
            "link_name" to ADD_NEW_CHARGING_BREAK,
            PARAM_TOTAL_STOPS to VALUE_NOT_AVAILABLE,
            PARAM_INDEX to VALUE_NOT_AVAILABLE,
            "action" to VALUE_NOT_AVAILABLE,
            "leaf_name" to "chargingBreaks"
        )
    )

    /**
     * Each count is converted with toString, or not_available if it is null. The enabled count
     * goes to total_stops, the added count to index and the deleted count to action. For example,
     * (3, null, 0) gives total_stops=3, index=not_available and action=0.
     */
    class SaveChargingBreaks(
        totalOfEnabledToggles: Int?,
        totalOfBreaksAdded: Int?,
        totalOfBreaksDeleted: Int?
    ) : ChargingBreakEvent(
        CHARGING_BREAK_EVENT,
        mapOf(
            "link_name" to SAVE_CHARGING_BREAKS,
            PARAM_TOTAL_STOPS to (totalOfEnabledToggles?.toString() ?: VALUE_NOT_AVAILABLE),
            PARAM_INDEX to (totalOfBreaksAdded?.toString() ?: VALUE_NOT_AVAILABLE),
            "action" to (totalOfBreaksDeleted?.toString() ?: VALUE_NOT_AVAILABLE),
            "leaf_name" to "chargingBreaks"
        )
    )
}
