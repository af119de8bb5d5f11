/*
 * Adapts the features' payment interface to the DrasaZo payment SDK. Each entry point turns
 * MBPaymentParams (access token, locale, service and merchant ids, payment method) into the SDK's
 * params or request header, builds a DrasaZo for the current base URI, and hands the SDK's results
 * back. The two screens report through the caller's callback, wrapped in an SDK callback object,
 * while loadAssets suspends and returns its list directly. The private mappers translate one
 * PaymentMethod into stored asset types, local asset types or a single asset type. A method they
 * do not match yields null, which the callers turn into a default or an empty set. Only
 * credit-card assets ever become PaymentAsset results.
 */
package com.ixtatia.mycar.app.drasazo

import android.content.Context

import com.ixtatia.mbmobilesdk.service.shared.PaymentDataResult
import com.ixtatia.mycar.app.MPayProviderImpl
import com.drasazo.android.DrasaZo
import com.drasazo.android.controllers.assetlist.AssetListParams
import com.drasazo.android.controllers.assetlist.router.AssetListCallback
import com.drasazo.android.controllers.assetpicker.router.AssetPickerCallBack
import com.drasazo.android.controllers.assetpicker.AssetPickerParams
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.AssetRequestHeader
import com.drasazo.android.data.model.AssetType
import com.drasazo.android.data.model.BaseUri
import com.drasazo.android.data.model.CreditCardConfigurationParams
import com.drasazo.android.data.model.LocalAssetTypeWithEnabledStatus
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.PayPalBAConfigurationParams
import com.drasazo.android.data.model.PreselectedAsset
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.SepaConfigurationParams
import com.drasazo.android.data.model.StoredAssetTypeWithConfigurationParams

import java.util.Locale
import kotlinx.coroutines.CoroutineScope

import mercedesbenz.feature.common.payment.MBPaymentProvider
import mercedesbenz.feature.common.payment.model.MBPaymentParams
import mercedesbenz.feature.common.payment.model.PaymentAsset
import mercedesbenz.feature.common.payment.model.PaymentMethod
import mercedesbenz.feature.common.payment.model.PaymentMethodError

/**
 * Holds no state of its own: every entry point reads the base URI anew, so a change to it applies
 * from the next call on.
 */
class MyStarMBPaymentProvider : MBPaymentProvider {

    override fun showAssetList(context: Context, lifecycleScope: CoroutineScope, mbPaymentParams: MBPaymentParams, callback: (PaymentDataResult<PaymentAsset, PaymentMethodError>) -> Unit) {
        // Worked case: for PaymentMethod.GOOGLE_PAY the stored mapper returns null, so let yields
        // null and the list falls back to the credit-card set. The same fallback applies when
        // paymentMethod itself is null.
        val params = AssetListParams(
            token = mbPaymentParams.authToken.accessToken,
            locale = mbPaymentParams.locale,
            supportedStoredAssetsWithConfigurationParams = mbPaymentParams.paymentMethod
                ?.let {
                    mapPaymentMethodToStoredAssetTypeSet(paymentMethod = it)
                }
                ?: setOf(StoredAssetTypeWithConfigurationParams.CreditCard(CreditCardConfigurationParams())),
            baseUri = baseUri,
            serviceId = mbPaymentParams.serviceId,
            merchantId = mbPaymentParams.merchantId
        )

        // A new DrasaZo is built per call with the current base URI, and the same URI is also
        // passed inside the params.
        DrasaZo(baseUri = baseUri).assetListController().show(
            context, lifecycleScope, params, showAssetListCallback(callback)
        )
    }


