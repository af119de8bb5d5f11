package com.ixtatia.mycar.screen.leafpage.betaprogram.networking

import com.ixtatia.mbloggerkit.Priority
import com.ixtatia.mbmobilesdk.network.rest.createHttpLoggingInterceptor
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.utils.HeaderInterceptor

import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A process-wide singleton. Every member is lazy, so region, stage and the injected interceptor
 * are read only once, on first use.
 */
object BetaProgramRetrofitClient : KoinComponent {

    /**
     * Koin resolves this on first access, so Koin must be started before betaProgramService() is
     * first called.
     */
    private val headerInterceptor: HeaderInterceptor by inject()

    /** When set (before first use), the base URL used instead of the region's and stage's host. */
    var baseUrlOverride: String? = null

    /**
     * The base URL is fixed the first time this is used. Later changes to the selected region or
     * stage are not picked up until the process restarts.
     */
    private val retrofitBuilderBetaProgram by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrlOverride ?: getBetaProgramBaseUrlByRegion())
            .addConverterFactory(GsonConverterFactory.create())
    }

    /**
     * HEADERS logs request and response headers only, never bodies.
     */
    private val loggingInterceptor by lazy {
        createHttpLoggingInterceptor(
            HttpLoggingInterceptor.Level.HEADERS,
            Priority.INFO
        )
    }

    /**
     *  Creates and returns a Retrofit instance configured for the Beta Program service.
     */
    private val retrofitBetaProgram by lazy {
        retrofitBuilderBetaProgram
            .client(getOkHttpClient())
            .build()
    }

    /**
     *  Creates and returns a BetaProgramServiceApi instance configured for the Beta Program service.
     */
    private val betaProgramService: BetaProgramServiceApi by lazy {
        retrofitBetaProgram.create(BetaProgramServiceApi::class.java)
    }

    /**
     *  Returns the base URL for the BetaProgram service based on the selected stage.
     *  For NPR (Non-Production) and PRD (Production) stage, different URLs are returned.
     */
    private fun getBetaProgramBaseUrl(): String {
        val stage = AppFamilyRepo.selectedStage()
        // Any stage other than NON_PROD or PROD falls back to the non-production host.
        return when (stage) {
            Stage.NON_PROD -> "https://beta-amap-nonprod.example/"
            Stage.PROD -> "https://beta-amap-prod.example/"
            else -> "https://beta-amap-nonprod.example/"
        }
    }

    /**
     *  Returns the base URL for the BetaProgram service ECE based on the selected stage.
     *  For NPR (Non-Production) and PRD (Production) stage, different URLs are returned.
     */
    private fun getBetaProgramBaseUrlEce(): String {
        val stage = AppFamilyRepo.selectedStage()
        // Any stage other than NON_PROD or PROD falls back to the non-production host.
        return when (stage) {
            Stage.NON_PROD -> "https://beta-emea-nonprod.example/"
            Stage.PROD -> "https://beta-emea-prod.example/"
            else -> "https://beta-emea-nonprod.example/"
        }
    }

    /**
     *  Returns the base URL for the BetaProgram service CN based on the selected stage.
     *  For NPR (Non-Production) and PRD (Production) stage, different URLs are returned.
     */
    private fun getBetaProgramBaseUrlCn(): String {
        val stage = AppFamilyRepo.selectedStage()
        return when (stage) {
            Stage.NON_PROD -> "https://beta-cn-nonprod.example/"
            Stage.PROD -> "https://beta-cn-prod.example/"
            else -> "https://beta-cn-nonprod.example/"
        }
    }

    /**
     * This when has no else branch, so adding a Region value breaks compilation until a host is
     * mapped here.
     */
    private fun getBetaProgramBaseUrlByRegion(): String =
        when (AppFamilyRepo.selectedRegion()) {
            Region.AMAP -> { getBetaProgramBaseUrl() }
            Region.ECE -> { getBetaProgramBaseUrlEce() }
            Region.CN -> { getBetaProgramBaseUrlCn() }
        }

    /**
     * newBuilder keeps the JWT client's existing settings and interceptors. Logging is added last,
     * so it sees headers after the earlier interceptors have run.
     */
    private fun getOkHttpClient(): OkHttpClient =
        headerInterceptor.getJWTHttpClient()
            .newBuilder()
            .addInterceptor(loggingInterceptor)
            .build()

    /**
     *  Function to provide a BetaProgramServiceApi instance.
     */
    fun betaProgramService(): BetaProgramServiceApi = betaProgramService
}
