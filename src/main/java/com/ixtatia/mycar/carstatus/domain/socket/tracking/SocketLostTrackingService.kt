/*
 * Watches the socket state and tracks a connection-lost event only if the socket stays LOST for
 * five seconds while the device is online. start() launches a collector on the process lifecycle
 * scope. A LOST state sets a flag and restarts a one-shot CountDownTimer. Every other state,
 * including null, clears the flag and cancels the timer. When the timer finishes, it checks
 * connectivity and the flag again before tracking, so a loss that recovered or happened offline is
 * not reported.
 */
package com.ixtatia.mycar.carstatus.domain.socket.tracking

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ProcessLifecycleOwner
import com.ixtatia.mycar.carstatus.domain.socket.SocketConnectionService
import com.ixtatia.mycar.carstatus.domain.socket.SocketState
import com.ixtatia.ris.enterprise.shared.extension.isConnectedToInternet
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

/**
 * Tracks a connection lost event when the socket stays in the LOST state for the tracking timeout
 * while the device is connected to the internet.
 */
class SocketLostTrackingService(
    private val context: Context,
    private val socketConnectionService: SocketConnectionService,
) {

    companion object {
        private const val TAG = "SocketLostTrackingService"
        private const val DISCONNECTED_SOCKET_TRACKING_TIMEOUT = 5000L
    }

    private var isSocketConnectionLost = false
    /**
     * Connectivity is checked again here because the device may go offline during the five-second
     * wait. The flag guards against a finish that arrives after a non-LOST state was seen.
     */
    private val onCountDownFinished: () -> Unit = {
        MyStarLogger.v("On count down timer finished", TAG)
        if (context.isConnectedToInternet() && isSocketConnectionLost) {
            SocketConnectionEvent.ConnectionLost.trackEvent()
        }
    }

    /**
     * The tick interval equals the total duration, so only onFinish matters and onTick does
     * nothing.
     */
    private val timer = object : CountDownTimer(DISCONNECTED_SOCKET_TRACKING_TIMEOUT, DISCONNECTED_SOCKET_TRACKING_TIMEOUT) {
        override fun onFinish() {
            onCountDownFinished()
        }

        override fun onTick(milliSecondsUntilFinished: Long) {}
    }

    fun start() {
        // The collection is tied to the process lifecycle scope rather than to any screen. Each
        // call to start launches a separate collector.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            collectSocketState()
        }
    }

    private suspend fun collectSocketState() {
        socketConnectionService.socketStateFlow.collect { socketState ->
            when (socketState) {
                SocketState.LOST -> {
                    isSocketConnectionLost = true
                    setupAndStartConnectionLostTrackingTimer()
                    MyStarLogger.i("SocketState ''$socketState'', starting timer for tracking", TAG)
                }
                null,
                SocketState.CONNECTING,
                SocketState.CONNECTED,
                SocketState.DISCONNECTED,
                SocketState.CLOSED -> {
                    MyStarLogger.v("SocketState ''$socketState'', cancel timer for tracking", TAG)
                    isSocketConnectionLost = false
                    timer.cancel()
                }
            }
        }
    }

    private fun setupAndStartConnectionLostTrackingTimer() {
        // Cancelling first makes each LOST emission restart the full five-second window.
        timer.cancel()
        // When offline, no timer runs, so no event can be tracked for this loss. The flag stays
        // true until a non-LOST state arrives.
        if (!context.isConnectedToInternet()) {
            return
        }
        timer.start()
    }
}
