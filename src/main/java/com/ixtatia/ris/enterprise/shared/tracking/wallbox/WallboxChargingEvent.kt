/*
 * Emits start and stop events for wallbox charging under a single event name with a shared
 * leaf_name. The stop event also carries the session's cost and currency, which the caller
 * supplies when it builds the event.
 */
package com.ixtatia.ris.enterprise.shared.tracking.wallbox

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import java.util.Locale

sealed class WallboxChargingEvent(
    eventName: String,
    isActionEvent: Boolean,
    metaDataMap: Map<String, String>
) : MyStarEvent(eventName, isActionEvent, metaDataMap) {

    /**
     * A data object because it needs no arguments; its map holds only link_name and leaf_name.
     */
    data object StartEvent : WallboxChargingEvent(
        eventName = EVENT_NAME_WALL_BOX_CHARGING,
        isActionEvent = true,
        metaDataMap = mapOf(
            "link_name" to START_CHARGING,
            "leaf_name" to LEAF_PAGE_NAME_WALL_BOX_CHARGING
        )
    )

    /**
     * A class because each stop carries its own values. The cost is formatted with Locale.US and
     * two decimals, so 3.5f becomes "3.50" and 1234.5f becomes "1234.50" with a dot and no
     * grouping on any device locale. The currency string is passed through unchanged.
     */
    class StopEvent(
        chargingCost: Float,
        currencyIso4217Code: String
    ) : WallboxChargingEvent(
        eventName = EVENT_NAME_WALL_BOX_CHARGING,
        isActionEvent = true,
        metaDataMap = mapOf(
            "link_name" to STOP_CHARGING,
            "leaf_name" to LEAF_PAGE_NAME_WALL_BOX_CHARGING,
            PARAM_CHARGING_COST_NAME to (String.format(Locale.US, "%.2f", chargingCost)),
            PARAM_CURRENCY_NAME to currencyIso4217Code
        )
    )

    companion object {
        private const val EVENT_NAME_WALL_BOX_CHARGING = "wallbox_charging"
        private const val LEAF_PAGE_NAME_WALL_BOX_CHARGING = "wallbox_global"
        private const val START_CHARGING = "start_charging"
        private const val STOP_CHARGING = "stop_charging"
        private const val PARAM_CHARGING_COST_NAME = "charging_cost"
        private const val PARAM_CURRENCY_NAME = "currency"
    }
}
