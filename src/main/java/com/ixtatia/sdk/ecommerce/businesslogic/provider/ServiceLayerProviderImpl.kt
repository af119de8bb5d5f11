/*
 * Keeps a service layer API client matched to the current stage and environment and publishes it
 * through apiFlow. A client is built eagerly, so the flow holds a usable value from construction.
 * It is then rebuilt and pushed each time either selector emits. Koin dependencies are obtained
 * with get through the IsolatedKoinComponent that the interface inherits.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.provider

import com.ixtatia.sdk.ecommerce.network.ClientAppHeaderInterceptor
import com.ixtatia.sdk.ecommerce.network.ServiceLayerStage
import com.ixtatia.sdk.ecommerce.network.auth.TokenInterceptor
import com.ixtatia.sdk.ecommerce.network.connectivity.NetworkStateInterceptor
import com.ixtatia.sdk.ecommerce.network.environment.Environment
import com.ixtatia.sdk.ecommerce.network.environment.EnvironmentSelector
import com.ixtatia.sdk.ecommerce.network.services.ModularServiceLayerApi
import com.ixtatia.sdk.ecommerce.network.stage.NoOpServiceLayerApi
import com.ixtatia.sdk.ecommerce.network.stage.StageSelector
import com.ixtatia.sdk.ecommerce.utils.MoshiBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import okhttp3.OkHttpClient
import org.koin.core.component.get
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Remote service layer interaction provider
 */
internal class ServiceLayerProviderImpl(
    private val okHttpClient: OkHttpClient,
    private val ioScope: CoroutineScope,
    stageSelector: StageSelector,
    environmentSelector: EnvironmentSelector
) : ServiceLayerProvider, CoroutineScope by ioScope {
    /**
     * Seeded with a client for the current pair so readers have a working client before the init
     * collector runs.
     */
    private val _apiFlow = MutableStateFlow(
        buildServiceLayerApi(stageSelector.stageFlow.value, environmentSelector.environmentFlow.value)
    )
    /**
     * Read-only view; only this class can replace the client.
     */
    override val apiFlow = _apiFlow.asStateFlow()

    init {
        // combine emits the current pair on collection, so one rebuild follows construction, then
        // one more follows each change of stage or environment.
        combine(
            stageSelector.stageFlow,
            environmentSelector.environmentFlow
        ) { stage, environment ->
            _apiFlow.value = buildServiceLayerApi(stage, environment)
        }.launchIn(ioScope)
    }

    private fun buildServiceLayerApi(
        stage: ServiceLayerStage,
        environment: Environment
    ): ModularServiceLayerApi {
        // NO_OP builds no HTTP client at all.
        if (stage == ServiceLayerStage.NO_OP) return NoOpServiceLayerApi()

        // TokenInterceptor serves both as an interceptor and as the authenticator OkHttp calls on
        // 401 responses to produce a retried request; interceptors run in order: app header,
        // token, network state.
        return Retrofit.Builder()
            .client(
                okHttpClient
                    .newBuilder()
                    .addInterceptor(get<ClientAppHeaderInterceptor>())
                    .addInterceptor(get<TokenInterceptor>())
                    .addInterceptor(get<NetworkStateInterceptor>())
                    .authenticator(get<TokenInterceptor>())
                    .build()
            )
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(MoshiBuilder.moshi))
            .baseUrl(stage.url(environment))
            .build()
            .create(ModularServiceLayerApi::class.java)
    }
}