    /**
     * The picker gets both stored and local types. For PAYPAL it gets the stored billing agreement
     * plus local PayPal. For CREDIT_CARD it gets the stored card and an empty local set. For
     * GOOGLE_PAY it gets the default stored card plus local Google Pay.
     */
    override fun showAssetPicker(context: Context, lifecycleScope: CoroutineScope, mbPaymentParams: MBPaymentParams, callback: (PaymentDataResult<PaymentAsset, PaymentMethodError>) -> Unit) {
        val params = AssetPickerParams(
            token = mbPaymentParams.authToken.accessToken,
            locale = mbPaymentParams.locale,
            serviceId = mbPaymentParams.serviceId,
            merchantId = mbPaymentParams.merchantId,
            supportedStoredAssetsWithConfigurationParams = mbPaymentParams.paymentMethod
                ?.let {
                    mapPaymentMethodToStoredAssetTypeSet(paymentMethod = it)
                }
                ?: setOf(StoredAssetTypeWithConfigurationParams.CreditCard(CreditCardConfigurationParams())),
            supportedLocalAssetsWithEnabledStatus = mbPaymentParams.paymentMethod
                ?.let {
                    mapPaymentMethodToLocalAssetTypeSet(paymentMethod = it)
                }
                ?: setOf(),
            preselectedAsset = mbPaymentParams.preselectedAssetId
                ?.let { PreselectedAsset.Stored(it) },
            baseUri = baseUri
        )

        // The callback also receives mbPaymentParams, so the chosen card's brand and icons are
        // resolved with this request's locale.
        DrasaZo(baseUri = baseUri).assetPickerController().show(
            context, lifecycleScope, params, showAssetPickerCallback(mbPaymentParams, callback)
        )
    }

    /**
     * Returns null when the response is not a success or its payload or asset list is missing. A
     * success can still give an empty list: with SEPA_MANDATE requested, any returned mandates are
     * dropped because only credit cards are kept.
     */
    override suspend fun loadAssets(mbPaymentParams: MBPaymentParams): List<PaymentAsset>? {
        val header = AssetRequestHeader(
            token = mbPaymentParams.authToken.accessToken,
            serviceId = mbPaymentParams.serviceId,
            merchantId = mbPaymentParams.merchantId,
        )
        // An unmapped or null method gives an empty set here rather than a set holding null.
        val assetTypes = setOfNotNull(
            element = mapPaymentMethodToAssetType(
                paymentMethod = mbPaymentParams.paymentMethod
            )
        )
        val response = DrasaZo(baseUri = baseUri)
            .assetRepository()
            .getAssets(
                header = header,
                assetTypes = assetTypes
            )

        // Only stored credit cards are mapped; other asset kinds are skipped
        if (response is Response.Success) {
            return response
                .payload
                ?.assets
                ?.mapNotNull {
                    // return@mapNotNull leaves only the lambda, and its null result drops that
                    // element from the list.
                    return@mapNotNull if (it is Asset.CreditCard) {
                        it.toPaymentAsset(mbPaymentParams.locale)
                    } else {
                        null
                    }
                }
        }

        return null
    }

    /**
     * A stored credit card as the features' asset: its brand, last digits, and its icons for the dark theme (first)
     * and the light theme (second).
     */
    private fun Asset.CreditCard.toPaymentAsset(locale: Locale): PaymentAsset.CreditCard =
        PaymentAsset.CreditCard(
            id = id,
            brand = Asset.getBrand(asset = this, locale = locale),
            lastDigits = lastDigits,
            icon = with(Asset) { getIcon(isLightMode = false, locale = locale) },
            lightIcon = with(Asset) { getIcon(isLightMode = true, locale = locale) }
        )

    /** The asset list reports no chosen asset: only its end by an error reaches the caller, as an error. */
    private fun showAssetListCallback(
        callback: (PaymentDataResult<PaymentAsset, PaymentMethodError>) -> Unit
    ) = object : AssetListCallback {
        override fun onAssetDeleted(deletedAsset: Asset.Stored) {}

        override fun onCancelled() {}

        override fun onError(error: MpayError) {
            // The MpayError itself is discarded, so the caller receives an Error that carries no
            // detail about what failed.
            callback(PaymentDataResult.Error())
        }
    }

