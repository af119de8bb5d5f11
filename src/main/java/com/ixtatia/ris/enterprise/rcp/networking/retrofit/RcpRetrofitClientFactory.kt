package com.ixtatia.ris.enterprise.rcp.networking.retrofit

import android.content.Context
import android.net.ConnectivityManager
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.ixtatia.mbloggerkit.Priority
import com.ixtatia.mbmobilesdk.network.rest.ConnectivityInterceptor
import com.ixtatia.mbmobilesdk.network.rest.createHttpLoggingInterceptor
import com.ixtatia.ris.enterprise.rcp.RemoteConfiguration
import com.ixtatia.ris.enterprise.rcp.networking.utils.getBaseUrl
import com.ixtatia.ris.enterprise.rcp.networking.utils.getMoshi
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.chucker.ChuckerHandler
import com.ixtatia.ris.enterprise.shared.utils.networking.RetryCallAdapterFactory
import moe.banana.jsonapi2.JsonApiConverterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 *  Create various retrofit services that is needed for Rcp microservices communication
 */
class RcpRetrofitClientFactory(
    private val context: Context,
    private val localeHelper: LocaleHelper,
    private val appInfo: RemoteConfiguration.AppInfo,
) : KoinComponent {

    /**
     * Resolved from Koin on first access, which is the first getHttpClient call.
     */
    private val chuckerHandler by inject<ChuckerHandler>()

    /**
     * Exposing the API via an interface allow to get the instance via a proxy
     * Get the settings handled by the Retrofit Service
     * See the full definition of the end message on the [GetSettingsService] class
     */
    internal fun createGetSettingService(): GetSettingsService {
        val retrofit = Retrofit.Builder()
            .client(
                getHttpClient(
                    context,
                    // Requests the settings in the device language
                    Pair("Accept-Language", localeHelper.getFormattedDeviceLanguage()),
                )
            )
            .baseUrl(getBaseUrl())
            .addCallAdapterFactory(RetryCallAdapterFactory.create())
            .addConverterFactory(JsonApiConverterFactory.create(getMoshi()))
            .build()

        return retrofit.create(GetSettingsService::class.java)
    }

    /**
     * Exposing the API via an interface allow to get the instance via a proxy
     * Patch the settings handled by the Retrofit Service
     * See the full definition of the end message on the [PatchSettingService] class
     */
    internal fun createPatchSettingService(): PatchSettingService {
        val retrofit = Retrofit.Builder()
            .client(getHttpClient(context))
            .baseUrl(getBaseUrl())
            .addConverterFactory(PatchRequestConverterFactory.create(getMoshi()))
            .build()

        return retrofit.create(PatchSettingService::class.java)
    }

    /**
     * Exposing the API via an interface allow to get the instance via a proxy
     * Get the personal background images handled by the Retrofit Service
     * See the full definition of the end message on the [PersonalBackgroundImagesService] class
     */
    internal fun createPersonalBackgroundImagesService(): PersonalBackgroundImagesService {
        val retrofit = Retrofit.Builder()
            .client(getHttpClient(context))
            .baseUrl(getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(PersonalBackgroundImagesService::class.java)
    }

    /**
     * Exposing the API via an interface allow to get the instance via a proxy
     * Trigger a sync via the Retrofit Service.
     * See the full definition of the end message on the [PostTriggerSyncService] interface
     */
    internal fun createPostTriggerSyncService(): PostTriggerSyncService {
        val retrofit = Retrofit.Builder()
            .client(
                getHttpClient(
                    context,
                    Pair("content-type", "application/vnd.api+json"),
                )
            )
            .baseUrl(getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(PostTriggerSyncService::class.java)
    }

    /**
     * Every service factory call builds a separate OkHttpClient, so clients do not share
     * connection pools or interceptors.
     */
    private fun getHttpClient(context: Context, vararg headers: Pair<String, String>): OkHttpClient {
        val loggingInterceptor = createHttpLoggingInterceptor(
            HttpLoggingInterceptor.Level.HEADERS,
            Priority.INFO,
        )

        val builder = OkHttpClient.Builder()
            .also {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Registered first, so it runs before Chucker, the header interceptors and
                // logging.
                it.addInterceptor(ConnectivityInterceptor(connectivityManager))
                // Chucker is only hooked in when enabled
                if (chuckerHandler.shouldEnableChucker()) {
                    it.addInterceptor(ChuckerInterceptor.Builder(context).build())
                }
            }

        // Each pair gets its own interceptor. header() replaces any existing value, so if a name
        // appears twice, the later pair wins. With no pairs, nothing is added.
        for (header in headers) {
            // Adds each given header to every request
            builder.addInterceptor(
                object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
                        chain.request().newBuilder()
                            .header(header.first, header.second)
                            .build()
                    )
                }
            )
        }

        builder.addInterceptor(
            // The app info is sent as User-Agent
            object : Interceptor {
                // appInfo.toString() is evaluated on each request, and header() replaces any
                // User-Agent already on it rather than appending.
                override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
                    chain.request().newBuilder()
                        .header(
                            "User-Agent",
                            appInfo.toString(),
                        )
                        .build()
                )
            }
        )

        // Added last among the application interceptors, so the logged headers include
        // Accept-Language, content-type and User-Agent set by the interceptors above.
        builder.addInterceptor(loggingInterceptor)

        // Only the read timeout is raised; connect and write timeouts stay at the OkHttp defaults.
        return builder
            .readTimeout(2, TimeUnit.MINUTES)
            .build()
    }
}
