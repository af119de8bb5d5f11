/*
 * Declares analytics events for the next-service screen, each passing a fixed tag and attribute
 * map up to MyStarEvent.
 */
package com.ixtatia.mycar.aftersales.ui.screens.nextservice.tracking

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class NextServiceEvent(tag: String, values: Map<String, String> = emptyMap()) :
    MyStarEvent(tag, true, values) {

    /**
     * Reports tag maintenance_service with link_name activate_now; linkedMapOf keeps the
     * attributes in the order written.
     */
    class ServiceMaintenanceServiceReminderClicked :
        NextServiceEvent(
            "maintenance_service",
            values = linkedMapOf("link_name" to "activate_now", "leaf_name" to "maintenance_service")
        )
}
