/*
 * Builds fueling requests and sends them through PumpnGoApi, with each call run inside apiCall so
 * that every method returns a Result. The token request is shaped by the grant type read from
 * SDKProvider, the only shared state used here. Station and transaction calls pass their
 * identifiers through almost unchanged.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.repository

import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.di.SDKProvider
import com.ixtatia.payment.berthapaysdk.fueling.GrantType
import com.ixtatia.payment.berthapaysdk.fueling.api.PumpnGoApi
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationPump
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationResponse
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FuelingDataResponse
import com.ixtatia.payment.berthapaysdk.fueling.api.model.TokenResponse
import com.ixtatia.payment.berthapaysdk.fueling.api.request.FuelingTokenAuthCodeAttributes
import com.ixtatia.payment.berthapaysdk.fueling.api.request.FuelingTokenClientCredentialsAttributes
import com.ixtatia.payment.berthapaysdk.fueling.api.request.FuelingTokenRequest
import com.ixtatia.payment.berthapaysdk.fueling.api.request.FuelingTokenRequestData
import com.ixtatia.payment.berthapaysdk.fueling.api.request.PaymentToken
import com.ixtatia.payment.berthapaysdk.fueling.api.request.TransactionRequest
import java.util.UUID

/**
 * Holds no state beyond the API, so the same instance can serve repeated or concurrent calls.
 */
internal class RealPumpnGoRepository(private val pumpnGoApi: PumpnGoApi) : PumpnGoRepository {

    override suspend fun fuelingToken(
        poiId: UUID,
        poiLat: Double,
        poiLng: Double,
        paymentToken: PaymentToken,
    ): Result<TokenResponse> =
        apiCall {
            // The attributes are nested inside FuelingTokenRequestData, which is wrapped in
            // FuelingTokenRequest, and only the outer request goes to the API.
            pumpnGoApi.fuelingToken(
                FuelingTokenRequest(
                    FuelingTokenRequestData(
                        attributes = attributes(
                            poiId,
                            paymentToken,
                            poiLat,
                            poiLng
                        )
                    )
                )
            )
        }

    // Token request attributes depend on the grant type the SDK is configured with.
    private fun attributes(
        poiId: UUID,
        paymentToken: PaymentToken,
        lat: Double,
        lng: Double
    ): Any {
        // The grant type is read again on every token request, so a change in SDKProvider applies
        // to the next call. The return type is Any so that both attribute types can come from the
        // one when expression.
        return when (SDKProvider.getGrantType()) {
            // Both branches get the same four values: the UUID as a string and the coordinates via
            // Double.toString, so 52.52 becomes "52.52".
            GrantType.ClientCredentials -> FuelingTokenClientCredentialsAttributes(
                poiId = poiId.toString(),
                paymentMethodTokenized = paymentToken,
                poiLat = lat.toString(),
                poiLng = lng.toString()
            )
            GrantType.AuthorizationCode -> FuelingTokenAuthCodeAttributes(
                poiId = poiId.toString(),
                paymentMethodTokenized = paymentToken,
                poiLat = lat.toString(),
                poiLng = lng.toString()
            )
        }

    }

    /**
     * The UUID is sent in its standard hyphenated string form.
     */
    override suspend fun stationDetail(poiId: UUID): Result<FillingStationResponse> =
        apiCall { pumpnGoApi.stationDetail(poiId.toString()) }

    override suspend fun prePayment(
        pump: FillingStationPump,
        amount: Int,
        poiId: String,
        deviceInformation: String
    ): Result<FuelingDataResponse> =
        apiCall {
            // The pump's id becomes the connectorId, and amount is passed through as the given
            // Int. Unlike the other methods, poiId arrives here already as a String.
            pumpnGoApi.prePayment(
                TransactionRequest(
                    amount = amount,
                    connectorId = pump.id,
                    deviceInfo = deviceInformation
                ), poiId
            )
        }

    override suspend fun fuelingStatus(transactionId: String): Result<FuelingDataResponse> =
        apiCall { pumpnGoApi.fuelingStatus(transactionId) }

    /**
     * Reports only success or failure, because the Result carries Unit.
     */
    override suspend fun cancel(transactionId: String): Result<Unit> =
        apiCall { pumpnGoApi.cancel(transactionId) }

}
