package com.ixtatia.ris.enterprise.shared.appwidget.small

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

/** The home screen's receiver of the small widget; the manifest registers it with `xml/app_widget_small_info`. */
class AppWidgetReceiverSmall : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = AppWidgetViewSmall()
}
