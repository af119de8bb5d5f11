/*
 * Builds the subscriptions overview screen state by merging a SubscriptionsState with a
 * PaymentUiState. combineToUiState maps each subscription item to a card, looking up its stored
 * payment asset through the payment state. One refresh lambda, which reloads both sources, is
 * shared by the page and by every card. The page state comes from the combined fetch state of
 * payments and subscriptions, so either source can hold the screen in loading or error.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.overview

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.subscriptions.SubscriptionsResponseItem
import com.ixtatia.sdk.ecommerce.models.vehicle.EcomVehicleInfo
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.BaseUiState
import com.ixtatia.sdk.ecommerce.ui.components.EcomDialogUiState
import com.ixtatia.sdk.ecommerce.ui.components.pages.PageUiState
import com.drasazo.android.data.model.Asset

internal class OverviewUiState(
    val cardContentUiSates: List<CardContentUiState>,
    val firstName: String,
    val refresh: () -> Unit,
    val paymentUiState: PaymentUiState,
    val ecomDialogUiState: EcomDialogUiState,
    override var pageUiState: PageUiState<OverviewUiState> = PageUiState.FullLoading(R.raw.skeleton_subscriptions),
) : BaseUiState<OverviewUiState> {

    companion object {
        fun combineToUiState(
            subscriptionsState: SubscriptionsState,
            paymentUiState: PaymentUiState,
            onManageSubscription: (String) -> Unit
        ): OverviewUiState {

            // When vehicleInfo is not a Vehicle, a placeholder Vehicle with blank fields is used
            // so every card still receives a vehicle.
            val vehicle = subscriptionsState.vehicleInfo as?   EcomVehicleInfo.Vehicle ?: EcomVehicleInfo.Vehicle("", "")

            // Payments are reloaded before subscriptions on each call; the same lambda is the page
            // retry and each card's reload.
            val refresh = { paymentUiState.refresh(); subscriptionsState.refresh() }

            // pageUiState starts as the FullLoading default and is replaced in also, because
            // fromFetchStates takes the finished state object as an argument.
            return OverviewUiState(
                firstName = subscriptionsState.firstName,
                cardContentUiSates = subscriptionsState.items.map { item ->
                    val paymentAsset =
                        item.paymentAssetId?.let(paymentUiState.getPaymentAsset) as Asset.Stored?
                    val onChangePaymentMethod = paymentUiState.onChangePaymentMethod
                    // The manage action records navigation tracking first, then passes the item's
                    // orderId on; paymentAsset is null when the item has no paymentAssetId.
                    CardContentUiState.create(
                        item = item,
                        vehicleInfo = vehicle,
                        asset = paymentAsset,
                        onManageSubscription = {
                            subscriptionsState.trackNavigationToDetails()
                            onManageSubscription(item.orderId)
                        },
                        onChangePaymentMethod = onChangePaymentMethod,
                        reload = refresh
                    )
                },
                refresh = refresh,
                paymentUiState = paymentUiState,
                ecomDialogUiState = subscriptionsState.ecomDialogUiState,
            ).also { combinedState ->
                combinedState.pageUiState = PageUiState.fromFetchStates(
                    R.raw.skeleton_subscriptions,
                    refresh,
                    combinedState,
                    FetchState.combine(
                        paymentUiState.loadingState, subscriptionsState.pageState
                    ),
                    subscriptionsState.componentState
                )
            }

        }

    }

}
