/*
 * Runs an auto-sync dialog for the current vehicle: it loads whether auto-sync is on, lets the
 * user switch it, and lets the user trigger a sync that then stays disabled for five minutes. Each
 * result is published as a new AutoSyncViewState through mutableViewState, and views observe it
 * through viewState. The trigger-sync button state is rebuilt from a per-vehicle timestamp in
 * CarExtraDataRepository, so the cooldown outlives this model. setAutoSyncState and triggerSync
 * copy the current state, so fetchAutoSyncState must publish a state first, or the copy yields
 * null.
 */
package com.ixtatia.mycar.screen.leafpage.autosync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNbsDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import kotlinx.coroutines.launch

class AutoSyncViewModel(
    private val myCarProvider: MyCarProvider,
    private val viewMapper: AutoSyncViewMapper,
    private val carExtraDataRepository: CarExtraDataRepository,
    featureChecker: FeatureVisibilityChecker
) : BaseNbsDialogViewModel(myCarProvider) {

    /**
     * Lazy, so the feature check runs on first use. When true, no auto-sync request is made and
     * the control is hidden.
     */
    private val isNtg55: Boolean by lazy {
        featureChecker.isFeatureWithServiceVisible(633)
    }
    private val isTriggerSyncVisible: Boolean by lazy {
        featureChecker.isFeatureVisible("ris-mystar-rcp-sync-now")
    }

    val mutableViewState = MutableLiveData<AutoSyncViewState>()
    val viewState: LiveData<AutoSyncViewState> = mutableViewState
    /**
     * Time of the last successful trigger for this vehicle, stored by triggerSync.
     */
    private fun getTriggerSyncTimestamp() = carExtraDataRepository.getTriggerSyncTimestamp(vehicleNumber ?: "")

    init {
        // Starts false. setAutoSyncState raises it for the duration of its request.
        isLoading.value = false
    }

    /**
     * Entry point that publishes the first state the other actions copy from.
     */
    fun fetchAutoSyncState() {
        if (!isNtg55) {
            internalFetchAutoSyncState()
            return
        }
        // The dialog shows only the trigger-sync part here, with no network call.
        mutableViewState.value = AutoSyncViewState(isAutoSyncControlAvailable = false,
                                                   triggerSyncViewState = getTriggerSyncViewState())
    }

    private fun internalFetchAutoSyncState() {
        // Without a vehicle number nothing is published.
        val vin = vehicleNumber ?: return
        viewModelScope.launch {
            val result = myCarProvider.getAutoSyncState(vin)
            when (result) {
                is MBResult.Success -> {
                    mutableViewState.value = AutoSyncViewState(isAutoSyncControlAvailable = true,
                                                               isAutoSyncOn = result.data.active,
                                                               triggerSyncViewState = getTriggerSyncViewState())
                }
                is MBResult.Error -> {
                    // The control stays available, but isAutoSyncOn remains null because the state
                    // is unknown.
                    mutableViewState.value = AutoSyncViewState(isAutoSyncControlAvailable = true,
                                                               triggerSyncViewState = getTriggerSyncViewState())
                }
            }
        }
    }

    /**
     * Example: a trigger 120000 ms ago leaves 300000 - 120000 = 180000 ms. With no stored
     * timestamp, or once five minutes have passed, the result is 0.
     */
    private fun calculateRemainingTime(): Long {
        if(getTriggerSyncTimestamp() > 0) {
            val timeDiff = TimeUtils.Current.timeInMilliseconds - getTriggerSyncTimestamp()
            if (timeDiff < SYNC_TRIGGER_WAIT_DURATION_MILLIS) return SYNC_TRIGGER_WAIT_DURATION_MILLIS - timeDiff
        }
        return 0
    }

    fun setAutoSyncState(newState: Boolean) {
        val vin = vehicleNumber ?: return
        // Disables the trigger button while the switch request is in flight.
        mutableViewState.value = viewState.value?.copy(triggerSyncViewState = TriggerSyncViewState(isTriggerSyncVisible,
                                                                                                   isEnabled = false, timerDuration = 0L))
        isLoading.value = true
        viewModelScope.launch {
            val result = myCarProvider.setAutoSyncState(vin, newState)
            when (result) {
                is MBResult.Success -> {
                    mutableViewState.value = viewState.value?.copy(isAutoSyncOn = newState, triggerSyncViewState = getTriggerSyncViewState())
                }
                is MBResult.Error -> {
                    // On failure the switch is shown as the opposite of what was requested.
                    mutableViewState.value = viewState.value?.copy(isAutoSyncOn = !newState, triggerSyncViewState = getTriggerSyncViewState())
                }
            }
            // Cleared after either branch, once the request has finished.
            isLoading.value = false
        }
    }

    private fun getTriggerSyncViewState(): TriggerSyncViewState {
        val remainingTime = calculateRemainingTime()
        // The button is enabled only when no cooldown remains.
        return TriggerSyncViewState(isTriggerSyncVisible, isEnabled = remainingTime == 0L, timerDuration = remainingTime)
    }

    private fun showSyncTriggerErrorPopup() {
        commandQueue.send(Command.PopUp.Error(viewMapper.mapToErrorPopupMessage(), viewMapper.errorPopupTitleResId))
    }

    private fun showSyncTriggeredPopup() {
        commandQueue.send(Command.PopUp.Info(viewMapper.mapToSuccessPopupTitle(),
                                             viewMapper.mapToSuccessPopupMessage()
        ))
    }

    fun triggerSync() {
        val vin = vehicleNumber ?: return
        viewModelScope.launch {
            when (myCarProvider.postTriggerSync(vin)) {
                is MBResult.Success -> {
                    // Stored before the view update, so a later getTriggerSyncViewState also
                    // reports the cooldown.
                    carExtraDataRepository.setTriggerSyncTimestamp(vin, TimeUtils.Current.timeInMilliseconds)
                    showSyncTriggeredPopup()
                    // Starts the full five-minute countdown in the view.
                    mutableViewState.value = viewState.value?.copy(triggerSyncViewState = TriggerSyncViewState(true,
                                                                                                               isEnabled = false,
                                                                                                               timerDuration = SYNC_TRIGGER_WAIT_DURATION_MILLIS))
                }
                is MBResult.Error -> {
                    showSyncTriggerErrorPopup()
                    // No timestamp is stored on failure, so the button is re-enabled at once.
                    mutableViewState.value = viewState.value?.copy(triggerSyncViewState = TriggerSyncViewState(true,
                                                                                                               isEnabled = true,
                                                                                                               timerDuration = 0L))
                }
            }
        }
    }

    companion object {
        /**
         * 5 × 60 × 1000 = 300000 ms cooldown between triggers.
         */
        const val SYNC_TRIGGER_WAIT_DURATION_MILLIS = 5 * 60 * 1000L
    }

}
