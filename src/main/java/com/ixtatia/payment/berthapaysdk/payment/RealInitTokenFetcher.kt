/*
 * Fetches the payment service's init token from PumpnGoApi, passing the caller's access token as a
 * Bearer Authorization header.
 */
package com.ixtatia.payment.berthapaysdk.payment

import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.fueling.api.PumpnGoApi
import com.ixtatia.payment.berthapaysdk.fueling.api.model.InitTokenResponse
import com.ixtatia.payment.berthapaysdk.fueling.api.repository.apiCall

internal class RealInitTokenFetcher(
    private val pumpnGoApi: PumpnGoApi
) : InitTokenFetcher {

    override suspend fun fetchToken(accessToken: String): Result<InitTokenResponse> {
        // apiCall wraps the request so the caller receives a Result rather than a raw response.
        return apiCall {
            pumpnGoApi.mpayInitToken(
                mapOf(
                    "NoFuelingSessionNeeded" to "true",
                    "Authorization" to "Bearer $accessToken"
                )
            )
        }
    }
}
