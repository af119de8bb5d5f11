/*
 * Bridges the flow of states from RemoteControlsViewService to LiveData for the dialog, and turns
 * item taps into one-off explanation snackbar events. Collection starts in init and runs in
 * viewModelScope until the view model is cleared. Null states are dropped, and the rest are posted
 * to mutableViewState. The class implements DefaultLifecycleObserver but overrides none of its
 * callbacks, so being observed adds no behavior here.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControlsViewState
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RemoteControlsViewModel(
    remoteControlsViewService: RemoteControlsViewService,
    private val remoteControlsPageViewService: RemoteControlsPageViewService,
    private val mutableViewState: MutableLiveData<RemoteControlsViewState> = MutableLiveData(),
    val explanationSnackBarEvent: MutableLiveEvent<ExplanationSnackBarEvent> = MutableLiveEvent()
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * A read-only view of the same MutableLiveData, so only this class can publish states.
     */
    val viewState = mutableViewState as LiveData<RemoteControlsViewState>

    companion object {
        private const val TAG = "RemoteControlsViewModel"
        // Milliseconds, passed as ExplanationSnackBarEvent.durationInMs; the dialog uses it as the
        // snackbar duration.
        private const val SNACK_BAR_DURATION = 4000
    }

    class ExplanationSnackBarEvent(
        val text: String,
        val durationInMs: Int
    )

    init {
        remoteControlsViewService.remoteControlsViewState
            .onEach { state ->
                MyStarLogger.v("New remote controls state is available $state", TAG)
                state?.let { getViewState(it) }
            }.launchIn(viewModelScope)
    }

    fun onRemoteControlItemClick() {
        explanationSnackBarEvent.sendEvent(
            ExplanationSnackBarEvent(
                remoteControlsPageViewService.getSnackBarText(),
                SNACK_BAR_DURATION
            )
        )
    }

    private fun getViewState(viewState: RemoteControlsViewState) {
        // postValue works from any thread; if several states are posted before the main thread
        // runs, observers get only the last one.
        mutableViewState.postValue(viewState)
    }
}
