package com.ixtatia.payment.berthapaysdk.fueling.api.adapter

import com.ixtatia.payment.berthapaysdk.api.Money
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FuelingStatus
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FuelingStatusJson
import com.ixtatia.payment.berthapaysdk.fueling.api.model.PumpnGoCurrency
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.math.BigDecimal

/**
 * Moshi adapter which will convert to FuelingStatus objects from FuelingStatusJson objects.
 * The main difference:
 *  - FuelingStatusJson contains BigDecimal prices alongside the currency as a PumpnGoCurrency name
 *  - FuelingStatus contains Money objects for the prices
 */
object FuelingStatusJsonAdapter {

    @FromJson
    fun fuelingStatusFromJson(fuelingStatusJson: FuelingStatusJson): FuelingStatus {
        val currencyString = fuelingStatusJson.currency
        // valueOf throws IllegalArgumentException for a name that is not a PumpnGoCurrency
        // constant. A null currency stays null and only fails later if some price is present.
        val currency = currencyString?.let { PumpnGoCurrency.valueOf(it) }

        return FuelingStatus(
            fuelingStatusJson.pumpId,
            fuelingStatusJson.quantity,
            convertToMoney(fuelingStatusJson.unitPrice, currency),
            fuelingStatusJson.fuelType,
            fuelingStatusJson.fuelingStatus,
            convertToMoney(fuelingStatusJson.totalPrice, currency),
            fuelingStatusJson.redirectUrl3DS,
            convertToMoney(fuelingStatusJson.discountAmount, currency),
            convertToMoney(fuelingStatusJson.originalPrice, currency),
            fuelingStatusJson.paymentGatewayTxId,
            fuelingStatusJson.errorReason,
            // Discount details are not mapped from the JSON.
            emptyList()
        )
    }

    private fun convertToMoney(price: BigDecimal?, optionalCurrency: PumpnGoCurrency?): Money? {
        // This can be null when for example discountAmount is null / not used.
        price?.let {
            // Every non-null price needs a currency, so one price without a currency fails the
            // whole FuelingStatus conversion.
            val currency = optionalCurrency
                ?: throw IllegalArgumentException("price was not null, but currency was null")
            // The amount is scaled by the currency's multiplier before it is wrapped in Money.
            return Money(price.multiply(currency.multiplier), currency.isoCurrencyCode)
        }
        // When price is null, there's no point in converting anything else.
        return null
    }

    /**
     * There is no use case for converting from a FuelingStatus to JSON.
     */
    @ToJson
    fun fuelingStatusToJson(fuelingStatus: FuelingStatus): FuelingStatusJson {
        // Serializing a FuelingStatus through this adapter always throws.
        throw AssertionError("We never convert FuelingStatus to JSON.")
    }
}
