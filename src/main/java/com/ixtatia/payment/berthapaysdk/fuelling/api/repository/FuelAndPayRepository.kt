/*
 * Declares the backend calls of a fueling: the session token, the station details, creating a
 * transaction or a B2B pre-payment, its status, then cancelling, paying and rating. The later
 * calls take a transaction's id.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.repository

import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuelingDataResponse
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuellingStationDetails
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuellingStationPump
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.TokenResponse
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.Transaction
import com.ixtatia.payment.berthapaysdk.fuelling.api.request.PaymentToken
import com.ixtatia.payment.berthapaysdk.fuelling.model.RatingTemplate
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAsset

/**
 * The fuel-and-pay backend as the SDK's effects and providers use it; every call answers a
 * [Result].
 */
interface FuelAndPayRepository {
    /**
     * Asks for the fueling session token for the station and its coordinates, carrying the user's
     * payment token.
     */
    suspend fun fuelingToken(poiId: String, poiLat: Double, poiLng: Double, paymentToken: PaymentToken): Result<TokenResponse>

    suspend fun stationDetail(poiId: String): Result<FuellingStationDetails>

    /**
     * The flow, pump and amount describe the transaction to create. The fuel type and the user's
     * tax id may be null.
     */
    suspend fun createTransaction(
        flow: FuelingFlowType,
        pump: FuellingStationPump,
        amount: Int,
        poiId: String,
        deviceInformation: String,
        fuelTypeId: String?,
        userTaxId: String?,
    ): Result<FuelingDataResponse>

    /**
     * Starts a business fleet transaction at the pump; the odometer reading may be null.
     */
    suspend fun prePaymentB2B(
        pump: FuellingStationPump,
        poiId: String,
        odometerReading: Int?,
        lat: Double,
        lng: Double
    ): Result<FuelingDataResponse>

    suspend fun userTransactions(): Result<List<Transaction>>

    /**
     * Gives the transaction's current status, which is read again while the fueling runs.
     */
    suspend fun fuelingStatus(transactionId: String): Result<FuelingDataResponse>

    suspend fun cancel(transactionId: String): Result<Unit>

    suspend fun getShellPaymentAsset(): Result<PaymentAsset>

    /**
     * Settles the transaction's payment and answers its resulting status.
     */
    suspend fun postPayment(transactionId: String): Result<FuelingDataResponse>

    suspend fun getRatingTemplate(): Result<RatingTemplate>

    /**
     * Sends the chosen star value together with the keys of the feedback items that were picked.
     */
    suspend fun submitRating(transactionId: String, rating: Int, feedbackKeys: List<String>): Result<Unit>
}
