/*
 * Turns offer and product amounts into locale-formatted currency strings. It splits a
 * VAT-inclusive total into net and VAT parts through getVatAmount. Every public method returns an
 * empty string when its input or its amount is null.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.domain

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class WashOfferFormatter(
    private val locale: Locale = Locale.getDefault()
) {

    fun formatTotalProductAmountCurrency(washStationProductDetail: WashStationProductDetail?): String {
        return washStationProductDetail?.amount?.let {
            numberFormat(washStationProductDetail.currency).format(it.toDouble())
        }.orEmpty()
    }

    fun formatTotalAmountCurrency(offer: WashingOffer?): String {
        return offer?.amount?.let { amount ->
            numberFormat(offer.currency).format(amount.toDouble())
        }.orEmpty()
    }

    fun formatSubTotalAmountCurrency(offer: WashingOffer?): String {
        return offer?.amount?.let { amount ->
            val total = amount.toDouble()
            // With total 20.0 and vat 19 this formats 16.81.
            val amountWithoutVat = total - getVatAmount(total, offer.vat)
            numberFormat(offer.currency).format(amountWithoutVat)
        }.orEmpty()
    }

    fun formatVatAmountCurrency(offer: WashingOffer?): String {
        return offer?.amount?.let { amount ->
            val vatAmount = getVatAmount(amount.toDouble(), offer.vat)
            // The subtotal plus this VAT amount gives back the formatted total, apart from
            // rounding each part, so 16.81 and 3.19 make 20.00.
            numberFormat(offer.currency).format(vatAmount)
        }.orEmpty()
    }

    /**
     * Builds a new formatter on each call. The locale sets the separators and where the symbol
     * goes. The currency code must be one that Currency.getInstance accepts, such as EUR, and it
     * sets the symbol and the number of decimal places.
     */
    private fun numberFormat(currency: String): NumberFormat {
        return NumberFormat.getCurrencyInstance(locale).apply {
            this.currency = Currency.getInstance(currency)
        }
    }

    /**
     * vat is a whole percent already included in the given gross total, e.g. 20.0 at 19 gives about 3.19.
     */
    private fun getVatAmount(total: Double, vat: Int): Double {
        return total * vat / (100 + vat)
    }

    companion object {
        private const val EMPTY_STRING = ""
    }
}
