/*
 * Builds the subscription details page state for one order. create keeps only the loaded
 * subscriptions with the given order id and turns each one into a detail card, joining it with its
 * product, its payment asset and any add-on from the other loaded lists. The three fetch states
 * are stored on the instance, so pageState and pageUiState can later derive the page's loading,
 * error or content state from them and from the built cards.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.detail

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.models.subscriptions.SubscriptionsResponseItem
import com.ixtatia.sdk.ecommerce.models.vehicle.EcomVehicleInfo
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.BaseUiState
import com.ixtatia.sdk.ecommerce.ui.components.EcomDialogUiState
import com.ixtatia.sdk.ecommerce.ui.components.pages.PageUiState
import com.ixtatia.sdk.ecommerce.ui.subscriptions.cancellation.getAddOnSubscription
import com.drasazo.android.data.model.Asset

/**
 * create derives the cards and the start date from the same fetch states it stores, so instances
 * built through create keep these fields consistent.
 */
internal data class SubscriptionDetailsUiState(
    val detailCardContentUiStates: List<DetailCardContentUiState>,
    val formattedStartDate: String,
    val addonCancellationDialogState: EcomDialogUiState,
    val refresh: () -> Unit,
    val paymentLoadingState: FetchState<List<Asset.Stored>>,
    val subscriptionLoadingState: FetchState<List<SubscriptionsResponseItem>>,
    val productsContainerState: FetchState<List<ProductContainer>>,
    val orderId: String,
) : BaseUiState<SubscriptionDetailsUiState> {

    companion object {

        fun create(
            vehicleInfo: EcomVehicleInfo = EcomVehicleInfo.Unknown,
            paymentLoadingState: FetchState<List<Asset.Stored>>,
            subscriptionLoadingState: FetchState<List<SubscriptionsResponseItem>>,
            productsContainerState: FetchState<List<ProductContainer>>,
            orderId: String,
            cancelSubscription: (SubscriptionsResponseItem) -> Unit,
            refresh: () -> Unit
        ): SubscriptionDetailsUiState {
            // Any non-vehicle info, including the Unknown default, becomes a Vehicle with two
            // empty strings, so every card receives a Vehicle.
            val vehicle = vehicleInfo as? EcomVehicleInfo.Vehicle ?: EcomVehicleInfo.Vehicle("", "")
            // While subscriptions load or fail, dataOrNull yields null, which becomes an empty
            // list, so no cards are built.
            val details = subscriptionLoadingState.dataOrNull.orEmpty()
                .filter { it.orderId == orderId }
            // Takes the first start date that is neither null nor blank among the order's items.
            // If there is none, the result is an empty string.
            val formattedStartDate = details.firstOrNull { !it.formattedStartDate.isNullOrBlank() }
                ?.formattedStartDate
                .orEmpty()
            return SubscriptionDetailsUiState(
                detailCardContentUiStates = details.map { detail ->
                    val product = productsContainerState.dataOrNull
                        ?.firstOrNull { it.code == detail.productId }
                        ?.productDataItem
                        ?.product
                    // The product and the payment asset are matched by id. If a list is not loaded
                    // or has no match, the card gets null, as in mock, where products are Loading
                    // and payments are empty.
                    val paymentAsset = paymentLoadingState.dataOrNull
                        ?.firstOrNull { it.id == detail.paymentAssetId }
                    // The add-on is searched in the whole subscription list, not only in this
                    // order's items, and only when the item names an active add-on.
                    val addOnSubscription =
                        if (detail.addOnActiveSubscription != null) {
                            subscriptionLoadingState.dataOrNull.getAddOnSubscription(detail)
                        } else null

                    // Every card shares the same refresh and cancel callbacks.
                    DetailCardContentUiState.create(
                        item = detail,
                        addonItem = addOnSubscription,
                        product = product,
                        vehicleInfo = vehicle,
                        asset = paymentAsset,
                        reload = refresh,
                        cancelSubscription = cancelSubscription
                    )
                },
                formattedStartDate = formattedStartDate,
                addonCancellationDialogState = EcomDialogUiState.Hidden,
                refresh = refresh,
                paymentLoadingState = paymentLoadingState,
                subscriptionLoadingState = subscriptionLoadingState,
                productsContainerState = productsContainerState,
                orderId = orderId
            )
        }

        /**
         * This is a getter, so each access builds a fresh instance through create.
         */
        val mock: SubscriptionDetailsUiState
            get() = SubscriptionDetailsUiState.create(
                vehicleInfo = EcomVehicleInfo.Vehicle("W1N2539151Z000002", "E 200 d T-Modell", false),
                paymentLoadingState = FetchState.Success(emptyList()),
                subscriptionLoadingState = FetchState.Success(
                    listOf(
                        SubscriptionsResponseItem.entertainmentPackageMock,
                        SubscriptionsResponseItem.urbanGuardPackageMock
                    )
                ),
                productsContainerState = FetchState.Loading,
                orderId = "DS-EPP-C74694507",
                cancelSubscription = {},
                refresh = {}
            )
    }

    /**
     * The error button runs refresh again. The component state comes from subscription loading
     * alone, while the page state also takes in payment and product loading.
     */
    override val pageUiState: PageUiState<SubscriptionDetailsUiState>
        get() = PageUiState.fromFetchStates(
            loadingAnimation = R.raw.skeleton_subscriptions,
            onErrorButtonClicked = { refresh() },
            contentState = this,
            pageState = pageState,
            componentState = subscriptionLoadingState.detailsComponentState,
        )
    val pageState: FetchState<*> get() {
        // The details page state counts while the subscriptions load or when at least one card
        // exists. Otherwise an Error
        // replaces it, so an order with no matching subscriptions shows as an error page.
        val additionalState = subscriptionLoadingState.detailsPageState.takeIf {
            subscriptionLoadingState is FetchState.Loading || detailCardContentUiStates.isNotEmpty()
        }
        // Payment and product loading are merged with the details state through
        // FetchState.combine, so the page state depends on all three.
        return FetchState.combine(
            paymentLoadingState,
            productsContainerState,
            additionalState ?: FetchState.Error("No subscription found for order id$orderId")
        )
    }
}
