package com.ixtatia.payment.berthapaysdk.fuelling.model

import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuellingStationDetails
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuellingStationPump
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelingFlowType
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAsset

/**
 * What a fueling flow runs on: its flow type, the transaction once created, the station and pump, the amount
 * (pre-authorised, or zero for fuel first), the payment asset and what the user entered (fuel type, mileage, tax id;
 * for business fueling the company and the B2B parameters).
 */
data class FuelingContext(
    val flowType: FuelingFlowType?,
    val transaction: FuelingTransaction = FuelingTransaction.NoActiveTransaction,
    val station: FuellingStationDetails,
    val pump: FuellingStationPump,
    val price: Money,
    val paymentAsset: PaymentAsset,
    val fuelTypeId: String? = null,
    val mileage: Int? = null,
    val companyName: String? = null,
    val userTaxId: String? = null,
    val b2BPrePaymentParams: B2BPrePaymentParams? = null,
)
