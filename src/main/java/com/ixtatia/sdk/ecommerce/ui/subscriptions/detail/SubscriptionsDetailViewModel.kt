/*
 * Builds the subscription detail screen state from the payment, subscription, product and vehicle
 * providers, and rebuilds it whenever one of three provider flows emits. The `cancelSubscription`
 * callback built into that state either navigates straight to cancellation or first opens a dialog
 * about an add-on subscription. `navigateToCancellation` must be assigned by the host before a
 * cancellation is triggered; its default does nothing. The initial state is built during
 * construction, before the first refresh starts loading.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.payment.PaymentProvider
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductsContainerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.VehicleInfoProvider
import com.ixtatia.sdk.ecommerce.businesslogic.subscriptions.SubscriptionProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.subscriptions.SubscriptionsTrackingProvider
import com.ixtatia.sdk.ecommerce.models.subscriptions.SubscriptionsResponseItem
import com.ixtatia.sdk.ecommerce.ui.components.EcomDialogUiState
import com.ixtatia.sdk.ecommerce.ui.di.IsolatedKoinViewModel
import com.ixtatia.sdk.ecommerce.ui.subscriptions.cancellation.getAddOnSubscription

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SubscriptionsDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val subscriptionProvider: SubscriptionProvider,
    private val productsContainerProvider: ProductsContainerProvider,
    private val vehicleInfoProvider: VehicleInfoProvider,
    private val paymentProvider: PaymentProvider,
    private val subscriptionsTrackingProvider: SubscriptionsTrackingProvider
) : IsolatedKoinViewModel() {
    /**
     * Null when the saved state has no "orderId" entry; it is then passed on as an empty string.
     */
    private val orderId: String? = savedStateHandle["orderId"]

    var navigateToCancellation: (String) -> Unit = {}

    /**
     * This initializer calls `getUpdatedState()`, so `orderId` and `navigateToCancellation` must
     * be declared above it to be initialized in time.
     */
    private val _uiStateFlow: MutableStateFlow<SubscriptionDetailsUiState> =
        MutableStateFlow(getUpdatedState())
    val uiStateFlow: StateFlow<SubscriptionDetailsUiState> = _uiStateFlow.asStateFlow()

    init {
        // Only these three flows trigger a rebuild. Vehicle info is read at rebuild time but does
        // not cause one. Each rebuild assigns a fresh value from `create`, so a dialog state set
        // through `update` is replaced by whatever `create` produces.
        merge(
            paymentProvider.paymentAssets,
            subscriptionProvider.subscriptionsFlow,
            productsContainerProvider.productsContainerFlow
        ).onEach { _uiStateFlow.value = getUpdatedState() }
            .launchIn(viewModelScope)
        // The first load skips cache invalidation. A user refresh passes true instead.
        refresh(reloadCache = false)
    }

    fun getUpdatedState(): SubscriptionDetailsUiState {
        // Reads each provider's current value, not a collected one. The products value is mapped
        // through `orLoading` in `FetchState.Loading` scope.
        return SubscriptionDetailsUiState.create(
            vehicleInfoProvider.ecomVehicleInfo.value,
            paymentProvider.paymentAssets.value,
            subscriptionProvider.subscriptionsFlow.value,
            with(FetchState.Loading) { productsContainerProvider.productsContainerFlow.value.orLoading() },
            orderId ?: "",
            cancelSubscription = { subscription ->
                subscription.id?.let { subscriptionId ->
                    viewModelScope.launch {
                        // The start is tracked for every subscription with an id. A subscription
                        // without an id does nothing.
                        subscriptionsTrackingProvider.trackStartCancellation(
                            subscription
                        )
                        if (subscription.addOnActiveSubscription == null) {
                            //No addOn subscription dependency
                            navigateToCancellation(subscriptionId)
                        } else {
                            // Looks up the dependent add-on among the currently loaded
                            // subscriptions, so the add-on start is tracked as well.
                            val addOnSubscription =
                                subscriptionProvider.subscriptionsFlow.value.dataOrNull.getAddOnSubscription(
                                    subscription
                                )
                            subscriptionsTrackingProvider.trackStartCancellation(addOnSubscription)
                            // Navigation waits for the dialog's confirm action in this branch.
                            showAddonCancellationDialog(subscription)
                        }
                    }
                }
            },
            refresh = { refresh(reloadCache = true) }
        )
    }

    fun refresh(reloadCache: Boolean) {
        // When true, it also re-resolves the subscription payment assets and the static product
        // cache, and invalidates both subscription caches. When false, it only loads product data
        // and fetches subscriptions with the caches kept.
        if (reloadCache) {
            paymentProvider.resolvePaymentAssetsAsync(onlySubscriptionAssets = true)
            productsContainerProvider.refreshStaticCache()
        } else {
            productsContainerProvider.loadProductsData()
        }
        subscriptionProvider.fetchSubscriptions(
            invalidateLocalCache = reloadCache,
            invalidateRemoteCache = reloadCache
        )
    }

    /**
     * Names missing on either subscription show as empty strings. Confirming hides the dialog
     * before navigating, using an empty id if the subscription has none.
     */
    fun showAddonCancellationDialog(subscription: SubscriptionsResponseItem) {
        //Has addOn subscription dependency
        val addOnSubscription =
            subscriptionProvider.subscriptionsFlow.value.dataOrNull.getAddOnSubscription(
                subscription
            )
        _uiStateFlow.update {
            it.copy(
                addonCancellationDialogState =
                EcomDialogUiState.AddonSubscriptionCancellation(
                    baseProductName = subscription.productName ?: "",
                    addonProductName = addOnSubscription?.productName ?: "",
                    confirmCancellation = {
                        _uiStateFlow.update { ui ->
                            ui.copy(
                                addonCancellationDialogState = EcomDialogUiState.Hidden
                            )
                        }
                        navigateToCancellation(subscription.id ?: "")
                    },
                    abortCancellation = ::dismissAddonCancellationDialog),
            )
        }
    }

    /**
     * Only the dialog state changes; the rest of the UI state stays as it is.
     */
    private fun dismissAddonCancellationDialog() {
        _uiStateFlow.update {
            it.copy(
                addonCancellationDialogState = EcomDialogUiState.Hidden
            )
        }
    }
}
