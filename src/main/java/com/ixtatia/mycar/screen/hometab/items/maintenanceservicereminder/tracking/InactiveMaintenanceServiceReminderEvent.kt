/*
 * Defines the analytics events for the home screen's inactive maintenance reminder. Each nested
 * event is tracked as an action with a fixed tag and fixed values.
 */
package com.ixtatia.mycar.screen.hometab.items.maintenanceservicereminder.tracking

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * Because the constructor is private, only the nested event classes can extend this class.
 */
abstract class InactiveMaintenanceServiceReminderEvent private constructor(
    tag: String,
    values: Map<String, String> = emptyMap()
) : MyStarEvent(tag, isAction = true, values = values) {

    class ServiceMaintenanceServiceReminderClicked : InactiveMaintenanceServiceReminderEvent(
        "maintenance_service",
        mutableMapOf<String, String>().apply {
            put("link_name", "activate_now")
            put("screen", "home")
        }
    )
}
