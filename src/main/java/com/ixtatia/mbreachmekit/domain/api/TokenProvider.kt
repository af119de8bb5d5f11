package com.ixtatia.mbreachmekit.domain.api

import com.ixtatia.mbreachmekit.domain.network.interceptors.WithTokenOrFailCallback

/**
 * Hands the kit the user's access token for its requests; the app implements it.
 */
interface TokenProvider {
    suspend fun requestToken(callback: TokenProviderCallback)

    /**
     * Requests a token, handing it to onTokenCallback or the failure to onErrorCallback.
     */
    suspend fun withTokenOrFail(
        onTokenCallback: ((String) -> Unit)? = null,
        onErrorCallback: ((Throwable?) -> Unit)? = null
    ) = requestToken(WithTokenOrFailCallback(onTokenCallback, onErrorCallback))
}
