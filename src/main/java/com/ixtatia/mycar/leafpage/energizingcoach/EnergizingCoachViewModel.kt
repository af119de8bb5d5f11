/*
 * Holds the energizing coach screen state and emits one-shot requests to open permissions. The
 * state is built from the service at construction, and the popup's close callback updates that
 * same state flow. The screen view is tracked when a lifecycle owner this observer is registered
 * with is created.
 */
package com.ixtatia.mycar.leafpage.energizingcoach

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class EnergizingCoachViewModel(
    private val energizingCoachViewService: EnergizingCoachViewService,
    private val mutableStateFlow: MutableStateFlow<EnergizingCoachViewState?> = MutableStateFlow(
        null
    ),
    private val mutableOpenPermissionFlow: MutableSharedFlow<Unit> = MutableSharedFlow()
) : ViewModel(),
    DefaultLifecycleObserver {

    val state: StateFlow<EnergizingCoachViewState?> = mutableStateFlow
    val openPermissionFlow: SharedFlow<Unit> = mutableOpenPermissionFlow

    init {
        // Replaces the initial null, so after construction the state always holds a view state.
        mutableStateFlow.value = getViewState()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Runs only if this ViewModel has been added as an observer to a lifecycle.
        trackScreen()
    }

    private fun getViewState(): EnergizingCoachViewState {
        // Closing the popup emits the navigation request on viewModelScope, because emit suspends.
        // It then drops the popup from whatever state is current. A default MutableSharedFlow
        // keeps no replay, so the request is lost if nobody is collecting.
        return energizingCoachViewService.getViewViewState { isNavigationRequired ->
            if (isNavigationRequired) viewModelScope.launch { mutableOpenPermissionFlow.emit(Unit) }
            mutableStateFlow.value =
                energizingCoachViewService.closePermissionPopup(mutableStateFlow.value)
        }
    }

    private fun trackScreen() {
        EnergizingCoachEvent.EnergizingCoachScreenTracking(EnergizingCoachEvent.SCREEN_NAME_ENERGIZING_COACH)
            .trackEvent()
    }
}
