/*
 * Drives a trip-data screen by rebuilding one immutable view state whenever the car status or the
 * consumption diagram state emits. The single MutableStateFlow is exposed read-only. Each rebuild
 * copies the current state with fresh overview, start and reset lists, and passes the start and
 * reset lists through the collapse helper according to their accordion flags. Clicks either flip
 * an accordion flag and rebuild that one list, open an info popup, or send a navigation event. A
 * flag set before leaving for service activation makes the next onResume run a full rebuild.
 */
package com.ixtatia.mycar.leafpage.tripdata

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.leafpage.tripdata.domain.GetConsumptionDiagramData
import com.ixtatia.mycar.leafpage.tripdata.domain.SdkServiceDetailNavigationFactory
import com.ixtatia.mycar.leafpage.tripdata.domain.TripDataTrackingService
import com.ixtatia.mycar.leafpage.tripdata.ui.ItemsCollapse
import com.ixtatia.mycar.navigation.NavigationDestination
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.shared.ui.compose.list.MyStarListItemComposableFactory
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The three GetTripDataItems share one type, so only the argument each one is passed as decides
 * which list it fills. The mutableViewState and navigation parameters have defaults, so callers
 * may supply their own flow or event channel.
 */
class TripDataViewModel(
    private val carStatusManager: CarStatusManager,
    private val mutableViewState: MutableStateFlow<TripDataViewState> = MutableStateFlow((TripDataViewState())),
    private val tripDataItemProcessor: TripDataItemProcessor,
    private val getOverviewItems: GetTripDataItems,
    private val getStartItems: GetTripDataItems,
    private val getResetItems: GetTripDataItems,
    private val getConsumptionDiagramData: GetConsumptionDiagramData,
    private val tripDataItemsCollapse: ItemsCollapse,
    private val tripDataTrackingService: TripDataTrackingService,
    val navigation: SingleLiveEvent<NavigationParams> = SingleLiveEvent(),
    private val sdkServiceDetailNavigationFactory: SdkServiceDetailNavigationFactory
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * This is the same flow instance under a read-only type, so every write still goes through
     * mutableViewState.
     */
    val viewState: StateFlow<TripDataViewState> = mutableViewState

    init {
        // The diagram service is started in viewModelScope, so it is tied to this view model's
        // lifetime.
        getConsumptionDiagramData.startService(viewModelScope)
        // The emitted values are ignored: an emission from either flow only triggers
        // onStatusChange, which reads the current value of both flows itself.
        merge(
            carStatusManager.carStatusFlow,
            getConsumptionDiagramData.graphViewStateFlow
        )
            .onEach {
                onStatusChange()
            }.launchIn(viewModelScope)
    }

    fun onItemClicked(item: MyStarListItemComposableFactory) {
        MyStarLogger.v("Item clicked: $item", TAG)
        // The two accordion ids are checked first. Any other id goes to the processor, which
        // reports back through the info or navigation callback.
        when (item.listItemId) {
            START_COLLAPSE_ITEM_ID -> toggleFromStartAccordion()
            RESET_COLLAPSE_ITEM_ID -> toggleFromResetAccordion()
            else -> tripDataItemProcessor.processAction(
                item,
                onInfoClicked = { mutableViewState.value = mutableViewState.value.copy(popupState = PopupState.Info(data = it)) },
                onNavigationClicked = {
                    if(it.destination == NavigationDestination.VEHICLE_BATTERY.destinationString){
                        // Only the vehicle battery destination is tracked, but every navigation
                        // param is sent.
                        tripDataTrackingService.trackNavigationToVehicleBattery()
                    }
                    navigation.send(it)
                }
            )
        }
    }

    fun onPageSelected(selectedPage: Int) {
        // The page index is only forwarded to tracking; the view state is not changed.
        tripDataTrackingService.trackSwipeAction(selectedPage)
    }

    /**
     * The flag is negated before use, and the list is rebuilt from the current car status rather
     * than from the stored items, so the collapse helper always gets the full list. For example,
     * if startCollapseActive is false, withCollapse receives collapse = true, and tracking records
     * true.
     */
    private fun toggleFromStartAccordion() = viewModelScope.launch {
        MyStarLogger.v("Toggling from start", TAG)
        val startItems = mutableViewState.value.startItems
        val newAccordionActiveState = !mutableViewState.value.startCollapseActive
        val newItems = tripDataItemsCollapse.withCollapse(
            collapse = newAccordionActiveState,
            accordionId = START_COLLAPSE_ITEM_ID,
            items = getStartItems.execute(carStatusManager.carStatusFlow.value),
            fuelType = carStatusManager.carStatusFlow.value?.capabilities?.fuelType,
        )
        tripDataTrackingService.trackViewMoreOrLessClicked(newAccordionActiveState)
        val newViewState = mutableViewState.value.copy(
            startItems = startItems.copy(items = newItems), startCollapseActive = newAccordionActiveState
        )
        MyStarLogger.v("Emitting new from start view state $newViewState", TAG)
        mutableViewState.value = newViewState
    }

    /**
     * This mirrors the start toggle, but reads the car status once so fuelType and items come from
     * the same snapshot.
     */
    private fun toggleFromResetAccordion() = viewModelScope.launch {
        MyStarLogger.v("Toggling from reset", TAG)
        val resetItems = mutableViewState.value.resetItems
        val newAccordionActiveState = !mutableViewState.value.resetCollapseActive
        val currentCarStatus = carStatusManager.carStatusFlow.value
        val newItems = tripDataItemsCollapse.withCollapse(
            collapse = newAccordionActiveState,
            accordionId = RESET_COLLAPSE_ITEM_ID,
            fuelType = currentCarStatus?.capabilities?.fuelType,
            items = getResetItems.execute(currentCarStatus),
        )
        tripDataTrackingService.trackViewMoreOrLessClicked(newAccordionActiveState)
        val newViewState = mutableViewState.value.copy(
            resetItems = resetItems.copy(items = newItems), resetCollapseActive = newAccordionActiveState
        )
        MyStarLogger.v("Emitting new from reset view state $newViewState", TAG)
        mutableViewState.value = newViewState
    }

    fun onPopupDismissed() {
        // Setting None replaces any Info popup set by an item click.
        mutableViewState.value = mutableViewState.value.copy(popupState = PopupState.None)
    }

    /**
     * It reuses the stored collapse flags, so a data refresh keeps each accordion as the user left
     * it. The positional withCollapse arguments follow the same order as the named calls:
     * collapse, id, fuel type, items.
     */
    private suspend fun onStatusChange() {
        val currentCarStatus = carStatusManager.carStatusFlow.value
        val overviewItems = getOverviewItems.execute(currentCarStatus)

        val startItemsCollapseActive = mutableViewState.value.startCollapseActive
        val startItems = getStartItems.execute(currentCarStatus)
        val startItemsCollapsed = tripDataItemsCollapse.withCollapse(
            startItemsCollapseActive,
            START_COLLAPSE_ITEM_ID,
            currentCarStatus?.capabilities?.fuelType,
            startItems
        )

        val resetItemsCollapseActive = mutableViewState.value.resetCollapseActive
        val newResetItems = getResetItems.execute(currentCarStatus)
        val resetItemsCollapsed = tripDataItemsCollapse.withCollapse(
            resetItemsCollapseActive, RESET_COLLAPSE_ITEM_ID, carStatusManager.carStatusFlow.value?.capabilities?.fuelType, newResetItems
        )

        // Only the three item lists and the diagram state are replaced; the popup, the accordion
        // flags and the awaiting flag carry over.
        var newViewState = mutableViewState.value.copy(
            overviewItems = mutableViewState.value.overviewItems.copy(items = overviewItems),
            startItems = mutableViewState.value.startItems.copy(items = startItemsCollapsed),
            resetItems = mutableViewState.value.resetItems.copy(items = resetItemsCollapsed),
            consumptionDiagramViewState = getConsumptionDiagramData.graphViewStateFlow.value
        )
        MyStarLogger.v("Publishing new state $newViewState", TAG)
        mutableViewState.value = newViewState
    }

    fun onActivateServiceClicked() {
        // The flag is set before navigating away, so it is already true when the screen resumes.
        mutableViewState.value = viewState.value.copy(
            isAwaitingServiceActivation = true
        )
        navigation.send(sdkServiceDetailNavigationFactory.createNavigationParam())
    }

    /**
     * This runs only if this view model has been added as an observer of a lifecycle.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        recalculateViewStateWhenWaitingForServiceActivation()
    }

    private fun recalculateViewStateWhenWaitingForServiceActivation() {
        if (viewState.value.isAwaitingServiceActivation) {
            MyStarLogger.v(
                "Recalculating view state as screen was waiting for service activation while it was paused",
                TAG
            )
            // The flag is cleared before the rebuild is launched, so a later resume does not
            // rebuild again.
            mutableViewState.value = viewState.value.copy(
                isAwaitingServiceActivation = false
            )
            viewModelScope.launch {
                onStatusChange()
            }
        }
    }

    companion object {
        private const val TAG = "TripDataViewModel"
        /**
         * A new random id is generated each time the companion object is initialized, so the
         * values differ between runs and are only meaningful within one process. Internal
         * visibility lets code in the same module tag or compare accordion items by these ids.
         */
        internal val START_COLLAPSE_ITEM_ID = UUID.randomUUID().toString()
        internal val RESET_COLLAPSE_ITEM_ID = UUID.randomUUID().toString()
    }

}
