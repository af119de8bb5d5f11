/*
 * Defines analytics events for the vehicle widgets screen. Each subclass passes a fixed tag and a
 * string map to MyStarEvent with isAction set to true, and both report the same screen value.
 */
package com.ixtatia.mycar.screen.vehicle.widget.tracking

import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class WidgetsEvents(
    tag: String,
    data: Map<String, String> = emptyMap()
) : MyStarEvent(tag, isAction = true, data) {
    class FeaturesHighlightClicked : WidgetsEvents(FEATURES_HIGHLIGHT_EVENT, mapOf(
        "link_name" to FEATURES_HIGHLIGHT_LINK_NAME,
        "screen" to WIDGETS_SCREEN_NAME
    ))

    /**
     * Builds its map from the widget's tracking link name and warning flag, with the visible count
     * as text. For example, 5 visible widgets with an active warning give total_visible_widgets=5
     * and widget_status=active_warnings.
     */
    class WidgetClicked(
        featureStatusWidget: FeatureStatusWidget,
        totalAmountVisibleFeatures: Int
    ) : WidgetsEvents(WIDGETS_EVENT, mapOf(
        "link_name" to featureStatusWidget.trackingLinkName,
        "screen" to WIDGETS_SCREEN_NAME,
        TOTAL_VISIBLE_WIDGETS_PARAM to totalAmountVisibleFeatures.toString(),
        WIDGET_STATUS_PARAM to if(featureStatusWidget.warningActive) WIDGET_STATUS_WARNING else WIDGET_STATUS_NO_WARNING
    ))
}

/**
 * Public, unlike the other keys, so code outside this file can read the same parameter name.
 */
const val TOTAL_VISIBLE_WIDGETS_PARAM = "total_visible_widgets"
private const val WIDGET_STATUS_PARAM = "widget_status"

private const val WIDGETS_EVENT = "widgets"
private const val FEATURES_HIGHLIGHT_EVENT = "feature_hint_card"

private const val WIDGETS_SCREEN_NAME = "widget"
private const val FEATURES_HIGHLIGHT_LINK_NAME = "open"

private const val WIDGET_STATUS_WARNING = "active_warnings"
private const val WIDGET_STATUS_NO_WARNING = "no_warning"
