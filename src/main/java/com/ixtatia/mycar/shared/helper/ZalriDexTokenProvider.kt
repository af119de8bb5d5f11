/*
 * Supplies a refreshed token to the kit's callback. The fetch runs in a coroutine on the IO
 * dispatcher, and the outcome is delivered on the main thread as either the token or the error's
 * exception.
 */
package com.ixtatia.mycar.shared.helper

import com.ixtatia.mbreachmekit.domain.api.TokenProvider
import com.ixtatia.mbreachmekit.domain.api.TokenProviderCallback
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZalriDexTokenProvider  : TokenProvider {
    override suspend fun requestToken(callback: TokenProviderCallback) {
        // A new scope is created on each call, so requestToken returns right after launching and
        // does not wait for the fetch.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            when (val result = IngressRepository.getRefreshedToken()) {
                is MBResult.Error -> withContext(Dispatchers.Main){
                    callback.onRequestFailed(
                        result.exception
                    )
                }
                is MBResult.Success -> {
                    withContext(Dispatchers.Main){
                        // Only the token field of the success data reaches the callback.
                        callback.onTokenReceived(result.data.token)
                    }
                }
            }
        }
    }
}
