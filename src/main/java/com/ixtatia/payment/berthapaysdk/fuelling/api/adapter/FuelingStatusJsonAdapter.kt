/*
 * Converts between the backend's flat FuelingStatusJson and the app's FuelingStatus through
 * Moshi's @FromJson and @ToJson methods. Reading wraps each Double price in a Money with the
 * status' currency and denominator, fixes the quantity unit to litres, and resolves the currency
 * code to a Currency. Writing reverses this: each price becomes a Double again, and a single
 * denominator is picked for all of them.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.adapter

import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuelingStatus
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuelingStatusJson
import com.ixtatia.payment.berthapaysdk.fuelling.model.Money
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Currency

/**
 * Makes a [FuelingStatus] of the backend's [FuelingStatusJson]: each price becomes a [Money] in the status' currency
 * and denominator; the quantity is in litres.
 */
object FuelingStatusJsonAdapter {
    private const val QUANTITY_UNIT = "l"
    private const val DEFAULT_CURRENCY = "EUR"

    @FromJson
    fun fuelingStatusFromJson(json: FuelingStatusJson): FuelingStatus {
        // A status without isoCurrency is read as euros; a code that Currency.getInstance does not
        // know makes it throw, which fails the whole read.
        val isoCurrency = json.isoCurrency ?: DEFAULT_CURRENCY
        // A null price stays null; e.g. unitPrice 1.799 with a null denominator becomes
        // Money(1.799, "EUR", null).
        fun money(value: Double?) = value?.let { Money(it.toBigDecimal(), isoCurrency, json.denominator) }
        return FuelingStatus(
            pumpId = json.pumpId,
            pumpTitle = json.pumpTitle,
            quantityVolume = json.quantity,
            quantityUnit = QUANTITY_UNIT,
            unitPrice = money(json.unitPrice),
            fuelType = json.fuelType,
            pumpnGoState = json.fuelingStatus,
            totalPrice = money(json.totalPrice),
            redirectUrl3DS = json.redirectUrl3DS,
            discountAmount = money(json.discountAmount),
            originalPrice = money(json.originalPrice),
            paymentTransactionId = json.paymentGatewayTxId,
            errorReason = json.errorReason,
            discounts = json.discounts,
            currency = Currency.getInstance(isoCurrency),
        )
    }

    @ToJson
    fun fuelingStatusToJson(status: FuelingStatus): FuelingStatusJson {
        // Each price is written from Money.deciCentPrice rather than from the Double that was read
        // in.
        fun value(money: Money?) = money?.deciCentPrice?.toDouble()
        // Only one denominator is written, taken from the unit price or, failing that, the total;
        // if both are null it is null.
        return FuelingStatusJson(
            pumpId = status.pumpId,
            pumpTitle = status.pumpTitle,
            quantity = status.quantityVolume,
            isoCurrency = status.currency.currencyCode,
            denominator = (status.unitPrice ?: status.totalPrice)?.denominator,
            fuelingStatus = status.pumpnGoState,
            unitPrice = value(status.unitPrice),
            fuelType = status.fuelType,
            totalPrice = value(status.totalPrice),
            redirectUrl3DS = status.redirectUrl3DS,
            discountAmount = value(status.discountAmount),
            originalPrice = value(status.originalPrice),
            paymentGatewayTxId = status.paymentTransactionId,
            errorReason = status.errorReason,
            discounts = status.discounts,
        )
    }
}
