/*
 * Builds each new view state by copying the current one with a single field changed, and never
 * mutates the input.
 */
package com.drasazo.android.controllers.cardcapture

import com.drasazo.android.utils.redux.Reducer

internal class CardCaptureReducer : Reducer<CardCaptureViewState, CardCaptureAction> {
    override fun reduce(
        currentState: CardCaptureViewState,
        action: CardCaptureAction,
    ): CardCaptureViewState = when (action) {
        // Each Show/Shown pair sets and then clears one flag, so a dialog shown once is not
        // requested again.
        CardCaptureAction.ShowDialogError -> currentState.copy(shouldShowDialogError = true)
        CardCaptureAction.DialogErrorShown -> currentState.copy(shouldShowDialogError = false)
        is CardCaptureAction.TokenReturnedError -> currentState.copy(error = action.error)
        CardCaptureAction.RequireConsentErrorDialogShown -> currentState.copy(shouldShowRequireConsentErrorDialog = false)
        CardCaptureAction.ShowRequireConsentErrorDialog -> currentState.copy(shouldShowRequireConsentErrorDialog = true)
    }
}
