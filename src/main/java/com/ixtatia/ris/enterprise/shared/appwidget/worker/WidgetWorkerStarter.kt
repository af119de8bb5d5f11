/*
 * Schedules WidgetApiCallWorker through WorkManager, controlled by the
 * "ris-mystar-homescreen-widgets-automatic-updates" feature flag. On construction it collects the
 * active flag set in its scope and passes each result to checkWorker, which enqueues a unique
 * periodic job when the flag is on and otherwise cancels it. The periodic job is also cancelled
 * while the flag is on if no small or medium widget is placed. startImmediateWorker requests a
 * single extra run. Each start method reads the current flag value again, so calling one while the
 * flag is off does nothing.
 */
package com.ixtatia.ris.enterprise.shared.appwidget.worker

import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.core.contract.featureflags.filterBy
import com.ixtatia.ris.enterprise.shared.appwidget.medium.AppWidgetViewMedium
import com.ixtatia.ris.enterprise.shared.appwidget.small.AppWidgetViewSmall
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The scope defaults to Dispatchers.Default, and the flag collection started in init runs for as
 * long as this scope lives.
 */
class WidgetWorkerStarter(
    private val workManager: WorkManager,
    private val glanceAppWidgetManager: GlanceAppWidgetManager,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) {
  companion object {
    const val WORK_NAME_WIDGET_PERIODIC = "WidgetWorkerTaskNamePeriodic"
    const val WORK_NAME_WIDGET_IMMEDIATE = "WidgetWorkerTaskNameImmediate"
    /**
     * This delay is applied in seconds, so the first periodic run starts one second after
     * enqueueing.
     */
    const val WORK_INITIAL_DELAY = 1L
    /**
     * Fifteen minutes is the shortest interval WorkManager allows for periodic work.
     */
    const val WORK_INTERVAL_MINUTES = 15L
  }

  init {
    // Every emission of the flag set is re-evaluated, so the worker follows the flag when it is
    // turned on or off at runtime.
    scope.launch {
      activeFeatureFlagsManager
          .activeFeatureFlagsFlow
          .filterBy(
              listOf("ris-mystar-homescreen-widgets-automatic-updates"),
              this,
          )
          // filterBy gives the listed flags that are active, so the update is on when the set holds it.
          .collect { activeFlags ->
            checkWorker("ris-mystar-homescreen-widgets-automatic-updates" in activeFlags)
          }
    }
  }

  /** Starts the [WidgetApiCallWorker] periodically */
  fun startPeriodicWorker() {
    // The flag is checked again here because this method is also public and can be called outside
    // checkWorker.
    if (isWidgetUpdateEnabled()) {
      val call =
          PeriodicWorkRequest.Builder(
                  WidgetApiCallWorker::class.java,
                  WORK_INTERVAL_MINUTES,
                  TimeUnit.MINUTES)
              .setInitialDelay(WORK_INITIAL_DELAY, TimeUnit.SECONDS)
              .build()
      // We cancel and re-enqueue the worker
      // to reset the 15min waiting time
      workManager.enqueueUniquePeriodicWork(
          WORK_NAME_WIDGET_PERIODIC,
          ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
          call)
      MyStarLogger.d("Starting periodic worker", "MyStarAppWidget")
    }
  }

  /** Cancels the [WidgetApiCallWorker] if automatic updates are disabled or no widgets are configured anymore. */
  fun cancelPeriodicWorker() {
    // The widget-id lookups suspend, so cancellation runs in the scope and may finish after this
    // method has returned.
    scope.launch {
      // Check if there are any widgets left
      if (!isWidgetUpdateEnabled()) {
        workManager.cancelUniqueWork(WORK_NAME_WIDGET_PERIODIC)
        MyStarLogger.d("No widgets available anymore we canceling the periodic worker", "MyStarAppWidget")
      } else if (glanceAppWidgetManager.getGlanceIds(AppWidgetViewSmall::class.java).isEmpty() &&
          glanceAppWidgetManager.getGlanceIds(AppWidgetViewMedium::class.java).isEmpty()) {
        // This branch is reached only while the flag is on and both widget sizes have no ids; one
        // placed widget of either size keeps the periodic job.
        workManager.cancelUniqueWork(WORK_NAME_WIDGET_PERIODIC)
        MyStarLogger.d("No widgets available anymore we canceling the periodic worker", "MyStarAppWidget")
      }
    }
  }

  /** Starts the [WidgetApiCallWorker] immediately. */
  fun startImmediateWorker() {
    if (isWidgetUpdateEnabled()) {
      val call = OneTimeWorkRequest.Builder(WidgetApiCallWorker::class.java).addTag("cleanup").build()
      // With KEEP, a request made while an immediate run is still pending or running is dropped,
      // so repeated calls do not stack runs.
      workManager.enqueueUniqueWork(WORK_NAME_WIDGET_IMMEDIATE, ExistingWorkPolicy.KEEP, call)
      MyStarLogger.d("Starting immediate worker", "MyStarAppWidget")
    }
  }

  /**
   * Because the periodic request uses CANCEL_AND_REENQUEUE, each true emission restarts the
   * periodic schedule and its fifteen-minute wait.
   */
  internal fun checkWorker(updateEnabled: Boolean) {
    if (updateEnabled) {
      startPeriodicWorker()
    } else {
      cancelPeriodicWorker()
    }
  }

  /** Checks if the widget automatic updates feature flag is active */
  private fun isWidgetUpdateEnabled(): Boolean =
      activeFeatureFlagsManager.activeFeatureFlagsFlow.value.contains("ris-mystar-homescreen-widgets-automatic-updates")
}
