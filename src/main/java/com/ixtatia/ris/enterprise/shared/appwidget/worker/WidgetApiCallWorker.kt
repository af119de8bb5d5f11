/*
 * Runs in the background under WorkManager to refresh widgets in two steps: it first refreshes
 * widget data through WidgetPeriodicHandler, then redraws every placed small and medium widget.
 */
package com.ixtatia.ris.enterprise.shared.appwidget.worker

import android.content.Context
import androidx.glance.appwidget.updateAll
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ixtatia.ris.enterprise.shared.appwidget.manager.WidgetPeriodicHandler
import com.ixtatia.ris.enterprise.shared.appwidget.medium.AppWidgetViewMedium
import com.ixtatia.ris.enterprise.shared.appwidget.small.AppWidgetViewSmall
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WidgetApiCallWorker(private val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams), KoinComponent {

  /**
   * The handler is resolved lazily from Koin, because WorkManager builds this worker with only a
   * context and parameters.
   */
  private val widgetPeriodicHandler: WidgetPeriodicHandler by inject()

  override suspend fun doWork(): Result {
    MyStarLogger.d("WidgetPeriodicWorker start doing work", "MyStarAppWidget")

    // First update the data of every connected widget
    widgetPeriodicHandler.triggerWidgetPeriodicUpdate()
    // Then we update the UI of the widgets
    AppWidgetViewSmall().updateAll(context)
    AppWidgetViewMedium().updateAll(context)

    // Success is returned whatever the refresh produced; only a thrown exception skips the redraw
    // and ends the run early.
    return Result.success()
  }
}
