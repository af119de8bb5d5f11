package com.ixtatia.sdk.ecommerce.network.auth

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.models.authentication.Authentication
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure

/**
 * The shop's own token of the signed-in user, exchanged for the app family's token and kept until
 * it expires.
 */
internal interface AuthenticationProvider {
    /** The kept token while it is valid, else a new one ([forceFetch]: always a new one). */
    suspend fun getHybrisToken(forceFetch: Boolean): Either<Authentication, EcomClientFailure.Other>

    /** Forgets the kept token. */
    fun reset()
}
