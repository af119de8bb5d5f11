package com.ixtatia.ris.enterprise.mymap.fueling.util

import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContext
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingSummary
import com.ixtatia.payment.berthapaysdk.fuelling.model.Money
import com.ixtatia.payment.berthapaysdk.fuelling.model.PaymentDetails
import com.ixtatia.payment.berthapaysdk.payment.Brand
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAsset
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelAndPayTracking
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * A price in the user's locale with its currency, e.g. "12,34 €" in German.
 */
fun Double.formatPriceWithCurrency(currencyCode: String): String =
    NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
        runCatching { currency = Currency.getInstance(currencyCode) }
    }.format(this)

@JvmName("formatPriceWithCurrencyOf")
fun formatPriceWithCurrency(price: Double, currencyCode: String): String = price.formatPriceWithCurrency(currencyCode)

/**
 * A price with two decimal places in the user's locale, e.g. "15,00".
 */
fun Double.formatPriceWith2DecimalPlaces(): String = String.format(Locale.getDefault(), "%.2f", this)

@JvmName("formatPriceWith2DecimalPlacesOf")
fun formatPriceWith2DecimalPlaces(price: Double): String = price.formatPriceWith2DecimalPlaces()

/**
 * An amount of money in the user's locale with its currency.
 */
fun Money.formatToString(): String = isoPrice.toDouble().formatPriceWithCurrency(isoCurrency)

@JvmName("formatToStringOf")
fun formatToString(money: Money): String = money.formatToString()

/**
 * A discount: its amount with two decimal places, as a negative value.
 */
fun Money.formatToStringWithMinusValueWith2DecimalPlaces(): String =
    "-" + isoPrice.abs().setScale(2, RoundingMode.HALF_UP).toDouble().formatPriceWith2DecimalPlaces()

/**
 * Shown when the payment gave a discount.
 */
fun PaymentDetails.shouldShowDiscountAmount(): Boolean = hasDiscount && (discountAmount ?: 0.0) > 0.0

/**
 * A mileage with the locale's grouping, e.g. "12.345" in German.
 */
fun toLocalisedMileageFormat(mileage: Int): String = NumberFormat.getIntegerInstance(Locale.getDefault()).format(mileage)

fun PaymentAsset.isVisaCreditCard(): Boolean = this is PaymentAsset.CreditCard && brand == Brand.Visa

fun PaymentAsset?.isSepa(): Boolean = this is PaymentAsset.Sepa

@JvmName("isSepaOf")
fun isSepa(asset: PaymentAsset?): Boolean = asset.isSepa()

/**
 * The card brand's logo; none for other brands, SEPA and fleet cards.
 */
fun PaymentAsset.getBrandIconResource(): Int? = when {
    this !is PaymentAsset.CreditCard -> null
    brand == Brand.Visa -> R.drawable.brand_visa
    brand == Brand.MasterCard -> R.drawable.brand_mc
    else -> null
}

/**
 * The payment method as the fuel and pay tracking names it.
 */
fun PaymentAsset.getMethodTypeTrackingValue(): String = when (this) {
    is PaymentAsset.CreditCard -> when (brand) {
        Brand.Visa -> FuelAndPayTracking.VISA
        Brand.MasterCard -> FuelAndPayTracking.MASTER_CARD
        Brand.Unknown -> FuelAndPayTracking.UNKNOWN_BRAND
    }
    is PaymentAsset.Sepa -> FuelAndPayTracking.SEPA
    is PaymentAsset.CorpFleet -> FuelAndPayTracking.SHELL_CARD
}

@JvmName("getMethodTypeTrackingValueOf")
fun getMethodTypeTrackingValue(paymentAsset: PaymentAsset): String = paymentAsset.getMethodTypeTrackingValue()

/**
 * The user type as the fuel and pay tracking names it: a fleet card's user is an external B2B user, a company's user a
 * B2B user, anyone else a B2C user.
 */
fun FuelingSummary.getUserTypeTrackingValue(): String = userTypeTrackingValue(paymentAsset, companyName)

fun FuelingContext.getUserTypeTrackingValue(): String = userTypeTrackingValue(paymentAsset, companyName)

private fun userTypeTrackingValue(paymentAsset: PaymentAsset, companyName: String?): String = when {
    paymentAsset is PaymentAsset.CorpFleet -> FuelAndPayTracking.B2B_EXTERNAL_USER
    companyName != null -> FuelAndPayTracking.B2B_USER
    else -> FuelAndPayTracking.B2C_USER
}
