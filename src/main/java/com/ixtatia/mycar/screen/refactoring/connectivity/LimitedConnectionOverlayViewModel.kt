/*
 * Bridges the limited-connection state manager and the overlay view: an init-time collector
 * mirrors each distinct manager state into a LiveData view state and clears any popup, while user
 * actions set or clear the connectivity alert popup or change the overlay state. A user's state
 * change is applied to the local view state first, then tracked, then pushed to the manager. The
 * manager's echoed emission only reaches the view if it differs from that local copy. Every view
 * state write copies the previous value, so if the LiveData ever held null, every update would
 * leave it null.
 */
package com.ixtatia.mycar.screen.refactoring.connectivity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.connection.ConnectionOverlayState
import com.ixtatia.ris.enterprise.shared.connection.LimitedConnectionOverlayState
import com.ixtatia.ris.enterprise.shared.connection.LimitedConnectionStateManager
import com.ixtatia.ris.enterprise.shared.connection.LimitedConnectionViewState
import com.ixtatia.ris.enterprise.shared.connection.PopupState
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model is responsible for communication with the state manager and view.
 * It also handles all user interactions.
 *
 */
class LimitedConnectionOverlayViewModel(
    private val limitedConnectionStateManager: LimitedConnectionStateManager,
    private val mutableViewState: MutableLiveData<LimitedConnectionViewState> = MutableLiveData(
        LimitedConnectionViewState()
    ),
    private val limitedConnectionAnalyticsTracker: LimitedConnectionAnalyticsTracker
) : ViewModel() {

    /**
     * Read-only view of the LiveData this class writes to. The default constructor value starts it
     * non-null, which all the copy-based updates depend on.
     */
    val viewState: LiveData<LimitedConnectionViewState> = mutableViewState

    init {
        viewModelScope.launch {
            // Collection lasts as long as viewModelScope, so it stops when the view model is
            // cleared.
            limitedConnectionStateManager.stateFlow.collect(
                object : FlowCollector<LimitedConnectionOverlayState> {
                    override suspend fun emit(value: LimitedConnectionOverlayState) {
                        // Equal states are skipped so an open popup stays open. Any real change
                        // replaces the overlay state and sets popupState to null, which closes an
                        // open alert.
                        if (checkIfNewStateIsDifferent(value)) {
                            // LiveData.value may only be set on the main thread, so both the read
                            // and the write happen there.
                            withContext(Dispatchers.Main) {
                                val oldViewState = mutableViewState.value
                                mutableViewState.value = oldViewState?.copy(
                                    limitedConnectionState = value,
                                    popupState = null
                                )
                            }
                        }
                    }

                }
            )
        }
    }

    /**
     * Returns whether the given overlay state differs from the one currently held in the view state.
     */
    private fun checkIfNewStateIsDifferent(
        it: LimitedConnectionOverlayState
    ): Boolean {
        // A null view state counts as different, but the caller's null-safe copy then leaves the
        // value null.
        return mutableViewState.value?.limitedConnectionState != it
    }

    /**
     * On minimized pane click.
     *
     */
    fun onExpandedStateClicked() {
        MyStarLogger.v("hash:${this.hashCode()} On expanded view clicked", TAG)
        // The popup is set only after the tracking call returns, inside the view model's
        // coroutine.
        viewModelScope.launch {
            limitedConnectionAnalyticsTracker.trackInfoDisplayed()
            val oldViewState = mutableViewState.value
            mutableViewState.value = oldViewState?.copy(
                popupState = PopupState.ShowConnectivityAlert(
                    iconResourceId = R.drawable.ic_limited_connection,
                    title = R.string.mystar_connectivity_overlay_alert_title,
                    message = R.string.mystar_connectivity_overlay_alert_text,
                    positiveButtonText = R.string.mystar_connectivity_overlay_alert_close_button
                )
            )
        }
    }

    /**
     * On connectivity alert dialog close.
     *
     */
    fun onConnectivityDialogCloseClicked() {
        MyStarLogger.v("hash:${this.hashCode()} On close connectivity alert", TAG)
        val oldViewState = mutableViewState.value
        // Clearing popupState is what dismisses the alert. This write is synchronous, so the
        // method must be called on the main thread.
        mutableViewState.value = oldViewState?.copy(
            popupState = null
        )
    }

    /**
     * On limited connectivity view state changed.
     */
    fun onStateChanged(state: ConnectionOverlayState) {
        MyStarLogger.v("hash:${this.hashCode()} On state changed to $state", TAG)
        // The local update comes first so the UI shows the choice at once. An echoed manager
        // emission equal to it is then filtered by checkIfNewStateIsDifferent instead of
        // re-emitting and clearing popupState.
        viewModelScope.launch {
            updateStateLocally(state)
            limitedConnectionAnalyticsTracker.trackStateChange(state)
            limitedConnectionStateManager.onUserChangedOverlayState(state)
        }
    }

    private fun updateStateLocally(state: ConnectionOverlayState) {
        val oldViewState = mutableViewState.value
        // With no current view state there is nothing to copy, so the change is only tracked and
        // forwarded.
        if (oldViewState != null) {
            // Only overlayState changes; shouldBeDisplayed keeps whatever the manager last
            // decided.
            val modifiedOverlayState = oldViewState.limitedConnectionState.copy(
                // overlay does not get hidden or displayed when the state is changed manually
                overlayState = state
            )
            mutableViewState.value = oldViewState.copy(
                limitedConnectionState = modifiedOverlayState
            )
        }
    }

    companion object {
        private const val TAG = "LimitedConnectionViewModel"
    }
}
