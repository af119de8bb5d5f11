/*
 * Fetches an init token for a given access token, with the implementation chosen by environment:
 * Mock gets a fixed fake response, and every other environment goes through the PumpnGoApi-backed
 * fetcher.
 */
package com.ixtatia.payment.berthapaysdk.payment

import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.di.Environment
import com.ixtatia.payment.berthapaysdk.fueling.api.PumpnGoApi
import com.ixtatia.payment.berthapaysdk.fueling.api.model.InitTokenResponse

internal interface InitTokenFetcher {

    suspend fun fetchToken(accessToken: String): Result<InitTokenResponse>

    companion object {

        fun create(environment: Environment, pumpnGoApi: PumpnGoApi): InitTokenFetcher {
            return when (environment) {
                // Only Mock is matched explicitly, so QA, production and any other environment
                // fall to the real fetcher.
                Environment.Mock -> MockInitTokenFetcher()
                else -> RealInitTokenFetcher(pumpnGoApi)
            }
        }
    }
}
