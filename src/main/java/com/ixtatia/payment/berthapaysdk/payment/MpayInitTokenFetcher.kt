package com.ixtatia.payment.berthapaysdk.payment

import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.di.Environment
import com.ixtatia.payment.berthapaysdk.di.FuelNPayIsolatedKoinContext
import com.ixtatia.payment.berthapaysdk.di.PumpnGoDataProvider
import com.ixtatia.payment.berthapaysdk.di.PumpngoApiProvider
import com.ixtatia.payment.berthapaysdk.fuelling.api.PumpnGoApi
import com.ixtatia.payment.berthapaysdk.fuelling.api.mock.MockPumpnGoApi
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.MpayInitTokenResponse
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.apiCall

/** Fetches the payment service's init token (its id opens the payment SDK's session) from the fuel-and-pay backend. */
interface MpayInitTokenFetcher {
    suspend fun fetchMpayInitToken(): Result<MpayInitTokenResponse>

    companion object {
        /** The fetcher on the environment's backend (the mock backend in the mock environment). */
        fun create(): MpayInitTokenFetcher {
            val api: PumpnGoApi =
                if (PumpnGoDataProvider.getEnvironment() == Environment.Mock) FuelNPayIsolatedKoinContext.koin.get<MockPumpnGoApi>()
                else PumpngoApiProvider.provide()
            return object : MpayInitTokenFetcher {
                override suspend fun fetchMpayInitToken(): Result<MpayInitTokenResponse> = apiCall { api.mpayInitToken() }
            }
        }
    }
}
