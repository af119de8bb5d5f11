/*
 * Holds the payment section's state on the checkout screen as a DataSectionRowUIState. There are
 * two separate fetch states: loadingState belongs to the section row, and paymentAssetLoadingState
 * tracks loading of the payment asset. Whether the section is valid depends only on the selected
 * payment asset. The companion provides a starting state built around a caller's reload callback,
 * plus a fixed sample instance.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.payment

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.PaymentAssetSelection
import com.ixtatia.sdk.ecommerce.ui.components.DataSectionRowUIState
import com.drasazo.android.data.model.Asset

internal data class CheckoutPaymentUIState(
    val paymentAssetLoadingState: FetchState<*>,
    val selectedPaymentAsset: PaymentAssetSelection,
    val showNotVerifiedError: Boolean,
    val requireConsentCreditCardWebView: Boolean = false,
    override val loadingState: FetchState<*>,
    override val reload: () -> Unit
) : DataSectionRowUIState {

    /**
     * None and Mock selections are never valid.
     */
    override fun isValid(): Boolean = when (selectedPaymentAsset) {
        PaymentAssetSelection.None -> false
        is PaymentAssetSelection.LocalAsset -> true
        is PaymentAssetSelection.StoredAsset -> true
        is  PaymentAssetSelection.Mock -> false
    }

    companion object {
        /**
         * The section starts Loading with selection None, so isValid is false until a LocalAsset
         * or StoredAsset is set, for example through copy.
         */
        fun getInitial(reload: () -> Unit): CheckoutPaymentUIState = CheckoutPaymentUIState(
            loadingState = FetchState.Loading,
            paymentAssetLoadingState = FetchState.emptySuccess,
            selectedPaymentAsset = PaymentAssetSelection.None,
            showNotVerifiedError = false,
            reload = reload,
        )

        /**
         * This sample selects a LocalAsset (PayPal), so isValid returns true here, unlike the Mock
         * selection. Its reload callback does nothing.
         */
        val MOCK = CheckoutPaymentUIState(
            loadingState = FetchState.emptySuccess,
            paymentAssetLoadingState = FetchState.emptySuccess,
            selectedPaymentAsset = PaymentAssetSelection.LocalAsset(Asset.PayPal),
            showNotVerifiedError = false,
            reload = {}
        )
    }
}
