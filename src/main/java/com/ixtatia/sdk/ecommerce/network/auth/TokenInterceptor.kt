/*
 * Attaches a bearer token to outgoing OkHttp requests and retries a request once with a newly
 * fetched token after the server answers 401. intercept asks getToken without forcing a refresh,
 * while authenticate, which OkHttp calls after an authentication challenge, forces a new fetch.
 * Both run the suspending getToken inside runBlocking, so the OkHttp thread blocks until the token
 * call finishes.
 */
package com.ixtatia.sdk.ecommerce.network.auth

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.models.authentication.Authentication
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

internal interface TokenInterceptor : Interceptor, Authenticator {

    /**
     * Fetch the token. [forceFetch] requests a new token. If the fetch fails, the call will
     * return an [EcomClientFailure] instead.
     */
    suspend fun getToken(forceFetch :Boolean): Either<Authentication, EcomClientFailure>

    override fun authenticate(route: Route?, response: Response): Request? {
        // A prior 401 means the retry with a forced token was already rejected, so returning null
        // stops OkHttp from retrying again and again.
        if (response.priorResponse?.code == 401) return null
        val authenticationResult = runBlocking { getToken(forceFetch = true) }
        // A token rebuilds the failed request with the new header; a failure returns null, so the
        // 401 reaches the caller.
        return when (authenticationResult) {
            is Either.Left -> response.request.newBuilder()
                .attachBearerToken(authenticationResult.value.token)
                .build()
            is Either.Right -> null
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return runBlocking {
            when(val authenticationResult = getToken(forceFetch = false)) {
                is Either.Left -> {
                    val requestBuilder = chain.request().newBuilder()
                    requestBuilder.attachBearerToken(authenticationResult.value.token)
                    chain.proceed(requestBuilder.build())
                }
                is Either.Right -> {
                    // Without a token the request is never sent on; maintenance mode gives a 503
                    // response, and any other failure is handed over as is.
                    if(authenticationResult.value.isInMaintenanceMode()) {
                        chain.replaceWithErrorResponse(code = 503)
                    } else {
                        chain.replaceWithErrorResponse(authenticationResult.value)
                    }
                }
            }
        }
    }

    private fun Request.Builder.attachBearerToken(token: String): Request.Builder {
        // header() replaces any Authorization value already on the request instead of adding a
        // second one.
        return header("Authorization", "Bearer $token")
    }
}
