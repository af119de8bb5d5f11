/*
 * Declares the suspending fueling operations, each returning a Result that callers branch on.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.repository

import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationPump
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationResponse
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FuelingDataResponse
import com.ixtatia.payment.berthapaysdk.fueling.api.model.TokenResponse
import com.ixtatia.payment.berthapaysdk.fueling.api.request.PaymentToken
import java.util.UUID

interface PumpnGoRepository {

    suspend fun stationDetail(poiId: UUID): Result<FillingStationResponse>

    /**
     * Here poiId is a String, while the other calls take a UUID.
     */
    suspend fun prePayment(
        pump: FillingStationPump,
        amount: Int,
        poiId: String,
        deviceInformation: String
    ): Result<FuelingDataResponse>

    suspend fun fuelingToken(
        poiId: UUID,
        poiLat: Double,
        poiLng: Double,
        paymentToken: PaymentToken
    ): Result<TokenResponse>

    /**
     * fuelingStatus and cancel both identify the fueling by its transaction id.
     */
    suspend fun fuelingStatus(transactionId: String): Result<FuelingDataResponse>

    /**
     * Result<Unit> is the type that apiCall's empty-body branch produces.
     */
    suspend fun cancel(transactionId: String): Result<Unit>

}
