/*
 * Drives a charging point's charge button from the shared active charging session. Each
 * ChargingSessionResult from activeChargingSession is mapped to a CurrentChargingState in
 * chargeButtonState. isCurrentChargingPoint is set by comparing the session's cpoEvseId with
 * connectedCpoEvseId. A tap is tracked and then forwarded to the StartChargingSession callback,
 * and updateByAuthentication sets isBlockedByAuthentication.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionError
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionResult
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionState
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionThrowable
import com.ixtatia.ris.enterprise.mymap.features.charging.NoActiveChargingSession
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.tracking.map.ChargingEvent

class StartChargingSessionButton(
    private val connectedCpoEvseId: String,
    private val startChargingSession: StartChargingSession,
    vehicleDataProvider: VehicleDataProvider,
    private val activeChargingSession: MutableLiveData<ChargingSessionResult>
) {

    companion object {
        private const val EMPTY_STRING = ""
    }

    val chargeButtonState: MediatorLiveData<CurrentChargingState> = MediatorLiveData()
    val isVehicleCharging = vehicleDataProvider.isVehicleCharging
    val errorMessage = NonNullableLiveData(EMPTY_STRING)
    val selectedEvseActive = NonNullableLiveData(false)
    val isBlockedByAuthentication = NonNullableLiveData(false)
    val isCurrentChargingPoint = NonNullableLiveData(false)

    init {
        with(chargeButtonState) {
            // Shows PENDING until a session result is applied.
            value = CurrentChargingState.PENDING
            // The source relies on activeChargingSession never emitting null. MediatorLiveData
            // forwards source changes only while it has active observers.
            addSource(activeChargingSession) { updateChargingSession(it!!) }
            // Applies a session that is already present at once, so the state is right before any
            // observer attaches.
            activeChargingSession.value?.let { updateChargingSession(it) }
        }
    }

    fun onUnlockClicked() {
        // The tap is tracked before the callback runs.
        ChargingEvent.MapCategorySearchChargingDetailChargeButtonTapped.trackEvent()
        startChargingSession.onUnlockClicked()
    }

    fun updateByAuthentication(hasRemoteAuthentication: Boolean) {
        // Inverted: when hasRemoteAuthentication is false, isBlockedByAuthentication becomes true.
        isBlockedByAuthentication.value = !hasRemoteAuthentication
    }

    private fun updateChargingSession(session: ChargingSessionResult) {
        when (session) {
            is ChargingSession -> handleChargingSession(session)
            is ChargingSessionError -> handleChargingSessionError(session.throwable)
        }
    }

    private fun handleChargingSession(chargingSession: ChargingSession) {
        // WAITING_FOR_USER and STARTED both show STARTED. COMPLETED, STOPPED and FAILED allow a
        // new start, and any other state shows PENDING.
        when (chargingSession.state) {
            ChargingSessionState.WAITING_FOR_USER,
            ChargingSessionState.STARTED -> {
                postChargingSessionState(CurrentChargingState.STARTED, chargingSession)
            }

            ChargingSessionState.COMPLETED,
            ChargingSessionState.STOPPED,
            ChargingSessionState.FAILED -> {
                postChargingSessionState(CurrentChargingState.READY_TO_START, chargingSession)
            }

            else -> {
                postChargingSessionState(CurrentChargingState.PENDING, chargingSession)
            }
        }
    }

    private fun handleChargingSessionError(throwable: ChargingSessionThrowable) {
        // No active session leaves the point READY_TO_START; any other cause makes it
        // NOT_AVAILABLE.
        if (throwable.cause is NoActiveChargingSession) {
            postChargingSessionState(CurrentChargingState.READY_TO_START)
        } else {
            postChargingSessionState(CurrentChargingState.NOT_AVAILABLE)
        }
    }

    private fun postChargingSessionState(
        state: CurrentChargingState,
        chargingSession: ChargingSession? = null
    ) {
        // Uses value rather than postValue, so this must run on the main thread.
        chargeButtonState.value = state
        // Error paths pass no session, so cpoEvseId is null and isCurrentChargingPoint becomes
        // false.
        postChargingPoint(chargingSession?.cpoEvseId)
    }

    private fun postErrorMessage(error: String) {
        errorMessage.value = error
    }

    private fun postChargingPoint(cpoEvseId: String?) {
        // When the connected id and the session id are the same string, the result is true; a null
        // session id never equals the non-null connectedCpoEvseId.
        val isCurrentCharging = connectedCpoEvseId == cpoEvseId
        isCurrentChargingPoint.value = isCurrentCharging
    }

    interface StartChargingSession {
        fun onUnlockClicked()
    }
}
