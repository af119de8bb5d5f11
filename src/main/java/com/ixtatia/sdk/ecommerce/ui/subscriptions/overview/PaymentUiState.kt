/*
 * Holds what a payment overview screen shows: two fetch states, selected ids, display flags and
 * the callbacks the UI calls to refresh, change a subscription's payment method or look up a
 * stored asset by id. The two fetch states feed one combined loading state.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.overview

import android.content.Context
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.subscriptions.SubscriptionsResponseItem
import com.drasazo.android.data.model.Asset

data class PaymentUiState(
    val assetsLoadingState: FetchState<*> = FetchState.Loading,
    val featureLoadingState: FetchState<*> = FetchState.Loading,
    val requireConsentCreditCardWebView: Boolean = false,
    val preSelectedPaymentAssetId: String? = null,
    val selectedOrderId: String? = null,
    val selectedAssetId: String? = null,
    val showNotVerifiedError: Boolean = false,
    val refresh: () -> Unit,
    val onChangePaymentMethod: (item: SubscriptionsResponseItem, context: Context) -> Unit,
    val getPaymentAsset: (id: String) -> Asset.Stored?,
    val verificationErrorUiState: VerificationErrorUiState

) {
    /**
     * Computed from the two fetch states whenever the constructor runs, copy() included, but left
     * out of equals and hashCode because it is not a constructor parameter.
     */
    val loadingState: FetchState<*> = FetchState.combine(
        assetsLoadingState, featureLoadingState
        )

    companion object {
        // Sample state with both fetches already succeeded; every callback does nothing and
        // getPaymentAsset returns null for any id.
        val mock = PaymentUiState(
            assetsLoadingState = FetchState.emptySuccess,
            featureLoadingState = FetchState.emptySuccess,
            refresh = {},
            onChangePaymentMethod = { _, _ -> },
            getPaymentAsset = { null },
            verificationErrorUiState = VerificationErrorUiState(
                message = "Hello",
                label = "World",
                onSnackbarShown = {}
            )
        )
    }
}
