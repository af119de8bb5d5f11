package com.drasazo.android.controllers.paypalba.modal.bottomsheet

import com.drasazo.android.controllers.shared.conductor.NavigationState
import com.drasazo.android.utils.mvi.ReducibleViewState

/**
 * What [CreatePayPalBABottomSheet] is to do next: close, and the screen to show, which is cleared
 * once the sheet has applied it.
 */
data class CreatePayPalBABottomSheetViewState(
    val shouldDismiss: Boolean = false,
    val nextNavigationState: NavigationState? = null,
) : ReducibleViewState<CreatePayPalBABottomSheetViewState, CreatePayPalBABottomSheetViewState.Intent> {

    override fun reduce(intent: Intent): CreatePayPalBABottomSheetViewState = when (intent) {
        Intent.Dismiss -> copy(shouldDismiss = true)
        is Intent.NewNavigationState -> copy(nextNavigationState = intent.navigationState)
        Intent.NewNavigationStateApplied -> copy(nextNavigationState = null)
    }

    sealed interface Intent {
        data object Dismiss : Intent
        data class NewNavigationState(val navigationState: NavigationState) : Intent
        data object NewNavigationStateApplied : Intent
    }
}
