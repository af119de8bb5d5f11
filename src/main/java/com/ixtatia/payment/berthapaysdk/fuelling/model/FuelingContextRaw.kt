/*
 * Turns the stored fueling context and the stored receipt back into their models.
 * FuelingContextRaw.asModel rebuilds the station, pump, price and payment asset through the raw
 * types' asModel functions. FuelingSummaryRaw.asModel rebuilds a receipt the same way. Both
 * convert the payment asset with PaymentAssetRaw.asModel, which maps each of the three raw asset
 * kinds to its model.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.model

import com.ixtatia.payment.berthapaysdk.fuelling.api.model.asModel
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelingFlowType
import com.ixtatia.payment.berthapaysdk.fuelling.raw.FillingStationDetailsRaw
import com.ixtatia.payment.berthapaysdk.fuelling.raw.FillingStationPumpRaw
import com.ixtatia.payment.berthapaysdk.fuelling.raw.MoneyRaw
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAsset
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAssetRaw
import com.squareup.moshi.JsonClass
import java.util.Currency

/** The stored form of a [FuelingContext], as [FuelingContextRawJsonAdapter] reads and writes it. */
@JsonClass(generateAdapter = true)
data class FuelingContextRaw(
    val flowType: FuelingFlowType? = null,
    val transaction: FuelingTransactionRaw? = null,
    val station: FillingStationDetailsRaw,
    val pump: FillingStationPumpRaw,
    val price: MoneyRaw,
    val paymentAsset: PaymentAssetRaw,
    val fuelTypeId: String? = null,
    val mileage: Int? = null,
    val companyName: String? = null,
    val userTaxId: String? = null,
    val b2BPrePaymentParams: B2BPrePaymentParamsRaw? = null,
) {
    /**
     * If there is no stored transaction, or it has no pumpnGo transaction id, the context has
     * NoActiveTransaction. Otherwise that id and the payment transaction id make an
     * ActiveTransaction. The price becomes Money from its stored amount, currency and denominator.
     */
    fun asModel(): FuelingContext = FuelingContext(
        flowType = flowType,
        transaction = transaction?.pumpnGoTransactionId
            ?.let { FuelingTransaction.ActiveTransaction(it, transaction.paymentTransactionId) }
            ?: FuelingTransaction.NoActiveTransaction,
        station = station.asModel(),
        pump = pump.asModel(),
        price = Money(price.deciCentPrice, price.isoCurrency, price.denominator),
        paymentAsset = paymentAsset.asModel(),
        fuelTypeId = fuelTypeId,
        mileage = mileage,
        companyName = companyName,
        userTaxId = userTaxId,
        b2BPrePaymentParams = b2BPrePaymentParams?.let { B2BPrePaymentParams(it.poiId, it.lat, it.lng, it.odometerReading) },
    )
}

/**
 * Each kind keeps its own id, its last digits and its preferred flag; credit cards also keep their
 * brand.
 */
internal fun PaymentAssetRaw.asModel(): PaymentAsset = when (this) {
    is PaymentAssetRaw.CreditCardRaw -> PaymentAsset.CreditCard(cardId, lastDigits, brand, isPreferred)
    is PaymentAssetRaw.SepaRaw -> PaymentAsset.Sepa(sepaId, lastDigits, isPreferred)
    is PaymentAssetRaw.CorpFleetRaw -> PaymentAsset.CorpFleet(corpFleetId, lastDigits, isPreferred)
}

/**
 * Rebuilds a stored receipt. Its amounts are taken as stored, not recomputed from a status.
 */
internal fun FuelingSummaryRaw.asModel(): FuelingSummary = FuelingSummary(
    transactionId = transactionId,
    station = Station(station.name, station.address),
    pumpTitle = pumpTitle,
    details = with(details) {
        // The currency code goes through Currency.getInstance, which throws for a code that is not
        // an ISO 4217 currency. A bad stored code therefore makes the whole mapping fail.
        PaymentDetails(
            fuelType = fuelType,
            fuelPrice = fuelPrice,
            quantityVolume = quantityVolume,
            quantityUnit = quantityUnit,
            originalPrice = originalPrice,
            total = total,
            discountAmount = discountAmount,
            discountNegativeAmount = discountNegativeAmount,
            hasDiscount = hasDiscount,
            discountLimitReached = discountLimitReached,
            currency = Currency.getInstance(currencyCode),
            appliedDiscounts = appliedDiscounts?.map {
                // Each applied discount's amount is rebuilt as Money from its stored amount,
                // currency and denominator.
                TransactionDiscount(
                    it.id,
                    it.campaignTitle,
                    Money(it.discountAmount.deciCentPrice, it.discountAmount.isoCurrency, it.discountAmount.denominator)
                )
            },
        )
    },
    paymentAsset = paymentAsset.asModel(),
    mileage = mileage,
    companyName = companyName,
)
