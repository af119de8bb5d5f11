/*
 * Wraps one clicked action from the departure-time screen as a MyStarEvent tagged
 * departure_time_lea, passing true as the second argument.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.tracking

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

abstract class LeaTrackingEvent private constructor(
    tag: String, values: Map<String, String> = emptyMap()
) :
    MyStarEvent(tag, true, values) {

    data class LeaActionClicked(
        val leaAction: String
    ) : LeaTrackingEvent(
        tag = "departure_time_lea",
        values = LinkedHashMap<String, String>().apply {
            put("action", leaAction)
            put("leaf_name", "departureTime")
        }
    )
}
