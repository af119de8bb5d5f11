/*
 * Defines tracking events reported under the name service_navigation. The single subtype records a
 * clicked option's link name and service status, always tagged with the home screen.
 */
package com.ixtatia.mycar.screen.hometab.items.servicestatus.tracking

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class NonConnectivityEvents(
    values: Map<String, String> = emptyMap()
) : MyStarEvent(
    "service_navigation",
    true,
    values
) {
    /**
     * Each click builds a new three-entry map, which goes up to MyStarEvent as the event values.
     */
    class NonConnectivityOptionClicked(linkName: String, serviceStatus: String) :
        NonConnectivityEvents(
            mapOf(
                "link_name" to linkName,
                "service_status" to serviceStatus,
                "screen" to "home"
            )
        )
}
