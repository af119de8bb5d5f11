/*
 * Implements the fuel-and-pay repository by building request bodies, sending them through
 * PumpnGoApi inside apiCall, and returning the resulting Result. Methods that need a domain type
 * match on the Result, convert only Result.Success data and return Result.ApiError unchanged. The
 * rest return the raw response type. The vehicle's FIN/VIN is read from VehicleProvider each time
 * a request is built and added to the transaction requests. For the Shell payment asset it is also
 * signed with the B2B secret.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.repository

import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.di.VehicleInfo
import com.ixtatia.payment.berthapaysdk.di.VehicleProvider
import com.ixtatia.payment.berthapaysdk.fuelling.api.PumpnGoApi
import com.ixtatia.payment.berthapaysdk.fuelling.api.interceptor.VehicleInterceptor
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuelingDataResponse
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuellingStationDetails
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuellingStationPump
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.TokenResponse
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.Transaction
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.asModel
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.shellpayment.ShellPaymentTokenResponse
import com.ixtatia.payment.berthapaysdk.fuelling.api.request.FuelingTokenAuthCodeAttributes
import com.ixtatia.payment.berthapaysdk.fuelling.api.request.FuelingTokenRequest
import com.ixtatia.payment.berthapaysdk.fuelling.api.request.FuelingTokenRequestData
import com.ixtatia.payment.berthapaysdk.fuelling.api.request.PaymentToken
import com.ixtatia.payment.berthapaysdk.fuelling.api.request.TransactionRequest
import com.ixtatia.payment.berthapaysdk.fuelling.api.request.TransactionRequestB2B
import com.ixtatia.payment.berthapaysdk.fuelling.api.request.UserFeedback
import com.ixtatia.payment.berthapaysdk.fuelling.mapper.toRatingTemplate
import com.ixtatia.payment.berthapaysdk.fuelling.model.RatingTemplate
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAsset

/**
 * The b2bSecret is used only in getShellPaymentAsset, to sign the FIN/VIN. The vehicleProvider is
 * read lazily through finOrVin rather than once at construction.
 */
