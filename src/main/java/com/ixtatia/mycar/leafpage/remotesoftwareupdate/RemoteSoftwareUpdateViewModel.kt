/*
 * Drives the remote software update screen by holding one view state flow that the view service
 * rebuilds from car status, feature flags, the app's remote update state and the update
 * information, which comes from the cache or from a remote fetch. On creation it starts collecting
 * the combined car status, flag and update-state flows to refresh from cache. It also logs each
 * emission of the synchronisation flow, watches global car command states for a running update
 * start, and launches one remote fetch. User callbacks change the popup state, emit a navigation
 * event with a bundle, or trigger an update. All collection runs in viewModelScope.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandRequestState
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.adapter.SoftwareUpdateItem
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.AppRemoteUpdateState
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.GetRemoteUpdateStateInteractor
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.MarkUpdateFailureAsDisplayed
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.RemoteSoftwareUpdateTrackingInteractor
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.SynchroniseRemoteUpdateStateInteractor
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.TriggerRemoteUpdateInteractor
import com.ixtatia.mycar.navigation.NavigationDestination
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandState
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleSoftwareUpdateItem
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressViewService
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The mutable state and the navigation event have default instances but can be passed in.
 * getRemoteUpdateStateInteractor and carCommandProcessor are plain parameters, used only while
 * properties and init are being set up, while the others are kept as fields.
 */
