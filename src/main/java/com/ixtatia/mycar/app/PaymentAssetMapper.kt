/*
 * Turns a stored payment asset into a MyStarPaymentCard and returns null for any asset that is not
 * a credit card or lacks an id, a brand or last digits. The public method filters by type and the
 * private one checks the fields and builds the card.
 */
package com.ixtatia.mycar.app

import com.ixtatia.mycar.core.contract.payment.data.MyStarPaymentCard
import com.ixtatia.mycar.core.contract.payment.data.MyStarPaymentCardType
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.CardBrand

class PaymentAssetMapper {

    fun mapToMyStarPaymentCard(asset: Asset.Stored?): MyStarPaymentCard? {
        return when (asset) {
            is Asset.CreditCard -> mapCreditCard(asset, asset.id)
            else -> null
        }
    }

    private fun mapCreditCard(asset: Asset.CreditCard?, assetId: String?): MyStarPaymentCard? {
        val cardBrand = asset?.brand
        val lastDigit = asset?.lastDigits

        // Blank values count as missing, so lastDigits of "  " gives null, just as a null brand
        // does.
        return if (assetId.isNullOrBlank() || cardBrand == null || lastDigit.isNullOrBlank()) {
            null
        } else {
            MyStarPaymentCard(
                assetId = assetId,
                myStarPaymentCardType = MyStarPaymentCardType.CreditCard(
                    with(CardBrand) { cardBrand.getBrand() },
                    with(CardBrand) { cardBrand.getIcon() }
                ),
                lastDigits = lastDigit
            )
        }
    }
}