    /**
     * The chosen credit card reaches the caller as a success; another kind of asset, no asset, a cancel or an error
     * as an error (the features' error type names no kinds).
     */
    private fun showAssetPickerCallback(
        mbPaymentParams: MBPaymentParams,
        callback: (PaymentDataResult<PaymentAsset, PaymentMethodError>) -> Unit
    ) = object : AssetPickerCallBack {
        override fun onAssetSelected(assetReturn: Asset?) {
            callback(
                if (assetReturn is Asset.CreditCard) {
                    PaymentDataResult.Success<PaymentAsset, PaymentMethodError>(assetReturn.toPaymentAsset(mbPaymentParams.locale))
                } else {
                    PaymentDataResult.Error<PaymentAsset, PaymentMethodError>()
                }
            )
        }

        override fun onCancelled() {
            callback(PaymentDataResult.Error())
        }

        override fun onError(error: MpayError) {
            callback(PaymentDataResult.Error())
        }
    }

    /**
     * This is a getter, not a stored field. It reads MPayProviderImpl.baseUri on each access, so
     * each call uses the value current at that moment.
     */
    private val baseUri: BaseUri
        get() = MPayProviderImpl.baseUri

    /**
     * Used only by loadAssets. Unlike the set mappers it accepts null, and it maps just the three
     * stored kinds; everything else yields null.
     */
    private fun mapPaymentMethodToAssetType(paymentMethod: PaymentMethod?): AssetType.Stored? {
        return when (paymentMethod) {
            PaymentMethod.CREDIT_CARD -> AssetType.CreditCard
            PaymentMethod.SEPA_MANDATE -> AssetType.SepaMandate
            PaymentMethod.PAYPAL -> AssetType.PayPalBillingAgreement
            else -> null
        }
    }

    /**
     * PAYPAL maps here to the stored billing-agreement type, while the local mapper maps it to the
     * local PayPal type. Every configuration object is default-constructed.
     */
    private fun mapPaymentMethodToStoredAssetTypeSet(
        paymentMethod: PaymentMethod
    ): Set<StoredAssetTypeWithConfigurationParams>? {
        return when (paymentMethod) {
            PaymentMethod.CREDIT_CARD -> setOf(
                element = StoredAssetTypeWithConfigurationParams.CreditCard(
                    configurationParams = CreditCardConfigurationParams()
                )
            )

            PaymentMethod.SEPA_MANDATE -> setOf(
                element = StoredAssetTypeWithConfigurationParams.SepaMandate(
                    configurationParams = SepaConfigurationParams()
                )
            )

            PaymentMethod.PAYPAL -> setOf(
                element = StoredAssetTypeWithConfigurationParams.PayPalBillingAgreement(
                    configurationParams = PayPalBAConfigurationParams()
                )
            )

            else -> null
        }
    }

    /**
     * Every local type returned is marked enabled with true. CREDIT_CARD, SEPA_MANDATE and any
     * other unlisted method yield null, which showAssetPicker turns into an empty set.
     */
    private fun mapPaymentMethodToLocalAssetTypeSet(
        paymentMethod: PaymentMethod
    ): Set<LocalAssetTypeWithEnabledStatus>? {
        return when (paymentMethod) {
            PaymentMethod.PAYPAL -> setOf(
                LocalAssetTypeWithEnabledStatus(
                    AssetType.PayPal,
                    true
                )
            )

            PaymentMethod.GOOGLE_PAY -> setOf(
                LocalAssetTypeWithEnabledStatus(
                    AssetType.GooglePay,
                    true
                )
            )

            PaymentMethod.APPLE_PAY -> setOf(
                LocalAssetTypeWithEnabledStatus(
                    AssetType.ApplePay,
                    true
                )
            )

            PaymentMethod.IDEAL -> setOf(
                LocalAssetTypeWithEnabledStatus(
                    AssetType.IDeal,
                    true
                )
            )

            PaymentMethod.BAN_CONTACT -> setOf(
                LocalAssetTypeWithEnabledStatus(
                    AssetType.Bancontact,
                    true
                )
            )

            else -> null
        }
    }

}
