package com.ixtatia.mycar.screen.shared.featurevisibility.visibility

import com.ixtatia.mycar.screen.shared.widget.WidgetType

/** Whether a vehicle tab widget is shown for the selected vehicle (feature flags and services). */
interface WidgetVisibility {
    fun isWidgetItemVisible(type: WidgetType): Boolean
}
