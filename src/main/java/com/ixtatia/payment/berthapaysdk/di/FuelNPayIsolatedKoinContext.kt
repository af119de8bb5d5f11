package com.ixtatia.payment.berthapaysdk.di

import com.ixtatia.payment.berthapaysdk.fuelling.fuelNPayModule
import com.ixtatia.payment.berthapaysdk.poi.poisBerthaModule
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

object FuelNPayIsolatedKoinContext {
    /**
     * This Koin application is separate from the global one, so these modules do not clash with
     * the host app's Koin definitions.
     */
    private val koinApp: KoinApplication = koinApplication {
        modules(
            sdkModule,
            networkModule,
            poisBerthaModule,
            fuelNPayModule
        )
    }

    val koin: Koin = koinApp.koin
}