class RemoteSoftwareUpdateViewModel(

    // Services
    private val viewService: RemoteSoftwareUpdateViewService,
    private val commandProgressViewService: CommandProgressViewService,

    // State
    private val mutableViewState: MutableStateFlow<RemoteSoftwareUpdateViewState> = MutableStateFlow(RemoteSoftwareUpdateViewState()),
    val navigation: SingleLiveEvent<NavigationParams> = SingleLiveEvent(),

    // Manager
    private val carStatusManager: CarStatusManager,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,

    // Interactors
    private val triggerRemoteUpdateInteractor: TriggerRemoteUpdateInteractor,
    getRemoteUpdateStateInteractor: GetRemoteUpdateStateInteractor,
    private val synchroniseRemoteUpdateStateInteractor: SynchroniseRemoteUpdateStateInteractor,
    private val markUpdateFailureAsDisplayed: MarkUpdateFailureAsDisplayed,
    private val remoteSoftwareUpdateTrackingInteractor: RemoteSoftwareUpdateTrackingInteractor,

    carCommandProcessor: CarCommandProcessor

) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Same object as mutableViewState, typed read-only so outside code can observe it but cannot
     * write to it; every write in this class goes through mutableViewState.value.
     */
    val viewState: StateFlow<RemoteSoftwareUpdateViewState> = mutableViewState

    /**
     * Property initialisers run in declaration order before the init block, so this flow and
     * synchroniseUpdatesFlow already exist when init combines and collects them, and later reads
     * of .value never see an uninitialised property.
     */
    private val remoteUpdateStateFlow: StateFlow<AppRemoteUpdateState> = getRemoteUpdateStateInteractor.getFlow(viewModelScope)

    /**
     * Only collected in init, where each emission is just logged.
     */
    private val synchroniseUpdatesFlow: Flow<Unit> = synchroniseRemoteUpdateStateInteractor.getFlow(viewModelScope)

    init {
        // combine waits until each of the three sources has emitted once, then fires on every
        // later emission. The lambda ignores the values and calls updateFromCache, which reads the
        // current car status, flags and update state itself. The lambda is suspending, which lets
        // it call updateFromCache directly.
        combine(
            carStatusManager.carStatusFlow,
            activeFeatureFlagsManager.activeFeatureFlagsFlow.map { it.contains("ris-mystar-ota-trigger-the-update") },
            remoteUpdateStateFlow,
        ) { _, _, _ ->
            // Update view when flow changes
            updateFromCache()
        }.launchIn(scope = viewModelScope)

        synchroniseUpdatesFlow.onEach {
            MyStarLogger.v("Remote update synchronised", TAG)
        }.launchIn(scope = viewModelScope)

        // Every emission of the global command list is passed on. handleCommandRunning picks out
        // this car's update start command, if there is one.
        carCommandProcessor.globalCommandRequestStates.onEach {
            handleCommandRunning(it)
        }.launchIn(viewModelScope)

        // This launches a separate coroutine, so its result may land before or after the first
        // cache-driven refresh. Both derive the new state from the current viewState.value, and
        // whichever writes last wins.
        fetchUpdatesFromRemote()
    }

    /**
     * Snapshot of the current car status; null when the manager holds none, which makes every
     * caller skip its update.
     */
    private fun getCarStatus(): CarStatus? {
        return carStatusManager.carStatusFlow.value
    }

    private fun getVin(): String? {
        return getCarStatus()?.vehicleInfo?.finOrVin
    }

    /**
     * Returns the launched Job. It is the same pipeline as updateFromCache, except the update
     * information comes from viewService.fetchRemoteSoftwareUpdate rather than the cache. A
     * missing vehicle info or a null fetch result only logs a warning and leaves the view state
     * unchanged.
     */
    private fun fetchUpdatesFromRemote() = viewModelScope.launch {
        val carStatus = getCarStatus()
        val vehicleInfo = carStatus?.vehicleInfo
        if (vehicleInfo == null) {
            MyStarLogger.w("Skipping fetch update as vehicle info is null", TAG)
            return@launch
        }

        val vin = vehicleInfo.finOrVin
        val updatesInformation = viewService.fetchRemoteSoftwareUpdate(vin)
        if (updatesInformation == null) {
            MyStarLogger.w("Skipping fetch update as software update information is null", TAG)
            return@launch
        }
        val newViewState = viewService.updateViewState(
            currentViewState = viewState.value,
            finOrVin = vin,
            vehicleSoftwareUpdateInformation = updatesInformation,
            isHighlightEnabled = isHighlightEnabled(),
            appRemoteUpdateState = remoteUpdateStateFlow.value,
            carStatus = carStatus
        )

        MyStarLogger.v("Updating view state from remote: $newViewState", TAG)
        mutableViewState.value = newViewState
    }

    /**
     * Called from the combine lambda and after an update failure popup is closed. Any null along
     * the way returns early, so the screen keeps its previous state rather than being cleared.
     */
    internal suspend fun updateFromCache() {
        val carStatus = getCarStatus()
        val vehicleInfo = carStatus?.vehicleInfo
        if (vehicleInfo == null) {
            MyStarLogger.w("Skipping view update as vehicle info is null", TAG)
            return
        }

        val vin = vehicleInfo.finOrVin
        val updatesInformation = viewService.getCachedRemoteSoftwareUpdateInformation(vin)
        if (updatesInformation == null) {
            MyStarLogger.i("Skipping screen update from cache as it is null", TAG)
            return
        }

        val newViewState = viewService.updateViewState(
            currentViewState = viewState.value,
            finOrVin = vin,
            vehicleSoftwareUpdateInformation = updatesInformation,
            isHighlightEnabled = isHighlightEnabled(),
            appRemoteUpdateState = remoteUpdateStateFlow.value,
            carStatus = carStatus
        )

        MyStarLogger.v("Updating view state from cache: $newViewState", TAG)
        mutableViewState.value = newViewState
    }

    /**
     * Uses the same flag string as the combine mapping in init, so a change to this flag triggers
     * a refresh and the refresh reads the new value.
     */
    private fun isHighlightEnabled(): Boolean {
        return activeFeatureFlagsManager.activeFeatureFlagsFlow.value.contains("ris-mystar-ota-trigger-the-update")
    }

    /**
     * Matches by exact class equality with VehicleCommand.RemoteUpdateStart, not by subtype, and
     * requires the command's selectedVin to equal the VIN of the current car status. Only the
     * first matching entry is used, and a list with no match returns without touching the state.
     */
    private suspend fun handleCommandRunning(states: List<CarCommandRequestState>) {
        val carCommandRequestState = states.firstOrNull {
            listOf(VehicleCommand.RemoteUpdateStart::class).contains(it.currentCommand::class) && getVin() == it.selectedVin
        } ?: return
        MyStarLogger.d(
            "STATUS of current update command name: ${carCommandRequestState.currentCommand.name}" + "::" +
                carCommandRequestState.currentCommandState,
            TAG
        )

        // Final states and PROGRESS return without writing anything, so the view keeps whatever
        // state was last written. Every earlier stage, from STARTED through WAITING_RESPONSE,
        // rebuilds the state with command progress.
        when (carCommandRequestState.currentCommandState) {
            CarCommandState.SUCCESS,
            CarCommandState.ERROR,
            CarCommandState.ABORTED,
            CarCommandState.PROGRESS -> return
            CarCommandState.STARTED,
            CarCommandState.PRE_PROGRESS,
            CarCommandState.PRE_SUCCESS,
            CarCommandState.PENDING,
            CarCommandState.WAKEUP,
            CarCommandState.WAKEUP_WAITING,
            CarCommandState.SYNC,
            CarCommandState.SENT,
            CarCommandState.WAITING_RESPONSE -> onCommandProgress(carCommandRequestState)
        }
    }

    /**
     * Uses the same guards and cached information as updateFromCache but builds through
     * updateViewStateWithCommandProgress. That call adds a progress view state derived from the
     * request's carCommandRequests by commandProgressViewService.
     */
    private suspend fun onCommandProgress(carCommandRequestState: CarCommandRequestState) {
        val carStatus = getCarStatus()
        val vehicleInfo = carStatus?.vehicleInfo
        if (vehicleInfo == null) {
            MyStarLogger.w("Skipping view update as vehicle info is null", TAG)
            return
        }

        val vin = vehicleInfo.finOrVin
        val updatesInformation = viewService.getCachedRemoteSoftwareUpdateInformation(vin)
        if (updatesInformation == null) {
            MyStarLogger.i("Skipping screen update from cache as it is null", TAG)
            return
        }

        val currentState = viewState.value

        val newState = viewService.updateViewStateWithCommandProgress(
            currentViewState = currentState,
            finOrVin = vin,
            vehicleSoftwareUpdateInformation = updatesInformation,
            isHighlightEnabled = isHighlightEnabled(),
            appRemoteUpdateState = remoteUpdateStateFlow.value,
            carStatus = carStatus,
            commandProgressViewState = commandProgressViewService.getViewState(carCommandRequestState.carCommandRequests)
        )

        mutableViewState.value = newState
    }

    /**
     * The tracking call comes first, then the popup state is derived from the current view state
     * and the tapped item.
     */
    fun showInfoDialog(vehicleSoftwareUpdateItem: VehicleSoftwareUpdateItem) {
        remoteSoftwareUpdateTrackingInteractor.trackShowInfoDialog()
        mutableViewState.value = viewService.updateStateWithInfoPopup(vehicleSoftwareUpdateItem, viewState.value)
    }

    /**
     * The tooltip state is built by the view service from the tapped item and the current view
     * state, replacing the whole view state.
     */
    fun onToolTipClicked(item: VehicleSoftwareUpdateItem) {
        remoteSoftwareUpdateTrackingInteractor.trackToolTipClicked()
        mutableViewState.value = viewService.createStateForToolTip(item, viewState.value)
    }

    fun navigateToExplanationLeafPage() {
        remoteSoftwareUpdateTrackingInteractor.trackNavigationToExplanationDialog()
        val destination = NavigationDestination.REMOTE_SOFTWARE_UPDATE_EXPLANATION.destinationString
        // The model is stored under "vehicle_model", and is an empty string when there is no car
        // status, no vehicle info or no model.
        val bundle = Bundle().apply {
            putString(
                "vehicle_model",
                carStatusManager.carStatusFlow.value?.vehicleInfo?.model.orEmpty()
            )
        }
        val dialogParams = DialogParams.create(
            bundle = bundle
        )
        navigation.setValue(NavigationParams(destinationString = destination, dialogParams = dialogParams))
    }

    fun navigateToDetailsLeafPage(vehicleSoftwareUpdateItem: VehicleSoftwareUpdateItem, updateInProgress: Boolean) {
        remoteSoftwareUpdateTrackingInteractor.trackNavigationToDetailsDialog(updateInProgress)

        val destination = NavigationDestination.REMOTE_SOFTWARE_UPDATE_DETAILS.destinationString

        // Both values come from remoteUpdateStartState of the current car status. Either can be
        // null anywhere along the chain, and nulls are passed to getDetailsPageBundle unchanged.
        val durationAfterRuntime = carStatusManager.carStatusFlow.value?.vehicleStatus?.vehicleStatus?.vehicle?.remoteUpdateStartState?.value?.durationAfterRuntime

        val releaseId = carStatusManager.carStatusFlow.value?.vehicleStatus?.vehicleStatus?.vehicle?.remoteUpdateStartState?.value?.releaseId

        val bundle = viewService.getDetailsPageBundle(vehicleSoftwareUpdateItem, durationAfterRuntime, releaseId)
        val dialogParams = DialogParams.create(
            bundle = bundle
        )
        navigation.setValue(NavigationParams(destinationString = destination, dialogParams = dialogParams))
    }

    /**
     * The package id comes from the item the caller passes. A null item, or an item without
     * remoteUpdateStart or packageId, logs a warning and triggers nothing. The releaseId may be
     * null and is forwarded as is.
     */
    fun onUpdateDurationConfirmed(firstNotInstalledUpdate: SoftwareUpdateItem?) {
        MyStarLogger.v("onClickUpdateNow $firstNotInstalledUpdate", TAG)
        val packageId = firstNotInstalledUpdate?.vehicleSoftwareUpdateItem?.remoteUpdateStart?.packageId
        if (packageId == null) {
            MyStarLogger.w("Not able to start update. packageId=$packageId", TAG)
            return
        }
        val releaseId = carStatusManager.carStatusFlow.value?.vehicleStatus?.vehicleStatus?.vehicle?.remoteUpdateStartState?.value?.releaseId
        triggerRemoteUpdateInteractor.execute(packageId, releaseId)
    }

    /**
     * Clears only the popup, keeping the rest of the state; onInfoDialogClosed does the same.
     */
    fun onTutorialClosed() {
        MyStarLogger.v("onTutorialClosed", TAG)
        mutableViewState.value = mutableViewState.value.copy(popupState = PopupState.None)
    }

    fun onInfoDialogClosed() {
        MyStarLogger.v("onInfoDialogClosed", TAG)
        mutableViewState.value = mutableViewState.value.copy(popupState = PopupState.None)
    }

    /**
     * Steps run in order inside one coroutine. First the failure for this package is marked as
     * displayed, then the cache is synchronised with the popup's update state and false. Then the
     * popup is cleared, and finally the state is rebuilt from the now synchronised cache.
     */
    fun onUpdateFailureClosed(popupState: PopupState.UpdateFailed) = viewModelScope.launch {
        MyStarLogger.v("onUpdateFailureClosed popupState: $popupState", TAG)
        markUpdateFailureAsDisplayed.markUpdateFailureAsDisplayed(popupState.packageId)
        synchroniseRemoteUpdateStateInteractor.synchroniseCacheAfterFailed(popupState.packageId, popupState.appRemoteUpdateState, false)
        mutableViewState.value = mutableViewState.value.copy(popupState = PopupState.None)
        updateFromCache()
    }

    /**
     * actionId may be null and is forwarded unchanged, together with snapshots of car status, view
     * state and remote update state. The view service returns the full replacement state.
     */
    fun onStatusLineActionClicked(actionId: String?) {
        val carStatus = carStatusManager.carStatusFlow.value
        val currentViewState = viewState.value
        val remoteUpdateStates = remoteUpdateStateFlow.value
        mutableViewState.value = viewService.updateViewStateForStatusAction(
            actionId = actionId,
            carStatus = carStatus,
            viewState = currentViewState,
            appRemoteUpdateState = remoteUpdateStates
        )
    }

    /**
     * Only forwards to tracking and does not change the view state.
     */
    fun trackUpdateStartable() {
        remoteSoftwareUpdateTrackingInteractor.trackUpdateStartableOnces()
    }

    companion object {
        /**
         * Tag passed to every MyStarLogger call in this class.
         */
        private const val TAG = "RemoteSoftwareUpdateViewModel"
    }
}
