/*
 * Defines three widget-search analytics events, each a MyStarEvent tagged "widgets_search", marked
 * as an action and set on the screen "widget". The "type_name" entry tells them apart. The private
 * constructor limits subclasses to the nested classes. Every map value is a string, so counts are
 * converted to text.
 */
package com.ixtatia.mycar.screen.vehicle.domain.tracking.search

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

abstract class SearchWidgetEvents private constructor(
    eventTrackingTag: String,
    isAction: Boolean,
    eventContent: Map<String, String> = emptyMap()
) : MyStarEvent(eventTrackingTag, isAction, eventContent) {

    companion object {
        private const val EVENT_NAME = "widgets_search"
        private const val TYPE_SEARCH_SELECTION = "new_search_selection"
        private const val TYPE_RECENT_SEARCH = "recent_search_selection"
        private const val TYPE_TRIGGER_SEARCH = "trigger_search"
        private const val SCREEN = "widget"
        private const val PARAM_NAME_WIDGET_STATUS = "widget_status"
        private const val PARAM_TOTAL_AVAILABLE_FEATURE_WIDGETS = "total_available_feature_widgets"
        private const val ACTIVE_WARNINGS = "active_warnings"
        private const val NO_WARNING = "no_warning"
        private const val NONE = "none"
    }

    /**
     * Sent for a widget picked from fresh search results. A true warningActive becomes
     * "active_warnings" and false becomes "no_warning", and a count of 7 is sent as "7".
     */
    class WidgetSearchSelectionEvent(
        widgetName: String,
        warningActive: Boolean,
        totalAvailableFeatureWidgets: Int
    ) : SearchWidgetEvents(
        eventTrackingTag = EVENT_NAME,
        isAction = true,
        eventContent = mapOf(
            "link_name" to widgetName,
            "type_name" to TYPE_SEARCH_SELECTION,
            "screen" to SCREEN,
            PARAM_NAME_WIDGET_STATUS to if (warningActive) ACTIVE_WARNINGS else NO_WARNING,
            PARAM_TOTAL_AVAILABLE_FEATURE_WIDGETS to totalAvailableFeatureWidgets.toString()
        )
    )

    /**
     * Takes no input: link name and widget status are both "none", and the map has no widget-count
     * entry.
     */
    class SearchTriggerEvent : SearchWidgetEvents(
        eventTrackingTag = EVENT_NAME,
        isAction = true,
        eventContent = mapOf(
            "link_name" to NONE,
            "type_name" to TYPE_TRIGGER_SEARCH,
            "screen" to SCREEN,
            PARAM_NAME_WIDGET_STATUS to NONE
        )
    )

    /**
     * Unlike the fresh-search event, widget status is always "none" here, whatever the widget's
     * warning state.
     */
    class RecentWidgetSelectionEvent(widgetName: String, totaAvailableFeatureWidgets: Int) : SearchWidgetEvents(
        eventTrackingTag = EVENT_NAME,
        isAction = true,
        eventContent = mapOf(
            "link_name" to widgetName,
            "type_name" to TYPE_RECENT_SEARCH,
            "screen" to SCREEN,
            PARAM_NAME_WIDGET_STATUS to NONE,
            PARAM_TOTAL_AVAILABLE_FEATURE_WIDGETS to totaAvailableFeatureWidgets.toString()
        )
    )
}
