/*
 * Hands out the Koin-injected PumpnGoApi and FuelingSessionTokenProvider from one object, each
 * resolved lazily on first access.
 */
package com.ixtatia.payment.berthapaysdk.di

import com.ixtatia.payment.berthapaysdk.fuelling.api.FuelingSessionTokenProvider
import com.ixtatia.payment.berthapaysdk.fuelling.api.PumpnGoApi
import org.koin.core.component.inject

internal object PumpngoApiProvider : FuelNPayIsolatedKoinComponent {

    private val tokenProvider by inject<FuelingSessionTokenProvider>()

    private val apiInstance by inject<PumpnGoApi>()

    /**
     * PumpnGoDataProvider calls this for every non-Mock environment.
     */
    fun provide(): PumpnGoApi {
        return apiInstance
    }

    fun provideTokenProvider(): FuelingSessionTokenProvider {
        return tokenProvider
    }
}
