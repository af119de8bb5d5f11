/*
 * Adds an Authorization bearer header to the outgoing OkHttp request when the SDK provider returns
 * an access token, and otherwise sends the request unchanged.
 */
package mercedes.privacycenter.framework.openapi

import mercedes.privacycenter.config.RisSdkProvider
import okhttp3.Interceptor
import okhttp3.Response

internal suspend fun ApiClientBuilder.proceedWithAccessToken(chain: Interceptor.Chain): Response {
    val authToken = risSdkProvider.getAccessToken()
    val request = if (authToken != null) {
        chain.request().newBuilder()
            .addHeader("Authorization", "Bearer $authToken")
            .build()
    } else {
        chain.request()
    }
    return chain.proceed(request)
}
