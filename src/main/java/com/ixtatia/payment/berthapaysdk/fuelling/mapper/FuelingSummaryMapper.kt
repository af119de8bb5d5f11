/*
 * Builds a FuelingSummary in one call from the status and the station. Every Money amount turns
 * into a Double of its ISO price. A missing unit price or total reads as zero, while a missing
 * original price or discount stays null.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.mapper

import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuelingStatus
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuellingStationDetails
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingSummary
import com.ixtatia.payment.berthapaysdk.fuelling.model.Money
import com.ixtatia.payment.berthapaysdk.fuelling.model.PaymentDetails
import com.ixtatia.payment.berthapaysdk.fuelling.model.Station
import com.ixtatia.payment.berthapaysdk.fuelling.model.TransactionDiscount
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAsset
import java.math.BigDecimal

/**
 * The receipt of a fueling from the backend's last status of its transaction: the station's brand and address, the
 * pump's title (the pump's id when the status has none), the amounts in the status' currency.
 */
class FuelingSummaryMapper {

    /**
     * The payment asset, the mileage and the fallback company name pass through unchanged.
     */
    fun map(
        transactionId: String,
        fuelingStatus: FuelingStatus,
        station: FuellingStationDetails,
        paymentAsset: PaymentAsset,
        mileage: Int?,
        fallbackCompanyName: String?,
    ): FuelingSummary {
        // The title is looked up in order: the status' title, then the title of the station pump
        // with the same id, then the id itself. For example, with no title and no pump "3", the
        // result is "3".
        val pumpTitle = fuelingStatus.pumpTitle
            ?: station.details.pumps.firstOrNull { it.id == fuelingStatus.pumpId }?.title
            ?: fuelingStatus.pumpId
        // The discount is null when the status has none, and hasDiscount is then false. A discount
        // of 1.5 gives a discountNegativeAmount of -1.5.
        val discount = fuelingStatus.discountAmount?.isoPrice?.toDouble()
        val details = PaymentDetails(
            fuelType = fuelingStatus.fuelType.orEmpty(),
            fuelPrice = fuelingStatus.unitPrice.amount(),
            quantityVolume = fuelingStatus.quantityVolume,
            quantityUnit = fuelingStatus.quantityUnit,
            originalPrice = fuelingStatus.originalPrice?.isoPrice?.toDouble(),
            total = fuelingStatus.totalPrice.amount(),
            discountAmount = discount,
            discountNegativeAmount = discount?.let { -it },
            hasDiscount = (discount ?: 0.0) > 0.0,
            currency = fuelingStatus.currency,
            appliedDiscounts = fuelingStatus.discounts?.map {
                // Each applied discount keeps its id, campaign title and price as sent.
                TransactionDiscount(it.id, it.campaignTitle, it.isoPrice)
            },
        )
        return FuelingSummary(
            transactionId = transactionId,
            station = Station(name = station.details.brand, address = station.details.address),
            pumpTitle = pumpTitle,
            details = details,
            paymentAsset = paymentAsset,
            mileage = mileage,
            companyName = fallbackCompanyName,
        )
    }

    /**
     * A null Money, or a Money whose ISO price is null, gives 0.0.
     */
    private fun Money?.amount(): Double = (this?.isoPrice ?: BigDecimal.ZERO).toDouble()
}
