package com.ixtatia.mbidentityproviderkit.network.authentication

import com.ixtatia.mbidentityproviderkit.kit.IdentityDataProvider

interface AuthTokenProvider {
    /** The bare access token of the user, null when the user has none. */
    suspend fun getToken(): String?
}

class AuthTokenProviderImpl(private val identityDataProvider: IdentityDataProvider) : AuthTokenProvider {
    override suspend fun getToken(): String? = identityDataProvider.accessToken()?.takeIf { it.isNotBlank() }
}
