/*
 * Defines two tracking events, each handing MyStarEvent a fixed tag, the flag true and a map with
 * link_name and leaf_name entries.
 */
package com.ixtatia.mycar.tracking

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class BatteryHealthAndChargeEvent(tag: String, values: Map<String, String> = mapOf()) : MyStarEvent(tag, true, values) {
    /**
     * link_name comes from the given link's linkName; leaf_name is the same for both events.
     */
    class BatteryStateInfo(link: BatteryStateInfoLinks) :
        BatteryHealthAndChargeEvent(TAG_BATTERY_STATE_INFO, mapOf("link_name" to link.linkName, "leaf_name" to LEAF_NAME))

    /**
     * EceAdjustEventMapper matches this type to its own token.
     */
    class BookAppointment :
        BatteryHealthAndChargeEvent(TAG_BATTERY_APPOINTMENT, mapOf("link_name" to LINK_BOOK_APPOINTMENT, "leaf_name" to LEAF_NAME))

    companion object {
        private const val TAG_BATTERY_STATE_INFO = "battery_state_info"
        private const val TAG_BATTERY_APPOINTMENT = "service_booking"
        private const val LEAF_NAME = "12vBattery"
        private const val LINK_BOOK_APPOINTMENT = "book_appointment"
    }
}
