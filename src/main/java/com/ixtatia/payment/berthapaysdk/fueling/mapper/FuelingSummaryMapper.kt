/*
 * Builds a display-ready FuelingSummary from a fueling status, station details, the selected pump
 * and a payment method. map looks up the pump title and copies brand and address. It formats every
 * Money value as a default-locale currency string through numberFormatter, using that Money's own
 * currency code. map throws if unitPrice, fuelType or quantity is null.
 */
package com.ixtatia.payment.berthapaysdk.fueling.mapper

import com.ixtatia.payment.berthapaysdk.api.Money
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationDetails
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FuelingStatus
import com.ixtatia.payment.berthapaysdk.fueling.model.FuelingSummary
import com.ixtatia.payment.berthapaysdk.fueling.model.PaymentDetails
import com.ixtatia.payment.berthapaysdk.fueling.model.PaymentMethod
import com.ixtatia.payment.berthapaysdk.fueling.model.Station

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

class FuelingSummaryMapper {

    fun map(
        status: FuelingStatus,
        fillingStation: FillingStationDetails,
        selectedPumpNumber: String,
        method: PaymentMethod
    ): FuelingSummary {
        // Pump ids are compared as strings; if no pump matches, stationName becomes an empty
        // string.
        val pump = fillingStation.details.pumps.firstOrNull { it.id == selectedPumpNumber.toString() }
        val stationName = pump?.title ?: ""

        val brand = fillingStation.details.brand
        val address = fillingStation.details.address
        val station = Station(brand = brand, address = address)

        // Three fraction digits keep per-litre prices such as 1.799 exact instead of rounding them
        // to 1.80.
        val unitPrice = "${formatAsCurrency(status.unitPrice!!, 3)} / l"
        val fuelType = status.fuelType!!
        val quantity = "${status.quantity!!} l"
        val totalAmount = createFuelingTotal(status)
        // The same discount appears twice: negated for display as a deduction, and as-is as the
        // amount taken.
        val discount = status.discountAmount?.let { formatAsNegativeCurrency(it) }
        val takenDiscount = status.discountAmount?.let { formatAsCurrency(it) }
        val originalPrice: String? = status.originalPrice?.let { formatAsCurrency(it) }
        // Only a positive discount sets priceDrop; a null or zero discount gives false.
        val priceDrop = (status.discountAmount?.value ?: BigDecimal.ZERO) > BigDecimal.ZERO
        val currency = status.unitPrice.currencyCode
        val paymentDetails = PaymentDetails(
            fuelType = fuelType,
            unitPrice = unitPrice,
            quantity = quantity,
            totalAmount = totalAmount,
            takenDiscount = takenDiscount,
            discount = discount,
            originalPrice = originalPrice,
            priceDrop = priceDrop,
            tipAvailable = false,
            currency = currency
        )

        val summaryPaymentMethod = PaymentMethod(method.cardBrand, method.lastDigits)

        return FuelingSummary(station, stationName, paymentDetails, summaryPaymentMethod)
    }

    fun createFuelingTotal(status: FuelingStatus): String {
        // A missing total gives an empty string, not null.
        return status.totalPrice?.let { formatAsCurrency(it) } ?: ""
    }

    private fun formatAsNegativeCurrency(money: Money): String {
        return numberFormatter(money).format(money.value.negate())
    }

    private fun formatAsCurrency(money: Money, decimals: Int = 2): String {
        return numberFormatter(money, decimals).format(money.value)
    }

    /**
     * Setting both minimum and maximum fraction digits forces exactly that many digits; for
     * example, 5 at two digits becomes 5.00. Currency.getInstance throws on an unknown currency
     * code.
     */
    private fun numberFormatter(money: Money, decimals: Int = 2): NumberFormat {
        return NumberFormat.getCurrencyInstance().apply {
            currency = Currency.getInstance(money.currencyCode)
            maximumFractionDigits = decimals
            minimumFractionDigits = decimals
        }
    }

}
