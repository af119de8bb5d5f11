/*
 * Records the billing agreement flow's progress as an immutable value that reduce replaces copy by
 * copy. WebUrlFetched fills url and transactionId, and each Finish intent records how the flow
 * ended. CreatePayPalBARouter collects it and reports billingAgreement or error to its callback
 * whenever either is set.
 */
package com.drasazo.android.controllers.paypalba.router

import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError

/**
 * The billing agreement flow: the approval page to show and its transaction, then how it ended:
 * with the new billing agreement, refused, or with an error.
 */
internal data class CreatePayPalBAState(
    val url: String? = null,
    val transactionId: String? = null,
    val billingAgreement: Asset.PayPalBillingAgreement? = null,
    val error: MpayError? = null,
    val isRefused: Boolean = false,
) {
    /**
     * A refusal counts as finished too, because FinishWithTransactionRefused also sets error.
     */
    val isFinished: Boolean get() = billingAgreement != null || error != null

    /**
     * Completed clears any earlier error, so a success after an error reads as a success only.
     * Error and Refused leave billingAgreement as it was.
     */
    fun reduce(intent: Intent): CreatePayPalBAState = when (intent) {
        is Intent.WebUrlFetched -> copy(url = intent.webViewUrl, transactionId = intent.transactionId)
        is Intent.FinishWithTransactionCompleted -> copy(billingAgreement = intent.assetCompleted, error = null)
        is Intent.FinishWithTransactionError -> copy(error = intent.mpayError)
        is Intent.FinishWithTransactionRefused -> copy(error = intent.mpayError, isRefused = true)
    }

    sealed interface Intent {
        data class WebUrlFetched(val webViewUrl: String, val transactionId: String) : Intent
        data class FinishWithTransactionCompleted(val assetCompleted: Asset.PayPalBillingAgreement) : Intent
        data class FinishWithTransactionError(val mpayError: MpayError) : Intent
        data class FinishWithTransactionRefused(val mpayError: MpayError) : Intent
    }
}