internal class RealFuelAndPayRepository(
    private val pumpnGoApi: PumpnGoApi,
    private val b2bSecret: String,
    private val vehicleProvider: VehicleProvider
) : FuelAndPayRepository {

    /**
     * This is a computed getter, so each access reads the provider's current value. A vehicle set
     * after construction is therefore picked up. When the vehicle is VehicleInfo.Unknown, an empty
     * string is sent in its place.
     */
    private val finOrVin get() = when (val info = vehicleProvider.vehicleInfo.value) {
        VehicleInfo.Unknown -> ""
        is VehicleInfo.Vehicle -> info.finOrVin
    }

    override suspend fun fuelingToken(
        poiId: String,
        poiLat: Double,
        poiLng: Double,
        paymentToken: PaymentToken
    ): Result<TokenResponse> {
        return apiCall {
            // The coordinates go into the request as text through Double.toString, so a latitude
            // of 48.1 is sent as "48.1".
            val request = FuelingTokenRequest(
                data = FuelingTokenRequestData(
                    attributes = FuelingTokenAuthCodeAttributes(
                        poiId = poiId,
                        paymentToken = paymentToken,
                        poiLat = poiLat.toString(),
                        poiLon = poiLng.toString()
                    )
                )
            )
            pumpnGoApi.fuelingToken(request)
        }
    }

    override suspend fun stationDetail(poiId: String): Result<FuellingStationDetails> {
        // The response is unwrapped twice (result.data.data) before asModel converts it.
        // Re-wrapping in a new Result.Success is what changes the result's type to
        // FuellingStationDetails.
        return when (val result = apiCall { pumpnGoApi.stationDetail(poiId) }) {
            is Result.Success -> Result.Success(result.data.data.asModel())
            is Result.ApiError -> result
        }
    }

    override suspend fun createTransaction(
        flow: FuelingFlowType,
        pump: FuellingStationPump,
        amount: Int,
        poiId: String,
        deviceInformation: String,
        fuelTypeId: String?,
        userTaxId: String?,
    ): Result<FuelingDataResponse> {
        return apiCall {
            // The flow type is sent by its jsonName. The optional fuel type and tax id are passed
            // through as given, including null.
            val request = TransactionRequest(
                fuelingType = flow.jsonName,
                pumpNumber = pump.id,
                amount = amount,
                deviceInformation = deviceInformation,
                fuelType = fuelTypeId,
                userTaxId = userTaxId,
                finOrVin = finOrVin
            )
            pumpnGoApi.prePayment(request, poiId)
        }
    }

    override suspend fun prePaymentB2B(
        pump: FuellingStationPump,
        poiId: String,
        odometerReading: Int?,
        lat: Double,
        lng: Double
    ): Result<FuelingDataResponse> {
        return apiCall {
            // A missing odometer reading is sent as 0, so the request always carries a number. The
            // coordinates travel as separate call arguments rather than in the body.
            val request = TransactionRequestB2B(
                pumpNumber = pump.id,
                odometerReading = odometerReading ?: 0,
                finOrVin = finOrVin
            )

            pumpnGoApi.prePaymentB2B(
                body = request,
                poiId = poiId,
                lat = lat,
                lon = lng
            )
        }
    }

    override suspend fun userTransactions(): Result<List<Transaction>> {
        // Only the transactions list is kept from the history envelope; the other fields are
        // dropped.
        return when (val result = apiCall { pumpnGoApi.transactionHistory() }) {
            is Result.Success -> Result.Success(result.data.data.attributes.transactions)
            is Result.ApiError -> result
        }
    }

    override suspend fun fuelingStatus(transactionId: String): Result<FuelingDataResponse> {
        return apiCall { pumpnGoApi.fuelingStatus(transactionId) }
    }

    override suspend fun cancel(transactionId: String): Result<Unit> {
        return apiCall { pumpnGoApi.cancel(transactionId) }
    }

    override suspend fun getShellPaymentAsset() : Result<PaymentAsset> {
        // The signature is computed from the B2B secret and the FIN/VIN before the call is made.
        // The FIN/VIN is then passed next to it so the two can be checked together.
        val finOrVinSignature = VehicleInterceptor.signFinOrVinWithSecret(b2bSecret, finOrVin)

        return when(val result = apiCall {  pumpnGoApi.getShellPaymentAsset(
            finOrVin,
            finOrVinSignature
        ) }) {
            is Result.Success -> Result.Success(convertToPaymentAsset(result.data))
            is Result.ApiError -> result
        }
    }

    /**
     * Converts from [ShellPaymentTokenResponse] to [PaymentAsset]
     */
    private fun convertToPaymentAsset(
        response: ShellPaymentTokenResponse
    ): PaymentAsset {
        // The result is always built as a corporate fleet asset marked active. The reference id
        // and last card digits come from the nested payment token data.
        return PaymentAsset.corpFleet(
            referenceId = response.paymentToken.data.referenceId,
            active = true,
            cardLastDigits = response.paymentToken.data.orig.cardLastDigits
        )
    }

    /**
     * Unlike stationDetail, the fuelling response is returned as-is with no mapping.
     */
    override suspend fun postPayment(transactionId: String) : Result<FuelingDataResponse> =
        apiCall { pumpnGoApi.postPayment(transactionId) }

    override suspend fun getRatingTemplate(): Result<RatingTemplate> {
        // The raw template response is converted with toRatingTemplate, but only on success.
        return when (val result = apiCall { pumpnGoApi.getRatingTemplate() }) {
            is Result.Success -> Result.Success(result.data.toRatingTemplate())
            is Result.ApiError -> result
        }
    }

    override suspend fun submitRating(
        transactionId: String,
        rating: Int,
        feedbackKeys: List<String>
    ): Result<Unit> {
        return apiCall {
            // The chosen feedback keys are sent as given, together with the rating and the
            // transaction they belong to.
            val feedback = UserFeedback(
                transactionId = transactionId,
                rating = rating,
                feedback = feedbackKeys
            )
            pumpnGoApi.submitRating(feedback)
        }
    }
}
