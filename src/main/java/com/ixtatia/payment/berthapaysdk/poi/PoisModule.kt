/*
 * Koin module that binds PoiRepository to the mock or the real implementation and creates PoiApi
 * from the Retrofit instance in the graph.
 */
package com.ixtatia.payment.berthapaysdk.poi

import com.ixtatia.payment.berthapaysdk.di.Environment
import com.ixtatia.payment.berthapaysdk.di.SDKProvider
import com.ixtatia.payment.berthapaysdk.poi.api.PoiApi
import org.koin.dsl.module
import retrofit2.Retrofit

val poisBerthaModule = module {
    single<PoiRepository> {
        // The environment is read only once, when this singleton is first resolved, so the chosen
        // implementation stays fixed afterwards.
        if (SDKProvider.fuelConfigProvider.environment == Environment.Mock) MockPoiRepository(get(), get())
        else RealPoiRepository(get())
    }

    single<PoiApi> {
        val retrofit = get<Retrofit>()

        retrofit.create(PoiApi::class.java)
    }
}
