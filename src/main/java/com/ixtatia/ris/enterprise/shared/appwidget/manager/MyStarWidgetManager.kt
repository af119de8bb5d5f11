/*
 * Keeps the view states of the small and medium home-screen widgets in two StateFlows, built from
 * a vehicle status loaded through the status loader manager. Three paths refresh them: each car
 * status emission, the lifecycle pause callback and the periodic trigger. Each path loads the
 * status once and gives that same result to both view services, so the two widget sizes are built
 * from one snapshot. Only the pause and periodic paths then call updateAll, and both do so after
 * emitting.
 */
package com.ixtatia.ris.enterprise.shared.appwidget.manager

import android.content.Context
import androidx.glance.appwidget.updateAll
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.ris.enterprise.shared.appwidget.medium.AppWidgetViewMedium
import com.ixtatia.ris.enterprise.shared.appwidget.medium.model.MediumWidgetUiViewState
import com.ixtatia.ris.enterprise.shared.appwidget.medium.service.MediumWidgetViewService
import com.ixtatia.ris.enterprise.shared.appwidget.model.State
import com.ixtatia.ris.enterprise.shared.appwidget.small.AppWidgetViewSmall
import com.ixtatia.ris.enterprise.shared.appwidget.small.model.SmallWidgetUiViewState
import com.ixtatia.ris.enterprise.shared.appwidget.small.service.SmallWidgetViewService
import com.ixtatia.ris.enterprise.shared.appwidget.status.model.WidgetVehicleStatus
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Both flows start in State.LOADING until the first load emits; the flows, widget views and scope
 * can all be replaced through the constructor.
 */
internal class MyStarWidgetManager(
    private val context: Context,
    private val smallWidgetService: SmallWidgetViewService,
    private val mediumWidgetService: MediumWidgetViewService,
    private val carStatusManager: CarStatusManager,
    private val myStarWidgetStatusManager: MyStarWidgetStatusLoaderManager,
    private val mutableSmallUiViewStateStateFlow: MutableStateFlow<SmallWidgetUiViewState> = MutableStateFlow(
        SmallWidgetUiViewState(
            State.LOADING,
        ),
    ),
    private val mutableMediumUiViewStateStateFlow: MutableStateFlow<MediumWidgetUiViewState> = MutableStateFlow(
        MediumWidgetUiViewState(
            State.LOADING,
        ),
    ),
    private val smallWidget: AppWidgetViewSmall = AppWidgetViewSmall(),
    private val mediumWidget: AppWidgetViewMedium = AppWidgetViewMedium(),
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) : WidgetManagerLifecycleObserver, WidgetViewStateManager, WidgetPeriodicHandler {

    /**
     * Exposed as read-only StateFlow so that collectors outside this class cannot emit into it.
     */
    override val smallWidgetViewStateFlow: StateFlow<SmallWidgetUiViewState> = mutableSmallUiViewStateStateFlow
    override val mediumWidgetViewStateFlow: StateFlow<MediumWidgetUiViewState> = mutableMediumUiViewStateStateFlow

    init {
        // Starts collecting as soon as the manager is built and keeps going for the life of
        // coroutineScope, on Dispatchers.Default.
        coroutineScope.launch {
            carStatusManager.carStatusFlow.collect {
                // Reload the widget status on every car status change, without refreshing the widgets.
                val visibleUserDiagnosticsStateDetails = loadWidgetVehicleStatus()

                emitSmallWidgetViewState(visibleUserDiagnosticsStateDetails)
                emitMediumWidgetViewState(visibleUserDiagnosticsStateDetails)
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        MyStarLogger.d("Update Widget RemoteViews with newest ViewState", "MyStarAppWidget")
        // Launched rather than awaited, so onPause returns at once while loading and redrawing run
        // in the background.
        coroutineScope.launch {
            val visibleUserDiagnosticsStateDetails = loadWidgetVehicleStatus()

            emitSmallWidgetViewState(visibleUserDiagnosticsStateDetails)
            emitMediumWidgetViewState(visibleUserDiagnosticsStateDetails)

            updateWidgets()
        }
    }

    /**
     * The only caller passing isPeriodic = true; it suspends until both widget types have been
     * redrawn.
     */
    override suspend fun triggerWidgetPeriodicUpdate() {
        val visibleUserDiagnosticsStateDetails = loadWidgetVehicleStatus(isPeriodic = true)

        emitSmallWidgetViewState(visibleUserDiagnosticsStateDetails)
        emitMediumWidgetViewState(visibleUserDiagnosticsStateDetails)

        updateWidgets()
    }

    /**
     * A null status is passed straight to the service, which chooses the resulting view state.
     */
    suspend fun emitSmallWidgetViewState(widgetVehicleStatus: WidgetVehicleStatus?) {
        val newState = smallWidgetService.getViewState(
            widgetVehicleStatus = widgetVehicleStatus,
        )

        // The equality check only gates the log line; emit still runs, and StateFlow drops a value
        // equal to the current one, so collectors see no repeat.
        if (newState != smallWidgetViewStateFlow.value) {
            MyStarLogger.d("New SmallWidgetUiViewState $newState", "MyStarAppWidget")
        }

        mutableSmallUiViewStateStateFlow.emit(newState)
    }

    suspend fun emitMediumWidgetViewState(widgetVehicleStatus: WidgetVehicleStatus?) {
        val newState = mediumWidgetService.getViewState(
            widgetVehicleStatus = widgetVehicleStatus,
        )

        if (newState != mediumWidgetViewStateFlow.value) {
            MyStarLogger.d("New MediumWidgetUiViewState $newState", "MyStarAppWidget")
        }

        mutableMediumUiViewStateStateFlow.emit(newState)
    }

    /**
     * updateAll redraws every placed instance of each widget type, small first and then medium.
     */
    private suspend fun updateWidgets() {
        smallWidget.updateAll(context)
        mediumWidget.updateAll(context)
    }

    /**
     * Defaults to false, so the car-status and pause paths request a non-periodic load.
     */
    private suspend fun loadWidgetVehicleStatus(
        isPeriodic: Boolean = false,
    ): WidgetVehicleStatus? = myStarWidgetStatusManager.loadWidgetVehicleStatus(
        isPeriodic = isPeriodic,
    )
}
