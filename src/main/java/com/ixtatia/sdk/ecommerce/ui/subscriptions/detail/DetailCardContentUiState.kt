/*
 * Builds the detail card state for one subscription from the subscription, an optional add-on,
 * product, vehicle and asset data. The create factory derives the cancel button, five labelled
 * card rows, the payment card, info boxes and the product header. It then sets the loading state
 * to a data error when the detail data is invalid. Reload and cancel callbacks are passed through
 * unchanged, so the UI can trigger them without holding the source data.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.detail

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.product.Product
import com.ixtatia.sdk.ecommerce.models.subscriptions.SubscriptionsResponseItem
import com.ixtatia.sdk.ecommerce.models.vehicle.EcomVehicleInfo
import com.ixtatia.sdk.ecommerce.ui.components.InfoBoxState
import com.ixtatia.sdk.ecommerce.ui.components.ReloadableComponentUIState
import com.ixtatia.sdk.ecommerce.ui.subscriptions.components.missingSubscriptionDataError
import com.ixtatia.sdk.ecommerce.ui.subscriptions.overview.CardItemUiState
import com.ixtatia.sdk.ecommerce.ui.subscriptions.overview.PaymentCardItemUiState
import com.drasazo.android.data.model.Asset

internal data class DetailCardContentUiState(
    val cancelButtonUiState: CancelButtonUiState,
    val cardItemUiStates: List<CardItemUiState>,
    val infoBoxes: List<InfoBoxState>,
    val paymentCardItemUiState: PaymentCardItemUiState,
    val productHeaderUiState: ProductHeaderUiState,
    override val reload: () -> Unit,
    override val loadingState: FetchState<*>,
) : ReloadableComponentUIState {

    companion object {

        fun create(
            item: SubscriptionsResponseItem,
            addonItem: SubscriptionsResponseItem?,
            product: Product?,
            vehicleInfo: EcomVehicleInfo.Vehicle,
            asset: Asset.Stored?,
            reload: () -> Unit,
            cancelSubscription: (SubscriptionsResponseItem) -> Unit
        ): DetailCardContentUiState {
            // The button shows only for an active subscription that is not already being
            // cancelled; an active one with cancellation in progress hides it.
            val isActive = item.isActive() && !item.isCancellationInProgress()
            // The lambda captures this item, so the cancel callback always receives the
            // subscription shown on this card.
            val onClickCancel = { cancelSubscription(item) }
            val cancelButtonUiState = CancelButtonUiState(isActive, onClickCancel)

            // This row shows the product variant id under its label key.
            val cancelationTermItem = CardItemUiState(
                labelTextKey = "subscriptionDetails_itemNumber_text",
                value = item.productVariantId
            )
            // While cancellation is in progress, the end date replaces the next payment date and
            // is highlighted in red.
            val nextPaymentDate = if (item.isCancellationInProgress()) {
                CardItemUiState(
                    labelTextKey = "subscriptionDetails_endDate_text",
                    value = item.formattedEndDate,
                    redHighlighting = true
                )
            } else {
                CardItemUiState(
                    labelTextKey = "subscriptionDetails_nextPaymentDate_text",
                    value = item.formattedNextPaymentDate
                )
            }
            val monthlyPayment = CardItemUiState(
                labelTextKey = "subscriptionDetails_monthlyPayment_text",
                value = item.monthlyPay
            )
            // The model is shown only when the given vehicle's finOrVin equals the subscription's
            // vehicleId; otherwise the value is null.
            val vehicle = CardItemUiState(
                labelTextKey = "subscriptionDetails_vehicle_text",
                value = vehicleInfo.takeIf { it.finOrVin == item.vehicleId }?.model
            )
            val vin = CardItemUiState(
                labelTextKey = "subscriptionDetails_vin_text",
                value = item.vehicleId
            )
            // The rows appear in this list order.
            val cardItemUiStates = listOf(
                cancelationTermItem,
                nextPaymentDate,
                monthlyPayment,
                vehicle,
                vin
            )

            // A null failedPayment counts as not failed.
            val paymentCardItemUiState = PaymentCardItemUiState.create(
                hasPaymentFailed = item.failedPayment == true,
                asset = asset
            )

            val infoBoxes = InfoBoxState.resolveInfoBoxesDetail(
                subscription = item,
                asset = asset
            )

            // A null product leaves the icon null and sets the extension and basic-version flags
            // to false; a missing name becomes an empty string.
            val productHeaderUiState = ProductHeaderUiState(
                name = item.productName.orEmpty(),
                icon = product?.mediaInformation?.icon,
                isTrial = item.inTrialPeriod == true,
                isExtension = product?.isExtension() == true,
                isBasicVersion = product?.isBasicVersion() == true
            )

            // An error results if the main item's detail data is invalid, or if an add-on is
            // present and its data is invalid. A null add-on is not checked.
            val loadingState = when {
                !item.isDetailDataValid() || (addonItem != null && !addonItem.isDetailDataValid()) -> {
                    missingSubscriptionDataError
                }

                else -> FetchState.emptySuccess
            }

            return DetailCardContentUiState(
                cancelButtonUiState = cancelButtonUiState,
                cardItemUiStates = cardItemUiStates,
                infoBoxes = infoBoxes,
                paymentCardItemUiState = paymentCardItemUiState,
                productHeaderUiState = productHeaderUiState,
                reload = reload,
                loadingState = loadingState
            )
        }
    }
}
