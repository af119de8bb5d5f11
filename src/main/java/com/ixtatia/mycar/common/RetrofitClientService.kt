/*
 * Hands out one shared Retrofit service instance per backend interface, each returned by a plain
 * accessor. The Retrofit provider is resolved from Koin, so Koin must be started before any
 * accessor is first called. Each service is built lazily from either retrofit() or
 * longerTimeRetrofit() on the provider. After creation, every call to an accessor returns that
 * same instance.
 */
package com.ixtatia.mycar.common

import com.ixtatia.mycar.screen.hometab.servicereminder.ServiceExpirationReminderService
import com.ixtatia.mycar.screen.leafpage.appconfigurator.AppConfiguratorService
import com.ixtatia.mycar.screen.leafpage.intelligentassistant.IntelligentAssistantPredictedDepartureTimeService
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxService
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeEvAssistantService
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.DepartureTimeSinceNTG7EvAssistantService
import com.ixtatia.ris.enterprise.shared.utils.networking.RetrofitClientProvider
import org.koin.java.KoinJavaComponent

object RetrofitClientService {

    /**
     * Koin injection is deferred until first use, so the provider is not looked up when the object
     * is loaded.
     */
    private val retrofitClientProvider: RetrofitClientProvider by KoinJavaComponent.inject(RetrofitClientProvider::class.java)

    /**
     * The wall-box service and all three departure-time services are built from
     * longerTimeRetrofit(). The app-configurator and service-expiration services use retrofit().
     */
    private val wallBoxService: ChinaWallBoxService by lazy {
        retrofitClientProvider.longerTimeRetrofit().create(ChinaWallBoxService::class.java)
    }

    private val appConfiguratorService: AppConfiguratorService by lazy {
        retrofitClientProvider.retrofit().create(AppConfiguratorService::class.java)
    }

    private val serviceExpirationReminderService: ServiceExpirationReminderService by lazy {
        retrofitClientProvider.retrofit().create(ServiceExpirationReminderService::class.java)
    }

    private val departureTimeEvAssistantService: DepartureTimeEvAssistantService by lazy {
        retrofitClientProvider.longerTimeRetrofit().create(DepartureTimeEvAssistantService::class.java)
    }

    private val departureTimeSinceNTG7EvAssistantService: DepartureTimeSinceNTG7EvAssistantService by lazy {
        retrofitClientProvider.longerTimeRetrofit().create(DepartureTimeSinceNTG7EvAssistantService::class.java)
    }

    private val intelligentAssistantPredictedDepartureTimeService: IntelligentAssistantPredictedDepartureTimeService by lazy {
        retrofitClientProvider.longerTimeRetrofit()
            .create(IntelligentAssistantPredictedDepartureTimeService::class.java)
    }

    fun wallBoxService(): ChinaWallBoxService = wallBoxService

    fun appConfiguratorService(): AppConfiguratorService = appConfiguratorService

    fun serviceExpirationReminderService(): ServiceExpirationReminderService = serviceExpirationReminderService

    fun departureTimeSinceNTG7EvAssistantService(): DepartureTimeSinceNTG7EvAssistantService =
        departureTimeSinceNTG7EvAssistantService

    fun intelligentAssistantPredictedDepartureTimeService(): IntelligentAssistantPredictedDepartureTimeService =
        intelligentAssistantPredictedDepartureTimeService

    fun departureTimeEvAssistantService(): DepartureTimeEvAssistantService = departureTimeEvAssistantService

    /**
     * The value 600 sits just above the standard HTTP status range of 100–599, so it cannot
     * collide with a real response code.
     */
    const val ERROR_CODE_PARSE_FAKE_NETWORK_ERROR = 600
}
