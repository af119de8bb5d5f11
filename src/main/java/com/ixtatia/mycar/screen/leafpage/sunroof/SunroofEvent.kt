/*
 * Tracking events for the three sunroof commands. All of them share the event name sunroof_control
 * and leaf_name sunroof, and they differ only in link_name.
 */
package com.ixtatia.mycar.screen.leafpage.sunroof

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class SunroofEvent(tag: String, params: Map<String, String>) : MyStarEvent(tag, true, params) {

    data object OpenSunroof : SunroofEvent(
        EVENT_NAME,
        mapOf(
            "link_name" to LINK_NAME_OPEN_SUNROOF,
            "leaf_name" to "sunroof"
        )
    )

    data object CloseSunroof : SunroofEvent(
        EVENT_NAME,
        mapOf(
            "link_name" to LINK_NAME_CLOSE_SUNROOF,
            "leaf_name" to "sunroof"
        )
    )

    data object VentilateSunroof : SunroofEvent(
        EVENT_NAME,
        mapOf(
            "link_name" to LINK_NAME_VENTILATE_SUNROOF,
            "leaf_name" to "sunroof"
        )
    )

    companion object {
        const val EVENT_NAME = "sunroof_control"

        const val LINK_NAME_OPEN_SUNROOF = "open"
        const val LINK_NAME_CLOSE_SUNROOF = "close"
        /**
         * Ventilate is reported as ventilation_position, while open and close are reported by
         * their plain names.
         */
        const val LINK_NAME_VENTILATE_SUNROOF = "ventilation_position"
    }
}
