/*
 * Resolves a language code through a remote locale check service and falls back to the given code
 * whenever no usable answer arrives. A Retrofit client is built at construction from the current
 * stage and environment. It is rebuilt whenever either selector flow emits, so each lookup uses
 * the latest pair. The NO_OP stage uses a no-op implementation instead of a network client.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.provider

import com.ixtatia.sdk.ecommerce.network.ClientAppHeaderInterceptor
import com.ixtatia.sdk.ecommerce.network.ServiceLayerStage
import com.ixtatia.sdk.ecommerce.network.connectivity.NetworkStateInterceptor
import com.ixtatia.sdk.ecommerce.network.environment.Environment
import com.ixtatia.sdk.ecommerce.network.environment.EnvironmentSelector
import com.ixtatia.sdk.ecommerce.network.services.locale.CpasLocaleApi
import com.ixtatia.sdk.ecommerce.network.stage.NoOpServiceLayerApi
import com.ixtatia.sdk.ecommerce.network.stage.StageSelector
import com.ixtatia.sdk.ecommerce.utils.MoshiBuilder
import com.ixtatia.sdk.ecommerce.utils.logToCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import okhttp3.OkHttpClient
import org.koin.core.component.get
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Validator of language codes
 */
internal class LocaleCheckProviderImpl(
    private val okHttpClient: OkHttpClient,
    private val ioScope: CoroutineScope,
    stageSelector: StageSelector,
    environmentSelector: EnvironmentSelector,
) : LocaleCheckProvider, CoroutineScope by ioScope {

    /**
     * Property initializers and init run in declaration order, so a client exists before the
     * collector launched in init has run.
     */
    private var api: CpasLocaleApi =
        buildServiceLayerApi(stageSelector.stageFlow.value, environmentSelector.environmentFlow.value)

    init {
        // Both sources are StateFlows, so combine emits the current pair as soon as it is
        // collected, which causes one more rebuild, and then emits on every later change.
        combine(
            stageSelector.stageFlow,
            environmentSelector.environmentFlow
        ) { stage, environment ->
            api = buildServiceLayerApi(stage, environment)
        }.launchIn(ioScope)
    }

    private fun buildServiceLayerApi(stage: ServiceLayerStage, environment: Environment): CpasLocaleApi {
        if (stage == ServiceLayerStage.NO_OP) return NoOpServiceLayerApi()

        // Derives from the shared OkHttpClient with the app header interceptor running before the
        // network state one; Scalars precedes Moshi so String bodies are read as plain text.
        return Retrofit.Builder()
            .client(
                okHttpClient
                    .newBuilder()
                    .addInterceptor(get<ClientAppHeaderInterceptor>())
                    .addInterceptor(get<NetworkStateInterceptor>())
                    .build()
            )
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(MoshiBuilder.moshi))
            .baseUrl(stage.url(environment))
            .build()
            .create(CpasLocaleApi::class.java)
    }

    override suspend fun getValidLanguageCode(uncheckedLanguageCode: String): String {
        return try {
            // A null body (Retrofit's result for non-2xx responses) or an empty body keeps the
            // input: a reply "en" to "en-XX" gives "en", an empty reply gives "en-XX".
            api.checkLocale(uncheckedLanguageCode).body()?.takeIf(String::isNotEmpty)
                ?: uncheckedLanguageCode
        } catch (exception: Exception) {
            // Failures are logged and the caller gets the input back instead of an exception.
            exception.logToCrashlytics()
            uncheckedLanguageCode
        }
    }
}
