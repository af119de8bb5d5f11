/*
 * Runs the payment part of the subscriptions overview. It keeps the payment provider's asset
 * stream in a local cache and in one UI state, and lets the UI open the asset picker for a single
 * subscription. The state object carries its own callbacks for refresh, changing the payment
 * method, asset lookup and snackbar dismissal, so the UI acts only through that object. Picker
 * results come back through the callback object, which logs them and calls refresh to reload the
 * assets. The feature stream decides whether the credit card web view needs consent.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.overview

import androidx.lifecycle.viewModelScope
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.localization.LocalizedTextStorage
import com.ixtatia.sdk.ecommerce.businesslogic.payment.PaymentProvider
import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.asThrowable
import com.ixtatia.sdk.ecommerce.businesslogic.provider.FeatureProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.subscriptions.SubscriptionsTrackingProvider
import com.ixtatia.sdk.ecommerce.logging.EcomLogger
import com.ixtatia.sdk.ecommerce.ui.checkout.payment.showAssetPicker
import com.ixtatia.sdk.ecommerce.ui.di.IsolatedKoinViewModel
import com.drasazo.android.controllers.assetpicker.router.AssetPickerCallBack
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SubscriptionsOverviewPaymentViewModel(
    private val paymentProvider: PaymentProvider,
    val localizedTextStorage: LocalizedTextStorage,
    private val subscriptionsTrackingProvider: SubscriptionsTrackingProvider,
    private val featureProvider: FeatureProvider
) : IsolatedKoinViewModel() {

    /**
     * Holds the last asset list from a non-loading fetch. getPaymentAsset and the
     * change-payment-method callback use it to find a subscription's stored asset by id.
     */
    private var cachedPaymentAssets: List<Asset.Stored> = emptyList()

    /**
     * These lambdas read _paymentUiState and assetPickerCallbackHander, which are only assigned
     * later during construction, so they must not be invoked before construction finishes.
     */
    private val _paymentUiState: MutableStateFlow<PaymentUiState> = MutableStateFlow(
        PaymentUiState(
            refresh = ::refresh,
            onChangePaymentMethod = { subscription, context ->
                _paymentUiState.update { current ->
                    current.copy(
                        selectedAssetId = subscription.paymentAssetId,
                        selectedOrderId = subscription.orderId,
                    )
                }
                val selectedAsset = cachedPaymentAssets.firstOrNull { it.id == subscription.paymentAssetId }
                // A stored asset decides by its type; without one the subscription's leasing flag is used
                val isLeasing = selectedAsset?.let { it is Asset.SepaMandate } ?: subscription.leasing ?: false
                val assetPickerParams =
                    paymentProvider.getAssetPickerParams(
                        true,
                        isLeasing,
                        selectedAsset,
                        paymentUiState.value.requireConsentCreditCardWebView
                    )
                assetPickerParams?.let {
                    // The picker opens, and payment selection is tracked, only when the provider
                    // returns params. Example: a stored SEPA mandate gives isLeasing true, while
                    // no stored asset and a null leasing flag give false.
                    showAssetPicker(context, it, assetPickerCallbackHander, viewModelScope)
                    viewModelScope.launch {
                        showPaymentSelection()
                    }
                }
            },
            getPaymentAsset = ::getPaymentAsset,
            verificationErrorUiState = VerificationErrorUiState(
                message = localizedTextStorage.get("paymentSelection_unverifiedCreditCardMessage_text"),
                label = localizedTextStorage.get("error_done_button"),
                onSnackbarShown = {
                    _paymentUiState.update {
                        // Resets the not-verified flag once the snackbar has been shown.
                        it.copy(showNotVerifiedError = false)
                    }
                }
            )
        )
    )

    /**
     * Public read-only view of the payment UI state.
     */
    val paymentUiState = _paymentUiState.asStateFlow()

    /**
     * Receives asset picker results. A selection is handled in a coroutine, a deletion or an error
     * reloads the assets, and a cancellation is only logged.
     */
    private val assetPickerCallbackHander = object : AssetPickerCallBack {
        override fun onAssetSelected(asset: Asset?) {
            viewModelScope.launch {
                handleAssetSelected(asset)
            }
        }

        override fun onAssetDeleted(deletedAsset: Asset.Stored) {
            EcomLogger.d("deleted asset ${deletedAsset.id}")
            refresh()
        }

        override fun onCancelled() {
            EcomLogger.d("User closed Asset Picker Screen.")
        }

        override fun onError(error: MpayError) {
            val throwable = error.asThrowable
            EcomLogger.d("Asset Picker ended with error ${throwable.message}.")
            refresh()
        }
    }

    /**
     * The asset and feature collectors start before refresh(), so the fetch that refresh triggers
     * lands in a stream that is already observed.
     */
    init {
        paymentProvider.paymentAssets.onEach { state ->
            if (state !is FetchState.Loading) {
                // Loading keeps the previous cache. Success stores its data, and any other state
                // without data empties the cache.
                cachedPaymentAssets = state.dataOrNull ?: emptyList()
            }
            _paymentUiState.update {
                it.copy(assetsLoadingState = state)
            }
        }.launchIn(viewModelScope)

        viewModelScope.launch {
            subscribeFeatures()
        }

        refresh()
    }

    /**
     * Suspends for as long as collectFeatures keeps delivering. The consent flag is true only when
     * the features hold a credit card web view config whose requireConsent is true, so missing
     * data counts as false.
     */
    private suspend fun subscribeFeatures() {
        featureProvider.collectFeatures { features ->
            _paymentUiState.update {
                it.copy(
                    featureLoadingState = features,
                    requireConsentCreditCardWebView = features.dataOrNull?.creditCardWebView?.requireConsent == true,
                )
            }
        }
    }

    private suspend fun showPaymentSelection() {
        subscriptionsTrackingProvider.trackPaymentSelection()
    }

    private suspend fun handleAssetSelected(asset: Asset?) {
        // Only stored assets are looked up in the cache, by id. The result is used only for the
        // log line before the assets are reloaded.
        val storedAsset = (asset as? Asset.Stored)?.let { getPaymentAsset(it.id) }
        EcomLogger.d("selected asset ${storedAsset?.id}")
        refresh()
    }

    private fun getPaymentAsset(paymentAssetId: String?): Asset.Stored? =
        cachedPaymentAssets.firstOrNull { it.id == paymentAssetId }

    fun refresh() {
        paymentProvider.resolvePaymentAssetsAsync(true)
    }

    /**
     * Clears the subscription and asset that onChangePaymentMethod recorded.
     */
    fun resetSelection() {
        _paymentUiState.update {
            it.copy(selectedAssetId = null, selectedOrderId = null)
        }
    }
}
