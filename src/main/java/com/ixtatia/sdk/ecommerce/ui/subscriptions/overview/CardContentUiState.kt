/*
 * Assembles the full overview card state for one subscription from the item, the vehicle info and
 * an optional stored asset. The buttons and payment row are built by their own factories, and four
 * label/value rows are built here. The card's loading state depends on whether the item's overview
 * data is valid. The reload callback is passed through unchanged, so the card can offer a retry.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.overview

import android.content.Context
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.subscriptions.SubscriptionsResponseItem
import com.ixtatia.sdk.ecommerce.models.vehicle.EcomVehicleInfo
import com.ixtatia.sdk.ecommerce.ui.components.InfoBoxState
import com.ixtatia.sdk.ecommerce.ui.components.ReloadableComponentUIState
import com.ixtatia.sdk.ecommerce.ui.subscriptions.components.missingSubscriptionDataError
import com.drasazo.android.data.model.Asset

internal class CardContentUiState(
    val buttonSectionUiState: ButtonSectionUiState,
    val cardItemUiStates: List<CardItemUiState>,
    val infoBoxes: List<InfoBoxState>,
    val paymentCardItemUiState: PaymentCardItemUiState,
    val formattedStartDate: String,
    override val reload: () -> Unit,
    override val loadingState: FetchState<*>
) : ReloadableComponentUIState {

    companion object {

        fun create(
            item: SubscriptionsResponseItem,
            vehicleInfo: EcomVehicleInfo.Vehicle,
            asset: Asset.Stored?,
            onManageSubscription: () -> Unit,
            onChangePaymentMethod: (SubscriptionsResponseItem, Context) -> Unit,
            reload: () -> Unit
        ): CardContentUiState {
            val buttonSectionUiState =
                ButtonSectionUiState.create(item, onManageSubscription, onChangePaymentMethod)

            val orderIdCardItem = CardItemUiState(
                labelTextKey = "subscriptionDetails_orderNumber_text",
                value = item.orderId,
                tag = "subscriptionDetails_orderNumber_text"
            )

            val orderDateCardItem = CardItemUiState(
                labelTextKey = "subscriptionDetails_orderDate_text",
                value = item.formattedStartDate,
                tag = "subscriptionDetails_orderDate_text"
            )

            // The model name is shown only when the vehicle's FIN/VIN equals the item's vehicleId;
            // for example, a subscription for a different vehicle gets a null value in this row.
            val vehicleName = vehicleInfo.takeIf { it.finOrVin == item.vehicleId }?.model
            val vehicleCardItem = CardItemUiState(
                labelTextKey = "subscriptionDetails_vehicle_text",
                value = vehicleName,
                tag = "subscriptionDetails_vehicle_text"
            )

            val vinCardItem = CardItemUiState(
                labelTextKey = "subscriptionDetails_vin_text",
                value = item.vehicleId,
                tag = "subscriptionDetails_vin_text"
            )

            val infoBoxes = InfoBoxState.resolveInfoBoxesOverView(item, asset)

            // The card receives the rows in this list order: order number, order date, vehicle,
            // VIN.
            val cardItemUiStates = listOf(
                orderIdCardItem, orderDateCardItem, vehicleCardItem, vinCardItem
            )

            val paymentCardItemUiState =
                PaymentCardItemUiState.create(item.failedPayment ?: false, asset)

            // A missing start date becomes "?" here, while the order-date row above keeps the raw
            // nullable value.
            val formattedStartDate = item.formattedStartDate ?: "?"
            // Invalid overview data turns the card into an error state via
            // missingSubscriptionDataError. The rows are still built, so only the loading state
            // signals the problem.
            val loadingState =
                if (item.isOverviewDataValid()) FetchState.emptySuccess else missingSubscriptionDataError

            return CardContentUiState(
                buttonSectionUiState,
                cardItemUiStates,
                infoBoxes,
                paymentCardItemUiState,
                formattedStartDate,
                reload,
                loadingState
            )
        }

    }

}
