/*
 * Models which modal dialog an e-commerce screen shows, as a sealed hierarchy whose leaf data
 * classes carry the callbacks and product names each dialog needs. Hidden means no dialog, while
 * every ButtonDialog is visible and derives its localized texts from its concrete subtype. The
 * click handlers pass each click to the callbacks held by that subtype, so the UI never needs to
 * know which case it has.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText

sealed interface EcomDialogUiState {

    /**
     * This check is exhaustive because every leaf other than Hidden extends ButtonDialog.
     */
    fun isVisibile() = when (this) {
        is Hidden -> false
        is ButtonDialog -> true
    }

    /**
     * This is true only for LicenseRemovalError or SaveAddressError with isLoading set, since the
     * other cases don't implement LoadingDialog.
     */
    fun isDialogLoading() = this is LoadingDialog && this.isLoading

    data object Hidden : EcomDialogUiState

    sealed interface LoadingDialog : EcomDialogUiState {
        val isLoading: Boolean
    }

    sealed class ButtonDialog : EcomDialogUiState {

        val title: String
            @Composable get() = when (this) {
                is LicenseRemovalError,
                is SaveAddressError -> localizedText("error_generic_headline").value
                is AddonSubscriptionCancellation -> localizedText("subscriptionCancellation_dialog_headline").value
                is SubscriptionPaymentChanged -> localizedText("paymentSelection_confirmation_title").value
            }

        val message: String
            @Composable get() = when (val state = this) {
                is LicenseRemovalError -> localizedText("error_purchase_processing_text").value
                is AddonSubscriptionCancellation -> localizedText(
                    "subscriptionCancellation_dialog_text",
                    state.baseProductName,
                    state.addonProductName,
                ).value
                is SaveAddressError -> localizedText("error_generic_text").value
                is SubscriptionPaymentChanged -> localizedText("paymentSelection_confirmation_text").value
            }

        val primaryButtonText: String
            @Composable get() = when (this) {
                is LicenseRemovalError,
                is SaveAddressError,
                -> localizedText("error_retry_button").value
                is AddonSubscriptionCancellation -> localizedText("subscriptionCancellation_dialog_confirm_button").value
                is SubscriptionPaymentChanged -> localizedText("paymentSelection_confirmation_button").value
            }

        /**
         * For a cancellation dialog, closing aborts the cancellation, the same as its secondary
         * button does.
         */
        fun onCloseClicked() = when (val state = this) {
            is LicenseRemovalError -> state.close()
            is SaveAddressError -> state.close()
            is AddonSubscriptionCancellation -> state.abortCancellation()
            is SubscriptionPaymentChanged -> state.close()
        }

        /**
         * SubscriptionPaymentChanged holds only one callback, so its primary button and close both
         * call close.
         */
        fun onPrimaryButtonClicked() = when (val state = this) {
            is LicenseRemovalError -> state.retry()
            is SaveAddressError -> state.retry()
            is AddonSubscriptionCancellation -> state.confirmCancellation()
            is SubscriptionPaymentChanged -> state.close()
        }
    }

    sealed class TwoButtonDialog : ButtonDialog() {

        val secondaryButtonText: String
            /**
             * AddonSubscriptionCancellation is the only TwoButtonDialog, so each of these whens
             * has one branch, and a new subtype needs a branch here and below.
             */
            @Composable get() = when (this) {
                is AddonSubscriptionCancellation -> localizedText("subscriptionCancellation_dialog_cancel_button").value
            }

        fun onScondaryButtonClicked() = when (val state = this) {
            is AddonSubscriptionCancellation -> state.abortCancellation()
        }
    }

    data class LicenseRemovalError(
        override val isLoading: Boolean,
        val retry: () -> Unit,
        val close: () -> Unit,
    ) : ButtonDialog(), LoadingDialog

    /**
     * The base and addon names fill the two arguments of the cancellation message, in that order.
     */
    data class AddonSubscriptionCancellation(
        val baseProductName: String,
        val addonProductName: String,
        val confirmCancellation: () -> Unit,
        val abortCancellation: () -> Unit,
    ) : TwoButtonDialog()

    data class SaveAddressError(
        override val isLoading: Boolean,
        val retry: () -> Unit,
        val close: () -> Unit,
    ) : ButtonDialog(), LoadingDialog

    data class SubscriptionPaymentChanged(
        val close: () -> Unit,
    ) : ButtonDialog()
}
