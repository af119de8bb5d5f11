/*
 * Drives the wallbox onboarding screen. At creation it reads one feature flag into the state, then
 * loads the cached user and uses that user's ciamId to load the wallbox models, publishing
 * progress through the observable state. User actions arrive through onEvent, become forward
 * navigation requests with a Bundle of arguments, and are pushed through a channel that the screen
 * collects as uiEvent. The flowId given to setFlowId is copied into those arguments, so it must be
 * set before a selection event or null is forwarded.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.main

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.charging_experience.ui.common.helpers.WallboxStateLoading
import com.ixtatia.mycar.charging_experience.ui.shared.UIEvent
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.navigation.NavigationDestination
import com.ixtatia.mycar.wallbox.domain.wallbox.WallboxManager
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class WallboxOnboardingViewModel(
    private val wallboxRepository: WallboxManager,
    private val ingressRepository: IngressRepository,
    featureVisibilityChecker: FeatureVisibilityCheckerAbstraction
) : ViewModel() {
    /**
     * Stays null until setFlowId is called; onEvent forwards whatever value is current when the
     * event arrives.
     */
    private var flowId: String? = null
    /**
     * Compose snapshot state, so each copy assigned here triggers recomposition; only this class
     * can replace it.
     */
    var state by mutableStateOf(WallboxOnboardingViewState())
        private set

    /**
     * Created with the default capacity, so each send suspends until the screen collects it;
     * receiveAsFlow hands each event to a single collector.
     */
    private val uiEventChannel = Channel<UIEvent>()
    val uiEvent: Flow<UIEvent> = uiEventChannel.receiveAsFlow()

    init {
        // The flag is read once at construction and is never refreshed afterwards.
        state =
            state.copy(
                isLocationEnabled = featureVisibilityChecker.isFeatureVisible(
                    "ris-mystar-mbcx-release-c"
                )
            )
        loadUserAsync()
    }

    private fun loadUserAsync() {
        viewModelScope.launch {
            // Loading stays IS_LOADING across both steps; when the user loads, it is only cleared
            // once loadModelDetails finishes.
            state = state.copy(isLoading = WallboxStateLoading.IS_LOADING)
            when (val loadedCachedUser = ingressRepository.loadCachedUserAsync()) {
                is MBResult.Error -> {
                    MyStarLogger.e(
                        "Loading cached user failed ",
                        TAG,
                        loadedCachedUser.exception
                    )
                    // A failed user load ends the sequence here, leaving models unchanged (empty
                    // by default).
                    state = state.copy(isLoading = WallboxStateLoading.IS_NOT_LOADING)
                }
                is MBResult.Success -> {
                    loadModelDetails(loadedCachedUser.data.ciamId)
                }
            }
        }
    }

    private fun loadModelDetails(ciamId: String) {
        viewModelScope.launch {

            when (val loadWbModels = wallboxRepository.getWbModels(ciamId)) {
                is MBResult.Error -> {
                    MyStarLogger.e(
                        "Retrieving wallbox models failed ",
                        TAG,
                        loadWbModels.exception
                    )
                    // On failure the models list is left as it was and only the loading flag is
                    // cleared.
                    state = state.copy(isLoading = WallboxStateLoading.IS_NOT_LOADING)
                }
                is MBResult.Success -> {
                    // An empty result is marked IS_EMPTY, keeping it distinct from a failed load,
                    // which also leaves an empty list but ends as IS_NOT_LOADING.
                    state = if (loadWbModels.data.isEmpty()) {
                        state.copy(models = emptyList(), isLoading = WallboxStateLoading.IS_EMPTY)
                    } else {
                        state.copy(
                            models = loadWbModels.data,
                            isLoading = WallboxStateLoading.IS_NOT_LOADING
                        )
                    }
                }
            }
        }
    }

    private fun sendUiEvent(uiEvent: UIEvent) {
        // Launched rather than sent inline because send suspends until collected and onEvent is
        // not a suspend function.
        viewModelScope.launch {
            uiEventChannel.send(uiEvent)
        }
    }

    /**
     * Each branch builds a fresh Bundle; all three mark the target as a sub-leaf page, and only
     * the two onboarding targets pass flowId.
     */
    fun onEvent(event: WallboxOnboardingViewEvent) {
        when (event) {
            is WallboxOnboardingViewEvent.WallboxItemSelected -> {
                val navigationParams = NavigationParams(
                    destinationString = NavigationDestination.WALLBOX_ONBOARDING_ADD_FRAGMENT.destinationString,
                    arguments = Bundle().apply {
                        // Only this branch passes the selected model, as a Parcelable under
                        // "wallboxModel".
                        putParcelable("wallboxModel", event.wallboxModel)
                        putString("flowId", flowId)
                        putBoolean("isSubLeafPage", true)
                    }
                )
                sendUiEvent(UIEvent.NavigateForward(navigationParams))
            }

            WallboxOnboardingViewEvent.ServiceExplanationClicked -> {
                val navigationParams = NavigationParams(
                    destinationString = NavigationDestination.MBCX_SERVICE_EXPLANATION.destinationString,
                    arguments = Bundle().apply {
                        putBoolean("isSubLeafPage", true)
                    }
                )
                sendUiEvent(UIEvent.NavigateForward(navigationParams))
            }
            WallboxOnboardingViewEvent.WallboxNonConnectedItemSelected -> {
                val navigationParams = NavigationParams(
                    destinationString = NavigationDestination.WALLBOX_ONBOARDING_ADD_NON_CONNECTED_FRAGMENT.destinationString,
                    arguments = Bundle().apply {
                        putString("flowId", flowId)
                        putBoolean("isSubLeafPage", true)
                    }
                )
                sendUiEvent(UIEvent.NavigateForward(navigationParams))
            }
        }

    }

    /**
     * Does not touch state; it only affects the arguments of later navigation events.
     */
    fun setFlowId(flowId: String?) {
        this.flowId = flowId
    }

    companion object {
        const val TAG = "WallboxOnboardingViewModel"
    }
}
