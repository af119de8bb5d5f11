/*
 * Supplies the token for TokenInterceptor by passing every getToken call, with its forceFetch
 * flag, to the injected AuthenticationProvider.
 */
package com.ixtatia.sdk.ecommerce.network.auth

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.models.authentication.Authentication
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure

internal class TokenInterceptorImpl(private val authenticationProvider: AuthenticationProvider)
    : TokenInterceptor {

    override suspend fun getToken(forceFetch: Boolean):
            Either<Authentication, EcomClientFailure>
    {
        return authenticationProvider.getHybrisToken(forceFetch)
    }
}
