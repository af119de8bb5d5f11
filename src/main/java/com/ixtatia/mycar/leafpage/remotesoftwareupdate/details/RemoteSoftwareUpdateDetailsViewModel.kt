/*
 * Drives the remote software update details screen. It seeds a view state from the details info,
 * then rebuilds it through the view service whenever the cached update state or the car status
 * emits, and closes the screen when the car's update status newly becomes SUCCESSFUL. Click
 * handlers record tracking events, show or clear popups by copying the state, trigger the update,
 * or navigate. The failure path marks the failure as displayed and resynchronises the cache before
 * clearing the popup and closing.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.details

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.UpdateStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.AppRemoteUpdateState
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.GetRemoteUpdateStateInteractor
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.MarkUpdateFailureAsDisplayed
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.RemoteSoftwareUpdateTrackingInteractor
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.SynchroniseRemoteUpdateStateInteractor
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.TriggerRemoteUpdateInteractor
import com.ixtatia.mycar.navigation.NavigationDestination
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * ViewModel for Remote Software update details screen
 */
class RemoteSoftwareUpdateDetailsViewModel(
    private val remoteSoftwareUpdateDetailsInfo: RemoteSoftwareUpdateDetailsInfo,
    private val triggerRemoteUpdateStartInteractor: TriggerRemoteUpdateInteractor,
    private val viewService: RemoteSoftwareUpdateDetailViewService,
    getRemoteUpdateStateInteractor: GetRemoteUpdateStateInteractor,
    val synchroniseRemoteUpdateStateInteractor: SynchroniseRemoteUpdateStateInteractor,
    private val mutableViewState: MutableStateFlow<RemoteSoftwareUpdateDetailsViewState> =
        MutableStateFlow(RemoteSoftwareUpdateDetailsViewState()),
    val navigation: SingleLiveEvent<NavigationParams> = SingleLiveEvent(),
    val closeScreen: SingleLiveEvent<Unit> = SingleLiveEvent(),
    private val carStatusManager: CarStatusManager,
    private val markUpdateFailureAsDisplayed: MarkUpdateFailureAsDisplayed,
    private val remoteSoftwareUpdateTrackingInteractor: RemoteSoftwareUpdateTrackingInteractor
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Set only after the first combined emission; until then closeScreenIfUpdateSuccessful just
     * records the status, so a car already SUCCESSFUL when the screen opens does not close it.
     */
    private var screenLoaded = false

    /** Update status seen on the previous combined emission. */
    private var lastUpdateStatus: UpdateStatus? = null

    /** View state */
    val viewState: StateFlow<RemoteSoftwareUpdateDetailsViewState> = mutableViewState

    /**
     * Flow for update state in cache
     */
    private val updateStateFlow: StateFlow<AppRemoteUpdateState> =
        getRemoteUpdateStateInteractor.getFlow(viewModelScope)

    /**
     * Flow for synchronising the update state
     */
    private val synchronizeFlow: Flow<Unit> =
        synchroniseRemoteUpdateStateInteractor.getFlow(viewModelScope)

    init {
        // Set before collection starts so the first updateViewState call builds on this state, not
        // on the empty default.
        mutableViewState.value =
            viewService.createInitialViewState(remoteSoftwareUpdateDetailsInfo)

        // The lambda ignores the emitted values and reads each flow's current value; combine emits
        // only once both flows have emitted at least once.
        combine(updateStateFlow, carStatusManager.carStatusFlow) { _, _ ->
            closeScreenIfUpdateSuccessful()
            mutableViewState.value = viewService.updateViewState(mutableViewState.value,
                updateStateFlow.value, carStatusManager.carStatusFlow.value)
            screenLoaded = true
        }.launchIn(viewModelScope)

        // Collected with an empty action only so the synchronise flow keeps running for the
        // ViewModel's lifetime.
        synchronizeFlow.onEach { }
            .launchIn(viewModelScope)
    }

    private fun closeScreenIfUpdateSuccessful() {
        val carStatus = carStatusManager.carStatusFlow.value
        // A null anywhere in this chain yields a null status, which never counts as SUCCESSFUL.
        val updateStatus = carStatus?.vehicleStatus?.vehicleStatus?.vehicle
            ?.remoteUpdateStartState?.value?.updateStatus
        val previousStatus = lastUpdateStatus
        // Recorded before the screenLoaded check so the first emission sets the baseline. Example:
        // IN_PROGRESS then SUCCESSFUL closes the screen once; SUCCESSFUL on load then SUCCESSFUL
        // again never closes it.
        lastUpdateStatus = updateStatus
        if (!screenLoaded) {
            return
        }
        if (updateStatus == UpdateStatus.SUCCESSFUL && previousStatus != UpdateStatus.SUCCESSFUL) {
            closeScreen.send(Unit)
        }
    }

    /**
     * Click handler for update button
     */
    fun onUpdateClicked() {
        MyStarLogger.v("onUpdateClicked", TAG)
        remoteSoftwareUpdateTrackingInteractor.trackOnUpdateStartClicked()
        // Only opens the duration popup; the update is triggered later, in onUserConfirmUpdate.
        mutableViewState.value = viewService.createDurationPopupViewState(
            remoteSoftwareUpdateDetailsInfo,
            viewState.value
        )
    }

    fun onUserConfirmUpdate() {
        MyStarLogger.v("onUserConfirmUpdate", TAG)
        remoteSoftwareUpdateTrackingInteractor.trackUpdateStartConfirmed()
        // Both package ids come from the details info. The popup is cleared and the screen closed
        // right after execute returns, without reading any result.
        triggerRemoteUpdateStartInteractor.execute(
            remoteSoftwareUpdateDetailsInfo.packageId,
            remoteSoftwareUpdateDetailsInfo.releasePackageId
        )
        dismissPopup()
        closeScreen.send(Unit)
    }

    fun onServiceExplanationClicked() {
        // A null model logs a warning and skips navigation; otherwise the model is passed to the
        // explanation dialog under the key "vehicle_model".
        val vehicleModel = carStatusManager.carStatusFlow.value?.vehicleInfo?.model
        if (vehicleModel == null) {
            MyStarLogger.w("Not able to navigate to service explanation. Vehicle model is null", TAG)
            return
        }
        navigation.setValue(
            NavigationParams(
                NavigationDestination.REMOTE_SOFTWARE_UPDATE_EXPLANATION.destinationString,
                DialogParams.create(
                    bundle = Bundle().apply {
                        putString("vehicle_model", vehicleModel)
                    }
                )
            )
        )
    }

    fun onDurationDialogClosed() {
        dismissPopup()
    }

    private fun dismissPopup() {
        // copy keeps every other field of the current state and replaces only the popup.
        mutableViewState.value = mutableViewState.value.copy(
            popupState = PopupState.NoPopup
        )
    }

    /**
     * Returns the Job so callers can wait for completion. The steps run in order inside the
     * coroutine: mark the failure as displayed, resynchronise the cache with false as the third
     * argument, clear the popup, then close. If an earlier call throws, the later steps do not
     * run.
     */
    fun onUpdateFailureClosed(popupState: PopupState.UpdateFailed): Job = viewModelScope.launch {
        MyStarLogger.v("onUpdateFailureClosed popupState: $popupState", TAG)
        markUpdateFailureAsDisplayed.markUpdateFailureAsDisplayed(popupState.packageId)
        synchroniseRemoteUpdateStateInteractor.synchroniseCacheAfterFailed(
            popupState.packageId,
            popupState.remoteUpdateState,
            false
        )
        mutableViewState.value = mutableViewState.value.copy(
            popupState = PopupState.NoPopup
        )
        MyStarLogger.v("no popup sent", TAG)
        closeScreen.send(Unit)
    }

    companion object {
        /**
         * Tag passed to every log call in this class.
         */
        private const val TAG = "RemoteSoftwareUpdateDetailsViewModel"
    }
}
