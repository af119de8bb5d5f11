/*
 * Builds the ApiClient that the Retrofit services are made from, on an OkHttp client that uses one
 * timeout for connecting, reading and writing.
 */
package mercedes.privacycenter.framework.openapi

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import mercedes.privacycenter.PrivacyCenter
import mercedes.privacycenter.config.RisSdkProvider
import mercedes.privacycenter.framework.openapi.generated.infrastructure.ApiClient
import okhttp3.OkHttpClient

/**
 * Builds the API client of the current stage (PrivacyCenter.getStage()), whose requests carry the
 * user's access token.
 */
class ApiClientBuilder(internal val risSdkProvider: RisSdkProvider) {

    fun build(timeoutSeconds: Long = DEFAULT_TIMEOUT_SECONDS): ApiClient {
        // OkHttp interceptors are synchronous, so runBlocking holds the request thread until
        // proceedWithAccessToken finishes, and its result is the interceptor's response.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .addInterceptor { chain -> runBlocking { proceedWithAccessToken(chain) } }
            .build()
        // The stage is read once, here; a client built earlier keeps its base URL if the stage
        // changes later.
        return ApiClient(PrivacyCenter.getStage().baseUrl, okHttpClient)
    }

    private companion object {
        /**
         * The 30 seconds apply separately to the connect, read and write phases.
         */
        const val DEFAULT_TIMEOUT_SECONDS = 30L
    }
}
