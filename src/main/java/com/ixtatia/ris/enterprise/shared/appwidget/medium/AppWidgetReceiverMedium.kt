package com.ixtatia.ris.enterprise.shared.appwidget.medium

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

/** The home screen's receiver of the medium widget; the manifest registers it with `xml/app_widget_medium_info`. */
class AppWidgetReceiverMedium : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = AppWidgetViewMedium()
}
