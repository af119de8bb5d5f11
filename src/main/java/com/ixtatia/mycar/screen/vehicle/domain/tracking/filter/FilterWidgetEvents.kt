/*
 * Builds the quick-filter analytics event. Each instance is a MyStarEvent tagged
 * "widgets_quick_filter" and marked as an action. It carries the selected link name and the fixed
 * screen "widget". The public link-name constants give the values that callers pass in as the
 * widget name.
 */
package com.ixtatia.mycar.screen.vehicle.domain.tracking.filter

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * The private constructor lets only the nested classes extend this type, so every filter event
 * shares the tag and screen defined below.
 */
abstract class FilterWidgetEvents private constructor(
    eventTrackingTag: String,
    isAction: Boolean,
    eventContent: Map<String, String> = emptyMap()
) : MyStarEvent(eventTrackingTag, isAction, eventContent) {

    companion object {
        private const val EVENT_NAME = "widgets_quick_filter"
        private const val SCREEN_NAME = "widget"
        const val CAR_SETTINGS_TRACKING_LINK_NAME = "car_settings"
        const val CAR_STATUS_TRACKING_LINK_NAME = "car_status"
        const val CHARGING_TRACKING_LINK_NAME = "charging"
        const val EXPIRES_SOON_TRACKING_LINK_NAME = "expires_soon"
        const val FUEL_CHARGING_TRACKING_LINK_NAME = "fuel_and_charging"
        const val HIGHLIGHTS_TRACKING_LINK_NAME = "highlights"
        const val REMOTE_CONTROLS_TRACKING_LINK_NAME = "remote_controls"
        const val SECURITY_CONTROLS_TRACKING_LINK_NAME = "security_and_safety"
        const val VEHICLE_CARE_TRACKING_LINK_NAME = "vehicle_care"
    }

    class QuickFilterSelected(widgetName: String) : FilterWidgetEvents(
        eventTrackingTag = EVENT_NAME,
        isAction = true,
        eventContent = mapOf(
            "link_name" to widgetName,
            "screen" to SCREEN_NAME
        )
    )
}
