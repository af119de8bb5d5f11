/*
 * Holds what the full-screen billing agreement activity still has to act on, and changes it only
 * through reduce, which maps each Intent to a copy with one field replaced. A new outcome or
 * screen arrives as NewCallbackState or NewNavigationState. Once the activity has acted on it, the
 * matching Processed intent resets that field, so a later collection of the same state does not
 * hand the activity the same value again.
 */
package com.drasazo.android.controllers.paypalba.full

import com.drasazo.android.controllers.shared.conductor.NavigationState
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.utils.mvi.ReducibleViewState

/**
 * What [CreatePayPalBAActivity] is to do next: the flow's outcome to turn into its result, and the
 * screen to show; each is cleared once the activity has handled it.
 */
internal data class CreatePayPalBAActivityViewState(
    val callbackState: CallbackState = CallbackState.Pending,
    val nextNavigationState: NavigationState? = null,
) : ReducibleViewState<CreatePayPalBAActivityViewState, CreatePayPalBAActivityViewState.Intent> {

    override fun reduce(intent: Intent): CreatePayPalBAActivityViewState = when (intent) {
        is Intent.NewCallbackState -> copy(callbackState = intent.callbackState)
        // Pending means no outcome yet, so going back to it marks the last outcome as handled.
        Intent.NewCallbackStateProcessed -> copy(callbackState = CallbackState.Pending)
        is Intent.NewNavigationState -> copy(nextNavigationState = intent.navigationState)
        // Null means no screen is waiting; a later state that keeps the same screen would
        // otherwise show it twice.
        Intent.NewNavigationStateProcessed -> copy(nextNavigationState = null)
    }

    sealed interface CallbackState {
        data object Pending : CallbackState
        data object Cancelled : CallbackState
        /**
         * Success carries any stored asset, not only a billing agreement.
         */
        data class Success(val asset: Asset.Stored) : CallbackState
        data class Error(val error: MpayError) : CallbackState
    }

    sealed interface Intent {
        data class NewCallbackState(val callbackState: CallbackState) : Intent
        data object NewCallbackStateProcessed : Intent
        data class NewNavigationState(val navigationState: NavigationState) : Intent
        data object NewNavigationStateProcessed : Intent
    }
}
