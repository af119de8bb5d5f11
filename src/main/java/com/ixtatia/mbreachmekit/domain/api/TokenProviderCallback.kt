/*
 * Receives the outcome of TokenProvider.requestToken: either a token string or a possibly null
 * error.
 */
package com.ixtatia.mbreachmekit.domain.api

interface TokenProviderCallback {
    fun onTokenReceived(token: String)
    fun onRequestFailed(error: Throwable?)
}
