/*
 * Declares for Koin how the one ChargingStationService is put together from per-area wrappers.
 * These areas are pools, costs, reservation, session, residual volume, my charging stations and
 * user feedback. Each wrapper gets the chargeContextHelper resolved from the graph and one or more
 * ApiCreator instances, each built for a single generated API interface. Every ApiCreator receives
 * the Android context and the graph's formatTimeUtils, and only the v2 tariff client is handed its
 * own baseUrlMapper. Koin's androidContext must be set, and chargeContextHelper and
 * formatTimeUtils must be registered by other modules, before the service is first resolved.
 */
package com.ixtatia.mystar.chargingstationsapi.di

import com.ixtatia.mystar.chargingstationsapi.ChargingTariffBaseUrlMapper
import com.ixtatia.mystar.chargingstationsapi.generated.estimatedCosts.apis.EstimatedCostsApi
import com.ixtatia.mystar.chargingstationsapi.generated.mychargingstations.apis.ChargingstationsApi
import com.ixtatia.mystar.chargingstationsapi.generated.pools.apis.CspoolsV5Api
import com.ixtatia.mystar.chargingstationsapi.generated.reservation.apis.CSReservationApi
import com.ixtatia.mystar.chargingstationsapi.generated.residualvolume.apis.ResidualVolumeApi
import com.ixtatia.mystar.chargingstationsapi.generated.session.apis.ChargingSessionApi
import com.ixtatia.mystar.chargingstationsapi.generated.tariffs.apis.TariffApi
import com.ixtatia.mystar.chargingstationsapi.generated.userfeedback.apis.CustomerFeedbackAdapterApi
import com.ixtatia.mystar.chargingstationsapi.generated.userfeedback.apis.CustomerInformationApi
import com.ixtatia.mystar.chargingstationsapi.network.ApiCreator
import com.ixtatia.mystar.chargingstationsapi.network.ChargingPoolApiImpl
import com.ixtatia.mystar.chargingstationsapi.network.ChargingSessionApiImpl
import com.ixtatia.mystar.chargingstationsapi.network.ChargingStationService
import com.ixtatia.mystar.chargingstationsapi.network.ChargingStationServiceImpl
import com.ixtatia.mystar.chargingstationsapi.network.CostsApiImpl
import com.ixtatia.mystar.chargingstationsapi.network.MyChargingStationApiImpl
import com.ixtatia.mystar.chargingstationsapi.network.ReservationApiImpl
import com.ixtatia.mystar.chargingstationsapi.network.ResidualVolumeApiImpl
import com.ixtatia.mystar.chargingstationsapi.network.UserFeedbackApiImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * With createdAtStart = false the service is built lazily on first injection, so a missing
 * dependency fails only then and not at Koin start. Because the whole tree sits in one factory,
 * every ApiCreator below is constructed at that same moment.
 */
val chargingStationApiModule = module(createdAtStart = false) {
    // single keeps one ChargingStationService per Koin container, so all consumers share the same
    // wrappers and ApiCreator instances. Each get() resolves whatever type the parameter it fills
    // expects.
    single<ChargingStationService> {
        ChargingStationServiceImpl(
            chargingPoolApi = ChargingPoolApiImpl(
                chargeContextHelper = get(),
                poolApi = ApiCreator(
                    context = androidContext(),
                    formatTimeUtils = get(),
                    apiClass = CspoolsV5Api::class.java,
                ),
            ),
            costApi = CostsApiImpl(
                chargeContextHelper = get(),
                tariffApi = ApiCreator(
                    context = androidContext(),
                    formatTimeUtils = get(),
                    apiClass = TariffApi::class.java,
                ),
                tariffApiv2 = ApiCreator(
                    baseUrlMapper = ChargingTariffBaseUrlMapper(),
                    context = androidContext(),
                    formatTimeUtils = get(),
                    apiClass = com.ixtatia.mystar.chargingstationsapi.generated.tariffs_v2.apis.TariffApi::class.java
                ),
                estimatedCostsApi = ApiCreator(
                    context = androidContext(),
                    formatTimeUtils = get(),
                    apiClass = EstimatedCostsApi::class.java
                )
            ),
            reservationApi = ReservationApiImpl(
                chargeContextHelper = get(),
                reservationApi = ApiCreator(
                    context = androidContext(),
                    formatTimeUtils = get(),
                    apiClass = CSReservationApi::class.java
                )
            ),
            chargingSessionApi = ChargingSessionApiImpl(
                chargeContextHelper = get(),
                chargingSessionApi = ApiCreator(
                    context = androidContext(),
                    formatTimeUtils = get(),
                    apiClass = ChargingSessionApi::class.java
                )
            ),
            residualVolumeApi = ResidualVolumeApiImpl(
                chargeContextHelper = get(),
                residualVolumeApi = ApiCreator(
                    context = androidContext(),
                    formatTimeUtils = get(),
                    apiClass = ResidualVolumeApi::class.java
                )
            ),
            myChargingStationApi = MyChargingStationApiImpl(
                chargeContextHelper = get(),
                myChargingStationApi = ApiCreator(
                    context = androidContext(),
                    formatTimeUtils = get(),
                    apiClass = ChargingstationsApi::class.java
                )
            ),
            userFeedbackApi = UserFeedbackApiImpl(
                chargeContextHelper = get(),
                userFeedbackApiImpl = ApiCreator(
                    context = androidContext(),
                    formatTimeUtils = get(),
                    apiClass = CustomerFeedbackAdapterApi::class.java
                ),
                userInfoApiImpl = ApiCreator(
                    context = androidContext(),
                    formatTimeUtils = get(),
                    apiClass = CustomerInformationApi::class.java
                )
            )
        )
    }
}
