package com.ixtatia.mycar.screen.vehicle.widget

/**
 * The kinds of widget of the vehicle tab, one view type each (WidgetAdapter).
 */
enum class WidgetType {
    HEADER,
    FEATURE_STATUS,
    BANNER,
    ACTION_ITEM,
}
