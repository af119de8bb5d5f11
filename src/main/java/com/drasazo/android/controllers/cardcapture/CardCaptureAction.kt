/*
 * Actions for CardCaptureReducer: one stores an MpayError, and the others come in Show/Shown pairs
 * that raise and then clear two dialog flags.
 */
package com.drasazo.android.controllers.cardcapture

import com.drasazo.android.data.model.MpayError
import com.drasazo.android.utils.redux.Action

internal sealed interface CardCaptureAction : Action {
    data class TokenReturnedError(val error: MpayError) : CardCaptureAction

    data object ShowRequireConsentErrorDialog : CardCaptureAction
    data object ShowDialogError : CardCaptureAction
    data object RequireConsentErrorDialogShown : CardCaptureAction
    data object DialogErrorShown : CardCaptureAction
}
