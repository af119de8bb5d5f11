/*
 * Turns a TransactionState into the payment page's view state. getViewState builds a full state,
 * taking the title and button text from string resources. updateViewState copies an existing state
 * and replaces only the four fields that depend on the transaction. The processing flag and text
 * are chosen by the state's runtime class, while the error flag and text compare the state for
 * equality with Refused and Problem.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.paymentprocess

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.TransactionState

internal class WashStationPaymentProcessService(
    val context: Context,
) {
    fun getViewState(state: TransactionState): WashStationPaymentViewState =
        WashStationPaymentViewState(
            leafPageTitle = context.getString(R.string.mystar_wash_and_pay_order_summary_title),
            isPaymentProcessing = getPaymentProcessing(state),
            processingStateText = getProcessingStateText(state),
            hasPaymentError = hasPaymentError(state),
            errorText = getPaymentErrorText(state),
            btnBackToCheckoutText = context.getString(R.string.mystar_wash_and_pay_payment_processing_back_to_checkout_button),
        )

    fun updateViewState(
        viewState: WashStationPaymentViewState?,
        newState: TransactionState?,
    ): WashStationPaymentViewState? {
        // A null new state returns the old view state unchanged. A null old view state stays null
        // even when a new state arrives, because only getViewState creates one.
        if (newState == null) return viewState
        return viewState?.copy(
            isPaymentProcessing = getPaymentProcessing(newState),
            processingStateText = getProcessingStateText(newState),
            hasPaymentError = hasPaymentError(newState),
            errorText = getPaymentErrorText(newState),
        )
    }

    /**
     * Matching by runtime class counts every instance of these four types, whatever data it holds.
     * For example, Authorized gives true and Refused gives false.
     */
    private fun getPaymentProcessing(state: TransactionState): Boolean =
        state::class in
            listOf(
                TransactionState.Started::class,
                TransactionState.Created::class,
                TransactionState.Authorized::class,
                TransactionState.VerificationPending::class,
            )

    private fun getProcessingStateText(state: TransactionState): String? =
        when (state::class) {
            // Created and Started share one text, and states not listed here give null.
            TransactionState.Created::class, TransactionState.Started::class ->
                context.getString(R.string.mystar_wash_and_pay_payment_processing_started_text)

            TransactionState.VerificationPending::class ->
                context.getString(R.string.mystar_wash_and_pay_payment_processing_verificationPending_text)

            TransactionState.Authorized::class ->
                context.getString(R.string.mystar_wash_and_pay_payment_processing_authorized_text)

            else -> null
        }

    /**
     * The state is an error only if it equals Refused or Problem. Every other state gives false
     * here and null from getPaymentErrorText.
     */
    private fun hasPaymentError(state: TransactionState): Boolean =
        state in
            listOf(
                TransactionState.Refused,
                TransactionState.Problem,
            )

    private fun getPaymentErrorText(state: TransactionState): String? =
        when (state) {
            TransactionState.Refused -> context.getString(R.string.mystar_wash_and_pay_payment_processing_refused_text)
            TransactionState.Problem -> context.getString(R.string.mystar_wash_and_pay_payment_processing_problem_text)

            else -> null
        }
}
