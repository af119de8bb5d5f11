/*
 * Builds, on first use, one Retrofit service for the device key endpoints and sends its requests
 * through the shared JWT HTTP client, with header logging added. Each lazy property feeds the
 * next. The base URL chosen by stage goes into the builder, and the builder gets the client. The
 * finished Retrofit instance then creates the RoutinesServiceApi proxy that routinesService hands
 * out.
 */
package com.ixtatia.mycar.usfeature.routines.data.networking

import com.ixtatia.mbloggerkit.Priority
import com.ixtatia.mbmobilesdk.network.rest.createHttpLoggingInterceptor
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.utils.HeaderInterceptor
import mercedesbenz.data.common.configuration.Stage
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RoutinesRetrofitClient(private val headerInterceptor: HeaderInterceptor) : KoinComponent {
    private val retrofitBuilderRoutines by lazy {
        Retrofit.Builder()
            .baseUrl(getRoutinesBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
    }
    private val loggingInterceptor by lazy {
        createHttpLoggingInterceptor(
            HttpLoggingInterceptor.Level.HEADERS,
            Priority.INFO
        )
    }
    private val retrofitRoutines by lazy {
        retrofitBuilderRoutines
            .client(
                headerInterceptor.getJWTHttpClient().newBuilder()
                    .addInterceptor(loggingInterceptor)
                    .build()
            ).build()
    }
    private val routinesServiceApi by lazy {
        retrofitRoutines.create(RoutinesServiceApi::class.java)
    }

    /**
     * Runs only once, when the lazy builder is first evaluated. The override or stage in effect at
     * that moment stays fixed for this instance.
     */
    private fun getRoutinesBaseUrl(): String {
        // Detect the app stage and return the base URL correspondingly.
        return baseUrlOverride ?: when (AppFamilyRepo.selectedStage()) {
            Stage.NON_PROD -> "https://keys-test.backend.example"
            Stage.PROD -> "https://assistant-live.backend.example/"
            else -> "https://keys-test.backend.example"
        }
    }

    fun routinesService(): RoutinesServiceApi {
        return routinesServiceApi
    }

    companion object {
        /** When set, the device key service's requests go to this base URL (e.g. a backend on this machine). */
        var baseUrlOverride: String? = null
    }
}
