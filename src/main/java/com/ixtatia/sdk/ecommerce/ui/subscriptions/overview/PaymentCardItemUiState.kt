/*
 * Builds the payment row of a subscription card from a failure flag and an optional stored asset.
 * isAssetResolved records whether an asset was given, while the logo and extra text come from
 * Asset helpers, which are called even when the asset is null.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.overview

import com.ixtatia.sdk.ecommerce.ui.components.getAdditionalPaymentInfo
import com.ixtatia.sdk.ecommerce.ui.components.getPaymentLogo
import com.drasazo.android.data.model.Asset

data class PaymentCardItemUiState(
    val labelTextKey: String,
    val hasPaymentFailed: Boolean,
    val isAssetResolved: Boolean,
    val icon: Int,
    val paymentInfoText: String
) {
    companion object {
        fun create(
            hasPaymentFailed: Boolean,
            asset: Asset.Stored?
        ): PaymentCardItemUiState {
            // The label key is fixed, so every card shows the same label.
            return PaymentCardItemUiState(
                labelTextKey = "subscriptionDetails_paymentMethod_text",
                hasPaymentFailed = hasPaymentFailed,
                isAssetResolved = asset != null,
                icon = asset.getPaymentLogo(),
                paymentInfoText = asset.getAdditionalPaymentInfo()
            )
        }
    }
}
