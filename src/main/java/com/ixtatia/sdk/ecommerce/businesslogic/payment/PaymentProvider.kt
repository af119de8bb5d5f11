package com.ixtatia.sdk.ecommerce.businesslogic.payment

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.PaymentAssetSelection
import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.PaymentConfig
import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.RejectionReason
import com.ixtatia.sdk.ecommerce.models.payment.InitiateTransactionResponse
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.drasazo.android.controllers.assetpicker.AssetPickerParams
import com.drasazo.android.data.model.Asset
import kotlin.time.Duration
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.StateFlow

/**
 * Provides access to stored payment assets and the current active selection.
 */
internal interface PaymentProvider {

    /**
     * Flow presenting the Result of deferred Asset list loading.
     */
    val paymentAssets: StateFlow<FetchState<List<Asset.Stored>>>

    /**
     * Current configuration of available payment methods.
     */
    var paymentModesConfig: Either<PaymentConfig, EcomClientFailure>

    /**
     * Flow presenting the currently selected PaymentMode.
     */
    val paymentAssetSelection: StateFlow<PaymentAssetSelection>

    /**
     * Builds the parameters for the asset picker.
     * @param onlySubscriptionAssets Filters the resulting asset that can be used for a subscription.
     * @param preSelectedAsset The [Asset] that should be pre selected.
     */
    fun getAssetPickerParams(
        onlySubscriptionAssets: Boolean,
        onlySepaAllowed: Boolean = false,
        preSelectedAsset: Asset? = paymentAssetSelection.value.asset,
        requireConsentCreditCardWebView: Boolean = false
    ): AssetPickerParams?

    /**
     * Fetches the list of Assets and keeps the result within PaymentProvider
     * for accessing it at later points in time.
     *
     * @param onlySubscriptionAssets Filters the resulting asset that can be used for a subscription.
     */
    fun resolvePaymentAssetsAsync(
        onlySubscriptionAssets: Boolean,
        minimumDuration: Duration = Duration.ZERO
    ): Deferred<Either<Unit, EcomClientFailure>>

    /**
     * Verify the selected payment asset, if not valid removes it from payment selection.
     * @param onlySubscriptionAssets Filters the resulting asset that can be used for a subscription.
     */
    suspend fun updateAssetSelection(
        selectedAsset: Asset?,
        onlySubscriptionAssets: Boolean
    ): RejectionReason?

    /**
     * Verify the selected payment asset.
     * @param onlySubscriptionAssets Filters the valid asset candidates.
     */
    suspend fun verifyAssetSelection(
        selectedAsset: Asset?,
        onlySubscriptionAssets: Boolean
    ): Either<Asset, RejectionReason>

    /**
     * Resets the selected payment mode if the currently stored mode does not meet the given requirements.
     *
     * @param onlySubscriptionAssets true if current payment should work for subscription payments
     * @param keepOneTimePaymentAssets false to undo selected anonymous payment assets (keep stored assets only)
     */
    fun resetPaymentSelectionIfNeeded(
        onlySubscriptionAssets: Boolean,
        keepOneTimePaymentAssets: Boolean
    )

    /**
     * Reset all local payment selections.
     */
    fun clearPaymentSelection()

    /**
     * Initiates the default payment transaction.
     *
     * @param magnesClientMerchantId An optional merchant id.
     * @param deviceInformation The device model and operating system version.
     */
    fun initiateTransactionAsync(
        magnesClientMerchantId: String? = null,
        deviceInformation: String
    ): Deferred<Either<InitiateTransactionResponse, EcomClientFailure>>
}
