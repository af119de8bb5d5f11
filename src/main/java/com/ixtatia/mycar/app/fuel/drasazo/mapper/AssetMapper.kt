package com.ixtatia.mycar.app.fuel.drasazo.mapper

import com.ixtatia.payment.berthapaysdk.payment.Brand
import com.ixtatia.payment.berthapaysdk.payment.models.AssetResult
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAsset
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.CardBrand
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.StoredAssets

/** The payment methods SDK's card as the fueling's payment asset; [isPreferredAsset] marks the one the user chose. */
fun Asset.CreditCard.toPaymentAsset(isPreferredAsset: Boolean): PaymentAsset =
    PaymentAsset.CreditCard(
        id = id,
        lastDigits = lastDigits.orEmpty(),
        brand = when (brand) {
            CardBrand.Visa -> Brand.Visa
            CardBrand.Mastercard -> Brand.MasterCard
            else -> Brand.Unknown
        },
        isPreferredAsset = isPreferredAsset
    )

/** The SDK's SEPA mandate as the fueling's payment asset, shown by the last four characters of its IBAN. */
fun Asset.SepaMandate.toPaymentAsset(isPreferredAsset: Boolean): PaymentAsset =
    PaymentAsset.Sepa(id = id, lastDigits = iban.orEmpty().takeLast(4), isPreferredAsset = isPreferredAsset)

/**
 * The stored cards and SEPA mandates as the fetch's result (the ones the payment service marks default preferred);
 * other kinds of asset are left out, and none at all gives [AssetResult.Empty].
 */
fun StoredAssets.mapToAssetResult(): AssetResult =
    mapNotNull {
        when (it) {
            is Asset.CreditCard -> it.toPaymentAsset(it.isDefault)
            is Asset.SepaMandate -> it.toPaymentAsset(it.isDefault)
            else -> null
        }
    }.let { if (it.isEmpty()) AssetResult.Empty else AssetResult.Success(it) }

fun MpayError.mapErrorToAssetResult(): AssetResult = AssetResult.Error(mapToException(this))

/** The SDK's error as an exception: its message, the service's errors one a line, or the timeout. */
fun mapToException(error: MpayError): Exception = when (error) {
    is MpayError.Generic -> Exception(error.message)
    is MpayError.Remote -> Exception(error.remoteErrors.joinToString(separator = "\n", prefix = "Errors: \n"))
    MpayError.Timeout -> Exception("Timeout")
}
