/*
 * Decides whether the limited-connection overlay should be shown, based on each car status emitted
 * by the CarStatusManager. It publishes that decision in a StateFlow together with the overlay
 * state the user picked. Collection starts in init on the supplied scope, which uses the Default
 * dispatcher unless another scope is passed, and it lasts for that scope's lifetime. A null status
 * hides the overlay. Otherwise the feature flag, capability, vehicle and TCU hardware checks must
 * all pass, and the vehicle must be in UNPLANNED_DISCONNECTED. Car-status results and user overlay
 * changes update separate fields of the same state through atomic copies, so neither overwrites
 * the other.
 */
package com.ixtatia.mycar.screen.refactoring.connectivity

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.socket.tracking.SocketConnectionEvent
import com.ixtatia.mycar.carstatus.domain.vehicle.map.connectionstate.ConnectionState
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.connection.ConnectionOverlayState
import com.ixtatia.ris.enterprise.shared.connection.LimitedConnectionOverlayState
import com.ixtatia.ris.enterprise.shared.connection.LimitedConnectionStateManager
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

/**
 * It is responsible for holding information whether connectivity card(limited connectivity)
 * should be visible or not. It observes car status. If your logic is connected with observing car
 * status and related, then that logic belongs here.
 *
 */
class LimitedConnectionStateManagerImpl(
    private val carStatusManager: CarStatusManager,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    private val mutableFlow: MutableStateFlow<LimitedConnectionOverlayState> = MutableStateFlow(
        LimitedConnectionOverlayState()
    ),
    private val featureVisibilityChecker: FeatureVisibilityChecker
) : LimitedConnectionStateManager {

    init {
        coroutineScope.launch {
            carStatusManager.carStatusFlow.collect(
                object : FlowCollector<CarStatus?> {
                    override suspend fun emit(value: CarStatus?) {
                        onNewCarStatus(newCarStatus = value)
                    }
                }
            )
        }
    }

    /**
     * Consumers such as the overlay view model collect this; it always holds the latest combined
     * state.
     */
    override val stateFlow: StateFlow<LimitedConnectionOverlayState> = mutableFlow

    private fun onNewCarStatus(newCarStatus: CarStatus?) {
        if (newCarStatus == null) {
            MyStarLogger.i("Hiding limited connection as there is no car status available", TAG)
            // Only shouldBeDisplayed changes, so the user's overlayState survives the hide. No
            // display event is tracked on this path.
            mutableFlow.update { current -> current.copy(shouldBeDisplayed = false) }
        } else {
            val shouldOverlayBeDisplayed = shouldOverlayBeDisplayed(newCarStatus)
            // This must run before the update below. It compares against the current flow value, so
            // afterwards it would never see a change.
            trackOverlayDisplayed(shouldOverlayBeDisplayed)
            // updateAndGet applies the copy atomically against the latest value, so a concurrent
            // overlayState change from onUserChangedOverlayState is not lost.
            val limitedConnectionViewState = mutableFlow.updateAndGet { current ->
                current.copy(shouldBeDisplayed = shouldOverlayBeDisplayed)
            }
            MyStarLogger.v(
                "Emitting new value based on new car status. " +
                    limitedConnectionViewState, TAG
            )
        }
    }

    private fun trackOverlayDisplayed(shouldBeDisplayed: Boolean) {
        // Tracks only a false-to-true transition. For example, current false and new true tracks
        // the event, while true to true, or any change to false, does not.
        if (mutableFlow.value.shouldBeDisplayed != shouldBeDisplayed && shouldBeDisplayed) {
            SocketConnectionEvent.ConnectivityOverlayDisplayedEvent().trackEvent()
        }
    }

    /**
     * Each missing link below returns false, so a status without capabilities, vehicle or hardware
     * version hides the overlay.
     */
    private fun shouldOverlayBeDisplayed(newCarStatus: CarStatus): Boolean {
        // Hide the overlay if the flag is turned off
        if (!featureVisibilityChecker.isLimitedConnectionViewEnabled()) return false
        val capabilities = newCarStatus.capabilities ?: return false
        val vehicle = capabilities.vehicle ?: return false
        val tcuHardwareVersion =
            vehicle.tcuHardwareVersion ?: return false

        // Hardware support is decided by the extension function, which can depend on a further
        // feature flag for some versions.
        if (!tcuHardwareVersion.isConnectionOverlaySupported(featureVisibilityChecker)) return false

        // Only UNPLANNED_DISCONNECTED shows the overlay; every other connection state hides it.
        return newCarStatus.vehicleStatus.connectionState == ConnectionState.UNPLANNED_DISCONNECTED
    }

    /**
     * Called by the view model after it has updated its own copy. Only overlayState changes, and
     * shouldBeDisplayed stays as computed from the last car status.
     */
    override fun onUserChangedOverlayState(overlayState: ConnectionOverlayState) {
        val newLimitedConnectionViewState =
            mutableFlow.updateAndGet { current ->
                current.copy(
                    overlayState = overlayState
                )
            }
        MyStarLogger.v(
            "Emitting new limited connection view state as user interacted with it. " +
                newLimitedConnectionViewState,
            TAG
        )
    }

    companion object {
        private const val TAG = "LimitedConnectionManagerStateImpl"
    }
}
