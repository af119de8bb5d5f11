/*
 * Builds an authorization header value by putting the bearer scheme prefix in front of a freshly
 * refreshed ingress token.
 */
package com.ixtatia.mycar.leafpage.newsflash.repository.remote.headerfactory.factories

import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.Token

internal class TokenHeaderFactory : HeaderFactory() {
    companion object {
        private const val AUTH_TOKEN_BEARER = "Bearer "
    }

    private suspend fun getToken(): String {
        // A failed refresh gives an empty token, so create() then returns only "Bearer " with its
        // trailing space.
        return when (val token = IngressRepository.getRefreshedToken()) {
            is MBResult.Error -> ""
            is MBResult.Success -> token.data.token
        }
    }

    override suspend fun create(): String {
        return AUTH_TOKEN_BEARER + getToken()
    }
}
