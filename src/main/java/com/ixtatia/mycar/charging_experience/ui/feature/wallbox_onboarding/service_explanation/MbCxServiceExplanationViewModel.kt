/*
 * Turns screen events into one-shot UI events for the fragment. onEvent maps the button click to
 * OpenWebView with a fixed URL, sendUiEvent pushes it through a channel on viewModelScope, and the
 * fragment consumes it from uiEvent.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.service_explanation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.charging_experience.ui.shared.UIEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * ViewModel for the Service explanation screen of the Wallbox onboarding feature
 */
class MbCxServiceExplanationViewModel : ViewModel() {

    /**
     * Default rendezvous capacity: a send suspends until the fragment's collector receives it.
     */
    private val uiEventChannel = Channel<UIEvent>()
    /**
     * receiveAsFlow hands each event to a single collector, so events are not replayed on
     * recollection.
     */
    val uiEvent: Flow<UIEvent> = uiEventChannel.receiveAsFlow()

    fun onEvent(event: MbCxServiceExplanationEvent) {
        when (event) {
            MbCxServiceExplanationEvent.OnButtonClicked -> {
                sendUiEvent(UIEvent.OpenWebView(CHARGING_EXP_URL))
            }
        }
    }

    private fun sendUiEvent(uiEvent: UIEvent) {
        // Launching keeps onEvent non-suspending while send waits for a receiver; pending sends
        // are cancelled when the view model is cleared.
        viewModelScope.launch {
            uiEventChannel.send(uiEvent)
        }
    }

    companion object {
        const val CHARGING_EXP_URL = "https://www.carmaker.example/passengercars/buy/charging-equipment-overview.html"
    }
}
