package com.ixtatia.ris.enterprise.shared.appwidget.small

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import com.ixtatia.ris.enterprise.shared.appwidget.worker.WidgetWorkerStarter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The home screen's receiver of the small widget; the manifest registers it with `xml/app_widget_small_info`. A widget
 * placed or updated loads the vehicle's status at once and every period (WidgetWorkerStarter); once the last widget
 * is removed, the periodic load stops.
 */
class AppWidgetReceiverSmall : GlanceAppWidgetReceiver(), KoinComponent {
    override val glanceAppWidget: GlanceAppWidget = AppWidgetViewSmall()

    private val widgetWorkerStarter: WidgetWorkerStarter by inject()

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        widgetWorkerStarter.startImmediateWorker()
        widgetWorkerStarter.startPeriodicWorker()
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        widgetWorkerStarter.cancelPeriodicWorker()
    }
}
