/*
 * Registers Koin definitions that build the charging REST clients: each of the three generated API
 * interfaces is created through ChargingApiProvider with the ECE base URL for the currently
 * selected stage, the token interceptor and the Android context. All entries are factories, so
 * every injection gets a fresh client and re-reads the stage.
 */
package com.ixtatia.mycar.charging_experience.di

import com.ixtatia.mycar.charging_experience.data.remote.ChargingApiProvider
import com.ixtatia.mycar.charging_experience.data.remote.ChargingEndpoint
import com.ixtatia.mycar.charging_experience.data.remote.TokenInterceptor
import com.ixtatia.mycar.charging_experience.data.remote.generated.apis.ChargeLocationsApi
import com.ixtatia.mycar.charging_experience.data.remote.generated.apis.VehicleApi
import com.ixtatia.mycar.charging_experience.data.remote.generated.apis.VehicleChargingDetailsApi
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val chargingRemoteModule = module {

        // A new interceptor is made per resolution, so each API client below receives its own
        // instance through get().
        factory { TokenInterceptor() }

    factory {
        // androidContext() only resolves if Koin was started with an Android context, and
        // restClass picks which generated interface the provider returns.
        ChargingApiProvider().provideApi(
            baseUrl = ChargingEndpoint.ECE.getStageBaseUrl(AppFamilyRepo.selectedStage()),
            tokenInterceptor = get(),
            context = androidContext(),
            restClass = VehicleApi::class.java
        )
    }

    factory {
        ChargingApiProvider().provideApi(
            baseUrl = ChargingEndpoint.ECE.getStageBaseUrl(AppFamilyRepo.selectedStage()),
            tokenInterceptor = get(),
            context = androidContext(),
            restClass = VehicleChargingDetailsApi::class.java
        )
    }

    factory {
        ChargingApiProvider().provideApi(
            baseUrl = ChargingEndpoint.ECE.getStageBaseUrl(AppFamilyRepo.selectedStage()),
            tokenInterceptor = get(),
            context = androidContext(),
            restClass = ChargeLocationsApi::class.java
        )
    }
}
